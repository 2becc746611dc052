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
        throwEvery(1500, 0, 10);
    }

    public int getKind() {
        return 0;
    }

    public void paint(Graphics g) {
        paintThrow(g, 0, 4);
    }
}
