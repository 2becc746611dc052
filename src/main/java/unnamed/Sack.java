package unnamed;

import javax.microedition.lcdui.Graphics;

final class Sack extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 7;
    }

    public void paint(Graphics g) {
    }
}
