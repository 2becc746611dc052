package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Blok: the Blokowiec's elder brother; its 540 hold a ghost for 60 s.
 */
final class UpgradedBlocker extends Monster {
    UpgradedBlocker() {
        setFrame(9);
        setCapacity(540);
    }

    public void tick() {
    }

    public int getKind() {
        return 9;
    }

    public void paint(Graphics g) {
        // Frames 0..2 show it whole, worn and nearly gone, a third of its strength each.
        g.drawImage(itemImages[9][2 - 3 * (level - 1) / capacity], 0, 0, 20);
    }
}
