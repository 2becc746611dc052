/*
 * Lets the player fill a fixed row of slots with plant types picked from a five-column grid of
 * icons drawn on a page cut from the background. The constructor builds the icons, grayed when
 * locked, empties the owner's slot array, snapshots the page area and, when enemies are shown,
 * lines up preview sprites to the right of the page. Pointer presses and keys both move
 * selectedIndex, and key -5 toggles the selected type between the grid and the first free slot.
 * Slot contents live in GameState's per-owner arrays, and updateSoftKeys reads allFilled to decide
 * the second soft key.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

public final class BookScreen extends Widget {

    private final GameState owner;
    /**
     * Screen y of each slot box, one per GameState.slotCount(owner), filled once in the
     * constructor and read by render and handlePointer.
     */
    private int slots[];
    /**
     * selectedIndex is the grid cell, row * 5 + column; drawX and drawY are scratch positions
     * rewritten on every render.
     */
    private int selectedIndex, originX, pageWidth, originY,
            pageHeight, markerOffset, drawY, drawX;
    /**
     * Preview Enemy sprites, created only when Platform.showEnemies is set; render relies on that
     * same flag before touching the vector.
     */
    private Vector items;

    public BookScreen(GameState owner) {
        this.owner = owner;
        slots = new int[  GameState.slotCount(owner)];
        // Centres the column of 40-pixel boxes spaced 50 apart; the shift applies to the whole
        // difference. With screenHeight 240 and 4 slots, (240 - 160 - 39) >> 1 = 20, giving boxes
        // at 20, 70, 120 and 170.
        int yp = GameScreen.screenHeight - 40 * slots.length - (10 * slots.length - 1) >> 1;
        for (int i = 0; i < slots.length; i++) {
            slots[i] = yp + i * 50;
        }
        pageWidth = 318;
        pageHeight = 198;
        originX = 140;
        originY = GameScreen.screenHeight - pageHeight >> 1;
        // Half the difference between the selection frame and a 40-pixel icon, so the frame drawn
        // at this offset is centred on the icon.
        markerOffset = owner.selectionFrame.getWidth() - 40 >> 1;
        GameState.setIcons(owner, new Image[GameState.plantTypes.length]);
        for (int i = 0; i < GameState.getIcons(owner).length; i++) {
            GameState.getIcons(owner)[i] = Monster.createIcon(i, false);
            // Types not yet unlocked stay in the grid but are shown grayscale; handleKey refuses
            // to slot them.
            if (!owner.unlocked[i]) {
                GameState.getIcons(owner)[i] = Platform.grayscale(GameState.getIcons(owner)[i]);
            }
        }
        // Every slot starts empty (-1), so opening the screen discards any earlier choice.
        for (int i = 0; i < GameState.getSlots(owner).length; i++) {
            GameState.getSlots(owner)[i] = -1;
        }
        // Drawing the background translated by the page origin copies exactly the area behind the
        // page into pageImage, which render draws back at originX, originY; anchor 20 is TOP |
        // LEFT.
        Graphics g = (owner.pageImage = Image.createImage(pageWidth, pageHeight)).getGraphics();
        g.translate(-originX, -originY);
        g.drawImage(owner.backgroundImage, 0, 0, 20);
       owner.pageImage = Platform.cropImage(owner.pageImage, 0, 0, pageWidth, pageHeight);
        updateSoftKeys();
        if (Platform.showEnemies) {
            items = new Vector();
            for (int i = 0; i < Platform.levelEnemies.length; i++) {
                int kind = Platform.levelEnemies[i][1] - 100;
                // A sprite is added only for a kind whose ghostImages entry is still null at this
                // point.
                if (Monster.ghostImages[kind] == null) {
                    Enemy sprite = (Enemy) Monster.create(kind + 100);
                    sprite.state = 2;
                    sprite.x = originX + pageWidth + Monster.ghostSizes[kind][1];
                    // Centres the sprite in the space right of the page. The float result is
                    // truncated on assignment, then jittered by Platform.nextInt(6) minus 5.
                    sprite.x +=
                            (GameScreen.screenWidth - sprite.x) / 2F - Monster.ghostSizes[kind][1];
                    sprite.x += -5 + Platform.nextInt(6);
                    items.addElement(sprite);
                }
            }
            // Spreads the sprites evenly over the height left after 92 pixels of margins; size() +
            // 1 keeps the divisor at least 1 even with no sprites. With screenHeight 240 and three
            // sprites, gap = 148 / 4 = 37 and the centres fall at 83, 120 and 157.
            int gap = (GameScreen.screenHeight - (50 + 20 + 20 + 2)) / (items.size() + 1),
                    y = gap + 46;
            // Each sprite is centred vertically on y by subtracting half its height.
            for (int i = 0; i < items.size(); i++) {
                ((Enemy) items.elementAt(i)).y
                        = y - (((Enemy) items.elementAt(i)).height >> 1);
                y += gap;
            }
        }
        System.gc();
    }

    /**
     * Drops the icons, page snapshot, slot positions and preview sprites; render dereferences each
     * of them, so it must not run after this.
     */
    public final void dispose() {
        slots = null;
        GameState.setIcons(owner, (Image[]) null);
        owner.pageImage = null;
        items = null;
        System.gc();
    }

    public final void render(Graphics g) {
        GameState.drawBackground(owner, g);
        // Chapters 1 and 2 get an extra overlay over the background before the slots are drawn.
        if (GameState.chapter == 1 || GameState.chapter == 2) {
            owner.drawOverlay(g);
        }
        g.setColor(4270871);
        // An empty slot (-1) shows a rounded outline; a filled one shows the icon of the plant
        // type stored in it, at the same 40 x 40 spot.
        for (int i = 0; i < GameState.slotCount(owner); i++) {
            if (GameState.getSlots(owner)[i] == -1) {
                g.drawRoundRect(50, slots[i], 40, 40, 20, 20);
                continue;
            }
            g.drawImage(GameState.getIcons(owner)[GameState.getSlots(owner)[i]], 50, slots[i], 20);
        }
        // The page snapshot is drawn before the grid so the icons sit on top of it.
        g.drawImage(owner.pageImage, originX, originY, 20);
        drawY = originY + 9 + 10;
        drawX = originX + 9 + 10;
        g.setColor(26636);
        // Icons go five per row on a 60-pixel pitch starting 19 pixels inside the page; index 7,
        // for example, lands in row 1, column 2, at originX + 139, originY + 79.
        for (int i = 0; i < GameState.plantTypes.length; i++) {
            if (i > 0) {
                if (i % 5 == 0) {
                    drawX = originX + 9 + 10;
                    drawY += 60;
                } else {
                    drawX += 60;
                }
            }
            g.drawImage(GameState.getIcons(owner)[i], drawX, drawY, 20);
            if (i == selectedIndex) {
                g.drawImage(owner.selectionFrame, drawX - markerOffset, drawY - markerOffset,
                        20);
            }
        }
        // Sprites are ticked from render, so their animation advances once per drawn frame.
        if (Platform.showEnemies) {
            for (int i = 0; i < items.size(); i++) {
                ((Enemy) items.elementAt(i)).tick();
                ((Enemy) items.elementAt(i)).draw(g);
            }
        }
    }

    public final void handlePointer(int event, int x, int y,
                                    int dx, int dy) {
        switch (event) {
            case 0:
                // Press on the slot column: the band covers the boxes plus 10 pixels above and
                // below.
                if (x > 40 && x < 100 && y > slots[0] - 10 && y < slots[slots.length - 1] + 40 + 10) {
                    // Maps y to a slot on the 50-pixel pitch. With slots[0] = 20, y = 75 gives (75
                    // - 20 - 5) / 50 = 1, and y = 15 gives -0.2, which the cast truncates to 0;
                    // out-of-range results are clamped below.
                    int i = (int) ((y - slots[0] - 5F) / 50F);
                    if (i < 0) {
                        i = 0;
                    } else if (i > GameState.getSlots(owner).length - 1) {
                        i = GameState.getSlots(owner).length - 1;
                    }
                    // Tapping a filled slot empties it, tapping an empty one does nothing, and the
                    // return keeps the press from reaching the grid test.
                    if (GameState.getSlots(owner)[i] != -1) {
                        GameState.getSlots(owner)[i] = -1;
                        if (GameState.chapter == 0 && GameState.stage == 3 && !GameState.hintShown[9]) {
                            owner.showHint(9);
                        }
                        if (Platform.screen.hasOverlay()) {
                            updateSoftKeys();
                        }
                    }
                    return;
                }
                // Press inside the grid area: row and column come from the 60-pixel cell pitch
                // measured from 9 pixels inside the page.
                if (x > originX + 9 && x < originX + pageWidth - 9 &&
                        y > originY + 20 && y < originY + pageHeight - 20) {
                    int row = (y - originY - 9) / 60, column = (x - originX - 9) / 60;
                    if (row < 0) {
                        row = 0;
                    } else if (row > 2) {
                        row = 2;
                    }
                    if (column < 0) {
                        column = 0;
                    } else if (column > 5) {
                        column = 4;
                    }
                    int cell;
                    // A press on the already selected cell is sent as key -5, so it toggles that
                    // type exactly as handleKey does; any other cell only becomes selected. For x
                    // = originX + 139 and y = originY + 79 the cell is 1 * 5 + 2 = 7.
                    if ((cell = row * 5 + column) == selectedIndex) {
                        Platform.screen.keyPressed(-5);
                        return;
                    }
                    selectedIndex = cell;
                }
                break;
        }
    }

    public final void handleKey(int key) {
        switch (key) {
            case -5:
                // While the tutorial is at these steps the confirm key is ignored; step 11 blocks
                // it only while the tutorial counter is below 3.
                if (GameState.tutorialMode && owner.tutorial.step == 11 && owner.tutorial.counter < 3) {
                    return;
                }
                if (GameState.tutorialMode
                        && (owner.tutorial.step == 7 || owner.tutorial.step == 8
                        || owner.tutorial.step == 9 || owner.tutorial.step == 14 || owner.tutorial.step == 16
                        || owner.tutorial.step == 17)) {
                    return;
                }
                // A type with no icon or not yet unlocked cannot be slotted.
                if (GameState.getIcons(owner)[selectedIndex] == null
                        || !owner.unlocked[selectedIndex]) {
                    break;
                }
                // take the selected plant out of its slot, or else put it into the first free slot
                boolean unassign = false;
                // Only the first slot holding the selected type is cleared.
                for (int i = 0; i < GameState.getSlots(owner).length; i++) {
                    if (GameState.getSlots(owner)[i] == selectedIndex) {
                        GameState.getSlots(owner)[i] = -1;
                        if (GameState.chapter == 0 && GameState.stage == 3 && !GameState.hintShown[9]) {
                            owner.showHint(9);
                        }
                        if (Platform.screen.hasOverlay()) {
                            updateSoftKeys();
                        }
                        unassign = true;
                        break;
                    }
                }
                if (!unassign) {
                    // If every slot is already taken nothing is stored, but the allFilled branch
                    // below still runs.
                    for (int i = 0; i < GameState.slotCount(owner); i++) {
                        if (GameState.getSlots(owner)[i] == -1) {
                            GameState.getSlots(owner)[i] = selectedIndex;
                            if (GameState.chapter == 0 && GameState.stage == 3 && !GameState.hintShown[8]) {
                                owner.showHint(8);
                            }
                            break;
                        }
                    }
                    // Hint 10 appears once every slot holds a type.
                    if (allFilled()) {
                        if (GameState.chapter == 0 && GameState.stage == 3 && !GameState.hintShown[10]) {
                            owner.showHint(10);
                        }
                        if (!Platform.screen.hasOverlay()) {
                            updateSoftKeys();
                        }
                    }
                }
                break;
            case -4:
                // Moves one column right, wrapping from column 4 back to column 0 of the same row,
                // so 9 becomes 5.
                if (selectedIndex % 5 == 4) {
                    selectedIndex -= 5 - 1;
                    break;
                }
                selectedIndex++;
                break;
            case -3:
                // Moves one column left, wrapping from column 0 to column 4 of the same row, so 5
                // becomes 9.
                if (selectedIndex % 5 == 0) {
                    selectedIndex += 5 - 1;
                    break;
                }
                selectedIndex--;
                break;
            case -2:
                // Moves one row down; past the last index it wraps to the same column of row 0.
                // With 15 types, 12 + 5 = 17 exceeds 14 and becomes 17 % 5 = 2.
                if ((selectedIndex += 5) > GameState.plantTypes.length - 1) {
                    selectedIndex %= 5;
                }
                break;
            case -1:
                // Moves one row up; from row 0 it jumps to the last row in the same column. With
                // 15 types, (14 / 5) * 5 = 10, so 2 becomes 12.
                if (selectedIndex - 5 >= 0) {
                    selectedIndex -= 5;
                    break;
                }
                selectedIndex += (GameState.plantTypes.length - 1) / 5 * 5;
                break;
        }
    }

    public final void updateSoftKeys() {
        // The first label is passed only when Platform.bookEnabled and the second only when every
        // slot is filled; otherwise null is passed for that key.
        Platform.screen.setImages(Platform.bookEnabled ? "Ksi\u0119ga" : null,
                allFilled() ? "Gotowe" : null);
    }

    /**
     * Returns true when no slot holds -1, which includes an empty slot array.
     */
    public final boolean allFilled() {
        for (int i = 0; i < GameState.getSlots(owner).length; i++) {
            if (GameState.getSlots(owner)[i] == -1) {
                return false;
            }
        }
        return true;
    }
}
