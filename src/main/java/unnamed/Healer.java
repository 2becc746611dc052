package unnamed;

import javax.microedition.lcdui.Graphics;

final class Healer extends Enemy {
    public int getKind() {
        return 105;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
