/*
 * Moves a shot along its lane at a steady rate worked out from the time since launch, pins it
 * beside an enemy while frozen, and draws it from shared or per-shot frame strips. update() sets x
 * and the animation frame that render() then draws, and delayBy() pushes the launch time forward
 * so paused time does not count as travel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class Bullet extends Widget {
   /**
    * Integer.MAX_VALUE marks the platform scale as not yet fetched; the first constructor call
    * fills it for every bullet.
    */
   private static int travelScale = Integer.MAX_VALUE;
   public int lane;
   public Enemy target = null;
   private static Image[] frames = null;
   private static Image[] altFrames = null;
   public Image[] animFrames = null;
   private int startX;
   public int kind;
   public int column;
   private int frameIndex;
   public int damage;
   /** Ghosts a burning bullet destroyed so far. */
   public int kills;
   private long launchTime;
   public long frozenAt;
   public boolean frozen = false;
   private long lastFrameTime;

   public Bullet(Enemy target, int lane, int column, int startX, int startY, int kind) {
      if(travelScale == Integer.MAX_VALUE) {
         travelScale = Platform.getTravelScale();
      }

      // With fastStart the clock starts at the board's start time, so the shot is placed as far
      // along as the time since that start allows.
      if(GameState.fastStart) {
         this.launchTime = GameState.board.startTime;
      } else {
         this.launchTime = Platform.currentTime();
      }

      this.kind = kind;
      this.startX = startX;
      this.x = startX;
      this.y = startY;
      this.column = column;
      this.target = target;
      this.lane = lane;
      // Kind 2 loads its own three-frame strip for each instance; other kinds share two-frame
      // strips loaded once, and kind picks the frame.
      if(kind == 2) {
         this.animFrames = Platform.splitFrames(Platform.loadImage("kulka2"), 3, 32);
         this.height = this.animFrames[0].getHeight();
         this.width = 32;
      } else {
         if(frames == null) {
            frames = Platform.splitFrames(Platform.loadImage("kulka"), 2, 15);
            altFrames = Platform.splitFrames(Platform.loadImage("kulkaR"), 2, 30);
         }

         this.width = frames[0].getWidth();
         this.height = frames[0].getHeight();
      }
   }

   public final void freeze() {
      this.frozen = true;
      this.frozenAt = GameScreen.now;
   }

   public final void delayBy(long delta) {
      this.launchTime += delta;
   }

   public final void update() {
      if(!this.frozen) {
         // Position is startX plus elapsed milliseconds divided by travelScale: with a scale of
         // 10, a shot 500 ms after launch is 50 pixels past startX.
         this.x = this.startX + (GameScreen.now - this.launchTime) / travelScale;
         if(this.kind == 2 && GameScreen.now - this.lastFrameTime > 140L) {
            this.lastFrameTime = GameScreen.now;
            ++this.frameIndex;
            if(this.frameIndex > 2) {
               this.frameIndex = 0;
            }
         }

      } else if(this.target == null) {
         this.frozen = false;
      } else {
         this.x = this.target.x + 4.0D;
      }
   }

   public final void render(Graphics g) {
      if(this.kind == 2) {
         g.drawImage(this.animFrames[this.frameIndex], 0, 0, 20);
      } else {
         Image[] imageSet = this.frozen?altFrames:frames;
         g.drawImage(imageSet[this.kind], 0, this.frozen?-6:0, 20);
      }
   }
}
