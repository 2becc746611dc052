/*
 * Shows an image with an optional caption centred under it; setImage sizes the widget before
 * render draws it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

/**
 * An image with an optional caption centred below it.
 */
public final class Label extends Widget {
    private Image image;
    private String caption;

    public Label(Image image, String caption) {
        setImage(image, caption);
    }

    public final void setImage(Image image, String caption) {
        this.image = image;
        this.caption = caption;
        // Width is the wider of image and caption; a caption adds a line plus a 4 px gap to the
        // height.
        width = image.getWidth();
        height = image.getHeight();
        if (caption != null) {
            width = Math.max(width, Platform.font.stringWidth(caption));
            height += Platform.lineHeight + 4;
        }
    }

    public final void dispose() {
        image = null;
    }

    public final void render(Graphics g) {
        // Anchor 20 is top-left; shifting by 1 halves the spare width to centre the image.
        g.drawImage(image, width - image.getWidth() >> 1, 0, 20);
        if (caption != null) {
            Platform.font.drawString(g, caption, width - Platform.font.stringWidth(caption) >> 1,
                    image.getHeight() + 4, -1);
        }
    }
}
