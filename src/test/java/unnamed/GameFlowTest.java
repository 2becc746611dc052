package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameFlowTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    @Test
    public void grajReachesABattle() throws Exception {
        GameState board = MidletRun.battle(0, 4);
        assertEquals(2, ((Integer) MidletRun.field(board, "phase")).intValue());
        assertNull(pl.ctsms.tower.Platform.screen.dialog);
    }
}
