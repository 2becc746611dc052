package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Granat: 5 s after it is planted it blows up with the ghosts within a cell of it, on its lane and
 * the lanes beside it.
 */
final class Grenade extends Monster {
    Grenade() {
        setFrame(5);
        startShaking();
    }

    public void tick() {
        if (GameScreen.now - elapsedTime >= 5000) {
            GameState board = GameState.board;
            synchronized (board.unitLock) {
                board.units[lane][cell] = null;
            }
            board.explode(lane, cell, 1, 1, 1, 5);
        }
    }

    public int getKind() {
        return 5;
    }

    public void paint(Graphics g) {
        // Frames 0..3 count the 5 s down.
        g.drawImage(itemImages[5][(int) Math.min(3, (GameScreen.now - elapsedTime) * 4 / 5000)], 0, 0, 20);
    }
}
