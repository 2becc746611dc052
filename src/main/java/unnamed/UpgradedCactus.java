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
        throwEvery(1500, 0, 20);
    }

    public int getKind() {
        return 10;
    }

    public void paint(Graphics g) {
        paintThrow(g, 10, 4);
    }
}
