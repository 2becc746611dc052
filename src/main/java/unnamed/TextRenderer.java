package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Text of Kakto's bubble, typed out speed characters per frame. textX is where the lines start,
 * and progress is the scroll offset (0 at the top, negative when scrolled down).
 */
public final class TextRenderer {
    public double speed = 1.0D;
    public int textX;
    public String[] lines;
    public int progress;
    private final BitmapFont font;
    private final int viewHeight;
    private double typed;
    private int total;

    public TextRenderer(MessageBubble bubble, String text, int width, int height, BitmapFont font) {
        this.font = font;
        viewHeight = height;
        setText(text, width);
    }

    public final void setText(String text, int width) {
        lines = Dialog.wrap(font, text, width);
        total = 0;
        for (int i = 0; i < lines.length; i++) {
            total += lines[i].length();
        }
        typed = 0;
        progress = 0;
    }

    /** Shows the whole text at once. */
    public final void skip() {
        typed = total;
    }

    /** Ends the typing at the full text. */
    public final void finish() {
        skip();
    }

    public static boolean isComplete(TextRenderer view) {
        return view.typed >= view.total;
    }

    /**
     * Moves the text by dy within its height.
     */
    public final void scroll(int dy) {
        int min = Math.min(0, viewHeight - lines.length * font.image.getHeight());
        progress = Math.max(min, Math.min(0, progress + dy));
    }

    public final void draw(Graphics g) {
        if (typed < total) {
            typed += speed;
        }
        int left = (int) typed;
        int lineHeight = font.image.getHeight();
        for (int i = 0; i < lines.length && left > 0; i++) {
            font.drawString(g, lines[i], textX, 4 + progress + i * lineHeight, left);
            left -= lines[i].length();
        }
    }

    public final void dispose() {
        lines = null;
    }
}
