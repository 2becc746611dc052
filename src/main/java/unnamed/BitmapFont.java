package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Font drawn from a glyph strip: the glyphs '!'..'~' and then the Polish letters, side by side,
 * each as wide as its advance. Space has a fixed advance; other characters are skipped.
 */
public final class BitmapFont {
    private static final String POLISH = "\u0104\u0106\u0118\u0141\u0143\u00d3\u015a\u0179\u017b"
            + "\u0105\u0107\u0119\u0142\u0144\u00f3\u015b\u017a\u017c";
    public final Image image;
    private final int[] advances;
    private final int[] offsets;
    private final int spaceAdvance;

    public BitmapFont(Image image, int[] advances) {
        this.image = image;
        this.advances = advances;
        offsets = new int[advances.length];
        for (int i = 1; i < advances.length; i++) {
            offsets[i] = offsets[i - 1] + advances[i - 1];
        }
        spaceAdvance = image.getHeight() / 3;
    }

    private static int glyph(char c) {
        if (c >= '!' && c <= '~') {
            return c - '!';
        }
        int p = POLISH.indexOf(c);
        return p < 0 ? -1 : 94 + p;
    }

    private int advance(char c) {
        int g = glyph(c);
        return g >= 0 ? advances[g] : (c == ' ' ? spaceAdvance : 0);
    }

    public final int stringWidth(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            w += advance(text.charAt(i));
        }
        return w;
    }

    /**
     * Draws text with its top-left at (x, y); count limits the characters drawn, -1 draws all.
     */
    public final void drawString(Graphics g, String text, int x, int y, int count) {
        int n = count < 0 || count > text.length() ? text.length() : count;
        int h = image.getHeight();
        for (int i = 0; i < n; i++) {
            char c = text.charAt(i);
            int gl = glyph(c);
            if (gl >= 0) {
                g.drawRegion(image, offsets[gl], 0, advances[gl], h, 0, x, y, 20);
            }
            x += advance(c);
        }
    }
}
