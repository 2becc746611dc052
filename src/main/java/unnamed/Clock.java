package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

/**
 * Czasowstrzymywacz: once planted it holds every ghost on the field for 10 s, then it is used up.
 * It owns the hold frames that a held ghost wears (Enemy.paint draws overlayImages[Enemy.counter]).
 */
final class Clock extends Monster {
    public static Image[] overlayImages;
    /** The ghosts are held since elapsedTime. */
    private boolean holding;

    Clock() {
        setFrame(12);
        if (overlayImages == null) {
            overlayImages = Platform.splitFrames(Platform.loadImage("wstrzymanie"), 4, 32);
        }
    }

    public void tick() {
        // It is ticked only while it stands in its cell, so it holds once.
        if (!holding) {
            holding = true;
            elapsedTime = GameScreen.now;
            startShaking();
            Enemy.setAllHeld(true);
        }
        // The hold frames move on every 150 ms.
        Enemy.counter = (int) ((GameScreen.now - elapsedTime) / 150 % overlayImages.length);
        if (GameScreen.now - elapsedTime >= 10000) {
            synchronized (GameState.board.unitLock) {
                GameState.board.units[lane][cell] = null;
            }
            release();
        }
    }

    /** The held ghosts go on; called too when the clock leaves its cell before its time. */
    final void release() {
        if (holding) {
            holding = false;
            Enemy.setAllHeld(false);
        }
    }

    public int getKind() {
        return 12;
    }

    public void paint(Graphics g) {
        // Frames 0..3 turn with the hold frames.
        g.drawImage(itemImages[12][holding ? Enemy.counter % 4 : 0], 0, 0, 20);
    }
}
