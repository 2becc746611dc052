package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Uzdrowiciel: walks and attacks as a ghost, and every 2 s gives strength back to the ghosts near
 * it, on its lane and the lanes beside it.
 */
final class Healer extends Enemy {
    /** Walk frames (150 ms each) between two heals: about 2 s. */
    private static final int HEAL_BEATS = 13;
    /** Strength given back at a heal, and how far (px) it reaches along the lane. */
    private static final int HEAL = 10, REACH = 50;
    private int beats;

    Healer() {
        loadImages(105);
    }

    public int getKind() {
        return 105;
    }

    public void paintSprite(Graphics g) {
        GameState.drawGhost(g, this, state == 1 ? 3 + (step & 1) : walkFramesA[step]);
    }

    public void updateState() {
        long frame = frameClock;
        GameState.board.advance(this, 60);
        // Counted in walk frames, so a pause of the clock holds the heals too.
        if (frameClock != frame && state < 2 && !decaying && ++beats % HEAL_BEATS == 0) {
            heal();
        }
    }

    /** Every other ghost within REACH, never above its capacity. */
    private void heal() {
        GameState board = GameState.board;
        synchronized (board.columnLock) {
            for (int lane = Math.max(0, posX - 1); lane <= Math.min(5, posX + 1); lane++) {
                for (int i = 0; i < board.columns[lane].size(); i++) {
                    Enemy e = (Enemy) board.columns[lane].elementAt(i);
                    if (e != this && !e.decaying && Math.abs(e.x - x) <= REACH) {
                        e.level = Math.min(e.capacity, e.level + HEAL);
                    }
                }
            }
        }
    }
}
