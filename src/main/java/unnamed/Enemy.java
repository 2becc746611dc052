/*
 * Base for ghosts that walk a lane, hop sideways to a neighbouring lane, attack the unit in their
 * cell and show an easing strength bar. tick() runs each frame: it shrinks a decaying ghost, eases
 * the bar, advances a lane hop or the state-3 bounce, ends an expired slow, then calls the
 * subclass's updateState() unless held. A hop starts in decideDirection(), which picks a side and
 * calls startStep(); tick() then moves y toward that lane's bar position. setAllHeld() and
 * applySlow() rebase savedX and elapsedTime so motion resumes from the current spot.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public abstract class Enemy extends Monster {
   public static final int[] walkFramesA = new int[]{0, 1, 2};
   public static final int[] walkFramesB = new int[]{3, 4, 5};
   public int state = 0;
   public int row = -1;
   public int column = -1;
   public int savedX;
   private int bounceOffset;
   private int animIndex = -1;
   private int moveDelta;
   private int startPos;
   /**
    * Shown strength, eased toward level by tick() instead of jumping.
    */
   private int barValue;
   private long lastAttackTime = -1L;
   private long slowUntil;
   private long lastStepTime;
   private long lastMoveTime;
   public boolean visible = false;
   public static int counter = 0;
   public boolean slowed;
   public boolean held;
   /** A clock has held this ghost; it counts once towards the ghosts held. */
   public boolean wasHeld;
   public boolean reachedMiddle;
   public boolean moving;
   public boolean forward;
   public boolean decaying = false;
   private long lastDecayTime;
   private int decayStep = 1;
   private static int barHeight;
   public static Image[] strengthBarImages;

   public Enemy() {
      // The bar frames are shared: index 1 is drawn as the full-width background, index 0 as the
      // fill clipped to the current strength.
      if(strengthBarImages == null) {
         strengthBarImages = Platform.splitFrames(Platform.loadImage("strengthBar"), 2, 39);
         barHeight = strengthBarImages[0].getHeight();
      }

      this.barValue = this.level;
   }

   protected final void loadImages(int kind) {
      // Kinds start at 100, so kind 103 uses slot 3 of the ghost tables, loading its images on
      // first use.
      int lookup = kind - 100;
      if(ghostImages[lookup] == null) {
         loadGhostImage(lookup);
      }

      this.width = ghostSizes[lookup][1];
      this.height = ghostImages[lookup][0].getHeight();
   }

   /**
    * Pushes the timers forward by a pause's length so the attack cooldown and the slow span keep
    * their remaining time.
    */
   public final void addElapsed(long delta) {
      super.addElapsed(delta);
      this.lastAttackTime += delta;

      if(this.slowed) {
         this.slowUntil += delta;
      }

   }

   /**
    * Records the cell, restarts step at 0 and sets state 1; reset() later returns state to 0 and
    * stores the current x as savedX.
    */
   public final void setCell(int col, int row) {
      this.column = col;
      this.row = row;
      this.step = 0;
      this.state = 1;
   }

   private void reset() {
      this.state = 0;
      this.savedX = (int)this.x;
      this.elapsedTime = Platform.currentTime();
      this.lastAttackTime = -1L;
      this.step = 0;
   }

   /**
    * forward means moving to lane + 1. A Turret in column col or col + 1 of a neighbour lane
    * blocks that side; col + 1 is checked only below column 8.
    */
   public final boolean decideDirection(int col) {
      // backClear 1 means the lane - 1 side is open; it drops to 0 when a Turret blocks that side.
      int backClear = 1;
      this.forward = true;
      if(this.lane != 5 && GameState.board.laneUsed[this.lane + 1]) {
         if(GameState.board.units[this.lane + 1][col] != null && GameState.board.units[this.lane + 1][col] instanceof Turret) {
            this.forward = false;
         }

         if(col < 8 && GameState.board.units[this.lane + 1][col + 1] != null && GameState.board.units[this.lane + 1][col + 1] instanceof Turret) {
            this.forward = false;
         }

         if(this.lane != 0 && GameState.board.laneUsed[this.lane - 1]) {
            if(GameState.board.units[this.lane - 1][col] != null && GameState.board.units[this.lane - 1][col] instanceof Turret) {
               backClear = 0;
            }

            if(col < 8 && GameState.board.units[this.lane - 1][col + 1] != null && GameState.board.units[this.lane - 1][col + 1] instanceof Turret) {
               backClear = 0;
            }

            // Both ways open or both blocked: pick at random
            if(this.forward && backClear != 0 || !this.forward && backClear == 0) {
               this.forward = Platform.nextInt(100) > 50;
            }

            this.startStep();
            return this.forward;
         } else {
            // At lane 0, or with lane - 1 unused, only forward remains.
            this.forward = true;
            this.startStep();
            return this.forward;
         }
      } else {
         // At lane 5, or when the next lane is unused, the enemy always goes back.
         this.forward = false;
         this.startStep();
         return this.forward;
      }
   }

   /**
    * moveDelta is the gap between the bar positions of this lane and the neighbour; lane itself is
    * not changed here.
    */
   private void startStep() {
      if(this.forward) {
         this.moveDelta = Layout.barPositions[this.lane + 1] - Layout.barPositions[this.lane];
      } else {
         this.moveDelta = Layout.barPositions[this.lane] - Layout.barPositions[this.lane - 1];
      }

      this.startPos = (int)this.y;
      this.lastMoveTime = GameScreen.now;
      this.animIndex = 0;
      this.moving = true;
   }

   public static void setAllHeld(boolean hold) {
      int newlyHeld = 0;
      // laneLock keeps the lane lists fixed during the scan; the shared held count is updated
      // after the lock is released.
      synchronized(GameState.board.laneLock) {
         for(int laneIndex = 0; laneIndex < GameState.board.laneGhosts.length; laneIndex++) {
            for(int unitIndex = 0; unitIndex < GameState.board.laneGhosts[laneIndex].size(); unitIndex++) {
               Enemy enemy;
               // Only enemies with left + 4 below 568 change. Releasing restarts motion from the
               // current position.
               if(((enemy = (Enemy)GameState.board.laneGhosts[laneIndex].elementAt(unitIndex)).held || hold) && !(enemy.x + 4.0D >= 568.0D)) {
                  enemy.held = hold;
                  if(!hold) {
                     enemy.savedX = (int)enemy.x;
                     enemy.elapsedTime = GameScreen.now;
                  } else if(!enemy.wasHeld) {
                     enemy.wasHeld = true;
                     ++newlyHeld;
                  }
               }
            }
         }
      }

      // The ghosts held count over the level, each once.
      GameState.board.held += newlyHeld;
      // In chapter 2, stage 3, objective 1 fires once ten ghosts have been held and it is not yet
      // done.
      if(GameState.chapter == 2 && GameState.stage == 3 && !GameState.board.objectivesDone[1] && GameState.board.held >= 10) {
         GameState.board.trigger(2, 3, 1);
      }

   }

   public final void applySlow() {
      if(!this.slowed) {
         // For each kind, the ghost images are copied the first time any ghost of that kind is
         // slowed.
         if(Enemy.ghostSlots[this.getKind() - 100] == null) {
            Enemy.ghostSlots[this.getKind() - 100] = Platform.copyImage(Enemy.ghostImages[this.getKind() - 100]);
         }

         this.savedX = (int)this.x;
         this.elapsedTime = GameScreen.now;
         this.slowed = true;
      }

      // Each call, even on a ghost already slowed, restarts the 5000 ms slow span.
      this.slowUntil = GameScreen.now + 5000L;
   }

   public final void tick() {
      // Each 50 ms the shrink grows by one: 1, 2, 3, removing 6 after three steps, while
      // shownHeight is above 2.
      if(this.decaying && this.shownHeight > 2 && GameScreen.now - this.lastDecayTime > 50L) {
         this.shownHeight -= this.decayStep;
         ++this.decayStep;
         this.lastDecayTime = GameScreen.now;
      }

      if(this.barValue < this.level) {
         // Moves a tenth of the gap plus one each tick, so from 0 toward 50 it reads 6, 11, 15 and
         // so on; the step never exceeds the gap, so it lands exactly.
         this.barValue += (this.level - this.barValue) / 10 + 1;
      } else if(this.barValue > this.level) {
         this.barValue -= (this.barValue - this.level) / 10 + 1;
      }

      // Each 50 ms the hop takes one step through bounceOffsets read from the end: step 1 uses 23%
      // of moveDelta and step 8 uses 100%. Step 9 sets y exactly on the neighbour lane and ends
      // the hop, about 450 ms in all. reachedMiddle is set at step 4.
      if(this.moving && !this.held && GameScreen.now - this.lastMoveTime >= 50L) {
         this.lastMoveTime = GameScreen.now;
         ++this.animIndex;
         if(this.animIndex > FloatingText.bounceOffsets.length - 1) {
            int sign = this.forward?1:-1;
            this.y = this.startPos + sign * this.moveDelta;
            this.moving = false;
         } else {
            if(this.animIndex == FloatingText.bounceOffsets.length >> 1) {
               this.reachedMiddle = true;
            }

            int index = FloatingText.bounceOffsets.length - 1 - this.animIndex;
            int offset = this.moveDelta * FloatingText.bounceOffsets[index] / 100;
            this.y = this.startPos + (this.forward?1:-1) * offset;
         }
      }

      // Motion is rebased at the current x and time, as when the slow was applied.
      if(this.slowed && GameScreen.now > this.slowUntil) {
         this.savedX = (int)this.x;
         this.elapsedTime = GameScreen.now;
         this.slowed = false;
      }

      // State 3 plays bounceOffsets forward, shifting the sprite by that share of its height, then
      // reset() returns the ghost to state 0.
      if(this.state == 3 && GameScreen.now - this.lastStepTime > 50L) {
         ++this.animIndex;
         if(this.animIndex > FloatingText.bounceOffsets.length - 1) {
            this.reset();
            return;
         }

         this.lastStepTime = GameScreen.now;
         this.bounceOffset = this.height * FloatingText.bounceOffsets[this.animIndex] / 100;
      }

      // Held enemies skip updateState.
      if(!this.held) {
         this.updateState();
      }

   }

   public final void attackCell() {
      Monster target;
      if((target = GameState.board.units[this.row][this.column]) != null) {
         // Attacks are at least 1125 ms apart, or 2250 ms while slowed; -1 means no attack yet, so
         // the first one lands at once.
         int attackCooldown = 1125;
         if(this.slowed) {
            attackCooldown *= 2;
         }

         if(this.lastAttackTime != -1L && GameScreen.now - this.lastAttackTime < attackCooldown) {
            return;
         }

         // An active unit loses its timer first and is only deactivated at zero; its level is
         // drained only once it is inactive.
         if(target.active) {
            target.timer -= this.stepSize;
            if(target.timer <= 0) {
               target.active = false;
            }

            this.lastAttackTime = GameScreen.now;
            return;
         }

         target.level -= this.stepSize;
         if(target.level > 0) {
            this.lastAttackTime = GameScreen.now;
            return;
         }

         // A destroyed unit is cleared from the grid under unitLock, then removed. Falling through
         // to reset() also covers an empty cell.
         synchronized(GameState.board.unitLock) {
            GameState.board.units[this.row][this.column] = null;
         }

         GameState.board.removeUnit(target);
      }

      this.reset();
   }

   public final void paint(Graphics g) {
      // FlyingUnit never shows a bar. Jumper with load above 4 draws it 25 pixels lower.
      boolean isFireball = this.state == 2 && !this.visible;
      if(!isFireball && this.state != 3) {
         if(!(this instanceof FlyingUnit)) {
            if(this instanceof Jumper && ((Jumper)this).getLoad() > 4) {
               g.translate(0, 25);
            }

            // The 39-pixel bar is centred over the sprite, barHeight + 2 pixels above it; the fill
            // is clipped to 39 * barValue / capacity, so half strength shows 19 pixels.
            int xPos = this.width - 39 >> 1;
            g.setClip(xPos, -2 - barHeight, 39, barHeight);
            g.drawImage(strengthBarImages[1], xPos, -2 - barHeight, 20);
            g.setClip(xPos, -2 - barHeight, 39 * this.barValue / this.capacity, barHeight);
            g.drawImage(strengthBarImages[0], xPos, -2 - barHeight, 20);
            // Restores a screen-sized clip at (-x, -y), which is the whole screen when the origin
            // sits at the ghost.
            g.setClip((int)(-this.x), (int)(-this.y), GameScreen.screenWidth, GameScreen.screenHeight);
            if(this instanceof Jumper && ((Jumper)this).getLoad() > 4) {
               g.translate(0, -25);
            }
         }
      }

      if(this.state == 3) {
         // The bounce is clipped to the ghost's own box, so the shifted sprite is cut at its
         // edges.
         g.setClip(0, 0, this.width, this.height);
         g.translate(0, this.bounceOffset);
      }

      this.paintSprite(g);
      if(this.state == 3) {
         g.translate(0, -this.bounceOffset);
         g.setClip((int)(-this.x), (int)(-this.y), GameScreen.screenWidth, GameScreen.screenHeight);
      }

      if(this.held) {
         // The shared counter picks the clock overlay frame drawn over each held ghost.
         g.drawImage(Clock.overlayImages[counter], 0, 0, 20);
      }

   }

   public abstract void paintSprite(Graphics g);

   public abstract void updateState();
}
