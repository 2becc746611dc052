package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

/**
 * Main menu: scrolling list of menu items with animated decorations (eye,
 * ghost eyes, caterpillar, slime) and a list of other games.
 *
 * <p>Animated sprites: menuOczko (eye), menuOczkoDucha (ghost eyes),
 * menuGasienica (2-frame caterpillar), menuSlina (3-frame slime),
 * menuLeaf (leaf decoration).</p>
 */
public final class MainMenu2 extends Widget
{
	/** Vertical gap between menu rows in pixels. */
	private static final int ROW_GAP = 10;

	/** Overall menu animation state (0=idle, 1=previous item, 2=next item, 3=wrap to last item, 4=wrap to first item, 5=game list). */
	private static int state = 0;

	/** Menu item order (indices into GameStrings.menuItems). */
	private static int[] itemOrder = { 0, 1, 2, 3, 4 };
	/** Pre-computed label positions for menu items. */
	private int[][] itemOffsets = new int[itemOrder.length][2];

	// --- Images ---
	/** Main menu background image. */
	private Image background;
	/** Menu item title bar image. */
	private Image barImage;
	/** Leaf decoration, drawn once normally and once rotated. */
	private Image leafImage;
	/** Eye decoration sprite. */
	private Image eyeImage;
	/** Ghost eye sprite. */
	private Image ghostEyeImage;
	/** Slime 3-frame animation sprites. */
	private Image[] slimeFrames;
	/** Caterpillar 2-frame animation sprites. */
	private Image[] caterpillarFrames;

	// --- State ---
	/** Currently selected menu index. */
	private int selectedIndex = 0;
	/** Current menu scroll Y position. */
	private int scrollY = Layout.menuPos[1];

	// --- Image dimensions ---
	private int rowHeight;
	private int rowWidth;
	private int leafWidth;
	private int leafHeight;

	// --- Animation timers ---
	/** Number of ghost blink iterations remaining. */
	private int blinkCount = 4;
	/** Current caterpillar position index. */
	private int caterpillarIndex = 0;
	/** Current slime animation frame index. */
	private int slimeFrame = 0;

	/** If set, closing the game list leaves the menu instead of returning to it. */
	public boolean inSubMenu = false;

	public boolean paused = false;

	/** Caterpillar movement direction flag. */
	private boolean caterpillarReverse = false;

	/** Timestamps for eye, ghost blink, caterpillar movement, slime animation. */
	private long eyeTime, blinkTime, caterpillarTime, slimeFrameTime;

	/** Pixel dimensions of decorative sprites. */
	private int caterpillarWidth, caterpillarHeight, eyeWidth, eyeHeight;

	/** Temporary drawing coordinate (menu items). */
	private int rowY = 0;
	/** Scroll animation step counter. */
	private int animStep = 0;
	/** Current scroll offset during animation. */
	private int scrollOffset = 0;
	/** Scroll animation travel distance in pixels. */
	private int scrollDistance;
	/** Timestamp for scroll animation timing. */
	private long lastFrameTime;

	// --- Game list ---
	/** The game list panel. */
	private DialogPanel subScreen;
	/** Navigation arrows in the game list. */
	private Button[] arrowButtons;

	/** Index into GameStrings.gameOrder of the game shown in the list. */
	public int gameIndex;

	/**
	 * Loads the menu images and pre-computes the menu label positions.
	 */
	public MainMenu2()
	{
		/** Main menu background. */
		background = Platform.loadImage("menuBck");
		/** Menu item background bar. */
		barImage = Platform.loadImage("menuBalk");
		/** Leaf decoration. */
		leafImage = Platform.loadImage("menuLeaf");
		/** Eye. */
		eyeImage = Platform.loadImage("menuOczko");
		/** Ghost eyes. */
		ghostEyeImage = Platform.loadImage("menuOczkoDucha");
		/** Slime, 3 frames. */
		slimeFrames = Platform.splitFrames(Platform.loadImage("menuSlina"), 3, 33);
		/** Caterpillar, 2 frames. */
		caterpillarFrames = Platform.splitFrames(Platform.loadImage("menuGasienica"), 2, 14);

		caterpillarWidth = caterpillarFrames[0].getWidth();
		caterpillarHeight = caterpillarFrames[0].getHeight();
		eyeWidth = eyeImage.getWidth();
		eyeHeight = eyeImage.getHeight();
		leafWidth = leafImage.getWidth();
		leafHeight = leafImage.getHeight();
		rowHeight = barImage.getHeight();
		rowWidth = barImage.getWidth();

		for (int m = 0; m < itemOffsets.length; m++)
		{
			itemOffsets[m][0] = Layout.labelBoxPos[0] + (Layout.labelBoxSize[0] - Platform.font.stringWidth(GameStrings.menuItems[itemOrder[m]]) >> 1);
			itemOffsets[m][1] = Layout.labelBoxPos[1] + (Layout.labelBoxSize[1] - Platform.lineHeight >> 1);
		}
	}


	/** {@inheritDoc} */
	public final void dispose()
	{
		ghostEyeImage = eyeImage = leafImage = barImage = background = null;
		itemOffsets = null;
		caterpillarFrames = null;
		slimeFrames = null;
	}


	/**
	 * Sets the selected menu item index, adjusting Y scroll position accordingly.
	 *
	 * @param index menu item index
	 */
	public final void setSelected(int index)
	{
		selectedIndex = index;
		scrollY = Layout.menuPos[1] - index * (rowHeight + ROW_GAP);
	}


	/**
	 * Handles keyboard input for the main menu (gameplay actions, game list, etc.).
	 *
	 * @param key key code
	 */
	public final void handleKey(int key)
	{
		// Input splits on state: the game list (5) owns all keys, while every other state,
		// including a running scroll, uses the menu keys.
		switch (state)
		{

			case 5:
				switch (key)
				{
					// Closing the game list frees the panel and sets state back to 0, which is
					// static, so the next menu starts without the panel too. It then either leaves
					// the menu (when inSubMenu) or reloads the background that openGameList
					// dropped, so paint in state 0 always has a background.
					case -6:
						Platform.screen.setImages(null, null);

						subScreen.dispose();
						subScreen = null;

						if (inSubMenu)
						{
							inSubMenu = false;
							state = 0;
							Platform.midlet.openLevel(false);
						} else
						{
							background = Platform.loadImage("menuBck");
							state = 0;
						}

						System.gc();
						break;

					case -5:
					case -7:
						Platform.midlet.showScreen(4);
						break;

					// Game browsing wraps at both ends of GameStrings.gameOrder. refreshGame
					// must follow every change so the panel shows the new game.
					case -3:
						gameIndex--;
						if (gameIndex < 0) gameIndex = GameStrings.gameOrder.length - 1;
						refreshGame();
						break;

					case -4:
						gameIndex++;
						if (gameIndex > GameStrings.gameOrder.length - 1) gameIndex = 0;
						refreshGame();
						break;

					// Up and down go to the panel, which scrolls the game description.
					case -1:
					case -2:
						subScreen.handleKey(key);
						break;
				}

				break;

			default:

				switch (key)
				{
					case -5:

						// The action depends on the item id in itemOrder, not on the row position,
						// so reordering itemOrder keeps each action with its label.
						switch (itemOrder[selectedIndex])
						{
							case 1:
								Platform.midlet.setPaused(false);
								break;

							case 2:
								openGameList();
								break;

								case 0:
									GameState.chapter = Platform.selectedLevel;
									GameState.stage = Platform.selectedStage;

									// Stage 9 is gated: the dialog shown names mission level + 2
									// and the star count still needed, and the level is not
									// started.
									if (GameState.stage == 9)
									{
										if (Platform.starsEarned(GameState.chapter) < Platform.starsRequired[GameState.chapter])
										{
											Platform.screen.showDialogText("Masz za mało gwiazdek by przejść do kolejnej misji. Uzyskaj w aktualnej misji przynajmniej " + Platform.starsRequired[GameState.chapter] + " gwiazdek, a misja " + (GameState.chapter + 2) + " zostanie odblokowana.", new String[] {"Więcej gwiazdek"}, 9, false, false);
											return;
										}
									}

									Platform.midlet.openLevel(false);
									break;

							case 3:
								showInviteDialog();
								break;

							case 4:
								Platform.midlet.notifyDestroyed();
								break;
						}

						break;

					// Moving down from the last row wraps to the first. The scroll spans the whole
					// list, which is (length - 1) rows, e.g. 4 * (30 + 10) = 160 px for 30 px
					// rows.
					case -2:

						if (selectedIndex == itemOrder.length - 1)
						{
							startScroll((itemOrder.length - 1) * (rowHeight + ROW_GAP));

							state = 4;
							selectedIndex = 0;
							return;
						}

						startScroll(rowHeight + ROW_GAP);

						state = 2;
						// selectedIndex changes at once, but scrollY is only committed in paint
						// when the animation ends.
						selectedIndex++;
						break;

					case -1:
						if (selectedIndex == 0)
						{
							startScroll((itemOrder.length - 1) * (rowHeight + ROW_GAP));

							state = 3;
							selectedIndex = itemOrder.length - 1;
							return;
						}

						startScroll(rowHeight + ROW_GAP);

						state = 1;
						selectedIndex--;
						break;
				}


				break;
		}
	}


	/**
	 * Handles pointer (touch) input: menu item selection, swipe scrolling,
	 * decorative elements (eye, caterpillar), and game list arrow navigation.
	 *
	 * @param type touch event type
	 * @param x touch X coordinate
	 * @param y touch Y coordinate
	 * @param dx drag delta X
	 * @param dy drag delta Y
	 */
	public final void handlePointer(int type, int x, int y, int dx, int dy)
	{
		if (state == 5)
		{
			// Arrow taps are turned into key presses so they take the same path as the keyboard.
			if (arrowButtons[0].contains(x, y))
			{
				Platform.screen.keyPressed(-3);
				return;
			}

			if (arrowButtons[1].contains(x, y))
			{
				Platform.screen.keyPressed(-4);
				return;
			}

			subScreen.handlePointer(type, x, y, dx, dy);
			return;
		}

		if (type == 0)
		{
			int nSelectedItem = -1;

			// The hit box is the menu column widened by 15 px on each side. The row index comes
			// from integer division of the offset below scrollY.
			if (x > Layout.menuPos[0] - ROW_GAP - 5 && x < Layout.menuPos[0] + rowWidth + ROW_GAP + 5 && y > Layout.menuBand[0] - ROW_GAP - 5 && y < Layout.menuBand[1] + ROW_GAP + 5)
				nSelectedItem = (y - scrollY) / (rowHeight + ROW_GAP);

			if (nSelectedItem == -1)
			{
				// The caterpillar reacts only while resting at an end slot. Moving its timer back
				// by 8000 ms makes the next paint start the walk at once.
				if (caterpillarIndex == 0)
				{
					if (x > Layout.caterpillarPath[0][0] - ROW_GAP - 5 && x < Layout.caterpillarPath[0][0] + caterpillarWidth + ROW_GAP + 5 && y > Layout.caterpillarPath[0][1] - ROW_GAP - 5 && y < Layout.caterpillarPath[0][1] + caterpillarHeight + ROW_GAP + 5)
						caterpillarTime = GameScreen.now - 8000L;
				} else if (caterpillarIndex == Layout.caterpillarPath.length - 1 && x > Layout.caterpillarPath[Layout.caterpillarPath.length - 1][0] - ROW_GAP - 5 && x < Layout.caterpillarPath[Layout.caterpillarPath.length - 1][0] + caterpillarWidth + ROW_GAP + 5 && y > Layout.caterpillarPath[Layout.caterpillarPath.length - 1][1] - ROW_GAP - 5 && y < Layout.caterpillarPath[Layout.caterpillarPath.length - 1][1] + caterpillarHeight + ROW_GAP + 5)
					caterpillarTime = GameScreen.now - 8000L;


				// Moving the timer back by 12000 ms makes the eye appear on the next paint.
				if (x > Layout.eyePos[0] - ROW_GAP - 5 && x < Layout.eyePos[0] + eyeWidth + ROW_GAP + 5 && y > Layout.eyePos[1] - ROW_GAP - 5 && y < Layout.eyePos[1] + eyeHeight + ROW_GAP + 5)
					eyeTime = GameScreen.now - 12000L;
			} else
			{
				// Row indexes outside 0..length-1 are ignored.
				if (nSelectedItem < 0 || nSelectedItem > itemOrder.length - 1) return;

				// Tapping the row already selected acts as the select key.
				if (nSelectedItem == selectedIndex)
				{
					Platform.screen.keyPressed(-5);
					return;
				}

				// Scroll distance grows with the number of rows jumped.
				startScroll((rowHeight + ROW_GAP) * Math.abs(nSelectedItem - selectedIndex));

				if (nSelectedItem > selectedIndex)
					state = 2;
				else
					state = 1;

				selectedIndex = nSelectedItem;
			}
		} else if (state == 0)
			if (type == 3 || type == 4)
			{
				// Dragging moves the list directly and clamps it between the first row position
				// and the last row position.
				scrollY += dy;

				if (scrollY > Layout.menuPos[1])
				{
					scrollY = Layout.menuPos[1];
					return;
				}

				if (scrollY < Layout.menuPos[1] - (itemOrder.length - 1) * (rowHeight + ROW_GAP))
				{
					scrollY = Layout.menuPos[1] - (itemOrder.length - 1) * (rowHeight + ROW_GAP);
					return;
				}
			} else if (type == 5)
			{
				// On release, the list snaps to the nearest row. With a 40 px pitch and scrollY 70
				// px above okButtonPos[1]: (-70 - 20) / 40 = -2, so row 2.
				int nStep = (rowHeight + ROW_GAP);
				int nItemFromY = Math.abs((scrollY - Layout.menuPos[1] - (nStep >> 1)) / nStep);
				if (nItemFromY < 0)
					nItemFromY = 0;
				else if (nItemFromY > itemOrder.length - 1) nItemFromY = itemOrder.length - 1;

				if (selectedIndex > nItemFromY)
				{
					state = 1;
					startScroll(Layout.menuPos[1] - nItemFromY * (rowHeight + ROW_GAP) - scrollY);
				} else
				{
					// An equal index also lands here. The distance may then be zero or negative,
					// and paint still ends exactly on the target.
					state = 2;
					startScroll(scrollY - (Layout.menuPos[1] - nItemFromY * (rowHeight + ROW_GAP)));
				}

				selectedIndex = nItemFromY;
			}
	}


	public static void showInviteDialog()
	{
		Platform.screen.showDialogText("Wyślij Roślinki vs Duchy do znajomej/znajomego. Wystarczy, że podasz jego numer telefonu. Wysłać teraz?", DialogPanel.yesNoLabels, 13, false, false);
	}


	/**
	 * Sets up the scroll animation to a target Y position.
	 *
	 * @param distance scroll animation travel distance
	 */
	private void startScroll(int distance)
	{
		// loading stays true for the whole scroll, and paint clears it when the last frame is
		// reached.
		GameScreen.loading = true;
		animStep = 0;
		scrollDistance = distance;
	}


	/** {@inheritDoc} */
	public final void render(Graphics canvas)
	{
		switch (state)
		{

			case 5:
				subScreen.draw(canvas);

				arrowButtons[0].draw(canvas);
				arrowButtons[1].draw(canvas);
				return;
		}


		// background is null only in state 5, which has already returned above.
		canvas.drawImage(background, 0, 0, 20);
		// Menu rows are clipped to the band between cancelButtonPos[0] and cancelButtonPos[1].
		canvas.setClip(0, Layout.menuBand[0], GameScreen.screenWidth, Layout.menuBand[1] - Layout.menuBand[0]);

		// The scroll advances at most one frame per 20 ms of GameScreen.now.
		if (state != 0 && GameScreen.now - lastFrameTime > 20L)
		{
			lastFrameTime = GameScreen.now;

			// bounceOffsets is read from its end backwards as a percentage of the distance. For
			// example, 160 px at an entry of 25 gives an offset of 40 px.
			scrollOffset = scrollDistance * FloatingText.bounceOffsets[FloatingText.bounceOffsets.length - 1 - animStep] / 100;
			animStep++;

			if (animStep > FloatingText.bounceOffsets.length - 1)
			{
				// At the end, states 1 and 2 apply the distance, state 3 jumps to the last row
				// position and state 4 jumps to the first.
				scrollY = state == 1 || state == 2 ? scrollY + (state == 1 ? scrollDistance : -scrollDistance) : state == 3 ? Layout.menuPos[1] - (itemOrder.length - 1) * (rowHeight + ROW_GAP) : Layout.menuPos[1];
				state = 0;
				scrollOffset = 0;

				GameScreen.loading = false;
			}
		}

		rowY = scrollY;
		// States 1 and 4 move rows down the screen, while states 2 and 3 move them up.
		if (state == 1 || state == 4)
			rowY += scrollOffset;
		else if (state == 2 || state == 3) rowY -= scrollOffset;

		for (int j = 0; j < itemOrder.length; j++)
		{
			// Only rows overlapping the visible band are drawn.
			if (rowY < Layout.menuBand[1] && rowY + rowHeight > Layout.menuBand[0])
			{
				canvas.drawImage(barImage, Layout.menuPos[0], rowY, 20);
				Platform.font.drawString(canvas, GameStrings.menuItems[itemOrder[j]], Layout.menuPos[0] + itemOffsets[j][0], rowY + itemOffsets[j][1], -1);
			}
			rowY += rowHeight + ROW_GAP;
		}

		canvas.drawImage(leafImage, Layout.leafPos[0], Layout.leafPos[1], 20);
		// Transform 3 is Sprite.TRANS_ROT180, so the second leaf is the first turned upside down.
		canvas.drawRegion(leafImage, 0, 0, leafWidth, leafHeight, 3, Layout.turnedLeafPos[0], Layout.turnedLeafPos[1], 20);

		// The full-screen clip is restored before drawing decorations outside the menu band.
		canvas.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);

		// The eye shows for 800 ms once every 12 s.
		if (GameScreen.now - eyeTime > 12000L)
		{
			canvas.drawImage(eyeImage, Layout.eyePos[0], Layout.eyePos[1], 20);

			if (GameScreen.now - eyeTime > 12800L) eyeTime = GameScreen.now;
		}

		// After 10 s the ghost eyes run four 300 ms phases, drawn only at the even counts 4 and 2.
		// This gives two short blinks, after which the cycle restarts.
		if (GameScreen.now - blinkTime > 10000L)
		{
			if (blinkCount % 2 == 0) canvas.drawImage(ghostEyeImage, Layout.ghostEyePos[0], Layout.ghostEyePos[1], 20);

			if (GameScreen.now - blinkTime > 10300L)
			{
				blinkCount--;

				if (blinkCount == 0)
				{
					blinkCount = 4;

					blinkTime = GameScreen.now;
				} else blinkTime += 300L;
			}
		}

		canvas.drawImage(slimeFrames[slimeFrame], Layout.slimePos[0], Layout.slimePos[1], 20);

		if (GameScreen.now - slimeFrameTime > 300L)
		{
			slimeFrameTime = GameScreen.now;

			slimeFrame++;
			// The slime loops frames 0, 1, 2 at 300 ms each.
			if (slimeFrame > 2) slimeFrame = 0;
		}

		// The caterpillar frame alternates with slot parity, so each step swaps the pose.
		canvas.drawImage(caterpillarFrames[caterpillarIndex % 2], Layout.caterpillarPath[caterpillarIndex][0], Layout.caterpillarPath[caterpillarIndex][1], 20);

		// At either end slot it rests for 8 s, then turns inward. Between the ends it moves one
		// slot every 350 ms.
		if (caterpillarIndex <= 0 || caterpillarIndex >= Layout.caterpillarPath.length - 1)
		{
			if (GameScreen.now - caterpillarTime > 8000L)
			{
				if (caterpillarIndex == 0)
				{
					caterpillarReverse = false;

					caterpillarIndex = 1;
				} else
				{
					caterpillarIndex = Layout.caterpillarPath.length - 2;
					caterpillarReverse = true;
				}

				caterpillarTime = GameScreen.now;
			}
		} else if (GameScreen.now - caterpillarTime > 350L)
		{
			if (caterpillarReverse)
				caterpillarIndex--;
			else
				caterpillarIndex++;

			caterpillarTime = GameScreen.now;
		}
	}


	/**
	 * Opens the game list with navigation arrows.
	 */
	public final void openGameList()
	{
		gameIndex = 0;

		// The background is dropped to free memory while the panel exists, and it is reloaded on
		// close.
		background = null;
		System.gc();

		arrowButtons = new Button[2];
		arrowButtons[0] = new Button(1);
		arrowButtons[0].x = arrowButtons[0].width + 10;
		arrowButtons[1] = new Button(0);
		arrowButtons[1].x = GameScreen.screenWidth - (arrowButtons[0].width + 10);
		arrowButtons[0].y = arrowButtons[1].y = GameScreen.screenHeight >> 1;


		// Panel width leaves room for the arrows: a 240 px screen with 20 px arrows gives 240 - 90
		// = 150.
		int nWidth = GameScreen.screenWidth - ((arrowButtons[0].width << 2) + 10);
		int nHeight = GameScreen.screenHeight - 92;

		// gameIndex is 0 here, so index 0 matches what refreshGame would load.
		Label gameLabel = new Label(Platform.loadImage("og" + GameStrings.gameOrder[0]), GameStrings.gameTitles[GameStrings.gameOrder[gameIndex]]);
		gameLabel.align = 1;

		// Null labels mean no label row, and true keeps the full height. The text width subtracts
		// both 13 px paddings plus 1, the same as in refreshGame.
		subScreen = new DialogPanel(nHeight, nWidth, new Widget[] {gameLabel, new Dialog(GameStrings.gameDescriptions[GameStrings.gameOrder[0]], nWidth - 26 - 1, Platform.font)}, null, -1, false, Platform.screen.captureImage(GameScreen.screenWidth, GameScreen.screenHeight), true);

		Platform.screen.setImages("Wstecz", "Zagraj");

		state = 5;
	}


	/**
	 * Refreshes the game list when the shown game changes.
	 */
	private void refreshGame()
	{
		((Label) subScreen.getItem(0)).setImage(Platform.loadImage("og" + GameStrings.gameOrder[gameIndex]), GameStrings.gameTitles[GameStrings.gameOrder[gameIndex]]);
		((Dialog) subScreen.getItem(1)).setText(GameStrings.gameDescriptions[GameStrings.gameOrder[gameIndex]], subScreen.width - 26 - 1);

		// Heights change with the new texts, so the panel is laid out again, which also scrolls it
		// back to the top.
		subScreen.layoutItems();
	}
}
