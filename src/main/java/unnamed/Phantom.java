package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Widmo: a fast ghost that passes through plants (GameState.walk never stops it); only bullets
 * stop it.
 */
final class Phantom extends Enemy {
    Phantom() {
        loadImages(102);
    }

    public int getKind() {
        return 102;
    }

    public void paintSprite(Graphics g) {
        GameState.drawGhost(g, this, walkFramesA[step]);
    }

    public void updateState() {
        GameState.board.advance(this, 25);
    }
}
