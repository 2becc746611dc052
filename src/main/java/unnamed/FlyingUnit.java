package unnamed;

import javax.microedition.lcdui.Graphics;

import pl.ctsms.tower.Platform;

/**
 * Złodziej: comes up out of the ground beside a plant of its lane, takes it underground and goes;
 * with no plant there it walks as a ghost and takes the first plant it meets. Nothing harms it.
 */
final class FlyingUnit extends Enemy {
    private boolean surfaced;

    FlyingUnit() {
        loadImages(106);
        // It starts underground: state 3 raises it.
        state = 3;
    }

    public int getKind() {
        return 106;
    }

    public void paintSprite(Graphics g) {
        GameState.drawGhost(g, this, 0);
    }

    public void updateState() {
        GameState board = GameState.board;
        if (state == 3 && !surfaced) {
            // On its first turn it picks any plant of its lane and rises where a ghost meets it.
            surfaced = true;
            int count = 0;
            for (int col = 0; col < 9; col++) {
                if (board.units[lane][col] != null) {
                    count++;
                }
            }
            int pick = count > 0 ? Platform.nextInt(count) : -1;
            for (int col = 0; col < 9 && pick >= 0; col++) {
                if (board.units[lane][col] != null && pick-- == 0) {
                    x = Layout.rowPositionsB[lane][col + 1] - 12;
                    column = col;
                    row = lane;
                }
            }
        }
        if (state == 2 || state == 3 || decaying) {
            return;
        }
        if (column >= 0) {
            take();
        } else {
            board.advance(this, 60);
        }
    }

    /** Takes the plant of its cell underground and sinks away with it. */
    private void take() {
        GameState board = GameState.board;
        Monster plant = board.units[row][column];
        if (plant == null) {
            // The plant went first: it walks on.
            column = -1;
            return;
        }
        synchronized (board.unitLock) {
            board.units[row][column] = null;
        }
        board.removeUnit(plant);
        board.gone++;
        // Sinking as a destroyed ghost does; GameState.update takes it off the board at the end.
        decaying = true;
    }
}
