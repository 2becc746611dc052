package unnamed;

import javax.microedition.lcdui.Graphics;

final class UpgradedGhost extends Enemy {
    public int getKind() {
        return 101;
    }

    public void paintSprite(Graphics g) {
    }

    public void updateState() {
    }
}
