package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Mina: ghosts walk over it; 5 s after the first steps on it, it blows up with the ghosts of its
 * lane within a cell of it.
 */
final class Mine extends Monster {
    /** A ghost stepped on it: it counts down from elapsedTime. */
    private boolean armed;

    Mine() {
        setFrame(3);
    }

    public void tick() {
        GameState board = GameState.board;
        if (!armed) {
            if (steppedOn()) {
                armed = true;
                elapsedTime = GameScreen.now;
                startShaking();
            }
        } else if (GameScreen.now - elapsedTime >= 5000) {
            synchronized (board.unitLock) {
                board.units[lane][cell] = null;
            }
            board.explode(lane, cell, 0, 1, 0, 3);
        }
    }

    /** Whether a ghost stands on its cell, as GameState.walk places a ghost in a cell. */
    private boolean steppedOn() {
        GameState board = GameState.board;
        synchronized (board.laneLock) {
            for (int i = 0; i < board.laneGhosts[lane].size(); i++) {
                Enemy e = (Enemy) board.laneGhosts[lane].elementAt(i);
                if (!e.decaying && !(e instanceof FlyingUnit) && GameState.cellAt(lane, (int) e.x + 10) == cell) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getKind() {
        return 3;
    }

    public void paint(Graphics g) {
        // The second frame shows it set off.
        g.drawImage(itemImages[3][armed ? 1 : 0], 0, 0, 20);
    }
}
