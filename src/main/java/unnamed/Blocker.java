package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Blokowiec: stops a ghost. A ghost takes 10 every 1125 ms, so its 270 hold one for 30 s.
 */
final class Blocker extends Monster {
    Blocker() {
        setFrame(2);
        setCapacity(270);
    }

    public void tick() {
    }

    public int getKind() {
        return 2;
    }

    public void paint(Graphics g) {
        // Frames 0..2 show it whole, worn and nearly gone, a third of its strength each.
        g.drawImage(itemImages[2][2 - 3 * (level - 1) / capacity], 0, 0, 20);
    }
}
