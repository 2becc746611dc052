package unnamed;

import javax.microedition.lcdui.Graphics;

final class UpgradedBlocker extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 9;
    }

    public void paint(Graphics g) {
    }
}
