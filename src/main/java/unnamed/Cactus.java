package unnamed;

import javax.microedition.lcdui.Graphics;

final class Cactus extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 0;
    }

    public void paint(Graphics g) {
    }
}
