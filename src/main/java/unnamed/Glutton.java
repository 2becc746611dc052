package unnamed;

import javax.microedition.lcdui.Graphics;

final class Glutton extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 4;
    }

    public void paint(Graphics g) {
    }
}
