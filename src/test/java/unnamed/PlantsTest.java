package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The plants on a board as a level of the second mission sets it up, with ghosts put beside them.
 */
public class PlantsTest {
    private GameState board;

    /** A new level, left by the pause menu's "MENU GŁÓWNE" when one is being played. */
    @Before
    public void level() throws Exception {
        MidletRun.start();
        if (MidletRun.scene() instanceof GameState) {
            MidletRun.press(-6);
            MidletRun.press(-3);
            MidletRun.press(-5);
        }
        board = MidletRun.battle(1, 6);
    }

    private Monster plant(int type, int lane, int col) {
        return MidletRun.place(board, type, lane, col);
    }

    /** A ghost standing in a cell, as walking put it there, or at x when col is -1. */
    private Enemy ghost(int lane, int col, int x) {
        return MidletRun.ghost(board, 100, lane, col < 0 ? x : Layout.rowPositionsA[lane][col] - 10);
    }

    @Test
    public void explosionsDestroyWhatStandsInReachButAShieldedPlant() throws Exception {
        final Monster mine = plant(3, 0, 6), grenade = plant(5, 3, 4);
        Monster shielded = plant(2, 2, 4), sack = plant(7, 4, 4);
        synchronized (GameScreen.stateLock) {
            shielded.activate();
        }
        Enemy onMine = ghost(0, 6, 0), atGrenade = ghost(3, 5, 0), above = ghost(2, 5, 0), below = ghost(4, 5, 0);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return MidletRun.field(mine, "armed").equals(Boolean.TRUE);
            }
        });
        // Counting down, both hop; the ghost walks on over the mine.
        assertEquals(Boolean.TRUE, MidletRun.field(mine, "shaking"));
        assertEquals(Boolean.TRUE, MidletRun.field(grenade, "shaking"));
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return board.units[0][6] == null && board.units[3][4] == null;
            }
        });
        // The frame that took the grenade out ends its blast first.
        synchronized (GameScreen.stateLock) {
            Thread.yield();
        }
        assertTrue(onMine.decaying && atGrenade.decaying && above.decaying && below.decaying);
        assertEquals(1, board.blastKills[3]);
        assertEquals(3, board.blastKills[5]);
        // The shield took the ghost's attacks and the blast; the sack beside the grenade is lost.
        assertTrue(board.units[2][4] == shielded && shielded.level == shielded.getCapacity() && shielded.timer < 120);
        assertNull(board.units[4][4]);
        assertEquals(1, board.lost);
    }

    @Test
    public void blockersHoldAGhostForTheirTime() throws Exception {
        final Monster[] units = {plant(2, 0, 3), plant(9, 1, 3), plant(7, 2, 3)};
        Enemy[] ghosts = {ghost(0, 3, 0), ghost(1, 3, 0), ghost(2, 3, 0)};
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return units[0].level < units[0].getCapacity() && units[1].level < units[1].getCapacity()
                        && units[2].level < units[2].getCapacity();
            }
        });
        double[] xs = {ghosts[0].x, ghosts[1].x, ghosts[2].x};
        Thread.sleep(1300);
        int[] seconds = {30, 60, 30};
        for (int i = 0; i < 3; i++) {
            assertTrue(ghosts[i].state == 1 && ghosts[i].x == xs[i] && board.units[i][3] == units[i]);
            // One hit of stepSize every 1125 ms fells it after its hold time.
            assertEquals(seconds[i], units[i].getCapacity() / ghosts[i].stepSize * 1125 / 1000);
        }
    }

    @Test
    public void gluttonEatsAGhostThenChewsDefenceless() throws Exception {
        final Monster glutton = plant(4, 0, 4);
        int drops = board.drops;
        // The next ghost comes a cell behind.
        final Enemy meal = ghost(0, 4, 0), next = ghost(0, 5, 0);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return board.eaten == 1;
            }
        });
        assertFalse(board.laneGhosts[0].contains(meal));
        assertEquals(1, board.destroyed);
        assertEquals(drops + Monster.getPrice(100), board.drops);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return glutton.level < glutton.getCapacity();
            }
        });
        assertTrue(board.eaten == 1 && board.laneGhosts[0].contains(next));
    }

    @Test
    public void bulletsHurtSlowAndBurn() throws Exception {
        plant(10, 0, 0);
        plant(6, 1, 0);
        plant(8, 3, 0);
        final Enemy hurt = ghost(0, -1, 500), slowed = ghost(1, -1, 500), plain = ghost(2, -1, 500);
        final Enemy burnt = ghost(3, -1, 450), burntToo = ghost(3, -1, 520);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return burnt.decaying && burntToo.decaying && slowed.slowed && hurt.level < 100;
            }
        });
        // Don Pedro's bullet takes twice a cactus bullet; the burning one's kills are one blast.
        assertEquals(80, hurt.level);
        assertEquals(2, board.blastKills[8]);
        double slowedFrom = slowed.x, plainFrom = plain.x;
        Thread.sleep(1500);
        double slowWay = slowedFrom - slowed.x, plainWay = plainFrom - plain.x;
        assertTrue(slowWay + " of " + plainWay, Math.abs(2 * slowWay - plainWay) <= 3);
    }

    @Test
    public void clockHoldsEveryGhostTenSecondsOnce() throws Exception {
        final Enemy near = ghost(0, -1, 450), far = ghost(4, -1, 400);
        Thread.sleep(100);
        long planted = System.currentTimeMillis();
        plant(12, 5, 0);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return near.held && far.held;
            }
        });
        double at = near.x;
        boolean turned = false;
        int first = Enemy.counter;
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            turned |= Enemy.counter != first;
        }
        assertTrue(turned && near.x == at);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return !near.held;
            }
        });
        assertTrue(System.currentTimeMillis() - planted >= 9900);
        assertTrue(!far.held && board.units[5][0] == null);
        Thread.sleep(300);
        assertTrue(near.x < at);
    }
}
