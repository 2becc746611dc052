package unnamed;

import java.lang.reflect.Field;

import org.microemu.app.Headless;

import pl.ctsms.tower.Platform;

/**
 * Starts the game in MicroEmulator's headless host, as the README's run command does in a window,
 * and drives it by keys and taps on its GameScreen.
 */
public final class MidletRun {
    private MidletRun() {
    }

    public interface Check {
        boolean ok() throws Exception;
    }

    /** Starts the MIDlet once per JVM and waits for its first scene. */
    public static void start() throws Exception {
        if (Platform.midlet == null) {
            Thread host = new Thread(new Runnable() {
                public void run() {
                    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                            "--resizableDevice", "640", "360",
                            "pl.ctsms.tower.Platform"});
                }
            });
            host.setDaemon(true);
            host.start();
        }
        waitFor(new Check() {
            public boolean ok() throws Exception {
                return scene() != null;
            }
        });
    }

    /** Starts the MIDlet and skips the logos with a key. */
    public static void toMenu() throws Exception {
        start();
        if (scene() instanceof LogoSplash) {
            press(-5);
        }
        waitFor(new Check() {
            public boolean ok() throws Exception {
                return scene() instanceof MainMenu2;
            }
        });
    }

    public static Widget scene() throws Exception {
        return Platform.midlet == null ? null : (Widget) field(Platform.midlet, "scene");
    }

    public static Object field(Object owner, String name) throws Exception {
        Class c = owner instanceof Class ? (Class) owner : owner.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner instanceof Class ? null : owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    throw e;
                }
            }
        }
    }

    public static void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until input is taken, presses a key and lets a few frames pass. */
    public static void press(int key) throws Exception {
        idle();
        Platform.screen.keyPressed(key);
        Thread.sleep(150);
        idle();
    }

    public static void tap(int x, int y) throws Exception {
        idle();
        Platform.screen.pointerPressed(x, y);
        Platform.screen.pointerReleased(x, y);
        Thread.sleep(150);
        idle();
    }

    public static void drag(int x, int y, int toX, int toY) throws Exception {
        idle();
        Platform.screen.pointerPressed(x, y);
        Platform.screen.pointerDragged((x + toX) / 2, (y + toY) / 2);
        Platform.screen.pointerDragged(toX, toY);
        Platform.screen.pointerReleased(toX, toY);
        Thread.sleep(150);
        idle();
    }

    /** Opens row n of a fresh main menu. */
    public static void menuRow(int n) throws Exception {
        home();
        for (int i = 0; i < n; i++) {
            press(-2);
        }
        press(-5);
    }

    /**
     * Plays level stage of mission chapter from the main menu's Graj, as a player who reached it
     * and has seen Kakto's hints: picks the plants (the first three by default) when the picker
     * shows, closes the objectives and gives the battle one ghost far in the future, so the board
     * stays as the test sets it up.
     */
    public static GameState battle(int chapter, int stage, int... plants) throws Exception {
        seenHints();
        Platform.selectedLevel = chapter;
        Platform.selectedStage = stage;
        menuRow(0);
        return fight(plants);
    }

    /** The same from a level just opened, whatever opened it. */
    public static GameState fight(int... plants) throws Exception {
        waitFor(new Check() {
            public boolean ok() throws Exception {
                return scene() instanceof GameState;
            }
        });
        Object picker = field(GameState.board, "picker");
        if (picker != null) {
            int[] chosen = plants.length > 0 ? plants : new int[] {0, 1, 2};
            for (int i = 0; i < chosen.length; i++) {
                // A tap selects an icon, a tap on the selected one puts it into a slot.
                int x = 140 + 19 + chosen[i] % 5 * 60 + 20, y = 81 + 19 + chosen[i] / 5 * 60 + 20;
                if (((Integer) field(picker, "selectedIndex")).intValue() != chosen[i]) {
                    tap(x, y);
                }
                tap(x, y);
            }
            press(-7);
        }
        waitFor(new Check() {
            public boolean ok() {
                return Platform.screen.dialog != null && Platform.screen.dialog.enabled;
            }
        });
        Platform.levelEnemies = new int[][] {{600000, 100, 0}};
        press(-5);
        return GameState.board;
    }

    /**
     * Plants a unit as the board places one, between two frames (a frame's update runs under
     * GameScreen.stateLock).
     */
    public static Monster place(GameState board, int type, int lane, int col) {
        synchronized (GameScreen.stateLock) {
            Monster unit = Monster.create(type);
            board.place(unit, lane, col);
            return unit;
        }
    }

    /** A ghost of kind on a lane at x, put there between two frames. */
    public static Enemy ghost(GameState board, int kind, int lane, int x) {
        synchronized (GameScreen.stateLock) {
            Enemy ghost = (Enemy) Monster.create(kind);
            board.spawn(ghost, lane);
            ghost.x = ghost.savedX = x;
            return ghost;
        }
    }

    /** As a player who has read all of Kakto's hints. */
    public static void seenHints() {
        for (int i = 0; i < GameState.hintShown.length; i++) {
            GameState.hintShown[i] = true;
        }
    }

    /** Back to a fresh main menu, whatever was open. */
    public static void home() throws Exception {
        Platform.midlet.showMenu();
        Platform.screen.closeDialog();
        GameScreen.loading = false;
        idle();
    }

    /** Texts of the messages on the screen, oldest first. */
    public static String messages() throws Exception {
        StringBuffer out = new StringBuffer();
        java.util.Vector queue = (java.util.Vector) field(Platform.screen, "messages");
        for (int i = 0; i < queue.size(); i++) {
            out.append(text((Dialog) field(queue.elementAt(i), "label"))).append('|');
        }
        return out.toString();
    }

    public static String text(Dialog dialog) throws Exception {
        String[] lines = (String[]) field(dialog, "lines");
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            out.append(i > 0 ? " " : "").append(lines[i]);
        }
        return out.toString();
    }

    /** Waits until input is taken and the frame loop has handled every queued key. */
    public static void idle() throws Exception {
        waitFor(new Check() {
            public boolean ok() throws Exception {
                return !GameScreen.loading && ((java.util.Vector) field(Platform.screen, "keyQueue")).isEmpty();
            }
        });
    }
}
