package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Piaskacz: a sandbag that stops ghosts as long as a Blokowiec does. Planted on a hole it fills
 * the hole instead (GameState.select).
 */
final class Sack extends Monster {
    Sack() {
        setFrame(7);
        setCapacity(270);
    }

    public void tick() {
    }

    public int getKind() {
        return 7;
    }

    public void paint(Graphics g) {
        // The second frame shows it torn, from half its strength on.
        g.drawImage(itemImages[7][level * 2 > capacity ? 0 : 1], 0, 0, 20);
    }
}
