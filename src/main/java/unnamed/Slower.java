package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Spowalniacz: throws a cold bullet every 1.5 s at the ghosts of its lane; a ghost it hits moves
 * twice as slowly for 5 s (Enemy.applySlow).
 */
final class Slower extends Monster {
    Slower() {
        setFrame(6);
    }

    public void tick() {
        if (GameScreen.now - elapsedTime >= 1500 && GameState.board.firstAhead(posX, (int) x) != null) {
            elapsedTime = GameScreen.now;
            frameClock = GameScreen.now;
            GameState.board.shoot(this, 1, 10);
        }
    }

    public int getKind() {
        return 6;
    }

    public void paint(Graphics g) {
        // The throw plays the sheet's frames 1..3, 80 ms each.
        int frame = (int) ((GameScreen.now - frameClock) / 80) + 1;
        g.drawImage(itemImages[6][frameClock == 0 || frame > 3 ? 0 : frame], 0, 0, 20);
    }
}
