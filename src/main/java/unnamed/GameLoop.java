package unnamed;

/**
 * The frame loop: paints a frame into the screen and shows it, about 40 times a second, while the
 * screen is shown.
 */
public final class GameLoop implements Runnable {
    private final GameScreen screen;

    public GameLoop(GameScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        while (GameScreen.isRunning()) {
            GameScreen.paintFrame(screen, screen.screenGraphics);
            screen.flushGraphics();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
