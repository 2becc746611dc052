package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Skoczek: jumps over the first plant it meets; a later plant stops it as any ghost. Its sheet
 * holds the walk (0..2), the attack (3..4) and the jump (5..8).
 */
final class Jumper extends Enemy {
    /** How long a jump takes, in ms: the four jump frames. */
    private static final int JUMP_TIME = 600;
    private boolean jumped, jumping;
    /** Where the jump lands. */
    private int landX;

    Jumper() {
        loadImages(104);
    }

    /** The frame shown now; above 4 it is in the air. */
    public int getLoad() {
        if (jumping) {
            return 5 + (int) Math.min(3, (GameScreen.now - elapsedTime) * 4 / JUMP_TIME);
        }
        return state == 1 ? 3 + (step & 1) : walkFramesA[step];
    }

    public int getKind() {
        return 104;
    }

    public void paintSprite(Graphics g) {
        GameState.drawGhost(g, this, getLoad());
    }

    public void updateState() {
        if (jumping && !decaying) {
            // The jump runs from savedX to landX, timed from elapsedTime.
            long t = GameScreen.now - elapsedTime;
            if (t < JUMP_TIME) {
                x = savedX - (savedX - landX) * t / JUMP_TIME;
                return;
            }
            jumping = false;
            x = savedX = landX;
            elapsedTime = GameScreen.now;
        }
        GameState.board.advance(this, 60);
        if (state == 1 && !jumped && !decaying) {
            // The first plant met is jumped over: it lands with its front just left of that cell.
            jumped = jumping = true;
            state = 0;
            savedX = (int) x;
            landX = Layout.rowPositionsB[lane][column] - 11;
            elapsedTime = GameScreen.now;
            GameState.board.jumps++;
        }
    }
}
