package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class Clock extends Monster {
    public static Image[] overlayImages;

    public void tick() {
    }

    public int getKind() {
        return 12;
    }

    public void paint(Graphics g) {
    }
}
