/*
 * Shows a mission's objectives for one chapter and stage as wrapped text rows, each with a check
 * image that is revealed one row at a time. The constructor measures every row to set the panel
 * height, and render advances the reveal on a 150 ms step of GameScreen.now, enabling the screen's
 * dialog one step after the last mark appears.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class ChecklistPanel extends Widget {

    private final GameState owner;
    private Image checkImages[];
    private int itemY[], shownCount;
    private Dialog items[];
    private long lastStepTime;

    public ChecklistPanel(GameState owner, int chapter, int stage) {
        this.owner = owner;
        checkImages = null;
        items = null;
        shownCount = 0;
        width = GameScreen.dialogWidth - 18 - 8;
        // Frame 0 marks a done objective and frame 1 an open one, chosen in render from
        // owner.objectivesDone.
        checkImages = Platform.splitFrames(Platform.loadImage("checkMark"), 2, 32);
        items = new Dialog[GameStrings.missionObjectives[chapter][stage].length];
        itemY = new int[items.length];
        int itemWidth = (width - checkImages[0].getWidth()) - 5;
        height = 5;
        int iconHeight = checkImages[0].getHeight();
        for (int i = 0; i < items.length; i++) {
            items[i] = new Dialog(GameStrings.missionObjectives[chapter][stage][i],
                    itemWidth, Platform.font);
            items[i].x = 37;
            // Each row is as tall as the taller of its text and the check image, with the shorter
            // one centred in it. With a 32-pixel image and 50-pixel text, the image sits 9 pixels
            // below the row top.
            if (items[i].height > iconHeight) {
                items[i].y = height;
                itemY[i] = height + (items[i].height - iconHeight >> 1);
                height += items[i].height;
                continue;
            }
            items[i].y = height + (iconHeight - items[i].height >> 1);
            itemY[i] = height;
            height += iconHeight;
        }
        height += 5;
        lastStepTime = GameScreen.now;
    }

    public final void dispose() {
        checkImages = null;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                items[i].dispose();
            }
        }
        items = null;
        itemY = null;
    }

    public final void render(Graphics g) {
        // reveal the check marks one by one
        if (GameScreen.now - lastStepTime > 150 && shownCount <= items.length) {
            lastStepTime = GameScreen.now;
            if (++shownCount > items.length) {
                Platform.screen.dialog.enabled = true;
            }
        }
        for (int i = 0; i < items.length; i++) {
            if (shownCount > i) {
                g.drawImage(checkImages[owner.objectivesDone[i] ? 0 : 1], 0,
                        itemY[i], 20);
            }
            items[i].draw(g);
        }
    }
}
