package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Świeca: its light turns a ghost about to meet it to another lane (GameState.walk); a ghost that
 * cannot turn attacks it as any plant.
 */
final class Turret extends Monster {
    Turret() {
        setFrame(13);
    }

    public void tick() {
    }

    public int getKind() {
        return 13;
    }

    public void paint(Graphics g) {
        // The flame flickers through the sheet's 4 frames, 150 ms each.
        g.drawImage(itemImages[13][(int) (GameScreen.now / 150 % 4)], 0, 0, 20);
    }
}
