/*
 * A centred rounded banner with wrapped text that drops into view, stays about three seconds and
 * slides back out. Its animation advances only inside render(), every 40 ms, through states 0
 * start, 1 in, 2 hold, 3 out and 4 done; isFinished() reports state 4.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import pl.ctsms.tower.Platform;

public final class FloatingText extends Widget {
   public static final int[] bounceOffsets = new int[]{100, 98, 94, 86, 75, 61, 44, 23, 1};
   private int state = 0;
   private int color;
   private Dialog label;
   private long stateStart;
   private int offsetY;
   private int step = 0;

   public FloatingText(String text, int color) {
      this.label = new Dialog(text, GameScreen.screenWidth - 12, Platform.font);
      this.label.align = 1;
      this.label.x = 6.0D;
      this.height = this.label.height + 12;
      this.width = this.label.width + 12;
      this.x = GameScreen.screenWidth - this.width >> 1;
      this.color = color;
   }

   public final boolean isFinished() {
      return this.state == 4;
   }

   public final void render(Graphics g) {
      if(this.state != 4) {
         if(this.state == 0) {
            this.state = 1;
            // Backdating by 40 ms lets the first step happen on this same frame.
            this.stateStart = GameScreen.now - 40L;
         }

         if(GameScreen.now - this.stateStart >= 40L) {
            this.stateStart = GameScreen.now;
            switch(this.state) {
            case 1:
               ++this.step;
               if(this.step > bounceOffsets.length - 1) {
                  this.state = 2;
                  // Setting stateStart 3000 ms ahead makes the hold last about 3040 ms before
                  // state 3.
                  this.stateStart = GameScreen.now + 3000L;
               } else {
                  // offsetY is minus bounceOffsets[step] percent of the height: step 1 lifts the
                  // box by 98% of its height, step 8 by only 1%.
                  this.offsetY = -(this.height * bounceOffsets[this.step]) / 100;
               }
               break;
            case 2:
               this.state = 3;
               this.step = bounceOffsets.length - 1;
               break;
            case 3:
               --this.step;
               if(this.step < 0) {
                  this.state = 4;
               } else {
                  this.offsetY = -(this.height * bounceOffsets[this.step]) / 100;
               }
            }
         }

         g.setColor(this.color);
         Platform.fillRoundRect(g, 0, -6 + this.offsetY, this.width, this.height, 12, 12);
         this.label.y = this.offsetY;
         this.label.draw(g);
      }
   }
}
