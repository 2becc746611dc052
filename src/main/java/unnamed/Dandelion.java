package unnamed;

import javax.microedition.lcdui.Graphics;

final class Dandelion extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 8;
    }

    public void paint(Graphics g) {
    }
}
