package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Głodomor: swallows a ghost that reaches it, then chews it for 30 s, and while it chews the
 * ghosts that reach it attack it as any plant.
 */
final class Glutton extends Monster {
    /** Chewing since elapsedTime. */
    private boolean chewing;

    Glutton() {
        setFrame(4);
    }

    public void tick() {
        if (chewing) {
            chewing = GameScreen.now - elapsedTime < 30000;
            return;
        }
        GameState board = GameState.board;
        Enemy meal = null;
        synchronized (board.laneLock) {
            for (int i = 0; i < board.laneGhosts[lane].size(); i++) {
                Enemy e = (Enemy) board.laneGhosts[lane].elementAt(i);
                if (e.state == 1 && e.row == lane && e.column == cell && !e.decaying && !(e instanceof FlyingUnit)) {
                    meal = e;
                }
            }
        }
        if (meal != null) {
            // Eaten counts as destroyed, with the ghost's reward.
            board.hit(meal, meal.level);
            board.removeEnemy(meal);
            board.eaten++;
            chewing = true;
            elapsedTime = GameScreen.now;
        }
    }

    public int getKind() {
        return 4;
    }

    public void paint(Graphics g) {
        // Frames 1..5 loop while it chews, 200 ms each.
        g.drawImage(itemImages[4][chewing ? (int) (GameScreen.now / 200 % 5) + 1 : 0], 0, 0, 20);
    }
}
