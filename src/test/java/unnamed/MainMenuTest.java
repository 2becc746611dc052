/*
 * Checks that keys and the pointer move the main menu's selection and that its scroll follows;
 * each test starts from a reopened menu with input settled, so row 0 is selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import pl.ctsms.tower.Platform;

public class MainMenuTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    @Before
    public void freshMenu() throws Exception {
        Platform.midlet.showMenu();
        MidletRun.idle();
    }

    private static int selected() throws Exception {
        return ((Integer) MidletRun.field(MidletRun.scene(), "selectedIndex")).intValue();
    }

    private static int scrollY() throws Exception {
        return ((Integer) MidletRun.field(MidletRun.scene(), "scrollY")).intValue();
    }

    @Test
    public void keysMoveTheSelectionAndWrapAtBothEnds() throws Exception {
        assertEquals(0, selected());
        MidletRun.press(-2);
        assertEquals(1, selected());
        MidletRun.press(-1);
        MidletRun.press(-1);
        assertEquals(4, selected());
        MidletRun.press(-2);
        assertEquals(0, selected());
        // Rows are 70 px apart and scrollY is menuPos[1] - 70 * selected, which is menuPos[1]
        // itself for row 0.
        assertEquals(Layout.menuPos[1], scrollY());
    }

    @Test
    public void aTapSelectsARowAndADragSnapsToOne() throws Exception {
        MidletRun.tap(280, Layout.menuPos[1] + 70 + 30);
        assertEquals(1, selected());
        assertEquals(Layout.menuPos[1] - 70, scrollY());
        // A drag 140 px upward moves two rows, from 1 to 3, and scrollY snaps to menuPos[1] - 210.
        MidletRun.drag(280, 250, 280, 110);
        assertEquals(3, selected());
        assertEquals(Layout.menuPos[1] - 3 * 70, scrollY());
        MidletRun.tap(280, scrollY() + 4 * 70 + 56);
        assertEquals(4, selected());
    }
}
