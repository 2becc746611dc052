package unnamed;

import javax.microedition.lcdui.Graphics;

final class Slower extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 6;
    }

    public void paint(Graphics g) {
    }
}
