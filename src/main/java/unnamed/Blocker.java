package unnamed;

import javax.microedition.lcdui.Graphics;

final class Blocker extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 2;
    }

    public void paint(Graphics g) {
    }
}
