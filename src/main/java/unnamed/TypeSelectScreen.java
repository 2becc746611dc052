/*
 * Browses descriptions of plant or ghost types one at a time in a panel between two arrow buttons.
 * The constructor builds the buttons and the panel, and every change of list or index goes through
 * rebuildMenu, which creates the panel on first use and afterwards only swaps its title, icon and
 * description and lays it out again. Key -7 switches between the plant and ghost lists, key -6
 * goes back, and arrow presses become the same key codes as the direction keys.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class TypeSelectScreen extends Widget {

    private Button buttons[];
    private DialogPanel panel;
    private boolean showingPlants = true;
    private int selected = 0;

    public TypeSelectScreen() {
        Platform.screen.setImages("Wstecz", "Duchy");
        buttons = new Button[2];
        buttons[0] = new Button(1);
        // Both arrows sit one button width plus 10 in from the screen edges, using buttons[0]'s
        // width for each, and are vertically centred.
        buttons[0].x = buttons[0].width + 10;
        buttons[1] = new Button(0);
        buttons[1].x = GameScreen.screenWidth - (buttons[0].width + 10);
        buttons[1].y = buttons[0].y = GameScreen.screenHeight >> 1;
        rebuildMenu();
    }

    public final void dispose() {
        panel.dispose();
        panel = null;
        buttons = null;
    }

    private void rebuildMenu() {
        Label label;
        Dialog dialog;
        if (panel == null) {
            // Before the first build the map image is drawn into the screen buffer, and the
            // captured screen becomes the panel's backdrop.
            Platform.screen.bufferGraphics.drawImage(Platform.loadImage("map"), 0, 0, 20);
            System.gc();
            // The panel leaves room for four button widths plus 10; every text wraps 27 pixels
            // narrower than the panel.
            int panelWidth = (GameScreen.screenWidth - ((buttons[0].width << 2) + 10));
            label = new Label(getIconImage(), null);
            label.align = 1;
            // The first build happens in the constructor, where showingPlants is still true, so
            // row 0 of unitNames matches.
            dialog = new Dialog(GameStrings.unitNames[0][selected],
                    panelWidth - 27,
                    Platform.titleFont);
            dialog.align = 1;
            panel = new DialogPanel(GameScreen.screenHeight - (94 - 2),
                    panelWidth, new Widget[] {
                            dialog,
                            label,
                            new Dialog(GameStrings.unitDescriptions[showingPlants ? 0 : 1][selected],
                                    panelWidth - 27,
                                    Platform.font)}, null, -1, false,
                    Platform.screen.captureImage(GameScreen.screenWidth, GameScreen.screenHeight), true);
            return;
        }
        ((Dialog) panel.getItem(0)).setText(GameStrings.unitNames[showingPlants ? 0 : 1][selected],
                panel.width - 27);
        ((Label) panel.getItem(1)).setImage(getIconImage(), null);
        ((Dialog) panel.getItem(2)).setText(GameStrings.unitDescriptions[showingPlants ? 0 : 1][selected],
                panel.width - 27);
        panel.layoutItems();
    }

    private final Image getIconImage() {
        // Ghost index 6 is cut as one region given by Layout.iconOriginA as x, y, width and
        // height; every other entry shows the first frame of its sheet, split by the type's size
        // pair.
        if (!showingPlants && selected == 6) {
            return Image.createImage(Platform.loadImage(
                    Monster.ghostNames[selected]),
                    Layout.iconOriginA[0], Layout.iconOriginA[1],
                    Layout.iconOriginA[2], Layout.iconOriginA[3], 0);
        }
        return Platform.splitFrames(Platform.loadImage(showingPlants ? Monster.itemNames[selected]
                        : Monster.ghostNames[selected]),
                showingPlants ? Monster.itemSizes[selected][0]
                        : Monster.ghostSizes[selected][0],
                showingPlants ? Monster.itemSizes[selected][1]
                        : Monster.ghostSizes[selected][1])[0];
    }

    /**
     * A press on an arrow is turned into key code -3 or -4, so it takes the same path as
     * handleKey. Other events go to the panel.
     */
    public final void handlePointer(int event, int x, int y,
                                    int dx, int dy) {
        switch (event) {
            case 0:
                if (buttons[0].contains(x, y)) {
                    Platform.screen.keyPressed(-3);
                    return;
                }
                if (buttons[1].contains(x, y)) {
                    Platform.screen.keyPressed(-4);
                }
                return;
        }
        panel.handlePointer(event, x, y, dx, dy);
    }

    public final void handleKey(int key) {
        switch (key) {
            case -7:
                // Switching lists restarts at index 0 and relabels the second soft key before
                // rebuilding.
                showingPlants = !showingPlants;
                selected = 0;
                Platform.screen.setImages("Wstecz", showingPlants ? "Duchy" : "Ro\u015bliny");
                rebuildMenu();
                return;
            case -6:
                Platform.midlet.back();
                return;
            case -4:
                // The index wraps both ways over the current list's description count; with 15
                // entries, 14 moves to 0 and 0 moves to 14.
                if (++selected > GameStrings.unitDescriptions[showingPlants ? 0 : 1].length - 1) {
                    selected = 0;
                }
                rebuildMenu();
                return;
            case -3:
                if (--selected < 0) {
                    selected = GameStrings.unitDescriptions[showingPlants ? 0 : 1].length - 1;
                }
                rebuildMenu();
                return;
            default:
                // Only -2 and -1 scroll the panel; every other key is ignored.
                switch (key) {
                    case -2:
                    case -1:
                        panel.handleKey(key);
                        return;
                }
                return;
        }
    }

    public final void render(Graphics g) {
        // The buttons are drawn after the panel so they stay on top of it.
        panel.draw(g);
        buttons[0].draw(g);
        buttons[1].draw(g);
    }
}
