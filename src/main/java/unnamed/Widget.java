package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of everything drawn on the GameScreen: a box at (x, y) that paints itself at its own
 * origin and may take keys and pointer events (pointer coordinates are screen coordinates).
 */
public abstract class Widget {
    public double x, y;
    public int width, height, align;

    /**
     * Paints the widget at (x, y): the origin moves there for render and back afterwards.
     */
    public final void draw(Graphics g) {
        int dx = (int) x, dy = (int) y;
        g.translate(dx, dy);
        render(g);
        g.translate(-dx, -dy);
    }

    public abstract void render(Graphics g);

    public void handleKey(int key) {
    }

    public void handlePointer(int type, int x, int y, int dx, int dy) {
    }

    public void dispose() {
    }
}
