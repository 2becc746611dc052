package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The level being played.
 */
public final class GameState extends Widget {
    public static GameState board;
    public static int chapter, stage;
    public static boolean fastStart, tutorialMode;
    public static final int[] plantTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    public static final int[] percents = {0, 2, 6, 14, 25, 39, 56, 77, 100};
    public static final Object renderLock = new Object();
    public static boolean[] hintShown = new boolean[GameStrings.tutorialTexts.length];
    public static int[][] stepCodes = new int[GameStrings.tutorialTexts.length][];
    public long clock, startTime;
    public Image selectionFrame, pageImage, backgroundImage, cactoImage, cactoMImage;
    public boolean[] unlocked = new boolean[15];
    public boolean[] objectivesDone = new boolean[3];
    public boolean flagA, flagB, flagC;
    public final Tutorial tutorial = new Tutorial();
    public final Monster[][] units = new Monster[6][9];
    public final Vector[] columns = new Vector[6];
    public final boolean[] columnUsed = new boolean[6];
    public final Object columnLock = new Object(), unitLock = new Object();
    private Image[] icons;
    private int[] slots = new int[3];

    static {
        for (int i = 0; i < stepCodes.length; i++) {
            stepCodes[i] = new int[GameStrings.tutorialTexts[i].length];
        }
    }

    public static Image[] getIcons(GameState owner) {
        return owner.icons;
    }

    public static void setIcons(GameState owner, Image[] icons) {
        owner.icons = icons;
    }

    public static int[] getSlots(GameState owner) {
        return owner.slots;
    }

    public static int slotCount(GameState owner) {
        return owner.slots.length;
    }

    public static void drawBackground(GameState owner, Graphics g) {
        g.drawImage(owner.backgroundImage, 0, 0, 20);
    }

    public final void drawOverlay(Graphics g) {
    }

    public final void showHint(int n) {
    }

    public final void removeUnit(Monster unit) {
    }

    public final void trigger(int chapter, int stage, int objective) {
    }

    public final void render(Graphics g) {
    }
}
