package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

/**
 * Arrow button; direction 1 points left and 0 right. x and y are its centre.
 */
public final class Button extends Widget {
    private static Image arrow;
    private final int direction;

    public Button(int direction) {
        this.direction = direction;
        if (arrow == null) {
            arrow = Platform.loadImage("arr");
        }
        width = arrow.getWidth();
        height = arrow.getHeight();
    }

    /**
     * A touch counts within 10 px around the arrow.
     */
    public final boolean contains(int px, int py) {
        return Math.abs(px - (int) x) <= (width >> 1) + 10 && Math.abs(py - (int) y) <= (height >> 1) + 10;
    }

    public final void render(Graphics g) {
        // The arrow image points left; transform 2 (TRANS_MIRROR) turns it right. Anchor 3 is
        // HCENTER|VCENTER.
        g.drawRegion(arrow, 0, 0, width, height, direction == 1 ? 0 : 2, 0, 0, 3);
    }
}
