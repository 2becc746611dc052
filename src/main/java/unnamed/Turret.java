package unnamed;

import javax.microedition.lcdui.Graphics;

final class Turret extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 13;
    }

    public void paint(Graphics g) {
    }
}
