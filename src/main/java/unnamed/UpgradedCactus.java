package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Don Pedro: throws a bullet every 1.5 s at the ghosts of its lane, as the Kaktus does, and each
 * takes twice as much.
 */
final class UpgradedCactus extends Monster {
    UpgradedCactus() {
        setFrame(10);
    }

    public void tick() {
        if (GameScreen.now - elapsedTime >= 1500 && GameState.board.firstAhead(posX, (int) x) != null) {
            elapsedTime = GameScreen.now;
            frameClock = GameScreen.now;
            GameState.board.shoot(this, 0, 20);
        }
    }

    public int getKind() {
        return 10;
    }

    public void paint(Graphics g) {
        // The throw plays the sheet's frames 1..4, 80 ms each.
        int frame = (int) ((GameScreen.now - frameClock) / 80) + 1;
        g.drawImage(itemImages[10][frameClock == 0 || frame > 4 ? 0 : frame], 0, 0, 20);
    }
}
