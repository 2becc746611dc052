package unnamed;

import javax.microedition.lcdui.Graphics;

final class Ghost extends Enemy {
    public int getKind() {
        return 100;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
