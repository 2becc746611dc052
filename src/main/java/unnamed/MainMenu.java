/*
 * Shows the level-select screen for the current chapter: a progress message, a horizontal strip of
 * nine level tiles with the selected one centred, its star rating and a start label. The
 * constructor derives every layout coordinate once, from the screen size and the dialog height
 * built by buildDialog. Pointer taps are turned into key codes and fed back through
 * Platform.screen.keyPressed, so handleKey holds every action. Moving left or right sets state and
 * starts a scroll that render animates on a 25 ms tick. The static selected only changes when that
 * animation ends, and it persists between menu instances.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class MainMenu extends Widget {
  private int state;
  private Button[] buttons;
  private Image startImage;
  private int startX;
  private Image background;
  private Image[] starImages;
  private boolean hasStars;
  private int starSpacing;
  private int starHeight;
  private int starY;
  private int starX;
  private int listY;
  private int listHeight;
  private int itemWidth;
  private int scroll;
  private int scrollTarget;
  private Dialog dialog;
  public static int selected;
  private static String[] levelNames;
  private static int[] labelX;
  private int drawX;
  private int frame;
  private long lastFrame;

  public MainMenu() {
    state = 0;
    hasStars = false;
    scroll = 0;
    Platform.paused = false;
    Platform.screen.showBackground = true;
    width = GameScreen.screenWidth;
    height = GameScreen.screenHeight;
    background = Platform.fitImage(Platform.loadImage("map"));
    starImages = Platform.splitFrames(Platform.loadImage("stars"), 2, 33);
    starSpacing = 33;
    starHeight = starImages[0].getHeight();
    buildDialog();
    // The tile strip sits 15 px below the dialog. listHeight is whatever remains after the dialog,
    // the star row and the fixed margins.
    listY = (int) dialog.y + dialog.height + 15;
    listHeight = GameScreen.screenHeight - 92 - 60 - starHeight - dialog.height;
    // Three tiles fit across with four 15 px gaps, which take 4 * 15 = 60 px.
    itemWidth = (GameScreen.screenWidth - 60) / 3;
    starY = listY + listHeight + 15;
    // Centres five stars with four 5 px gaps, 5 * 33 + 20 = 185 px in all.
    this.starX = GameScreen.screenWidth - 5 * starSpacing - 20 >> 1;
    for (int index = 0; index < levelNames.length; ++index) {
      labelX[index] = itemWidth - Platform.font.stringWidth(levelNames[index]) >> 1;
    }
    buttons = new Button[2];
    buttons[0] = new Button(1);
    buttons[0].x = buttons[0].width + 10;
    buttons[1] = new Button(0);
    buttons[1].x = GameScreen.screenWidth - buttons[0].width - 10;
    // Both arrow buttons are centred vertically on the tile strip.
    buttons[0].y = buttons[1].y = listY + (listHeight - buttons[0].height >> 1);
    startImage = Platform.renderText(2, "Zagraj", Platform.font, true);
    startX = GameScreen.screenWidth - startImage.getWidth() >> 1;
  }

  public final void dispose() {
    if (buttons != null) {
      buttons[0].dispose();
      buttons[1].dispose();
    }
    buttons = null;
    background = null;
    starImages = null;
    if (dialog != null) {
      dialog.dispose();
    }
    dialog = null;
  }

  public final void buildDialog() {
    // The next mission unlocks once the level's earned stars reach its goal; the last has none.
    boolean last = GameState.chapter == GameStrings.missionObjectives.length - 1;
    // handleKey and render later read hasStars to decide what the right soft key does and shows.
    hasStars = !last && Platform.starsEarned(GameState.chapter) >= Platform.starsRequired[GameState.chapter];
    int earned = Platform.starsEarned(GameState.chapter);
    dialog = new Dialog("Zdobyłeś w sumie " + earned + " " + (last ? "gwiazdek." : hasStars
            ? "gwiazdek. Wybierz Misja " + (GameState.chapter + 2) + ", aby przejść do kolejnej misji."
            : "gwiazdek. Potrzebujesz jeszcze " + (Platform.starsRequired[GameState.chapter] - earned) + ", aby przejść do kolejnej misji."), width
            - 12, Platform.font);
    dialog.align = 1;
    dialog.y = 61.0D;
    dialog.x = 6.0D;
    // The right label offers the next mission when it is unlocked. Otherwise it offers a star
    // purchase while the selected level has fewer than five stars, and otherwise it shows nothing.
    Platform.screen.setImages("Menu", hasStars ? "Misja " + (GameState.chapter + 2) : Platform.levelStars[GameState.chapter][selected] < 5 ? "Kup gwiazdki" : null);
  }

  public final void handlePointer(int type, int x, int y, int dx, int dy) {
    if (type == 0) {
      if (y > listY && y < listY + listHeight) {
        // Each outer tap zone spans a side tile, its 15 px margin and 7 px more. Taps there act as
        // left or right, and taps in the middle act as select.
        int edgeWidth = 15 + itemWidth + 7;
        if (x < edgeWidth) {
          Platform.screen.keyPressed(-3);
        } else if (x > GameScreen.screenWidth - edgeWidth) {
          Platform.screen.keyPressed(-4);
        } else {
          Platform.screen.keyPressed(-5);
        }
      } else if (y > GameScreen.screenHeight - 46 - 15 && x >= startX - 15 && x <= startX + 15 + startImage.getWidth()) {
        Platform.screen.keyPressed(-5);
      }
    }
  }

  public final void handleKey(int key) {
    switch (key) {
      case -7:
        // The right soft key opens stage 9 when the next mission is unlocked. Otherwise it offers
        // to buy stars for a level below five.
        if (hasStars) {
          Platform.screen.setImages(null, null);
          GameState.stage = 9;
          Platform.midlet.openLevel(false);
          return;
        } else if (Platform.levelStars[GameState.chapter][selected] < 5) {
          Platform.midlet.buyStars(3);
          return;
        }
        break;
      case -6:
        Platform.midlet.back();
        break;
      case -5:
        Platform.screen.setImages(null, null);
        GameState.stage = selected;
        Platform.midlet.openLevel(true);
        return;
      case -4:
        // Moving right from the last level wraps to the first with state 4. Moving left from the
        // first wraps to the last with state 3.
        if (selected < levelNames.length - 1) {
          startScroll(false);
          state = 2;
          return;
        } else if (selected == levelNames.length - 1) {
          startScroll(true);
          state = 4;
          return;
        }
        break;
      case -3:
        if (selected > 0) {
          startScroll(false);
          state = 1;
          return;
        } else if (selected == 0) {
          startScroll(true);
          state = 3;
          return;
        }
    }

  }

  private void startScroll(boolean wrap) {
    frame = 0;
    scroll = 0;
    // A wrap scrolls across the whole strip. With itemWidth 80 and nine levels that is 95 * 8 - 15
    // = 745 px, against 95 px for a single step.
    scrollTarget = wrap
            ? (15 + itemWidth) * (levelNames.length - 1) - 15
            : 15 + itemWidth;
    // loading stays true until render finishes the animation.
    GameScreen.loading = true;
  }

  public final void render(Graphics graphics) {
    int direction;
    int offset;
    int i;

    if (state != 0 && GameScreen.now - lastFrame > 25) {
      // When the frames run out, the pending move is committed to selected and the strip returns
      // to rest.
      if (++frame > FloatingText.bounceOffsets.length - 1) {
        if (state == 1) {
          selected--;
        } else if (state == 2) {
          selected++;
        } else if (state == 4) {
          selected = 0;
        } else {
          selected = levelNames.length - 1;
        }
        state = 0;
        Platform.screen.setImages("", hasStars ? "" : Platform.levelStars[GameState.chapter][selected] < 5
                ? "Kup gwiazdki"
                : null);

        GameScreen.loading = false;
        scroll = 0;
      } else {
        // The table entry is a percentage of scrollTarget: with a target of 95, an entry of 50 and
        // direction -1, scroll is -47. Moving left shifts the tiles right. State 4 reads the table
        // forwards and the other states read it backwards.
        direction = state == 1 ? 1 : -1;
        offset = FloatingText.bounceOffsets[state == 4
                ? frame
                : FloatingText.bounceOffsets.length - 1 - frame];
        this.scroll = direction * (scrollTarget * offset) / 100;
      }
      lastFrame = GameScreen.now;
    }
    graphics.drawImage(background, 0, 0, 20);
    graphics.setColor(2428160);

    // The second, inset rectangle leaves a one-pixel frame of the first colour around the dialog.
    Platform.fillRoundRect(graphics, 0, (int) dialog.y - 1, width, dialog.height + 4, 12, 12);
    graphics.setColor(6504992);
    Platform.fillRoundRect(graphics, 1, (int) dialog.y, width - 2, dialog.height + 2, 12, 12);
    dialog.draw(graphics);
    // Slots start one tile left of the screen, so selected - 1 begins at 15 px and selected lands
    // in the middle slot.
    drawX = -itemWidth + scroll;
    graphics.setColor(4226725);
    // During a wrap every level is drawn, starting from index -2, so the whole strip can slide
    // past.
    int end = state != 4 && state != 3 ? selected + 3 : levelNames.length;
    i = state != 4 && state != 3 ? selected - 2 : -2;
    while (i < end) {
      // Indices outside the list leave their slot blank, which keeps the first and last levels in
      // the middle too.
      if (i < 0 || i > levelNames.length - 1) {
        drawX += 15 + itemWidth;
      } else {
        Platform.fillRoundRect(graphics, drawX, listY, itemWidth, listHeight, 12, 12);
        Platform.font.drawString(graphics, levelNames[i], drawX + labelX[i], listY + (listHeight - Platform.lineHeight >> 1), -1);

        drawX += 15 + itemWidth;
      }
      ++i;
    }
    drawX = this.starX;

    for (i = 0; i < 5; ++i) {
      // A star uses the filled frame 0 while its position is below the selected level's count in
      // levelStars.
      graphics.drawImage(starImages[Platform.levelStars[GameState.chapter][selected] > i
              ? 0
              : 1], drawX, starY, 20);
      drawX += 5 + starSpacing;

      buttons[0].draw(graphics);
      buttons[1].draw(graphics);
      // Anchor 36 is BOTTOM | LEFT, so the start label rests on the bottom edge of the screen.
      graphics.drawImage(startImage, startX, GameScreen.screenHeight, 36);
    }
  }

  static {
    // There is one labelX slot per level name. selected is static, so the choice survives new menu
    // instances.
    levelNames = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    labelX = new int[levelNames.length];
    selected = 0;
  }
}
