package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Generatorek: 20 s after it was planted or last collected it holds 25 drops, which a tap on it
 * collects.
 */
final class Generator extends Monster {
    Generator() {
        setFrame(1);
    }

    public final boolean isReady() {
        return GameScreen.now - elapsedTime >= 20000;
    }

    /** The drops it holds, now collected. */
    public final int collect() {
        if (!isReady()) {
            return 0;
        }
        elapsedTime = GameScreen.now;
        return 25;
    }

    public void tick() {
        if (isReady()) {
            // Kakto tells of collecting the first drops.
            GameState.board.showHint(5);
        }
    }

    public int getKind() {
        return 1;
    }

    public void paint(Graphics g) {
        // Frames 0..4 loop while it works; the last frame shows the drops waiting.
        int frame = isReady() ? 5 : (int) (GameScreen.now / 200 % 5);
        g.drawImage(itemImages[1][frame], 0, 0, 20);
    }
}
