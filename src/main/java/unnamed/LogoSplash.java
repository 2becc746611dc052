/*
 * Plays a splash sequence of four logos. Each logo scales through the bounceOffsets table, then
 * holds before the next one starts. The constructor decodes logo1 to logo4 into ARGB arrays stored
 * on the Platform object. render advances the animation on a 30 ms tick and draws it, and
 * updateFrame rebuilds the scaled pixels whenever frame or index changes. Finished logos stay at
 * full size in their Layout.logoPos slots. After the fourth logo, or on any key or tap, showMenu
 * takes over.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class LogoSplash extends Widget {
  private int[][] sizes;
  private int index;
  private long lastTick;
  private int frame;
  private int fadeWidth;
  private int fadeHeight;
  private int[] fadePixels;
  private final Platform midlet;

  public LogoSplash(Platform midlet) {
    sizes = new int[4][2];
    index = 0;
    frame = 0;
    this.midlet = midlet;
    midlet.logoPixels = new int[4][];
    Image image;
    for (int index = 0; index < 4; ++index) {
      image = Platform.loadImage("logo" + (index + 1));
      sizes[index][0] = image.getWidth();
      sizes[index][1] = image.getHeight();
      midlet.logoPixels[index] = new int[sizes[index][0] * sizes[index][1]];

      image.getRGB(midlet.logoPixels[index], 0, sizes[index][0], 0, 0, sizes[index][0], sizes[index][1]);
    }
    updateFrame();
    System.gc();
  }

  public final void dispose() {
    sizes = null;
    fadePixels = null;
    midlet.logoPixels = null;
  }

  public final void render(Graphics graphics) {
    graphics.setColor(0);
    Platform.fillRect(graphics, 0, 0, GameScreen.screenWidth, GameScreen.screenHeight);

    if (GameScreen.now - lastTick > 30) {
      if (++frame > FloatingText.bounceOffsets.length - 1) {
        // Past the last frame the next logo starts. After the fourth logo, index is clamped back
        // to 3 so the arrays stay in range if render runs again.
        if (++index > 3) {
          index = 3;
          midlet.showMenu();
          return;
        } else {
          frame = 0;
          lastTick = GameScreen.now;
        }
      } else if (frame == FloatingText.bounceOffsets.length - 1) {
        // On the final frame lastTick is pushed into the future. The next tick then waits about
        // 830 ms (800 + 30), or about 3030 ms for the last logo.
        lastTick = GameScreen.now + (index == 3 ? 3000 : 800);
        Platform.screen.startVibration(70);
      } else {
        lastTick = GameScreen.now;
      }
      updateFrame();
    }
    int frameIndex;

    for (frameIndex = 0; frameIndex < index; ++frameIndex) {
      graphics.drawRGB(midlet.logoPixels[frameIndex], 0, sizes[frameIndex][0], Layout.logoPos[frameIndex][0], Layout.logoPos[frameIndex][1], sizes[frameIndex][0], sizes[frameIndex][1], true);
    }

    if (fadeWidth > 0 && fadeHeight > 0) {
      // The scaled image is centred in its slot: a 100 px wide logo scaled to 60 px is offset by
      // (100 - 60) >> 1 = 20.
      graphics.drawRGB(fadePixels, 0, fadeWidth, Layout.logoPos[index][0] + (sizes[index][0] - fadeWidth >> 1), Layout.logoPos[index][1] + (sizes[index][1] - fadeHeight >> 1), fadeWidth, fadeHeight, true);
    }
  }

  private void updateFrame() {
    // Frame 0 reads the table's last entry, so the scales run through the table backwards.
    int scale = FloatingText.bounceOffsets[FloatingText.bounceOffsets.length - frame - 1];
    fadeWidth = Platform.scaleOffset(scale, sizes[index][0]);
    fadeHeight = Platform.scaleOffset(scale, sizes[index][1]);
    fadePixels = Platform.fadeImage(midlet.logoPixels[index], sizes[index][0], sizes[index][1], scale, fadeWidth, fadeHeight);
  }

  public final void handlePointer(int type, int x, int y, int dx, int dy) {
    if (type == 0) {
      Platform.screen.keyPressed(-5);
    }
  }

  public final void handleKey(int key) {
    midlet.showMenu();
  }
}
