package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Block of text wrapped to a width; '\n' starts a new line. align 1 centres each line. Its width
 * is its widest line and its height its lines times the line height.
 */
public final class Dialog extends Widget {
    private final BitmapFont font;
    private String[] lines;

    public Dialog(String text, int width, BitmapFont font) {
        this.font = font;
        setText(text, width);
    }

    public final void setText(String text, int maxWidth) {
        lines = wrap(font, text, maxWidth);
        width = 0;
        for (int i = 0; i < lines.length; i++) {
            width = Math.max(width, font.stringWidth(lines[i]));
        }
        height = lines.length * font.image.getHeight();
    }

    /**
     * Breaks text into lines no wider than maxWidth, at spaces where it can; a word wider than the
     * line is cut.
     */
    static String[] wrap(BitmapFont font, String text, int maxWidth) {
        Vector out = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String para = text.substring(start, end);
            while (font.stringWidth(para) > maxWidth) {
                int cut = para.length();
                while (cut > 1 && font.stringWidth(para.substring(0, cut)) > maxWidth) {
                    cut--;
                }
                int space = para.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                out.addElement(para.substring(0, cut));
                para = para.substring(cut).trim();
            }
            out.addElement(para);
            start = end + 1;
        }
        String[] result = new String[out.size()];
        out.copyInto(result);
        return result;
    }

    public final void render(Graphics g) {
        int lineHeight = font.image.getHeight();
        for (int i = 0; i < lines.length; i++) {
            int lx = align == 1 ? width - font.stringWidth(lines[i]) >> 1 : 0;
            font.drawString(g, lines[i], lx, i * lineHeight, -1);
        }
    }
}
