package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Spowalniacz: throws a cold bullet every 1.5 s at the ghosts of its lane; a ghost it hits moves
 * twice as slowly for 5 s (Enemy.applySlow).
 */
final class Slower extends Monster {
    Slower() {
        setFrame(6);
    }

    public void tick() {
        throwEvery(1500, 1, 10);
    }

    public int getKind() {
        return 6;
    }

    public void paint(Graphics g) {
        paintThrow(g, 6, 3);
    }
}
