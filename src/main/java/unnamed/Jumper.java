package unnamed;

import javax.microedition.lcdui.Graphics;

final class Jumper extends Enemy {
    public int getLoad() {
        return 0;
    }

    public int getKind() {
        return 104;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
