/*
 * Drives the running MIDlet through MidletRun with key presses, taps and direct writes to
 * Platform's statics: from the main menu and the map into levels, through the plant picker, into
 * battles that are won, lost, paused and restarted, and through planting, digging out and the star
 * count. The MIDlet is started once for the class and shared by every test, so each test sets the
 * selected level, stage and hints it relies on itself. Before each test every stored star count is
 * zeroed, so the player has earned none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import pl.ctsms.tower.Platform;

public class GameFlowTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    @Before
    public void newPlayer() {
        for (int c = 0; c < Platform.levelStars.length; c++) {
            for (int s = 0; s < Platform.levelStars[c].length; s++) {
                Platform.levelStars[c][s] = 0;
            }
        }
    }

    /**
     * Reads the board's private phase by reflection: the tests below see 0 while the picker is up
     * and 2 once the battle runs.
     */
    static int phase(GameState board) throws Exception {
        return ((Integer) MidletRun.field(board, "phase")).intValue();
    }

    static int dialogCode() throws Exception {
        // resultCode is static on DialogPanel and tells which dialog is open; it is compared
        // against codes such as GameState.WON, LOST, PAUSE and OBJECTIVES.
        return ((Integer) MidletRun.field(DialogPanel.class, "resultCode")).intValue();
    }

    static void tapCell(int lane, int col) throws Exception {
        // Lane and column map to the screen through Layout: rowPositionsA gives the cell's x on
        // that lane, and barPositions gives the lane's y.
        MidletRun.tap(Layout.rowPositionsA[lane][col], Layout.barPositions[lane]);
    }

    static void tapSlot(int slot) throws Exception {
        // Taps 20 px inside slot n of the bar at the bottom: slot 2 is at x SLOT_X + 2 *
        // SLOT_PITCH + 20, 26 px above the screen's bottom edge.
        MidletRun.tap(GameState.SLOT_X + slot * GameState.SLOT_PITCH + 20, GameScreen.screenHeight - 26);
    }

    static void waitForDialog(final int code) throws Exception {
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return Platform.screen.dialog != null && Platform.screen.dialog.enabled && dialogCode() == code;
            }
        });
    }

    static Enemy ghostAt(GameState board, int lane, int x) {
        return MidletRun.ghost(board, 100, lane, x);
    }

    @Test
    public void grajPlaysTheProgressReachedUpToABattle() throws Exception {
        // Mission 0, level 4 (counting from 0): after fight the board is in its battle, phase 2,
        // with no dialog left open.
        GameState board = MidletRun.battle(0, 4);
        assertEquals(0, GameState.chapter);
        assertEquals(4, GameState.stage);
        assertEquals(2, phase(board));
        assertNull(Platform.screen.dialog);
    }

    @Test
    public void theTenthLevelWithTooFewStarsOpensTheMap() throws Exception {
        // Stage 9 is the tenth level of mission 1. With every star zeroed, Graj brings up dialog 9
        // instead of the level, and confirming that dialog leaves a MainMenu scene set to mission
        // 1.
        Platform.selectedLevel = 1;
        Platform.selectedStage = 9;
        MidletRun.menuRow(0);
        waitForDialog(9);
        MidletRun.press(-5);
        assertTrue(MidletRun.scene() instanceof MainMenu);
        assertEquals(1, GameState.chapter);
    }

    @Test
    public void theMapReplaysAReachedLevelAndRefusesOneNotReached() throws Exception {
        // Progress is set at stage 2, so levels 0 to 2 of mission 0 count as reached and level 3
        // does not.
        Platform.selectedLevel = 0;
        Platform.selectedStage = 2;
        MidletRun.home();
        Platform.midlet.showMap(0, 0);
        // The map opens on level 0; one step right (-4) selects level 1, which plays.
        MidletRun.press(-4);
        MidletRun.press(-5);
        assertTrue(MidletRun.scene() instanceof GameState);
        assertEquals(1, GameState.stage);
        MidletRun.home();
        Platform.midlet.showMap(0, 3);
        // Opened on level 3, past the progress, the map refuses to play it and a message says the
        // level is not yet available.
        MidletRun.press(-5);
        assertTrue(MidletRun.scene() instanceof MainMenu);
        assertTrue(MidletRun.messages().indexOf("nie jest jeszcze dost\u0119pna") >= 0);
    }

    @Test
    public void theMapsMisjaPlaysTheTenthLevelWhichOdNowaRestartsWhoseWinOpensTheNextMissionButTheLastMapHasNone() throws Exception {
        // Hints are marked as seen so that no bubble from Kakto interrupts the flow. Five stars on
        // each of levels 0 to 5 of mission 0 let the tenth level open, even though progress is
        // only at level 3.
        MidletRun.seenHints();
        Platform.selectedLevel = 0;
        Platform.selectedStage = 3;
        for (int s = 0; s < 6; s++) {
            Platform.levelStars[0][s] = 5;
        }
        MidletRun.home();
        Platform.midlet.showMap(0, 0);
        // -7 on the map is its Misja, which plays level 9 of the mission shown.
        MidletRun.press(-7);
        final GameState tenth = MidletRun.fight();
        assertEquals(9, GameState.stage);
        // "OD NOWA" plays the level being played again, though the progress is not there yet.
        MidletRun.press(-6);
        // -6 opens the pause dialog, whose label 0 is OD NOWA.
        Platform.screen.dialog.setSelectedLabel(0);
        MidletRun.press(-5);
        // The restart creates a new GameState, so the wait lasts until the scene is no longer
        // tenth.
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return MidletRun.scene() instanceof GameState && MidletRun.scene() != tenth;
            }
        });
        assertEquals(9, GameState.stage);
        // Winning the tenth level of mission 0 moves the selection to level 0 of mission 1.
        Platform.levelWon(0, 9, 1);
        assertEquals(1, Platform.selectedLevel);
        assertEquals(0, Platform.selectedStage);
        Platform.levelStars[3][0] = Platform.levelStars[3][1] = 5;
        MidletRun.home();
        // On mission 3's map, the last one, nothing is overlaid and -7 leaves the MainMenu scene
        // in place, since there is no next mission to open.
        Platform.midlet.showMap(3, 0);
        assertFalse(Platform.screen.hasOverlay());
        MidletRun.press(-7);
        assertTrue(MidletRun.scene() instanceof MainMenu);
    }

    @Test
    public void thePickerFillsTheSlotsOpensTheBookAndGotoweStartsTheBattle() throws Exception {
        MidletRun.seenHints();
        Platform.selectedLevel = 0;
        Platform.selectedStage = 4;
        MidletRun.menuRow(0);
        GameState board = GameState.board;
        assertEquals(0, phase(board));
        // -6 opens the book from the picker, and -6 again returns to the same board, still in
        // phase 0.
        MidletRun.press(-6);
        assertTrue(MidletRun.scene() instanceof TypeSelectScreen);
        MidletRun.press(-6);
        assertSame(board, MidletRun.scene());
        assertEquals(0, phase(board));
        // Select puts the highlighted plant into the first empty slot: 0 goes into slot 0, then
        // after a step right, 1 goes into slot 1.
        MidletRun.press(-5);
        MidletRun.press(-4);
        MidletRun.press(-5);
        // The picker's slots field holds the y of each slot; a tap on a filled slot empties it, so
        // slot 0 reads -1.
        MidletRun.tap(70, ((int[]) MidletRun.field(MidletRun.field(board, "picker"), "slots"))[0] + 20);
        assertEquals(-1, GameState.getSlots(board)[0]);
        // Now 2 fills the emptied slot 0 and 3 goes into slot 2, giving 2, 1, 3 as asserted once
        // the battle starts.
        MidletRun.press(-4);
        MidletRun.press(-5);
        MidletRun.press(-4);
        MidletRun.press(-5);
        // With the slots filled the screen shows an overlay; -7 brings up the objectives, and
        // closing them starts the battle.
        assertTrue(Platform.screen.hasOverlay());
        MidletRun.press(-7);
        waitForDialog(GameState.OBJECTIVES);
        MidletRun.press(-5);
        assertEquals(2, phase(board));
        assertEquals(2, GameState.getSlots(board)[0]);
        assertEquals(1, GameState.getSlots(board)[1]);
        assertEquals(3, GameState.getSlots(board)[2]);
    }

    @Test
    public void aCactusWinsTheBattleAndTheStarsOutliveARestart() throws Exception {
        Platform.selectedLevel = 0;
        GameState board = MidletRun.battle(0, 2);
        board.drops = 100;
        // A tap on cell (0, 8) and then on slot 0 plants a Cactus there; the type 0 unit at (0, 7)
        // is placed directly, with no drops spent.
        tapCell(0, 8);
        tapSlot(0);
        assertTrue(board.units[0][8] instanceof Cactus);
        MidletRun.place(board, 0, 0, 7);
        ghostAt(board, 0, 520);
        // With the enemy list emptied, the ghost at x 520 is the last one, so getting rid of it
        // wins the level.
        Platform.levelEnemies = new int[0][];
        waitForDialog(GameState.WON);
        // Of "two ghosts at most" and "build 2 blockers" one is done: 5 * 1 / 2 stars.
        assertEquals(2, Platform.levelStars[0][2]);
        // The win advances the progress to level 3, which the main menu then shows as selected.
        assertEquals(3, Platform.selectedStage);
        MidletRun.press(-5);
        assertTrue(MidletRun.scene() instanceof MainMenu);
        assertEquals(3, MainMenu.selected);

        // The MIDlet is destroyed and started again in the same emulator. The statics are first
        // set to other values, so the asserts after the restart pass only if stars and stage are
        // read back from the record store, which the host keeps in memory.
        Platform old = Platform.midlet;
        old.notifyDestroyed();
        Platform.levelStars[0][2] = 0;
        Platform.selectedStage = 0;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        MidletRun.toMenu();
        assertNotSame(old, Platform.midlet);
        assertEquals(2, Platform.levelStars[0][2]);
        assertEquals(3, Platform.selectedStage);
    }

    @Test
    public void moreGhostsThroughThanAllowedLoses() throws Exception {
        GameState board = MidletRun.battle(0, 4);
        // A ghost at x 60 is near the end of its lane and gets through at once; on this level one
        // passed ghost is already too many.
        ghostAt(board, 0, 60);
        waitForDialog(GameState.LOST);
        assertEquals(1, board.passed);
        // Confirming the lost dialog restarts the level with a new GameState.
        MidletRun.press(-5);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return MidletRun.scene() instanceof GameState;
            }
        });
        assertNotSame(board, MidletRun.scene());
    }

    @Test
    public void pauseStopsTheGameClock() throws Exception {
        GameState board = MidletRun.battle(0, 4);
        Enemy ghost = ghostAt(board, 2, 500);
        // -6 pauses the battle with the PAUSE dialog, and -5 resumes it.
        MidletRun.press(-6);
        assertEquals(GameState.PAUSE, dialogCode());
        double x = ghost.x;
        Thread.sleep(1500);
        MidletRun.press(-5);
        assertNull(Platform.screen.dialog);
        // Walking on for a frame or two, not for the 1.5 s paused (25 px).
        assertTrue(x - ghost.x < 8);
        assertSame(board, MidletRun.scene());
    }

    @Test
    public void plantingNeedsDropsAndARegeneratedSlotAndDiggingOutGivesHalfBack() throws Exception {
        // A Cactus costs 40 drops. With 30 the slot tap plants nothing, but the cell stays
        // selected, so the next slot tap with 100 drops plants there and leaves 60.
        GameState board = MidletRun.battle(0, 4);
        board.drops = 30;
        tapCell(1, 3);
        tapSlot(0);
        assertNull(board.units[1][3]);
        board.drops = 100;
        tapSlot(0);
        assertTrue(board.units[1][3] instanceof Cactus);
        assertEquals(60, board.drops);
        // Slot 0 has just been used and has not regenerated yet, so a second planting fails even
        // though 60 drops would pay for it.
        tapCell(2, 3);
        tapSlot(0);
        assertNull(board.units[2][3]);
        // -7 digs out the selected plant and returns half its cost: 60 + 40 / 2 = 80.
        tapCell(1, 3);
        MidletRun.press(-7);
        assertNull(board.units[1][3]);
        assertEquals(80, board.drops);
    }

    @Test
    public void starsAreFiveTimesTheShareOfObjectivesDoneRoundedDownAtLeastOne() {
        // 0 of 3 gives 0, which is raised to 1; 1 of 3 gives 5 / 3 = 1; 2 of 3 gives 10 / 3 = 3; 3
        // of 3 gives 5.
        assertEquals(1, GameState.stars(0, 3));
        assertEquals(1, GameState.stars(1, 3));
        assertEquals(3, GameState.stars(2, 3));
        assertEquals(5, GameState.stars(3, 3));
    }
}
