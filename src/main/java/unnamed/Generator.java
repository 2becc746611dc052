package unnamed;

import javax.microedition.lcdui.Graphics;

final class Generator extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 1;
    }

    public void paint(Graphics g) {
    }
}
