/*
 * Each test puts plants and ghosts straight onto the board of mission 1, level 0 between two
 * frames, then waits on the running game until the expected state shows and checks the board's
 * counters. Before each battle, a GameState left on screen is closed to the menu. The battle's
 * only scheduled ghost comes far in the future, so only the test's own units act.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import pl.ctsms.tower.Platform;

/** The ghosts' rules and the candle's, on a battle board set up as the game sets it up. */
public class GhostsTest {
    private GameState board;

    @Before
    public void battle() throws Exception {
        MidletRun.start();
        if (MidletRun.scene() instanceof GameState) {
            Platform.midlet.showMenu();
        }
        board = MidletRun.battle(1, 0);
    }

    /** A ghost of kind on lane, walking from x. */
    private Enemy ghost(int kind, int lane, int x) {
        return MidletRun.ghost(board, kind, lane, x);
    }

    /** The x where a ghost's front reaches cell col of lane. */
    private static int at(int lane, int col) {
        // For col 4 this is rowPositionsB[lane][5] - 5, which is 5 px before the table's entry for
        // column col + 1.
        return Layout.rowPositionsB[lane][col + 1] - 5;
    }

    private static void waitFor(MidletRun.Check check) throws Exception {
        MidletRun.waitFor(check);
    }

    @Test
    public void candleTurnsAGhostToTheFreeLaneOrIsAttackedWhenNoneIs() throws Exception {
        // Candles (type 13) stand at column 4 of every lane except 2. The ghost on lane 1 can turn
        // to lane 2, while the one on lane 4 has candles on lanes 3 and 5 on either side.
        int[] lanes = {0, 1, 3, 4, 5};
        for (int i = 0; i < lanes.length; i++) {
            MidletRun.place(board, 13, lanes[i], 4);
        }
        final Enemy turning = ghost(100, 1, at(1, 4));
        final Enemy blocked = ghost(100, 4, at(4, 4));
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                // The ghost has turned, finished moving between lanes, and is more than 10 px past
                // column 4 of lane 2.
                return turning.lane == 2 && !turning.moving && turning.x + 10 < Layout.rowPositionsB[2][4];
            }
        });
        assertEquals(1, board.laneChanges);
        assertEquals(1, blocked.state);
        assertEquals(4, blocked.lane);
        assertEquals(4, blocked.column);
    }

    @Test
    public void thiefTakesAPlantAndNothingHarmsIt() throws Exception {
        // A type 1 plant at (1, 6) lies in the first thief's way; lane 4 has no plant until one is
        // put at (4, 2) below.
        MidletRun.place(board, 1, 1, 6);
        final Enemy thief = ghost(106, 1, 620);
        final Enemy walker = ghost(106, 4, 620);
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                return thief.state != 3 && walker.state != 3;
            }
        });
        // It came up beside the plant; with none on its lane it walks.
        assertTrue(thief.x < Layout.rowPositionsB[1][7]);
        // The walker's walk restarts from now, 40 px past the front of cell (4, 3), so it meets
        // the type 0 plant put at (4, 2).
        walker.savedX = at(4, 3) + 40;
        walker.elapsedTime = GameScreen.now;
        MidletRun.place(board, 0, 4, 2);
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                return !board.laneGhosts[1].contains(thief) && walker.decaying;
            }
        });
        // Both plants are taken, giving two units lost and two ghosts gone with none destroyed;
        // the walker's full level shows nothing lowered it.
        assertNull(board.units[1][6]);
        assertNull(board.units[4][2]);
        assertEquals(2, board.lost);
        assertEquals(2, board.gone);
        assertEquals(0, board.destroyed);
        assertEquals(walker.getCapacity(), walker.level);
    }

    @Test
    public void phantomPassesAPlant() throws Exception {
        // The phantom starts just before a type 1 plant at (0, 5) and is checked 10 px past it,
        // still in state 0, with the plant still at full level.
        MidletRun.place(board, 1, 0, 5);
        final Enemy phantom = ghost(102, 0, at(0, 6));
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                return phantom.x + 10 < Layout.rowPositionsB[0][5];
            }
        });
        assertEquals(0, phantom.state);
        assertEquals(board.units[0][5].getCapacity(), board.units[0][5].level);
    }

    @Test
    public void jumperJumpsTheFirstPlantOnly() throws Exception {
        // With plants at columns 5 and 4 of lane 2, the jumper clears column 5 once and stops at 4
        // in state 1, leaving column 5 at full level.
        MidletRun.place(board, 1, 2, 5);
        MidletRun.place(board, 1, 2, 4);
        final Enemy jumper = ghost(104, 2, at(2, 6));
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                return jumper.state == 1;
            }
        });
        assertEquals(4, jumper.column);
        assertEquals(1, board.jumps);
        assertEquals(board.units[2][5].getCapacity(), board.units[2][5].level);
    }

    @Test
    public void kamikazeBlowsUpWithItsPlant() throws Exception {
        MidletRun.place(board, 1, 3, 5);
        final Enemy kamikaze = ghost(103, 3, at(3, 6));
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                return !board.laneGhosts[3].contains(kamikaze);
            }
        });
        assertNull(board.units[3][5]);
        assertEquals(1, board.lost);
        assertEquals(1, board.destroyed);
    }

    @Test
    public void healerHealsGhostsNearItUpToTheirCapacity() throws Exception {
        // Around the healer at x 560 on lane 2, the ghost on lane 3, 10 px away, rises from 40 to
        // 50 at its first heal. The one on lane 1 at 95 stops at its capacity, and the one 110 px
        // behind on lane 2 stays at 40.
        ghost(105, 2, 560);
        final Enemy near = ghost(100, 3, 570);
        Enemy full = ghost(100, 1, 550);
        Enemy far = ghost(100, 2, 450);
        near.level = 40;
        full.level = 95;
        far.level = 40;
        waitFor(new MidletRun.Check() {
            public boolean ok() {
                return near.level > 40;
            }
        });
        assertEquals(50, near.level);
        assertEquals(full.getCapacity(), full.level);
        assertEquals(40, far.level);
    }
}
