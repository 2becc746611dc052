package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Kamikaze: at its first contact with a plant it blows up on that cell, with the plant (unless
 * shielded) and itself.
 */
final class Kamikaze extends Enemy {
    Kamikaze() {
        loadImages(103);
    }

    public int getKind() {
        return 103;
    }

    public void paintSprite(Graphics g) {
        GameState.drawGhost(g, this, walkFramesA[step]);
    }

    public void updateState() {
        GameState.board.advance(this, 60);
        // The walk has just met a plant: the blast destroys it and the kamikaze with it.
        if (state == 1 && !decaying) {
            GameState.board.explode(row, column, 0, 0, 0, -1);
        }
    }
}
