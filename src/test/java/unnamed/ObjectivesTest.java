/*
 * Checks that each level's goals fit the enemies it spawns, then plays three levels to watch goal
 * flags in objectivesDone turn on and off. The first test needs no play. It counts the rows
 * GameState.makeEnemies gives for each pair of indexes and compares each goal's required count
 * against them. The other tests each start a battle, tap cells and slots, and wait for flags the
 * game sets. All of them start from the menu, which is reached once per class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ObjectivesTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    @Test
    public void everyLevelHasTheGhostsItsGoalsCount() {
        // The failure label shows both indexes 1-based, so c = 0 and s = 1 read "1/2: " followed
        // by the goal's text.
        for (int c = 0; c < Objectives.LEVELS.length; c++) {
            for (int s = 0; s < Objectives.LEVELS[c].length; s++) {
                int[][] rows = GameState.makeEnemies(c, s);
                int phantoms = 0, others = 0;
                for (int i = 0; i < rows.length; i++) {
                    // Phantoms pass every plant, the thief is out of reach of them.
                    phantoms += rows[i][1] == 102 ? 1 : 0;
                    // Rows of type 102, 100 and 106 give phantoms = 1 and others = 1, since type
                    // 106 counts towards neither tally.
                    others += rows[i][1] != 102 && rows[i][1] != 106 ? 1 : 0;
                }
                for (int i = 0; i < Objectives.LEVELS[c][s].length; i++) {
                    int[] o = Objectives.LEVELS[c][s][i];
                    String level = (c + 1) + "/" + (s + 1) + ": " + GameStrings.missionObjectives[c][s][i];
                    // o[0] is the goal kind and o[1] the count it asks for. Goal kinds not named
                    // here are not checked against the enemies.
                    if (o[0] == Objectives.PHANTOMS) {
                        assertTrue(level, phantoms >= o[1]);
                    } else if (o[0] == Objectives.EATEN || o[0] == Objectives.HELD || o[0] == Objectives.LANE_CHANGES
                            || o[0] == Objectives.LET_THROUGH || o[0] == Objectives.BLAST_KILLS) {
                        assertTrue(level, others >= o[1]);
                    }
                }
            }
        }
    }

    @Test
    public void aGoalTurnsOnWhenMetAndTheKingdomLimitOffWhenBroken() throws Exception {
        final GameState board = MidletRun.battle(0, 1);
        // At 1/2, goal 0 holds from the start and goal 1 does not until the player acts.
        assertTrue(board.objectivesDone[0]);
        assertFalse(board.objectivesDone[1]);
        GameFlowTest.tapCell(3, 3);
        GameFlowTest.tapSlot(1);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return board.objectivesDone[1];
            }
        });
        assertTrue(MidletRun.messages().indexOf(GameStrings.missionObjectives[0][1][1]) >= 0);
        // Goal 0 survives one ghost in lane 0 getting through. The sleep gives the game time to
        // revoke it before the check.
        GameFlowTest.ghostAt(board, 0, 60);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return board.passed == 1;
            }
        });
        Thread.sleep(100);
        assertTrue(board.objectivesDone[0]);
        // A second ghost getting through ends the level lost, which turns goal 0 off while goal 1
        // stays met.
        GameFlowTest.ghostAt(board, 1, 60);
        GameFlowTest.waitForDialog(GameState.LOST);
        assertFalse(board.objectivesDone[0]);
        assertTrue(board.objectivesDone[1]);
    }

    @Test
    public void aSackFillsAHoleWhereNoPlantGoesAndCountsForTheHolesGoal() throws Exception {
        final GameState board = MidletRun.battle(1, 1, 0, 1, 7);
        int[] holes = new int[4];
        int n = 0;
        // Holes are stored row-major as lane * 9 + col, up to four of them. For example, lane 2,
        // col 5 is kept as 23 and read back as 23 / 9 = 2 and 23 % 9 = 5.
        for (int lane = 0; lane < 6 && n < 4; lane++) {
            for (int col = 0; col < 9 && n < 4; col++) {
                if (board.cells[lane][col] == GameState.HOLE) {
                    holes[n++] = lane * 9 + col;
                }
            }
        }
        // Drops are raised so the price never blocks a placement.
        board.drops = 200;
        GameFlowTest.tapCell(holes[0] / 9, holes[0] % 9);
        GameFlowTest.tapSlot(0);
        assertNull(board.units[holes[0] / 9][holes[0] % 9]);
        // Starting from 4, the hole filled by slot 2 makes 5. That clears the cell to 0 without
        // putting a unit there and meets goal 1.
        board.holesFilled = 4;
        GameFlowTest.tapSlot(2);
        assertEquals(0, board.cells[holes[0] / 9][holes[0] % 9]);
        assertNull(board.units[holes[0] / 9][holes[0] % 9]);
        assertEquals(5, board.holesFilled);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return board.objectivesDone[1];
            }
        });
        // Once the hole is filled, slot 0 can place a Cactus where before it placed nothing.
        GameFlowTest.tapSlot(0);
        assertTrue(board.units[holes[0] / 9][holes[0] % 9] instanceof Cactus);
    }

    @Test
    public void aMinesTripleKillMeetsItsGoalAndAllGoalsGiveFiveStars() throws Exception {
        final GameState board = MidletRun.battle(0, 3, 0, 1, 3);
        board.drops = 300;
        MidletRun.place(board, 2, 2, 3);
        GameFlowTest.tapCell(2, 4);
        GameFlowTest.tapSlot(2);
        assertTrue(board.units[2][4] instanceof Mine);
        for (int i = 0; i < 3; i++) {
            // Three ghosts at x 336, 340 and 344 in lane 2, close together so one blast can take
            // all of them.
            GameFlowTest.ghostAt(board, 2, 336 + 4 * i);
        }
        // With no enemies left to come, the level can end won.
        pl.ctsms.tower.Platform.levelEnemies = new int[0][];
        GameFlowTest.waitForDialog(GameState.WON);
        assertEquals(3, board.blastKills[3]);
        assertTrue(board.objectivesDone[1]);
        assertEquals(5, pl.ctsms.tower.Platform.levelStars[0][3]);
    }
}
