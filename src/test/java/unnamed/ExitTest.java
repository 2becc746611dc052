/*
 * From the main menu, up (-1) wraps the selection from row 0 to the last row, 4; confirming it
 * with -5 must end the MIDlet, which the emulator shows by dropping its context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

import pl.ctsms.tower.Platform;

public class ExitTest {
    @Test
    public void wyjscieEndsTheMidlet() throws Exception {
        MidletRun.toMenu();
        MidletRun.press(-1);
        assertEquals(4, ((Integer) MidletRun.field(MidletRun.scene(), "selectedIndex")).intValue());
        MidletRun.press(-5);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return MIDletBridge.getMIDletContext(Platform.midlet) == null;
            }
        });
    }
}
