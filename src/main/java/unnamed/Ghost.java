/*
 * Plain ghost of kind 100, moved each update by the board's advance with 60.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Duch: the plain ghost; 10 cactus bullets destroy it.
 */
final class Ghost extends Enemy {
    Ghost() {
        loadImages(100);
    }

    public int getKind() {
        return 100;
    }

    public void paintSprite(Graphics g) {
        // State 1 picks walkFramesB, other states walkFramesA, at index step.
        GameState.drawGhost(g, this, state == 1 ? walkFramesB[step] : walkFramesA[step]);
    }

    public void updateState() {
        GameState.board.advance(this, 60);
    }
}
