package unnamed;

import javax.microedition.lcdui.Graphics;

final class FlyingUnit extends Enemy {
    public int getKind() {
        return 106;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
