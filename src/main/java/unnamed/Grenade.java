package unnamed;

import javax.microedition.lcdui.Graphics;

final class Grenade extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 5;
    }

    public void paint(Graphics g) {
    }
}
