package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import pl.ctsms.tower.Platform;

public class MenuJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    @After
    public void unpaid() {
        Connection.paid = false;
        Connection.sent.removeAllElements();
        Platform.screen.clearMessages();
    }

    private static void waitForMessage(final String text) throws Exception {
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return MidletRun.messages().indexOf(text) >= 0;
            }
        });
    }

    @Test
    public void infoStepsThroughPlantsSwitchesToGhostsAndGoesBack() throws Exception {
        MidletRun.menuRow(1);
        final Widget book = MidletRun.scene();
        // In the book's panel, item 0 holds the name and item 2 holds the description.
        assertTrue(book instanceof TypeSelectScreen);
        DialogPanel panel = (DialogPanel) MidletRun.field(book, "panel");
        MidletRun.press(-4);
        assertEquals(GameStrings.unitNames[0][1], MidletRun.text((Dialog) panel.getItem(0)));
        // Left (-3) twice from plant 1 goes to 0 and then wraps to 14, the last plant.
        MidletRun.press(-3);
        MidletRun.press(-3);
        assertEquals(GameStrings.unitNames[0][14], MidletRun.text((Dialog) panel.getItem(0)));
        // Only 10 characters are compared, because text joins the wrapped lines with single
        // spaces.
        assertEquals(GameStrings.unitDescriptions[0][14].substring(0, 10),
                MidletRun.text((Dialog) panel.getItem(2)).substring(0, 10));
        // -7 switches between plants and ghosts, each time landing on the first entry; left from
        // ghost 0 wraps to ghost 6.
        MidletRun.press(-7);
        assertEquals(GameStrings.unitNames[1][0], MidletRun.text((Dialog) panel.getItem(0)));
        MidletRun.press(-3);
        assertEquals(GameStrings.unitNames[1][6], MidletRun.text((Dialog) panel.getItem(0)));
        MidletRun.press(-7);
        assertEquals(GameStrings.unitNames[0][0], MidletRun.text((Dialog) panel.getItem(0)));
        MidletRun.press(-6);
        assertTrue(MidletRun.scene() instanceof MainMenu2);
        assertFalse(Platform.screen.hasOverlay());
    }

    @Test
    public void catalogueBrowsesWithWrapAndItsOrderEndsUnpaid() throws Exception {
        MidletRun.menuRow(2);
        MainMenu2 menu = (MainMenu2) MidletRun.scene();
        // MainMenu2's static state is 5 while the catalogue is open and 0 after it closes.
        assertEquals(5, ((Integer) MidletRun.field(MainMenu2.class, "state")).intValue());
        // Left from game 0 wraps to the last game; right twice goes through 0 to 1.
        MidletRun.press(-3);
        assertEquals(GameStrings.gameOrder.length - 1, menu.gameIndex);
        MidletRun.press(-4);
        MidletRun.press(-4);
        assertEquals(1, menu.gameIndex);
        DialogPanel panel = (DialogPanel) MidletRun.field(menu, "subScreen");
        assertEquals(GameStrings.gameDescriptions[GameStrings.gameOrder[1]].substring(0, 10),
                MidletRun.text((Dialog) panel.getItem(1)).substring(0, 10));
        // Ordering while unpaid fails with a message naming goalDescriptions[4], and nothing is
        // recorded as sent.
        MidletRun.press(-5);
        waitForMessage("Nie uda\u0142o si\u0119 " + GameStrings.goalDescriptions[4]);
        assertEquals(0, Connection.sent.size());

        // Once paid, -7 orders again, and the text sent is the address followed by the chosen
        // game's code.
        Connection.paid = true;
        MidletRun.press(-7);
        waitForMessage("Zam\u00f3wienie wys\u0142ane");
        assertEquals("sms://7355 " + GameStrings.gameCodes[GameStrings.gameOrder[1]], Connection.sent.elementAt(0));

        MidletRun.press(-6);
        assertEquals(0, ((Integer) MidletRun.field(MainMenu2.class, "state")).intValue());
        assertTrue(MidletRun.field(menu, "background") != null);

        // Opened again with inSubMenu set, -6 leads to a GameState and the catalogue's state
        // returns to 0.
        MidletRun.menuRow(2);
        ((MainMenu2) MidletRun.scene()).inSubMenu = true;
        MidletRun.press(-6);
        assertTrue(MidletRun.scene() instanceof GameState);
        assertEquals(0, ((Integer) MidletRun.field(MainMenu2.class, "state")).intValue());
    }

    /**
     * Opens row 3, the invitation dialog (code 13), steps right label times and confirms, then
     * returns the TextBox now shown, or null if none is.
     */
    private static TextBox answerInvite(int label) throws Exception {
        MidletRun.menuRow(3);
        assertEquals(13, ((Integer) MidletRun.field(DialogPanel.class, "resultCode")).intValue());
        for (int i = 0; i < label; i++) {
            MidletRun.press(-4);
        }
        MidletRun.press(-5);
        assertNull(Platform.screen.dialog);
        return Platform.display.getCurrent() instanceof TextBox ? (TextBox) Platform.display.getCurrent() : null;
    }

    private static void typeNumber(TextBox box, String number) throws Exception {
        box.setString(number);
        // Runs the screen's OK command on the box, as choosing OK on the phone would.
        Platform.screen.commandAction((Command) MidletRun.field(Platform.screen, "okCommand"), box);
    }

    @Test
    public void inviteNoClosesAnEmptyNumberIsRefusedAndASendEndsUnpaid() throws Exception {
        // Label 1 closes the invitation without showing a TextBox.
        assertNull(answerInvite(1));
        assertTrue(MidletRun.scene() instanceof MainMenu2);

        int opened = Connection.opened;
        // An empty number is refused before any connection is opened, and the display returns to
        // the game screen.
        typeNumber(answerInvite(0), "");
        waitForMessage("Nie podano numeru telefonu");
        assertEquals(opened, Connection.opened);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() {
                return Platform.display.getCurrent() == Platform.screen;
            }
        });

        // A number given while unpaid opens one connection, which refuses, and the failure message
        // names goalDescriptions[5].
        typeNumber(answerInvite(0), "600123456");
        waitForMessage("Nie uda\u0142o si\u0119 " + GameStrings.goalDescriptions[5]);
        assertEquals(opened + 1, Connection.opened);

        // Once paid, the text sent is the address followed by the typed number.
        Connection.paid = true;
        typeNumber(answerInvite(0), "600123456");
        waitForMessage("Zam\u00f3wienie wys\u0142ane");
        assertEquals("sms://7355 600123456", Connection.sent.elementAt(0));
    }
}
