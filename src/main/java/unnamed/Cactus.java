package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Kaktus: throws a bullet every 1.5 s at the ghosts of its lane.
 */
final class Cactus extends Monster {
    Cactus() {
        setFrame(0);
    }

    public void tick() {
        if (GameScreen.now - elapsedTime >= 1500 && GameState.board.firstAhead(posX, (int) x) != null) {
            elapsedTime = GameScreen.now;
            frameClock = GameScreen.now;
            GameState.board.shoot(this, 0, 10);
        }
    }

    public int getKind() {
        return 0;
    }

    public void paint(Graphics g) {
        // The throw plays the sheet's frames 1..4, 80 ms each.
        int frame = (int) ((GameScreen.now - frameClock) / 80) + 1;
        g.drawImage(itemImages[0][frameClock == 0 || frame > 4 ? 0 : frame], 0, 0, 20);
    }
}
