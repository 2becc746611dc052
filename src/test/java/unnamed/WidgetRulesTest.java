/*
 * Checks two widget rules without playing. With three labels starting at 0, key -3 moves
 * DialogPanel's choice to 2 and key -4 moves it back to 0. Dialog wraps its text at a pixel width:
 * three words, a newline and a word, at the width of two words, take three lines. Two words take
 * one line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.ctsms.tower.Platform;

public class WidgetRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        MidletRun.toMenu();
    }

    @Test
    public void dialogLabelSelectionWrapsAtBothEnds() {
        DialogPanel panel = new DialogPanel(GameScreen.dialogHeight, -1,
                new Widget[] {new Dialog("Tekst", 300, Platform.font)}, new String[] {"A", "B", "C"}, 0, false,
                Image.createImage(GameScreen.dialogWidth, GameScreen.dialogHeight), false);
        panel.handleKey(-3);
        assertEquals(2, panel.selectedLabel);
        panel.handleKey(-4);
        assertEquals(0, panel.selectedLabel);
    }

    @Test
    public void dialogWrapsItsTextToTheWidthAndBreaksAtNewlines() {
        String word = "Królestwo";
        int twoWords = Platform.font.stringWidth(word + " " + word);
        Dialog dialog = new Dialog(word + " " + word + " " + word + "\n" + word, twoWords, Platform.font);
        assertEquals(3 * Platform.lineHeight, dialog.height);
        assertEquals(twoWords, dialog.width);
        dialog.setText(word + " " + word, twoWords);
        assertEquals(Platform.lineHeight, dialog.height);
    }
}
