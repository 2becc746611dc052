package unnamed;

import javax.microedition.lcdui.Graphics;

final class Mine extends Monster {
    public void tick() {
    }

    public int getKind() {
        return 3;
    }

    public void paint(Graphics g) {
    }
}
