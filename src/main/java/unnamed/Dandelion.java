package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Dmuchawiec: throws a burning bullet, which destroys every ghost of its lane, as soon as a ghost
 * is on its lane, then at most every 10 s.
 */
final class Dandelion extends Monster {
    Dandelion() {
        setFrame(8);
    }

    public void tick() {
        // frameClock stays 0 until the first throw.
        if ((frameClock == 0 || GameScreen.now - elapsedTime >= 10000)
                && GameState.board.firstAhead(lane, (int) x) != null) {
            elapsedTime = GameScreen.now;
            frameClock = GameScreen.now;
            GameState.board.shoot(this, 2, 0);
        }
    }

    public int getKind() {
        return 8;
    }

    public void paint(Graphics g) {
        paintThrow(g, 8, 5);
    }
}
