package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Zjawa: a ghost three times as strong; 30 cactus bullets destroy it.
 */
final class UpgradedGhost extends Enemy {
    UpgradedGhost() {
        loadImages(101);
        setCapacity(300);
    }

    public int getKind() {
        return 101;
    }

    public void paintSprite(Graphics g) {
        GameState.drawGhost(g, this, state == 1 ? walkFramesB[step] : walkFramesA[step]);
    }

    public void updateState() {
        GameState.board.advance(this, 60);
    }
}
