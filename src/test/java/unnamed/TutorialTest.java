/*
 * Plays the first level's tutorial line by line and checks that a hint shows only once, even
 * across a restart. The bubble is read from the board's field. waitForLine waits until the bubble
 * of a given kind shows a given line in state 1, the typed-out state. nextLine builds on it: it
 * presses key -4 and waits for the following line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import pl.ctsms.tower.Platform;

public class TutorialTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    static MessageBubble bubble() throws Exception {
        // Null while no bubble shows.
        return (MessageBubble) MidletRun.field(GameState.board, "bubble");
    }

    static void waitForLine(final int kind, final int line) throws Exception {
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                MessageBubble b = bubble();
                return b != null && b.kind == kind && b.lineIndex == line && b.state == 1;
            }
        });
    }

    /** Waits for the line to type out and goes to the next one with the arrow key. */
    static void nextLine(int kind, int line) throws Exception {
        waitForLine(kind, line);
        MidletRun.press(-4);
        waitForLine(kind, line + 1);
    }

    @Test
    public void theFirstLevelsTutorialGoesByArrowsAndWaitsForWhatItAsks() throws Exception {
        Platform.selectedLevel = 0;
        Platform.selectedStage = 0;
        MidletRun.menuRow(0);
        GameFlowTest.waitForDialog(GameState.OBJECTIVES);
        MidletRun.press(-5);
        GameState board = GameState.board;
        assertTrue(GameState.tutorialMode);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return bubble() != null;
            }
        });
        // Select completes the typing at once.
        MidletRun.press(-5);
        assertEquals(1, bubble().state);
        nextLine(0, 0);
        // Key -3 goes back a line, from 1 to 0.
        MidletRun.press(-3);
        waitForLine(0, 0);
        for (int line = 0; line < 10; line++) {
            nextLine(0, line);
        }
        // heldSince is nonzero here and must be back to 0 once the bubble is gone.
        assertTrue(((Long) MidletRun.field(board, "heldSince")).longValue() != 0);
        // Line 10 waits for a field: the arrow key moves the game's cursor instead.
        MidletRun.press(-4);
        assertEquals(10, bubble().lineIndex);
        GameFlowTest.tapCell(0, 4);
        waitForLine(0, 11);
        GameFlowTest.tapSlot(0);
        waitForLine(0, 12);
        assertTrue(board.units[0][4] instanceof Cactus);
        assertEquals(12, board.tutorial.step);
        nextLine(0, 12);
        MidletRun.press(-4);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return bubble() == null;
            }
        });
        // Gives the game time to reset heldSince after the bubble closes.
        Thread.sleep(200);
        assertEquals(0, ((Long) MidletRun.field(board, "heldSince")).longValue());
    }

    @Test
    public void aHintShowsOnceAndNotAfterARestart() throws Exception {
        Platform.selectedLevel = 0;
        // Stage index 2 opens with hint kind 6.
        Platform.selectedStage = 2;
        MidletRun.menuRow(0);
        waitForLine(6, 0);
        assertTrue(GameState.hintShown[6]);
        MidletRun.home();

        Platform.midlet.notifyDestroyed();
        // The flag is cleared in memory before the MIDlet restarts, so finding it true afterwards
        // shows the restart restored it.
        GameState.hintShown[6] = false;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        MidletRun.toMenu();
        assertTrue(GameState.hintShown[6]);
        Platform.selectedLevel = 0;
        Platform.selectedStage = 2;
        MidletRun.menuRow(0);
        GameFlowTest.waitForDialog(GameState.OBJECTIVES);
        // The objectives dialog comes with no bubble, and hint 7 stays unshown.
        assertNull(bubble());
        assertFalse(GameState.hintShown[7]);
    }
}
