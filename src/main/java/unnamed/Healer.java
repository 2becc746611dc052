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
        synchronized (board.laneLock) {
            for (int near = Math.max(0, lane - 1); near <= Math.min(5, lane + 1); near++) {
                for (int i = 0; i < board.laneGhosts[near].size(); i++) {
                    Enemy e = (Enemy) board.laneGhosts[near].elementAt(i);
                    if (e != this && !e.decaying && Math.abs(e.x - x) <= REACH) {
                        e.level = Math.min(e.capacity, e.level + HEAL);
                    }
                }
            }
        }
    }
}
