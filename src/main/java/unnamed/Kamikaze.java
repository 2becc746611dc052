package unnamed;

import javax.microedition.lcdui.Graphics;

final class Kamikaze extends Enemy {
    public int getKind() {
        return 103;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
