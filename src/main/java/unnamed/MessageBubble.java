/*
 * Shows a tutorial speech bubble that steps through the lines of one tutorial kind, with a
 * character portrait, navigation arrows and a scrollbar for long text. advance moves to the next
 * line and ends in state 2 after the last step code. Along the way it sets the owner's highlight
 * flags and loads the text into a TextRenderer. Text setup and drawing both lock
 * GameState.renderLock, because render reads the same TextRenderer. The portrait images are cached
 * on the owning GameState and loaded only once across bubbles.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class MessageBubble extends Widget {
  public int state;
  public TextRenderer textView;
  int x;
  int scrollOffset;
  int lineIndex;
  int widthBase;
  int kind;
  private int portraitX;
  private int portraitY;
  public int arrowWidth;
  public int arrowHeight;
  private Image arrow;
  public boolean[] shown;
  long startTime;
  long waitUntil;
  long pauseTime;
  public boolean pressed;
  public boolean hasHint;
  public boolean hintVisible;
  private boolean blinkOn;
  private long blinkTime;
  private final GameState owner;

  public MessageBubble(GameState owner, int kind, int width) {
    this.owner = owner;
    state = 0;
    scrollOffset = 0;
    lineIndex = -1;
    startTime = Platform.currentTime();
    pressed = false;
    hasHint = false;
    y = 180.0D;
    super.x = width - 4;

    this.width = 324;
    // Four text rows plus 4 px of padding above and below.
    this.height = (Platform.lineHeight << 2) + 8;

    this.kind = kind;
    widthBase = GameScreen.screenWidth - width;
    // The horizontal offset is widthBase scaled by the last entry of GameState.percents, read as a
    // percentage.
    x = widthBase * GameState.percents[GameState.percents.length - 1] / 100;
    // The first advance moves lineIndex from -1 to 0 and creates textView.
    advance();
    if (this.owner.cactoImage == null) {
      this.owner.cactoImage = Platform.loadImage("Cacto");
      this.owner.cactoMImage = Platform.loadImage("CactoM");
    }
    portraitX = 320 - this.owner.cactoImage.getWidth();
    // portraitY is 5 minus the image height, so a taller portrait extends above the bubble's top.
    portraitY = 5 - this.owner.cactoImage.getHeight();

    if (arrow == null) {
      arrow = Platform.loadImage("arr1");
      // Falls back to arr when arr1 is missing or 5 px wide.
      if (arrow == null || arrow.getWidth() == 5) {
        arrow = Platform.loadImage("arr");
      }
    }
    arrowWidth = arrow.getWidth();
    arrowHeight = arrow.getHeight();
  }

  public final void dispose() {
    textView.dispose();
    textView = null;
    arrow = null;
  }

  public final void setText(String string) {
    waitUntil = -1;
    textView.setText(string, width - 8 - 4);
  }

  public final void advance() {
    ++lineIndex;
    // Step codes, not texts, bound the sequence. Stepping past the last code sets state 2.
    if (lineIndex > GameState.stepCodes[kind].length - 1) {
      state = 2;
    } else {
      applyFlags();
      // showLine must run first, because on its first call it allocates shown.
      showLine(lineIndex);
      if (shown[lineIndex]) {
        // A line seen before calls skip, while a first visit only marks the line as shown.
        textView.skip();
      } else {
        shown[lineIndex] = true;
      }
    }
  }

  final void applyFlags() {
    if (kind == 0) {
      owner.highlightDrops = false;
      owner.highlightGhosts = false;
      owner.highlightKingdom = false;
      if (lineIndex == 5) {
        owner.highlightKingdom = true;
      } else if (lineIndex == 7) {
        owner.highlightDrops = true;
      } else if (lineIndex == 8) {
        owner.highlightGhosts = true;
      }
    }
  }

  final void showLine(int lineIndex) {
    synchronized (GameState.renderLock) {
      waitUntil = -1;
      if (textView == null) {
        // The text area is 12 px narrower and 8 px shorter than the bubble.
        textView = new TextRenderer(this, GameStrings.tutorialTexts[kind][lineIndex], width - 8 - 4, height - 8, Platform.font);

        textView.speed = 4.0D;
        // shown is sized by the number of texts of this kind.
        shown = new boolean[GameStrings.tutorialTexts[kind].length];
      } else {
        textView.setText(GameStrings.tutorialTexts[kind][lineIndex], width - 8 - 4);
      }
    }
  }

  public final boolean needsPause() {
    switch (kind) {
      case 7:
        if (lineIndex == 5) {
          return true;
        }
        return false;

      case 17:
        if (lineIndex == 3) {
          return true;
        }
        return false;

      case 8:
      case 9:
      case 10:
        return true;

      default:
        return false;
    }
  }

  public final void render(Graphics graphics) {
    graphics.setColor(0);
    graphics.drawImage(owner.cactoImage, x + portraitX, portraitY, 20);
    if (hasHint && hintVisible) {
      graphics.drawImage(owner.cactoMImage, x + portraitX + Layout.cactoMOffset[0], portraitY + Layout.cactoMOffset[1], 20);
    }
    Platform.fillRect(graphics, x, 0, width, height);

    synchronized (GameState.renderLock) {
      textView.textX = x + 4;
      if (state == 1) {
        // In state 1, finish is called on every frame before drawing.
        textView.finish();
      }
      graphics.setClip(0, 4, width, height - 8);
      textView.draw(graphics);

      // Resets the clip to the full screen, expressed relative to the bubble's position.
      graphics.setClip((int) -super.x, (int) -y, GameScreen.screenWidth, GameScreen.screenHeight);
    }
    if (TextRenderer.isComplete(textView) && state == 1) {
      if (GameState.stepCodes[kind][lineIndex] != -1 && !needsPause()) {
        if (kind == 0 && lineIndex == 0) {
          // On the first line of kind 0 the forward arrow blinks, on for 1000 ms and off for 300
          // ms.
          if (GameScreen.now - blinkTime > (blinkOn ? 1000 : 300)) {
            blinkOn = !blinkOn;
            blinkTime = GameScreen.now;
          }
        } else {
          blinkOn = true;
        }
        if (blinkOn) {
          // Transform 2 is Sprite.TRANS_MIRROR, so the forward arrow is a mirror of the back
          // arrow. Anchor 40 is BOTTOM | RIGHT.
          graphics.drawRegion(arrow, 0, 0, arrowWidth, arrowHeight, 2, width - 12, -6, 40);
        }
      }
      // A back arrow shows when the previous step's code is not -1.
      if (lineIndex > 0 && GameState.stepCodes[kind][lineIndex - 1] != -1) {
        graphics.drawImage(arrow, width - 30 - arrowWidth, -6, 40);
      }
      // height fits four rows of lineHeight, so only longer texts get a scrollbar.
      if (textView.lines.length > 4) {
        Platform.drawScrollbar(graphics, textView.lines.length * Platform.lineHeight, height - 8, textView.progress, width - 4 - 1, 4, 3947580, 14281348);
      }
    }
  }
}
