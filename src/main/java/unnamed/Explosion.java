/*
 * Plays a three-frame explosion, small for size 0 and large otherwise, placed by a per-size offset
 * from the given point. advance() steps a frame every 120 ms and, after the last one, holds frame
 * 2 and reports finished through isFinished().
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class Explosion extends Widget {
   private static Image[] smallFrames = null;
   private static Image[] bigFrames = null;
   private long lastFrameTime;
   private int frameIndex = 0;
   private int kind;
   private boolean finished = false;

   public Explosion(int x, int y, int size) {
      this.kind = size;
      // Size 0 uses the small strip and any other size the large one; each strip is loaded once
      // and shared.
      if(size == 0) {
         if(smallFrames == null) {
            smallFrames = Platform.splitFrames(Platform.loadImage("wybuchS"), 3, 47);
         }

         this.width = smallFrames[0].getWidth();
         this.height = smallFrames[0].getHeight();
      } else {
         if(bigFrames == null) {
            bigFrames = Platform.splitFrames(Platform.loadImage("wybuchB"), 3, 56);
         }

         this.width = bigFrames[0].getWidth();
         this.height = bigFrames[0].getHeight();
      }

      // explosionOffsets holds an x,y pair per size, subtracted from the given point: size 0 uses
      // [0],[1] and size 1 uses [2],[3].
      this.x = x - Layout.explosionOffsets[size << 1];
      this.y = y - Layout.explosionOffsets[(size << 1) + 1];
      this.lastFrameTime = Platform.currentTime();
   }

   public final void advance() {
      if(GameScreen.now - this.lastFrameTime > 120L) {
         ++this.frameIndex;
         // There is no frame 3, so the index is clamped to 2 and the last frame keeps drawing.
         if(this.frameIndex > 2) {
            this.finished = true;
            this.frameIndex = 2;
         }

         this.lastFrameTime = GameScreen.now;
      }
   }

   public final void render(Graphics g) {
      g.drawImage(this.kind == 1?bigFrames[this.frameIndex]:smallFrames[this.frameIndex], 0, 0, 20);
   }

   public final boolean isFinished() {
      return this.finished;
   }
}
