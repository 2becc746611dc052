package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

/**
 * The level being played: the plant picker, the objectives, the battle on six lanes of nine cells
 * and its end. Lanes run down the screen (barPositions), cells along them (rowPositionsA/B); the
 * ghosts come from the right and the kingdom lies to the left.
 */
public final class GameState extends Widget {
    public static GameState board;
    public static int chapter, stage;
    public static boolean fastStart, tutorialMode;
    public static final int[] plantTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    /** The bubble's slide, in percent of its way out. */
    public static final int[] percents = {0, 2, 6, 14, 25, 39, 56, 77, 100};
    public static final Object renderLock = new Object();
    public static boolean[] hintShown = new boolean[GameStrings.tutorialTexts.length];
    public static int[][] stepCodes = new int[GameStrings.tutorialTexts.length][];

    /** Dialog codes, answered through Platform.sendResult. */
    public static final int OBJECTIVES = 20, PAUSE = 21, BOOSTERS = 22, WON = 23, LOST = 24, TASKS = 25;
    /** Products bought from the boosters dialog, by label. */
    private static final int[] BOOSTER_PRODUCTS = {6, 8, 2, 12};
    private static final int PICKING = 0, READY = 1, BATTLE = 2, OVER = 3;
    static final int SLOT_ROW = 6, SLOT_X = 190, SLOT_PITCH = 50;
    public static final int MAX_SLOTS = 3;

    /** Plants unlocked from a level on: chapter, stage, type. */
    private static final int[][] PLANT_UNLOCKS = {{0, 0, 0}, {0, 1, 1}, {0, 2, 2}, {0, 3, 3}, {0, 5, 4},
            {0, 6, 6}, {0, 7, 5}, {1, 1, 7}, {1, 5, 8}, {1, 6, 9}, {1, 8, 10}, {2, 0, 11}, {2, 3, 12},
            {2, 6, 13}, {2, 8, 14}};
    /** Ghosts that come from a level on: chapter, stage, type. */
    private static final int[][] GHOST_UNLOCKS = {{0, 0, 100}, {0, 6, 101}, {0, 8, 102}, {1, 3, 103},
            {1, 7, 104}, {2, 2, 105}, {2, 8, 106}};

    public long clock, startTime;
    public Image selectionFrame, pageImage, backgroundImage, cactoImage, cactoMImage;
    public boolean[] unlocked = new boolean[plantTypes.length];
    public boolean[] objectivesDone;
    public boolean highlightDrops, highlightGhosts, highlightKingdom;
    public final Tutorial tutorial = new Tutorial();
    public final Monster[][] units = new Monster[6][9];
    public final Vector[] laneGhosts = new Vector[6];
    public final boolean[] laneUsed = new boolean[6];
    public final Object laneLock = new Object(), unitLock = new Object();
    public final Vector bullets = new Vector(), explosions = new Vector();
    public int drops;
    /** Slots regenerate twice as fast (a booster). */
    public boolean fastRegeneration;
    /** Counters the objectives read. */
    public int passed, lost, destroyed, gone, eaten, jumps, laneChanges, shields, phantomsDestroyed, held;
    public final int[] built = new int[plantTypes.length];
    /** The most ghosts one explosion destroyed, by the plant type that blew (any: last entry). */
    public final int[] blastKills = new int[plantTypes.length + 1];
    public int blastDrops;
    public boolean phantomBlasted;

    private Image[] icons;
    private final Image shadeImage;
    private int[] slots;
    private long[] slotReady;
    private int phase;
    private BookScreen picker;
    private final int[][] objectives;
    private final int kingdomLimit;
    private int spawned;
    private int cursorLane, cursorColumn, chosenLane = -1, chosenColumn = -1;
    /** Cell grounds: 0 plain, or a hole, a puddle or a puddle covered by a plank. */
    public final int[][] cells = new int[6][9];
    static final int HOLE = 1, PUDDLE = 2, PLANK = 3;
    public int holesFilled, puddlesCovered, plankPlants, minReached = 9;
    public final int[] columnBuilt = new int[9], laneBuilt = new int[6];
    private int puddles;
    private Image plankImage;
    /** Kakto's bubble on the screen, the hints waiting for it, and the level's end waiting. */
    private MessageBubble bubble;
    private final Vector hints = new Vector();
    private long slideStart;
    private boolean sliding, wonShown;
    private int stars, afterHints;
    /** Hints shown at a level's start: chapter, stage, hint. */
    private static final int[][] LEVEL_HINTS = {{0, 1, 3}, {0, 1, 4}, {0, 2, 6}, {0, 3, 7}, {0, 4, 17},
            {0, 5, 11}, {0, 6, 14}, {0, 8, 12}, {1, 0, 15}, {1, 1, 16}, {2, 0, 18}, {2, 4, 20}, {3, 1, 26}};
    /** What the player does that a waiting line of Kakto asks for. */
    static final int CELL = 1, PLANT = 2, DIG = 3, COLLECT = 4, SHIELD = 5, BOOK = 6;
    private long heldSince, lastFrame;

    static {
        for (int i = 0; i < stepCodes.length; i++) {
            stepCodes[i] = new int[GameStrings.tutorialTexts[i].length];
        }
        // Lines that wait for the player: tap a field, tap the cactus icon, dig out, collect the
        // drops, fit a shield.
        stepCodes[0][10] = stepCodes[0][11] = stepCodes[2][1] = stepCodes[5][1] = stepCodes[23][9] = -1;
    }

    public GameState() {
        board = this;
        width = GameScreen.screenWidth;
        height = GameScreen.screenHeight;
        tutorialMode = chapter == 0 && stage == 0 && !hintShown[0];
        backgroundImage = Platform.fitImage(Platform.loadImage("plansza"));
        selectionFrame = makeFrame(48);
        int[] shade = new int[40 * 40];
        for (int k = 0; k < shade.length; k++) {
            shade[k] = 0x90000000;
        }
        shadeImage = Image.createRGBImage(shade, 40, 40, true);
        for (int lane = 0; lane < 6; lane++) {
            laneGhosts[lane] = new Vector();
            laneUsed[lane] = true;
        }
        // Mission 2 has holes dug by the ghosts, mission 3 puddles.
        Random random = new Random(chapter * 10 + stage);
        for (int n = chapter == 1 ? 6 : chapter == 2 ? 12 : 0; n > 0; n--) {
            int lane = random.nextInt(6), col = 1 + random.nextInt(7);
            if (cells[lane][col] == 0) {
                cells[lane][col] = chapter == 1 ? HOLE : PUDDLE;
                puddles += chapter == 2 ? 1 : 0;
            } else {
                n++;
            }
        }
        if (chapter == 2) {
            plankImage = Platform.loadImage(Monster.itemNames[11]);
        }
        for (int i = 0; i < LEVEL_HINTS.length; i++) {
            if (LEVEL_HINTS[i][0] == chapter && LEVEL_HINTS[i][1] == stage) {
                showHint(LEVEL_HINTS[i][2]);
            }
        }
        int count = 0;
        for (int i = 0; i < PLANT_UNLOCKS.length; i++) {
            if (reached(PLANT_UNLOCKS[i][0], PLANT_UNLOCKS[i][1])) {
                unlocked[PLANT_UNLOCKS[i][2]] = true;
                count++;
            }
        }
        Platform.levelEnemies = makeEnemies(chapter, stage);
        Platform.showEnemies = reached(0, 6);
        Platform.bookEnabled = reached(0, 4);
        objectives = Objectives.LEVELS[chapter][stage];
        objectivesDone = new boolean[objectives.length];
        // Limits hold from the start.
        for (int i = 0; i < objectives.length; i++) {
            objectivesDone[i] = holds(i);
        }
        kingdomLimit = objectives[0][0] == Objectives.KINGDOM ? objectives[0][1] : Integer.MAX_VALUE;
        drops = 120;
        slots = new int[Math.min(MAX_SLOTS, count)];
        slotReady = new long[slots.length];
        if (count > MAX_SLOTS) {
            phase = PICKING;
            picker = new BookScreen(this);
        } else {
            for (int i = 0, k = 0; i < plantTypes.length; i++) {
                if (unlocked[i]) {
                    slots[k++] = i;
                }
            }
            ready();
        }
    }

    /** True when the level being built is chapter/stage or later. */
    private static boolean reached(int c, int s) {
        return chapter * 10 + stage >= c * 10 + s;
    }

    /**
     * The level's ghosts as rows of {time in ms from the battle's start, type, lane}: a count that
     * grows with the level, the types unlocked so far, lanes and gaps from the level's own seed.
     */
    static int[][] makeEnemies(int chapter, int stage) {
        Random random = new Random(chapter * 10 + stage + 1);
        int count = chapter == 0 && stage == 0 ? 5 : 8 + 2 * stage + 6 * chapter + (stage == 9 ? 10 : 0);
        int[] kinds = new int[GHOST_UNLOCKS.length];
        int kindCount = 0;
        for (int i = 0; i < GHOST_UNLOCKS.length; i++) {
            if (chapter * 10 + stage >= GHOST_UNLOCKS[i][0] * 10 + GHOST_UNLOCKS[i][1]) {
                kinds[kindCount++] = GHOST_UNLOCKS[i][2];
            }
        }
        int gap = Math.max(2500, 12000 - 700 * stage - 2500 * chapter), survive = 0, phantoms = 0;
        for (int i = 0; i < Objectives.LEVELS[chapter][stage].length; i++) {
            if (Objectives.LEVELS[chapter][stage][i][0] == Objectives.SURVIVE) {
                survive = Objectives.LEVELS[chapter][stage][i][1] * 1000;
                gap = survive / count;
            } else if (Objectives.LEVELS[chapter][stage][i][0] == Objectives.PHANTOMS) {
                phantoms = Objectives.LEVELS[chapter][stage][i][1];
            }
        }
        int[][] rows = new int[count][];
        int time = 20000;
        for (int i = 0; i < count; i++) {
            int kind = random.nextInt(2) == 0 ? 100 : kinds[random.nextInt(kindCount)];
            // As many phantoms as the level's goal counts, spread over the level.
            if (i * phantoms % count < phantoms) {
                kind = 102;
            }
            rows[i] = new int[] {time, kind, random.nextInt(chapter == 0 && stage == 0 ? 3 : 6)};
            // The last fifth comes as one wave.
            time += i > count * 4 / 5 ? 800 : gap - random.nextInt(gap / 3);
        }
        // A level to be lasted out has its ghosts come over all its time, the last at its end.
        for (int i = 0; survive > 0 && i < count; i++) {
            rows[i][0] = (int) ((long) rows[i][0] * survive / rows[count - 1][0]);
        }
        return rows;
    }

    private static Image makeFrame(int size) {
        int[] rgb = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean edge = x < 3 || y < 3 || x >= size - 3 || y >= size - 3;
                rgb[y * size + x] = edge ? 0xfff0d020 : 0;
            }
        }
        return Image.createRGBImage(rgb, size, size, true);
    }

    // ---- the helpers' shared access ----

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

    /** Holes and puddles of the board, and the planks on puddles. */
    public final void drawOverlay(Graphics g) {
        for (int lane = 0; lane < 6; lane++) {
            for (int col = 0; col < 9; col++) {
                int left = Layout.rowPositionsB[lane][col] + 4, top = Layout.columnPositions[lane] + 4;
                int w = Layout.rowPositionsB[lane][col + 1] - left - 4, h = Layout.rowHeightsA[lane] - 8;
                if (cells[lane][col] == HOLE) {
                    g.setColor(0x2a1a0a);
                    g.fillArc(left, top, w, h, 0, 360);
                } else if (cells[lane][col] == PUDDLE) {
                    g.setColor(0x3070c0);
                    g.fillArc(left, top, w, h, 0, 360);
                } else if (cells[lane][col] == PLANK) {
                    g.drawImage(plankImage, Layout.rowPositionsA[lane][col], ground(lane), 33);
                }
            }
        }
    }

    /**
     * Kakto says tutorialTexts[n], once for good. A bubble waiting for the player gives way to
     * it; otherwise it follows the one on the screen.
     */
    public final void showHint(int n) {
        if (hintShown[n]) {
            return;
        }
        hintShown[n] = true;
        Platform.save();
        if (bubble != null && waiting()) {
            closeBubble();
        }
        hints.addElement(new Integer(n));
    }

    /** The bubble's line waits for the player, not for an arrow. */
    private boolean waiting() {
        return bubble.state != 2 && (stepCodes[bubble.kind][bubble.lineIndex] == -1 || bubble.needsPause());
    }

    private void closeBubble() {
        bubble.dispose();
        bubble = null;
        highlightDrops = highlightGhosts = highlightKingdom = false;
    }

    /**
     * The player did what a waiting line asks for: the bubble goes on (or ends, for the picker's
     * last lines).
     */
    public final void action(int what) {
        if (bubble == null || !waiting()) {
            return;
        }
        int kind = bubble.kind, line = bubble.lineIndex;
        if (kind == 0) {
            tutorial.counter++;
        }
        boolean asked = kind == 0 && line == 10 && what == CELL || kind == 0 && line == 11 && what == PLANT
                || kind == 2 && what == DIG || kind == 5 && what == COLLECT || kind == 23 && what == SHIELD;
        if (asked) {
            next();
        } else if (kind == 17 && what == BOOK) {
            bubble.state = 2;
        }
    }

    /** The bubble's next line, or its end. */
    private void next() {
        bubble.advance();
        if (bubble.state != 2) {
            bubble.state = 0;
        }
        if (bubble.kind == 0) {
            tutorial.step = bubble.lineIndex;
            tutorial.counter = 0;
        }
    }

    /**
     * Slides Kakto's bubble in, types its text, slides it out when it is done and starts the
     * next hint; the game stands while it shows.
     */
    private void drawBubble(Graphics g) {
        if (bubble == null) {
            if (hints.size() == 0) {
                return;
            }
            bubble = new MessageBubble(this, ((Integer) hints.elementAt(0)).intValue(), 320);
            hints.removeElementAt(0);
            slideStart = GameScreen.now;
            sliding = false;
        }
        int step = (int) ((GameScreen.now - slideStart) / 30);
        if (bubble.state == 2) {
            if (!sliding) {
                sliding = true;
                slideStart = GameScreen.now;
                step = 0;
            }
            if (step >= percents.length) {
                closeBubble();
                return;
            }
            bubble.x = bubble.widthBase * percents[step] / 100;
        } else {
            bubble.x = bubble.widthBase * percents[Math.max(0, percents.length - 1 - step)] / 100;
            if (bubble.state == 0 && TextRenderer.isComplete(bubble.textView)) {
                bubble.state = 1;
            }
        }
        // Kakto's mouth moves while the text types.
        bubble.hasHint = bubble.state == 0;
        bubble.hintVisible = GameScreen.now / 150 % 2 == 0;
        bubble.draw(g);
    }

    /** True while Kakto talks or has more to say. */
    private boolean talking() {
        return bubble != null || hints.size() > 0;
    }

    /**
     * Keys while Kakto talks: select or right go on (a typing text first completes), left goes
     * back. A waiting line lets the keys through to the game.
     */
    private boolean bubbleKey(int key) {
        if (bubble == null || waiting() || bubble.state == 2) {
            return bubble != null && bubble.state == 2;
        }
        if (key == -5 || key == -4) {
            if (bubble.state == 0) {
                bubble.state = 1;
            } else if (bubble.state == 1) {
                next();
            }
        } else if (key == -3 && bubble.lineIndex > 0 && stepCodes[bubble.kind][bubble.lineIndex - 1] != -1) {
            bubble.lineIndex -= 2;
            next();
        }
        return true;
    }

    /**
     * Taps and drags on the bubble: its arrows go on or back, a tap on the text completes it, a
     * drag scrolls it. Returns false for what the game should take.
     */
    private boolean bubblePointer(int type, int px, int py, int dy) {
        if (bubble == null) {
            return false;
        }
        int bx = px - (int) ((Widget) bubble).x - bubble.x, by = py - (int) bubble.y;
        boolean inside = bx >= 0 && bx < bubble.width && by >= -6 - bubble.arrowHeight && by < bubble.height;
        if (!inside || waiting() && type == 0) {
            // A waiting line lets taps through to what lies under it.
            return !waiting();
        }
        if (type == 3 || type == 4) {
            bubble.textView.scroll(dy);
        } else if (type == 0) {
            if (by < 0 && bx >= bubble.width - 12 - bubble.arrowWidth - 10) {
                Platform.screen.keyPressed(-4);
            } else if (by < 0 && bx >= bubble.width - 30 - 2 * bubble.arrowWidth - 10) {
                Platform.screen.keyPressed(-3);
            } else if (!waiting()) {
                Platform.screen.keyPressed(-5);
            }
        }
        return true;
    }

    /**
     * Marks an objective of a level done, when that level is being played, and shows its text.
     */
    public final void trigger(int c, int s, int objective) {
        if (c == chapter && s == stage && !objectivesDone[objective]) {
            objectivesDone[objective] = true;
            Platform.screen.addMessage(GameStrings.missionObjectives[c][s][objective], Platform.INFO_COLOR);
        }
    }

    // ---- flow ----

    /**
     * The picker is done (or not needed): the slots' icons are cut and the objectives shown.
     */
    private void ready() {
        if (bubble != null) {
            closeBubble();
        }
        if (picker != null) {
            picker.dispose();
            picker = null;
        }
        icons = new Image[plantTypes.length];
        for (int i = 0; i < slots.length; i++) {
            icons[slots[i]] = Monster.createIcon(slots[i], true);
        }
        phase = READY;
        Platform.screen.setImages(null, null);
    }

    /** The objectives panel, over the board as the last frame drew it. */
    private void showObjectives(int code) {
        hold();
        Platform.screen.showDialogItems(new Widget[] {new ChecklistPanel(this, chapter, stage)},
                DialogPanel.okLabels, code, false, false);
        Platform.screen.dialog.enabled = false;
    }

    private void startBattle() {
        phase = BATTLE;
        long now = Platform.currentTime();
        startTime = now;
        clock = now;
        lastFrame = now;
        heldSince = 0;
        Platform.screen.setImages("Menu", null);
        if (tutorialMode) {
            showHint(0);
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == 14) {
                // Kakto's shield lesson waits for a shield fitted, so it comes with the first
                // battle that has one.
                showHint(23);
            }
        }
    }

    /**
     * A dialog's answer, label is its index.
     */
    public final void answer(int label, int code) {
        switch (code) {
            case OBJECTIVES:
                startBattle();
                break;
            case PAUSE:
                switch (label) {
                    case 0:
                        Platform.midlet.openLevel(false);
                        break;
                    case 1:
                        showObjectives(TASKS);
                        break;
                    case 2:
                        Platform.screen.showDialogText("Dopalacze", GameStrings.bonusLabels, BOOSTERS, false, true);
                        break;
                    case 3:
                        Platform.midlet.showMenu();
                        break;
                    default:
                        resume();
                        break;
                }
                break;
            case TASKS:
                pause();
                break;
            case BOOSTERS:
                if (label < BOOSTER_PRODUCTS.length) {
                    resume();
                    Platform.midlet.buyStars(BOOSTER_PRODUCTS[label]);
                } else {
                    pause();
                }
                break;
            case WON:
                // After the last level Kakto's last words and the menu, else the map; a win with few
                // stars gets his advice first.
                if (stage == GameStrings.missionObjectives[chapter].length - 1 && chapter == GameStrings.missionObjectives.length - 1) {
                    showHint(28);
                    afterHints = 2;
                } else {
                    if (stars < 3) {
                        showHint(29);
                    }
                    afterHints = 1;
                }
                break;
            case LOST:
                if (label == 0) {
                    Platform.midlet.openLevel(false);
                } else {
                    Platform.midlet.showMap(chapter, Math.min(8, stage));
                }
                break;
        }
    }

    private void pause() {
        hold();
        Platform.screen.showDialogText("Gra wstrzymana", GameStrings.mainMenuLabels, PAUSE, false, true);
        Platform.screen.dialog.setSelectedLabel(GameStrings.mainMenuLabels.length - 1);
    }

    /** The game clock stops. */
    private void hold() {
        if (heldSince == 0) {
            heldSince = clock;
        }
    }

    /** The game clock runs on; everything timed moves by the time it stood. */
    private void resume() {
        if (heldSince != 0) {
            shift(Platform.currentTime() - heldSince);
            heldSince = 0;
        }
    }

    private void shift(long delta) {
        startTime += delta;
        for (int i = 0; i < slotReady.length; i++) {
            slotReady[i] += delta;
        }
        for (int lane = 0; lane < 6; lane++) {
            for (int col = 0; col < 9; col++) {
                if (units[lane][col] != null) {
                    units[lane][col].addElapsed(delta);
                }
            }
            for (int i = 0; i < laneGhosts[lane].size(); i++) {
                ((Enemy) laneGhosts[lane].elementAt(i)).addElapsed(delta);
            }
        }
        for (int i = 0; i < bullets.size(); i++) {
            ((Bullet) bullets.elementAt(i)).delayBy(delta);
        }
        clock = Platform.currentTime();
        lastFrame = clock;
    }

    /** Back from the unit book opened in the picker. */
    public final void returned() {
        if (picker != null) {
            picker.updateSoftKeys();
        }
    }

    public final void dispose() {
        if (picker != null) {
            picker.dispose();
        }
        for (int i = 0; i < Monster.itemImages.length; i++) {
            Monster.itemImages[i] = null;
        }
        for (int i = 0; i < Monster.ghostImages.length; i++) {
            Monster.ghostImages[i] = null;
            Monster.ghostSlots[i] = null;
        }
        icons = null;
        backgroundImage = null;
    }

    // ---- the board ----

    /** The lane's ground line, where sprites stand. */
    public static int ground(int lane) {
        return Layout.barPositions[lane] + (Layout.rowHeightsA[lane] >> 1);
    }

    /** The cell of the lane that x lies in, or -1 off the board. */
    public static int cellAt(int lane, int x) {
        for (int col = 0; col < 9; col++) {
            if (x >= Layout.rowPositionsB[lane][col] && x < Layout.rowPositionsB[lane][col + 1]) {
                return col;
            }
        }
        return -1;
    }

    /** Puts a unit into a cell, standing at the cell's centre. */
    public final void place(Monster unit, int lane, int col) {
        unit.lane = lane;
        unit.cell = col;
        unit.x = Layout.rowPositionsA[lane][col] - (unit.width >> 1);
        unit.y = ground(lane) - unit.height;
        synchronized (unitLock) {
            units[lane][col] = unit;
        }
    }

    /** A unit lost its cell; a clock lost while it holds lets the ghosts go. */
    public final void removeUnit(Monster unit) {
        lost++;
        if (unit instanceof Clock) {
            ((Clock) unit).release();
        }
    }

    /**
     * Puts a ghost at the right edge of a lane.
     */
    public final void spawn(Enemy ghost, int lane) {
        ghost.lane = lane;
        ghost.x = GameScreen.screenWidth - 20;
        ghost.y = ground(lane) - ghost.height;
        ghost.savedX = (int) ghost.x;
        ghost.elapsedTime = GameScreen.now;
        synchronized (laneLock) {
            laneGhosts[lane].addElement(ghost);
        }
    }

    /**
     * Walks a ghost left at one pixel per msPerPixel (twice that while slowed), from where it
     * last started. A plant it meets stops it (setCell); a mine is walked over, a phantom passes
     * every plant. A candle turns it to another lane when it can; while it moves between lanes it
     * stands, and walks on from there.
     */
    public final void walk(Enemy ghost, int msPerPixel) {
        if (ghost.moving) {
            ghost.savedX = (int) ghost.x;
            ghost.elapsedTime = GameScreen.now;
            return;
        }
        long speed = ghost.slowed ? msPerPixel * 2 : msPerPixel;
        ghost.x = ghost.savedX - (GameScreen.now - ghost.elapsedTime) / speed;
        int lane = ghost.lane;
        int col = cellAt(lane, (int) ghost.x + 10);
        if (col < 0 || ghost instanceof Phantom) {
            return;
        }
        if (units[lane][col] instanceof Turret && canTurn(lane, col)) {
            ghost.decideDirection(col);
        } else if (units[lane][col] != null && !(units[lane][col] instanceof Mine)) {
            ghost.setCell(col, lane);
        }
    }

    /** Whether a lane in use beside this one has no candle in that cell, so a ghost can turn. */
    private boolean canTurn(int lane, int col) {
        for (int l = lane - 1; l <= lane + 1; l += 2) {
            if (l >= 0 && l < 6 && laneUsed[l] && !(units[l][col] instanceof Turret)) {
                return true;
            }
        }
        return false;
    }

    /**
     * What one explosion of a plant of type source (or a ghost's, -1) did: ghosts destroyed, the
     * drops they gave and whether a phantom was among them.
     */
    public final void blastResult(int source, int kills, int gained, boolean phantom) {
        if (source >= 0) {
            blastKills[source] = Math.max(blastKills[source], kills);
        }
        blastKills[plantTypes.length] = Math.max(blastKills[plantTypes.length], kills);
        blastDrops = Math.max(blastDrops, gained);
        phantomBlasted |= phantom;
    }

    /**
     * An explosion of size (0 small, 1 big) on a cell: every ghost within colReach cells and
     * laneReach lanes of it is destroyed, and every plant there but a shielded one. source is the
     * plant type that blew, or -1 for a ghost.
     */
    public final void explode(int lane, int col, int laneReach, int colReach, int size, int source) {
        explosions.addElement(new Explosion(Layout.rowPositionsA[lane][col], Layout.barPositions[lane], size));
        int kills = 0, before = drops;
        boolean phantom = false;
        for (int l = Math.max(0, lane - laneReach); l <= Math.min(5, lane + laneReach); l++) {
            int first = Math.max(0, col - colReach), last = Math.min(8, col + colReach);
            int left = Layout.rowPositionsB[l][first], right = Layout.rowPositionsB[l][last + 1];
            synchronized (laneLock) {
                for (int i = 0; i < laneGhosts[l].size(); i++) {
                    Enemy e = (Enemy) laneGhosts[l].elementAt(i);
                    if (reachable(e) && e.x + e.width > left && e.x < right) {
                        hit(e, e.level);
                        kills++;
                        phantom |= e instanceof Phantom;
                    }
                }
            }
            for (int c = first; c <= last; c++) {
                Monster unit = units[l][c];
                if (unit != null && !unit.isActive()) {
                    synchronized (unitLock) {
                        units[l][c] = null;
                    }
                    removeUnit(unit);
                }
            }
        }
        blastResult(source, kills, drops - before, phantom);
    }

    /** A ghost's strength drops by damage; at none left it is destroyed. The thief takes none. */
    public final void hit(Enemy ghost, int damage) {
        if (ghost.decaying || ghost instanceof FlyingUnit) {
            return;
        }
        ghost.level -= damage;
        if (ghost.level <= 0) {
            ghost.level = 0;
            ghost.decaying = true;
            destroyed++;
            if (ghost instanceof Phantom) {
                phantomsDestroyed++;
            }
            drops += Monster.getPrice(ghost.getKind());
            if (chapter == 0 && stage == 0) {
                showHint(1);
            }
        }
    }

    /** A ghost that bullets and blasts can reach: not destroyed, not rising, not the thief. */
    private static boolean reachable(Enemy e) {
        return !e.decaying && e.state != 3 && !(e instanceof FlyingUnit);
    }

    /** The first ghost of the lane ahead of x (to its right, on the board), or null; never the thief. */
    public final Enemy firstAhead(int lane, int x) {
        Enemy first = null;
        synchronized (laneLock) {
            for (int i = 0; i < laneGhosts[lane].size(); i++) {
                Enemy e = (Enemy) laneGhosts[lane].elementAt(i);
                if (reachable(e) && e.x + e.width > x && e.x < Layout.rowPositionsB[lane][9]
                        && (first == null || e.x < first.x)) {
                    first = e;
                }
            }
        }
        return first;
    }

    /**
     * A plant throws a bullet of kind along its lane; variant is what it takes from a ghost.
     */
    public final void shoot(Monster from, int kind, int damage) {
        Bullet bullet = new Bullet(null, from.lane, from.cell, (int) from.x + from.width - 20, (int) from.y + 12, kind);
        bullet.damage = damage;
        bullets.addElement(bullet);
    }

    /**
     * A ghost's turn: it walks, or attacks the cell it met; its walk or attack frame moves on
     * every 150 ms. A rising (3), preview (2) or destroyed ghost stands.
     */
    public final void advance(Enemy ghost, int msPerPixel) {
        if (GameScreen.now - ghost.frameClock > 150) {
            ghost.frameClock = GameScreen.now;
            ghost.step = (ghost.step + 1) % Enemy.walkFramesA.length;
        }
        if (ghost.decaying || ghost.state == 2 || ghost.state == 3) {
            return;
        }
        if (ghost.state == 1) {
            ghost.attackCell();
        } else {
            walk(ghost, msPerPixel);
        }
    }

    /**
     * Draws a ghost's frame, tinted while slowed; a destroyed ghost sinks away.
     */
    public static void drawGhost(Graphics g, Enemy ghost, int frame) {
        int kind = ghost.getKind() - 100;
        Image[] frames = ghost.slowed && Monster.ghostSlots[kind] != null ? Monster.ghostSlots[kind] : Monster.ghostImages[kind];
        if (ghost.decaying) {
            int shown = ghost.height * ghost.shownHeight / 225;
            g.setClip(0, ghost.height - shown, ghost.width, shown);
            g.drawImage(frames[frame % frames.length], 0, ghost.height - shown, 20);
            g.setClip((int) -ghost.x, (int) -ghost.y, GameScreen.screenWidth, GameScreen.screenHeight);
        } else {
            g.drawImage(frames[frame % frames.length], 0, 0, 20);
        }
    }

    // ---- a frame ----

    public final void render(Graphics g) {
        drawBackground(this, g);
        drawOverlay(g);
        if (phase == PICKING) {
            picker.draw(g);
            drawBubble(g);
            return;
        }
        if (phase == BATTLE) {
            if (talking()) {
                hold();
            } else if (heldSince != 0) {
                resume();
            }
            if (heldSince == 0) {
                update();
            }
        }
        drawBoard(g);
        drawHud(g);
        drawBubble(g);
        if (talking() || Platform.screen.dialog != null) {
            return;
        }
        if (phase == READY) {
            showObjectives(OBJECTIVES);
        } else if (phase == OVER && stars > 0 && !wonShown) {
            wonShown = true;
            Platform.screen.showDialogItems(new Widget[] {
                    new Dialog(GameStrings.tutorialTexts[27][0], GameScreen.dialogWidth - 27, Platform.font),
                    new StarBar(stars)}, new String[] {"Dalej"}, WON, false, false);
            Platform.screen.dialog.enabled = false;
        } else if (afterHints == 1) {
            afterHints = 0;
            Platform.midlet.showMap(stage == 9 ? chapter + 1 : chapter, stage == 9 ? 0 : Math.min(8, stage + 1));
        } else if (afterHints == 2) {
            afterHints = 0;
            Platform.midlet.showMenu();
        }
    }

    private void update() {
        long now = GameScreen.now;
        // A frame long after the last one means the screen stood (hidden, or a dialog): the game
        // does not count that time.
        if (now - lastFrame > 500) {
            shift(now - lastFrame - 25);
        }
        lastFrame = now;
        clock = now;
        int[][] rows = Platform.levelEnemies;
        while (spawned < rows.length && now - startTime >= rows[spawned][0]) {
            spawn((Enemy) Monster.create(rows[spawned][1]), rows[spawned][2]);
            spawned++;
        }
        for (int lane = 0; lane < 6; lane++) {
            for (int col = 0; col < 9; col++) {
                if (units[lane][col] != null) {
                    units[lane][col].tick();
                }
            }
        }
        for (int lane = 0; lane < 6; lane++) {
            for (int i = laneGhosts[lane].size() - 1; i >= 0; i--) {
                Enemy e = (Enemy) laneGhosts[lane].elementAt(i);
                e.tick();
                int reached = cellAt(e.lane, (int) e.x + 10);
                if (reached >= 0 && !e.decaying) {
                    minReached = Math.min(minReached, reached);
                }
                if (e.reachedMiddle) {
                    changeLane(e);
                }
                if (e.decaying && e.shownHeight <= 2) {
                    removeEnemy(e);
                } else if (e.x + e.width < Layout.rowPositionsB[e.lane][0] - 20) {
                    removeEnemy(e);
                    passed++;
                    Platform.screen.startVibration(300);
                }
            }
        }
        updateBullets();
        // "Wykop" shows only while the chosen cell holds a plant.
        if (chosenLane >= 0 && units[chosenLane][chosenColumn] == null && Platform.screen.hasOverlay()) {
            Platform.screen.setImages("", null);
        }
        for (int i = explosions.size() - 1; i >= 0; i--) {
            Explosion ex = (Explosion) explosions.elementAt(i);
            ex.advance();
            if (ex.isFinished()) {
                explosions.removeElementAt(i);
            }
        }
        checkObjectives();
        if (passed > kingdomLimit) {
            lose();
        } else if (spawned == rows.length && enemyCount() == 0) {
            win();
        }
    }

    /** Whether an objective holds now, by the board's counters. */
    private boolean holds(int i) {
        int[] o = objectives[i];
        int n = o.length > 1 ? o[1] : 0;
        switch (o[0]) {
            // Limits: they hold until broken.
            case Objectives.KINGDOM:
                return passed <= n;
            case Objectives.LOST_MAX:
                return lost <= n;
            case Objectives.LANE_MAX:
                return laneBuilt[o[2]] <= n;
            case Objectives.NOT_REACH:
                return minReached > o[2];
            case Objectives.JUMPS_MAX:
                return jumps <= n;
            case Objectives.PUDDLES_MAX:
                return puddlesCovered <= n;
            default:
                // Goals: once met they stay met.
                return objectivesDone[i] || reached(o, n);
        }
    }

    private boolean reached(int[] o, int n) {
        switch (o[0]) {
            case Objectives.BUILD:
                return built[o[2]] >= n;
            case Objectives.BLAST_KILLS:
                return blastKills[o[2] < 0 ? plantTypes.length : o[2]] >= n;
            case Objectives.DROPS:
                return drops >= n;
            case Objectives.EATEN:
                return eaten >= n;
            case Objectives.LET_THROUGH:
                return passed >= n;
            case Objectives.PHANTOMS:
                return phantomsDestroyed >= n;
            case Objectives.COLUMN_BUILD:
                return columnBuilt[o[2]] >= n;
            case Objectives.HOLES:
                return holesFilled >= n;
            case Objectives.BLAST_DROPS:
                return blastDrops >= n;
            case Objectives.PLANK_PLANTS:
                return plankPlants >= n;
            case Objectives.PUDDLES:
                return puddlesCovered >= (n < 0 ? puddles : n);
            case Objectives.SURVIVE:
                return phase == BATTLE && clock - startTime >= n * 1000L;
            case Objectives.LANE_CHANGES:
                return laneChanges >= n;
            case Objectives.PHANTOM_BLAST:
                return phantomBlasted;
            case Objectives.FILL_COLUMNS:
                for (int lane = 0; lane < 6; lane++) {
                    for (int col = 0; col <= o[2]; col++) {
                        if (units[lane][col] == null) {
                            return false;
                        }
                    }
                }
                return true;
            case Objectives.SHIELDS:
                return shields >= n;
            default:
                // The clock's hold is marked by trigger, the king's levels by the win.
                return false;
        }
    }

    /**
     * Turns each objective's check on when it is met, with its text as a message, and off when a
     * limit is broken.
     */
    private void checkObjectives() {
        for (int i = 0; i < objectives.length; i++) {
            if (holds(i)) {
                trigger(chapter, stage, i);
            } else {
                objectivesDone[i] = false;
            }
        }
    }

    /** Halfway through its move to another lane a ghost belongs to that lane. */
    private void changeLane(Enemy e) {
        e.reachedMiddle = false;
        int to = e.lane + (e.forward ? 1 : -1);
        synchronized (laneLock) {
            laneGhosts[e.lane].removeElement(e);
            laneGhosts[to].addElement(e);
        }
        e.lane = to;
        laneChanges++;
    }

    /** Takes a ghost off the board (destroyed, through, or gone). */
    public final void removeEnemy(Enemy e) {
        synchronized (laneLock) {
            laneGhosts[e.lane].removeElement(e);
        }
        for (int i = 0; i < bullets.size(); i++) {
            Bullet b = (Bullet) bullets.elementAt(i);
            if (b.target == e) {
                b.target = null;
            }
        }
    }

    public final int enemyCount() {
        int n = 0;
        for (int lane = 0; lane < 6; lane++) {
            n += laneGhosts[lane].size();
        }
        return n;
    }

    /**
     * Moves the bullets; one that reaches a ghost of its lane hits it and stays on it a moment,
     * a burning one (kind 2) destroys every ghost it passes.
     */
    private void updateBullets() {
        for (int i = bullets.size() - 1; i >= 0; i--) {
            Bullet b = (Bullet) bullets.elementAt(i);
            b.update();
            if (b.frozen) {
                if (GameScreen.now - b.frozenAt > 200) {
                    bullets.removeElementAt(i);
                }
                continue;
            }
            if (b.x > GameScreen.screenWidth) {
                bullets.removeElementAt(i);
                continue;
            }
            Enemy target = firstAhead(b.lane, (int) b.x);
            if (target == null || target.x > b.x + b.width) {
                continue;
            }
            if (b.kind == 2) {
                hit(target, target.level);
                // The ghosts one burning bullet destroys count as one blast of the Dandelion.
                blastResult(8, ++b.kills, 0, false);
                continue;
            }
            hit(target, b.damage);
            if (b.kind == 1) {
                target.applySlow();
            }
            b.target = target;
            b.freeze();
        }
    }

    private void win() {
        phase = OVER;
        Platform.screen.setImages(null, null);
        int done = 0;
        for (int i = 0; i < objectives.length; i++) {
            if (objectives[i][0] == Objectives.WIN) {
                objectivesDone[i] = true;
            }
            if (objectivesDone[i]) {
                done++;
            }
        }
        stars = stars(done, objectives.length);
        Platform.levelWon(chapter, stage, stars);
        // Kakto speaks of the stars at the first win, then the stars show.
        showHint(27);
    }

    /** 5 stars for all objectives done, rounded down, at least 1. */
    static int stars(int done, int count) {
        return Math.max(1, 5 * done / count);
    }

    private void lose() {
        phase = OVER;
        Platform.screen.setImages(null, null);
        Platform.screen.showDialogText("Zbyt wiele duch\u00f3w dosta\u0142o si\u0119 do Kr\u00f3lestwa. Spr\u00f3buj jeszcze raz!",
                new String[] {GameStrings.mainMenuLabels[0], "Mapa"}, LOST, false, true);
    }

    // ---- drawing ----

    private static void outlineCell(Graphics g, int lane, int col, int color) {
        g.setColor(color);
        g.drawRect(Layout.rowPositionsB[lane][col], Layout.columnPositions[lane],
                Layout.rowPositionsB[lane][col + 1] - Layout.rowPositionsB[lane][col],
                Layout.columnPositions[lane + 1] - Layout.columnPositions[lane]);
    }

    private void drawBoard(Graphics g) {
        if (chosenLane >= 0) {
            outlineCell(g, chosenLane, chosenColumn, 0xf0d020);
        }
        if (cursorLane < SLOT_ROW && (cursorLane != chosenLane || cursorColumn != chosenColumn)) {
            outlineCell(g, cursorLane, cursorColumn, 0xffffff);
        }
        for (int lane = 0; lane < 6; lane++) {
            for (int col = 0; col < 9; col++) {
                if (units[lane][col] != null) {
                    units[lane][col].draw(g);
                }
            }
            synchronized (laneLock) {
                for (int i = 0; i < laneGhosts[lane].size(); i++) {
                    ((Enemy) laneGhosts[lane].elementAt(i)).draw(g);
                }
            }
        }
        for (int i = 0; i < bullets.size(); i++) {
            ((Bullet) bullets.elementAt(i)).draw(g);
        }
        for (int i = 0; i < explosions.size(); i++) {
            ((Explosion) explosions.elementAt(i)).draw(g);
        }
    }

    private void drawHud(Graphics g) {
        // The part of the screen Kakto speaks of blinks.
        if ((highlightDrops || highlightGhosts || highlightKingdom) && GameScreen.now / 300 % 2 == 0) {
            g.setColor(0xf0d020);
            g.drawRoundRect(highlightDrops ? 2 : highlightGhosts ? (GameScreen.screenWidth >> 1) - 30 : 2,
                    highlightKingdom ? GameScreen.screenHeight - Platform.lineHeight - 16 : 2, 60, Platform.lineHeight + 12, 10, 10);
        }
        g.setColor(0x2060d0);
        g.fillArc(8, 8, 18, 22, 0, 360);
        Platform.font.drawString(g, String.valueOf(drops), 32, 8, -1);
        String left = String.valueOf(Platform.levelEnemies.length - destroyed - passed - gone);
        Platform.font.drawString(g, left, GameScreen.screenWidth - Platform.font.stringWidth(left) >> 1, 8, -1);
        if (kingdomLimit != Integer.MAX_VALUE) {
            Platform.font.drawString(g, String.valueOf(Math.max(0, kingdomLimit - passed)), 12,
                    GameScreen.screenHeight - Platform.lineHeight - 8, -1);
        }
        for (int i = 0; i < slots.length; i++) {
            int sx = SLOT_X + i * SLOT_PITCH, sy = GameScreen.screenHeight - 46;
            g.drawImage(icons[slots[i]], sx, sy, 20);
            long wait = slotReady[i] - GameScreen.now;
            if (wait > 0 || drops < Monster.getPrice(slots[i])) {
                // Shade what cannot be bought yet: the regenerating part from the top.
                int shade = wait > 0 ? (int) (40 * wait / Monster.getRegeneration(slots[i])) + 1 : 40;
                g.setClip(sx, sy, 40, Math.min(40, shade));
                g.drawImage(shadeImage, sx, sy, 20);
                g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
            }
            if (cursorLane == SLOT_ROW && cursorColumn == i) {
                g.drawImage(selectionFrame, sx - 4, sy - 4, 20);
            }
        }
    }

    // ---- input ----

    public final void handleKey(int key) {
        if (bubbleKey(key)) {
            return;
        }
        if (phase == PICKING) {
            if (key == -6 && Platform.bookEnabled) {
                action(BOOK);
                Platform.midlet.setPaused(true);
            } else if (key == -7 && picker.allFilled()) {
                ready();
            } else {
                picker.handleKey(key);
            }
            return;
        }
        if (phase != BATTLE) {
            return;
        }
        switch (key) {
            case -6:
                pause();
                break;
            case -7:
                dig();
                break;
            case -1:
                if (cursorLane == SLOT_ROW) {
                    cursorLane = 5;
                    cursorColumn = Math.min(cursorColumn, 8);
                } else if (cursorLane > 0) {
                    cursorLane--;
                }
                break;
            case -2:
                if (cursorLane < 5) {
                    cursorLane++;
                } else if (cursorLane == 5) {
                    cursorLane = SLOT_ROW;
                    cursorColumn = 0;
                }
                break;
            case -3:
                if (cursorColumn > 0) {
                    cursorColumn--;
                }
                break;
            case -4:
                if (cursorColumn < (cursorLane == SLOT_ROW ? slots.length : 9) - 1) {
                    cursorColumn++;
                }
                break;
            case -5:
                select();
                break;
        }
    }

    /**
     * Select on a cell chooses it (and collects a generator's drops); on a slot it buys that
     * slot's plant for the chosen cell.
     */
    private void select() {
        if (cursorLane < SLOT_ROW) {
            chosenLane = cursorLane;
            chosenColumn = cursorColumn;
            Monster unit = units[chosenLane][chosenColumn];
            if (unit instanceof Generator && ((Generator) unit).isReady()) {
                drops += ((Generator) unit).collect();
                action(COLLECT);
            }
            Platform.screen.setImages("", unit != null ? "Wykop" : null);
            action(CELL);
            if (unit != null) {
                // Kakto tells of digging out once a plant is chosen.
                showHint(2);
            }
            return;
        }
        if (chosenLane < 0) {
            return;
        }
        int slot = cursorColumn;
        int type = slots[slot];
        int price = Monster.getPrice(type);
        Monster there = units[chosenLane][chosenColumn];
        if (GameScreen.now < slotReady[slot] || drops < price) {
            return;
        }
        int ground = cells[chosenLane][chosenColumn];
        if (type == 14) {
            // The shield is fitted to the plant in the chosen cell.
            if (there == null || there.isActive()) {
                return;
            }
            there.activate();
            shields++;
            action(SHIELD);
        } else if (type == 11) {
            // A plank covers a puddle.
            if (ground != PUDDLE) {
                return;
            }
            cells[chosenLane][chosenColumn] = PLANK;
            puddlesCovered++;
        } else if (type == 7 && ground == HOLE) {
            // A sack of sand fills a hole and is used up.
            cells[chosenLane][chosenColumn] = 0;
            holesFilled++;
        } else {
            if (there != null || ground == HOLE || ground == PUDDLE) {
                return;
            }
            place(Monster.create(type), chosenLane, chosenColumn);
            built[type]++;
            columnBuilt[chosenColumn]++;
            laneBuilt[chosenLane]++;
            if (ground == PLANK) {
                plankPlants++;
            }
            action(PLANT);
        }
        drops -= price;
        slotReady[slot] = GameScreen.now + Monster.getRegeneration(type) / (fastRegeneration ? 2 : 1);
        Platform.screen.setImages("", "Wykop");
        cursorLane = chosenLane;
        cursorColumn = chosenColumn;
    }

    /** Digs out the chosen cell's plant for half its price. */
    private void dig() {
        if (chosenLane < 0 || units[chosenLane][chosenColumn] == null) {
            return;
        }
        Monster unit = units[chosenLane][chosenColumn];
        synchronized (unitLock) {
            units[chosenLane][chosenColumn] = null;
        }
        if (unit instanceof Clock) {
            ((Clock) unit).release();
        }
        drops += Monster.getPrice(unit.getKind()) / 2;
        Platform.screen.setImages("", null);
        action(DIG);
    }

    /**
     * A tap on a cell or a slot moves the cursor there and selects it.
     */
    public final void handlePointer(int type, int px, int py, int dx, int dy) {
        if (bubblePointer(type, px, py, dy)) {
            return;
        }
        if (phase == PICKING) {
            picker.handlePointer(type, px, py, dx, dy);
            return;
        }
        if (phase != BATTLE || type != 0) {
            return;
        }
        if (py > GameScreen.screenHeight - 50 && px >= SLOT_X && px < SLOT_X + slots.length * SLOT_PITCH) {
            cursorLane = SLOT_ROW;
            cursorColumn = (px - SLOT_X) / SLOT_PITCH;
            Platform.screen.keyPressed(-5);
            return;
        }
        for (int lane = 0; lane < 6; lane++) {
            if (py >= Layout.columnPositions[lane] && py < Layout.columnPositions[lane + 1]) {
                int col = cellAt(lane, px);
                if (col >= 0) {
                    cursorLane = lane;
                    cursorColumn = col;
                    Platform.screen.keyPressed(-5);
                }
                return;
            }
        }
    }
}
