/*
 * Base class for placed units and enemies: create turns a type code into a concrete subclass,
 * while static tables give each type's sheet name, frame sizes, regeneration time and price.
 * Sheets load lazily into itemImages or ghostImages and are shared by all instances. Subclasses
 * supply tick, getKind and paint, and render wraps paint with an optional vertical bounce started
 * by startShaking and, for active non-enemy units, a three-stage indicator chosen from timer.
 * throwEvery and paintThrow share elapsedTime and frameClock, so one throw both resets the fire
 * period and restarts the throw animation.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public abstract class Monster extends Widget {

    public Monster() {
        // The fire period in throwEvery counts from this moment; tutorial mode takes the board's
        // clock instead of the platform time.
        elapsedTime = GameState.tutorialMode ? GameState.board.clock : Platform.currentTime();
    }
    public
    int lane, cell, shownHeight;
    public long frameClock, elapsedTime;
    public int level, stepSize, step, timer;
    boolean active;
    private boolean shaking;
    private int shakeOffset;
    private int shakeSpeed;
    private int shakeLimit;
    private long lastShakeTime;

    {
        shownHeight = 225;
        frameClock = 0;
        // level and capacity start equal, and setCapacity keeps them equal.
        level = capacity = 100;
        stepSize = 10;
        step = 0;
        active = false;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Calling it again while active keeps the current timer; otherwise timer restarts at 120.
     */
    public final void activate() {
        if (active) {
            return;
        }
        timer = 120;
        active = true;
        if (itemImages[14] == null) {
            loadImages(14);
        }
        // activeIconHeight is static, so the height read here serves every unit's indicator.
        activeIconHeight = itemImages[14][0].getHeight();
    }

    public final void deactivate() {
        active = false;
    }

    public final int getCapacity() {
        return capacity;
    }

    public final void setCapacity(int n) {
        level = capacity = n;
    }

    public abstract void tick();

    public abstract int getKind();

    protected final void setFrame(int n) {
        if (itemImages[n] == null) {
            loadImages(n);
        }
        // itemSizes[n][1] becomes the frame width, and the first frame's height becomes the unit
        // height.
        width = itemSizes[n][1];
        height = itemImages[n][0].getHeight();
    }

    public abstract void paint(Graphics graphics);

    /**
     * A thrower's turn: a bullet of kind every period ms while a ghost is ahead on its lane.
     */
    protected final void throwEvery(long period, int kind, int damage) {
        // elapsedTime moves only when a throw happens, so after a long wait with no ghost ahead
        // the next throw comes as soon as one appears. With period 1500 and the last throw at
        // 1000, a ghost ahead at 2600 triggers a throw at once.
        if (GameScreen.now - elapsedTime >= period && GameState.board.firstAhead(lane, (int) x) != null) {
            elapsedTime = GameScreen.now;
            frameClock = elapsedTime;
            GameState.board.shoot(this, kind, damage);
        }
    }

    /**
     * Frame 0 of the unit's sheet, or after a throw its frames 1..last, 80 ms each.
     */
    protected final void paintThrow(Graphics graphics, int type, int last) {
        // Counting starts at frame 1 for the throw: 170 ms after it, 170 / 80 + 1 = 3; with last
        // 3, at 240 ms frame 4 exceeds last and frame 0 is drawn again. A frameClock of 0 means no
        // throw yet, which also gives frame 0.
        int frame = (int) ((GameScreen.now - frameClock) / 80) + 1;
        graphics.drawImage(itemImages[type][frameClock == 0 || frame > last ? 0 : frame], 0, 0, 20);
    }

    public final void startShaking() {
        shaking = true;
        lastShakeTime = GameScreen.now;
        shakeSpeed = (shakeOffset = 0);
        // The loop leaves shakeLimit as the smallest full speed whose hop, summed down to 1,
        // reaches a quarter of the height. For height 80, target 20: the sums 0, 1, 3, 6, 10, 15,
        // 21 stop with shakeLimit 7.
        int target = height >> 2;
        shakeLimit = 0;
        // count the steps whose summed speeds reach a quarter of the height
        do {
            shakeSpeed += shakeLimit++;
        } while (shakeSpeed < target);
        shakeSpeed = Platform.nextInt(shakeLimit);
    }

    public final void render(Graphics graphics) {
        if (shaking) {
            // The offset moves once per step of more than 30 on GameScreen.now. It rises by a
            // shrinking speed, and when it drops below zero the hop restarts at full speed
            // shakeLimit, so it bounces forever.
            if (GameScreen.now - lastShakeTime > 30) {
                lastShakeTime = GameScreen.now;
                shakeOffset += shakeSpeed;
                --shakeSpeed;
                if (shakeOffset < 0) {
                    shakeSpeed = shakeLimit;
                    shakeOffset = 0;
                }
            }
            // Translating up by the offset raises the whole unit; the matching translate after
            // drawing restores the origin for whatever is drawn next.
            graphics.translate(0, -shakeOffset);
        }
        paint(graphics);
        if (!(this instanceof Enemy) && active) {
            // Indicator frame 0 while timer is above 54, frame 1 above 26, else frame 2, so timer
            // 40 gives frame 1. Anchor 17 is HCENTER | TOP, centring it on the unit's right edge,
            // and the y value centres it vertically on the unit.
            graphics.drawImage(itemImages[14][timer > thresholds[1] ? 0 : (timer > thresholds[0] ? 1 : 2)],
                    width, height - activeIconHeight >> 1, 17);
        }
        if (shaking) {
            graphics.translate(0, shakeOffset);
        }
    }

    /**
     * Moves the throw reference later by add ms, which delays the next throwEvery by the same
     * amount.
     */
    public void addElapsed(long add) {
        elapsedTime += add;
    }

    public static final Image createIcon(int idx, boolean save) {
        if (itemNames[idx] == null) {
            return null;
        }
        if (itemImages[idx] == null) {
            loadImages(idx);
        }
        // Copies a 40 x 40 region of frame 0, found at Layout.slotCoords[idx], into a 1600-entry
        // ARGB array, and builds the icon with alpha kept.
        int[] rgb = new int[1600];
        itemImages[idx][0].getRGB(rgb, 0, 40, Layout.slotCoords[idx][0], Layout.slotCoords[idx][1], 40, 40);
        // Without save the cached sheet is released, so the next setFrame or createIcon for that
        // type loads it again.
        if (!save) {
            itemImages[idx] = null;
        }
        Image r = Image.createRGBImage(rgb, 40, 40, true);
        System.gc();
        return r;
    }

    public static final Monster create(int type) {
        // Codes 11, 14 and any unlisted value fall through to a Cactus; enemies use codes 100 to
        // 106, one per ghostNames entry.
        switch (type) {
            case 0:
                return new Cactus();
            case 1:
                return new Generator();
            case 2:
                return new Blocker();
            case 3:
                return new Mine();
            case 4:
                return new Glutton();
            case 5:
                return new Grenade();
            case 6:
                return new Slower();
            case 7:
                return new Sack();
            case 8:
                return new Dandelion();
            case 9:
                return new UpgradedBlocker();
            case 10:
                return new UpgradedCactus();
            case 12:
                return new Clock();
            case 13:
                return new Turret();
            case 100:
                return new Ghost();
            case 101:
                return new UpgradedGhost();
            case 102:
                return new Phantom();
            case 103:
                return new Kamikaze();
            case 104:
                return new Jumper();
            case 105:
                return new Healer();
            case 106:
                return new FlyingUnit();
            default:
                return new Cactus();
        }
    }

    /**
     * A slot's regeneration in ms; types without a case, including every enemy type, give 0.
     */
    public static final int getRegeneration(int type) {
        switch (type) {
            case 0:
                return 15000;
            case 1:
                return 35000;
            case 2:
                return 30000;
            case 3:
                return 20000;
            case 4:
                return 20000;
            case 5:
                return 30000;
            case 6:
                return 15000;
            case 7:
                return 15000;
            case 8:
                return 50000;
            case 9:
                return 40000;
            case 10:
                return 30000;
            case 11:
                return 15000;
            case 12:
                return 40000;
            case 13:
                return 30000;
            case 14:
                return 30000;
        }
        return 0;
    }

    /**
     * The price in water drops, for a ghost its reward; unlisted types, including 106, return 0.
     */
    public static int getPrice(int type) {
        switch (type) {
            case 0:
                return 40;
            case 1:
                return 60;
            case 2:
                return 25;
            case 3:
                return 20;
            case 4:
                return 25;
            case 5:
                return 30;
            case 6:
                return 25;
            case 7:
                return 20;
            case 8:
                return 40;
            case 9:
                return 40;
            case 10:
                return 80;
            case 11:
                return 15;
            case 12:
                return 40;
            case 13:
                return 45;
            case 14:
                return 35;
            case 100:
            case 101:
            case 103:
            case 104:
            case 105:
                return 5;
            case 102:
                return 10;
        }
        return 0;
    }

    private static void loadImages(int i) {
        // The two itemSizes values for the type are the arguments used to split the sheet into
        // frames.
        itemImages[i] = Platform.splitFrames(Platform.loadImage(itemNames[i]), itemSizes[i][0], itemSizes[i][1]);
    }

    public static final void loadGhostImage(int i) {
        ghostImages[i] = Platform.splitFrames(Platform.loadImage(ghostNames[i]), ghostSizes[i][0], ghostSizes[i][1]);
    }
    int capacity;
    private static int activeIconHeight;
    /**
     * Timer limits for the indicator frames in render, lowest first.
     */
    private static final byte[] thresholds = {26, 54};
    public static final String
            itemNames[] = {"kaktus", "generator", "blokowiec", "mina",
            "glodomor", "granat", "spowalniacz", "worek", "dmuchawiec", "ublokowiec", "ukaktus", "deska", "czasow",
            "rozdzielacz", "tarcza"},
            ghostNames[] =
            {"duch", "ulduch", "widmo", "kamikaze", "jumper", "uzdrowiciel",
            "zlodziej"};
    public static final int
            itemSizes[][] = {{5, 66}, {6, 52}, {3, 50}, {2, 42}, {6, 67}, {4, 49}, {4, 81}, {2, 45}, {6, 56}, {3, 59},
            {5, 67}, {1, 59}, {4, 51}, {4, 50}, {3, 40}},
            ghostSizes[][] = {{6, 57}, {7, 72}, {3, 57}, {7, 56}, {9, 63},
            {5, 56}, {1, 62}};
    /**
     * Caches indexed by type code, or by code - 100 for ghosts; each entry stays null until first
     * loaded.
     */
    public static final Image itemImages[][] = new Image[15][],
            ghostImages[][] = new Image[ghostNames.length][],
            ghostSlots[][] = new Image[ghostImages.length][];
}
