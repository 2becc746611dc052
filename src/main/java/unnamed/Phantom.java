package unnamed;

import javax.microedition.lcdui.Graphics;

final class Phantom extends Enemy {
    public int getKind() {
        return 102;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
