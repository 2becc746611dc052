package unnamed;

import javax.microedition.lcdui.Graphics;

final class UpgradedCactus extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 10;
    }

    public void paint(Graphics g) {
    }
}
