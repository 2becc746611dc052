/*
 * Fills a five-star row one star every 150 ms up to total, then sets the screen dialog's enabled
 * flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

final class StarBar extends Widget {
  private Image[] stars = Platform.splitFrames(Platform.loadImage("stars"), 2, 33);
  private long lastTick = GameScreen.now;
  /**
   * Starting at -1 adds one tick: with total 3 the bar fills on the fourth tick, about 600 ms in.
   */
  private int filled = -1;
  private int total;

  public StarBar(int totalStars) {
    width = 185;
    height = stars[0].getHeight() + 10;
    total = totalStars;
  }

  public final void dispose(){
    stars = null;
  }

  public final void render(Graphics graphics) {
    if ((GameScreen.now - lastTick > 150 && filled < total)) {
      lastTick = GameScreen.now;
      if (++filled >= total) {
        filled = total;
        Platform.screen.dialog.enabled = true;
      }
    }
    for (int i = 0; i < 5; i++) {
      // Stars sit 38 px apart, and those below filled use frame 0.
      graphics.drawImage(stars[i >= filled ? 1 : 0], 38 * i, 5, 20);
    }
  }
}
