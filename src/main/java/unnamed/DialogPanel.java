package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import pl.ctsms.tower.Platform;

/**
 * Scrollable dialog panel with an optional row of selectable labels and an optional footer separator.
 * Houses content widgets (labels, dialogs, images) in a vertically scrolling area.
 */
public final class DialogPanel extends Widget
{
	/** Single OK label. */
	public static final String[] okLabels = {"OK"};

	/** Yes/No label pair. */
	public static final String[] yesNoLabels = {"Tak", "Nie"};

	/** Result code reported together with the chosen label. */
	private static int resultCode;

	/** Scroll step size in pixels: 3 * font height. */
	private static final int scrollStep = Platform.font.image.getHeight() * 3;

	/** Current scroll position (negative = scrolled down). */
	private int scrollPos;
	/** Total content height in pixels. */
	private int contentHeight;
	/** Padding around content area (pixels). */
	private int padding;
	/** Inner content width (padding subtracted). */
	private int innerWidth;
	/** Visible content area height (total minus label area). */
	private int viewHeight;

	/** Currently selected label index (for multi-label rows). */
	int selectedLabel = 0;

	/** Scroll offset during animated scrolling. */
	private int kineticOffset;
	/** X-offset for drawing the panel image. */
	private int imageX;
	/** Y-offset for drawing the panel image. */
	private int imageY;
	/** Scroll state: 0=idle, 1=scrolling down, 2=scrolling up. */
	private int scrollState = 0;
	/** Current scroll easing frame index. */
	private int scrollFrame = 0;

	/** Loop variable for content drawing loop. */
	private int itemY = 0;

	/** Content widgets inside the scroller. */
	private Widget[] items;
	/** Button label images. */
	private Image[] labelImages;
	/** Pixel widths of button labels. */
	private int[] labelWidths;
	/** Left/right arrow buttons for multi-label panels. */
	private Button[] arrows = null;
	/** Whether a footer separator is drawn below the content. */
	private boolean hasFooter;

	/** Panel background cut from the source image. */
	private Image panelImage = null;
	/** Source image the panel background is cut from. */
	private Image sourceImage = null;

	/** If false, labels are not drawn and selection does nothing. */
	public boolean enabled = true;

	/** Timestamp for last scroll update. */
	private long lastScrollTime = 0L;
	/** Scroll easing percentages. */
	private static int[] scrollEasing = { 13, 49, 80, 100 };

	/** {@inheritDoc} */
	public final void dispose()
	{
		sourceImage = null;
		clearItems();
	}

	/**
	 * Removes all content items and clears all cached arrays.
	 */
	public final void clearItems()
	{
		// items must be non-null, because it is set to null below, so a second call without new
		// content fails.
		for (int k = 0; k < items.length; k++)
			items[k].dispose();

		items = null;
		labelImages = null;
		labelWidths = null;
		arrows = null;
		selectedLabel = 0;
		panelImage = null;
	}

	/**
	 * Creates a scrollable panel dialog with content widgets and interactive labels.
	 * Panel height shrinks to the content height unless fixedHeight is true.
	 * Creates navigation arrows when multiple labels exist.
	 *
	 * @param dialogHeight dialog outer height
	 * @param width dialog outer width, or -1 for the default width
	 * @param contentItems widgets displayed within the panel
	 * @param labelText button label strings
	 * @param resultCode reported together with the chosen label
	 * @param hasFooter true to show a lower footer divider
	 * @param source source image the panel background is cut from
	 * @param fixedHeight true to keep exact dialogHeight regardless of content height
	 */
	public DialogPanel(int dialogHeight, int width, Widget[] contentItems, String[] labelText, int resultCode, boolean hasFooter, Image source, boolean fixedHeight)
	{
		if (width == -1)
			this.width = GameScreen.dialogWidth;
		else
			this.width = width;
		// The panel is centred horizontally, and y is centred later, once the final height is
		// known.
		x = GameScreen.screenWidth - this.width >> 1;

		sourceImage = source;

		padding = 13;
		innerWidth = this.width - (padding << 1);

		setContent(dialogHeight, contentItems, labelText, resultCode, hasFooter, fixedHeight);
	}


	public final void setContent(int dialogHeight, Widget[] contentItems, String[] labelText, int code, boolean footer, boolean fixedHeight)
	{
		// The panel is rebuilt under GameScreen.stateLock so that code locking the same object
		// never sees a half-built panel.
		synchronized (GameScreen.stateLock)
		{
			height = dialogHeight;
			hasFooter = footer;
			resultCode = code;
			items = contentItems;

			if (labelText != null) labelImages = new Image[labelText.length];

			layoutItems();
			// The visible area is the height minus both paddings (26), the label row (58) and the
			// footer (30). For example, 200 with both gives 86.
			viewHeight = height - 26 - (labelImages == null ? 0 : 58) - (hasFooter ? 30 : 0);
			// Unless the height is fixed, short content shrinks the panel. Content of 60 in an 86
			// view cuts the height by 26.
			if (contentHeight < viewHeight && !fixedHeight)
			{
				height -= viewHeight - contentHeight;
				viewHeight -= viewHeight - contentHeight;
			}
			y = GameScreen.screenHeight - height >> 1;
			// The background is cut from sourceImage at the panel's offset from the centred
			// source, so sourceImage must be non-null.
			panelImage = Platform.createPanelImage(sourceImage, (int) x - (GameScreen.screenWidth - sourceImage.getWidth() >> 1), (int) y - (GameScreen.screenHeight - sourceImage.getHeight() >> 1), width, height);
			imageX = (GameScreen.screenWidth - panelImage.getWidth() >> 1) - (int) x;
			imageY = (GameScreen.screenHeight - panelImage.getHeight() >> 1) - (int) y;

			if (labelText != null)
			{
				labelWidths = new int[labelText.length];

				for (int i = 0; i < labelWidths.length; i++)
				{
					labelImages[i] = Platform.renderText(2, labelText[i], Platform.font, false);
					labelWidths[i] = labelImages[i].getWidth();
				}

				// Arrows exist only with two or more labels, and updateArrows needs labelWidths
				// filled first.
				if (labelText.length > 1)
				{
					arrows = new Button[2];
					arrows[0] = new Button(1);
					arrows[1] = new Button(0);


					arrows[0].y = arrows[1].y = padding + viewHeight + (hasFooter ? 30 : 0) + 6 + (46 - arrows[0].height >> 1);

					updateArrows();
				}
			}
		}
	}


	/**
	 * n is not range-checked. It must index labelWidths, and labelImages must be non-null.
	 */
	public final void setSelectedLabel(int n)
	{
		selectedLabel = n;

		updateArrows();
	}


	/**
	 * Only alignments 1 (centred) and 0 (left) set x. Other items keep their own x.
	 */
	public final void layoutItems()
	{
		contentHeight = 0;

		for (int m = 0; m < items.length; m++)
		{
			contentHeight += items[m].height;

			switch (items[m].align)
			{
				case 1:
					items[m].x = padding + (innerWidth - items[m].width >> 1);
					break;
				case 0:
					items[m].x = padding;
					break;
			}
		}

		// Any relayout scrolls back to the top.
		scrollPos = 0;
	}


	public final Widget getItem(int k)
	{
		return items[k];
	}


	private final void updateArrows()
	{
		if (labelImages.length > 1)
		{
			arrows[0].x = (width - labelWidths[selectedLabel] >> 1) - arrows[0].width;
			arrows[1].x = (width + labelWidths[selectedLabel] >> 1) + arrows[1].width;
		}
	}


	/**
	 * Handles pointer input: a label tap sends key -5, a tap beside it sends -3 or -4,
	 * content drag scrolls.
	 *
	 * @param eventType touch event type
	 * @param x touch X coordinate
	 * @param y touch Y coordinate
	 * @param deltaX drag delta X
	 * @param deltaY drag delta Y
	 */
	public final void handlePointer(int eventType, int x, int y, int deltaX, int deltaY)
	{
		switch (eventType)
		{

			// A press only serves the label row, while every other event type falls through to
			// drag scrolling.
			case 0:

				int xx = (int) (x - this.x);
				int yy = (int) (y - this.y);

				if (labelImages != null && labelImages.length != 0)
				{
					// The label band runs from 5 px above the bottom of the view to 5 px below the
					// 46 px row, with the footer and gaps in between.
					if (yy <= padding + viewHeight - 5 || yy >= padding + viewHeight + (hasFooter ? 30 : 0) + 12 + 46 + 5 || xx <= 0 || xx >= width) return;

					int xPos = width - labelWidths[selectedLabel] >> 1;

					// A tap within 10 px of the label sends select. A tap further left or right
					// changes the label.
					if (xx >= xPos - 10 && xx <= xPos + 10 + labelWidths[selectedLabel])
					{
						Platform.screen.keyPressed(-5);
						return;
					}

					if (labelImages.length > 1)
					{
						if (xx < xPos - 10) Platform.screen.keyPressed(-3);

						if (xx > xPos + 10 + labelWidths[selectedLabel]) Platform.screen.keyPressed(-4);
					}

					return;
				}

				return;
		}


		// scrollPos stays within [viewHeight - contentHeight, 0]. For example, content 300 in a
		// view of 100 gives -200..0.
		if (contentHeight > viewHeight)
		{
			scrollPos += deltaY;

			if (scrollPos >= 0) scrollPos = 0;

			if (scrollPos <= -contentHeight + viewHeight) scrollPos = -contentHeight + viewHeight;
		}
	}


	/**
	 * Handles keyboard input: select reports the chosen label, left/right change the selected label,
	 * up/down scroll the content.
	 *
	 * @param key key code
	 */
	public final void handleKey(int key)
	{
		switch (key)
		{
			// The chosen label is reported as 1000 plus its index, e.g. 1001 for the second label.
			case -5:
				if (enabled)
				{
					GameScreen.loading = true;
					Platform.midlet.sendResult(1000 + selectedLabel, resultCode);
				}
				break;

			// An animated scroll starts only if there is room to move in that direction.
			case -1:
				if (contentHeight > viewHeight && scrollPos < 0)
				{
					scrollFrame = 0;

					scrollState = 2;
					GameScreen.loading = true;
					return;
				}
				break;

			case -2:
				if (contentHeight > viewHeight && scrollPos > -contentHeight + viewHeight)
				{
					scrollFrame = 0;
					scrollState = 1;

					GameScreen.loading = true;
					return;
				}
				break;

			case -3:
				if (labelImages != null)
				{
					selectedLabel--;

					// Label selection wraps at both ends.
					if (selectedLabel < 0) selectedLabel = labelImages.length - 1;

					updateArrows();
				}
				break;

			case -4:
				if (labelImages != null)
				{
					selectedLabel++;

					if (selectedLabel > labelImages.length - 1) selectedLabel = 0;

					updateArrows();
				}
				break;

		}
	}


	/**
	 * Stops scrolling and resets scroll state.
	 */
	private final void stopScroll()
	{
		GameScreen.loading = false;
		kineticOffset = 0;

		scrollState = 0;
	}


	/** {@inheritDoc} */
	public final void render(Graphics g)
	{
		g.drawImage(panelImage, imageX, imageY, 20);

		// One easing frame is applied per 25 ms. scrollFrame is increased before it is read, so
		// the offsets start at index 1.
		if (scrollState != 0 && GameScreen.now - lastScrollTime > 25L)
		{
			lastScrollTime = GameScreen.now;

			scrollFrame++;

			// After the last frame, the whole step is committed to scrollPos and the offset is
			// zeroed.
			if (scrollFrame > scrollEasing.length - 1)
			{
				scrollPos += (scrollState == 1 ? -scrollStep : scrollStep);
				stopScroll();
			} else
			{
				// For example, with a 45 px step, 49% gives a 22 px offset in the scroll
				// direction.
				kineticOffset = (scrollState == 1 ? -1 : 1) * scrollStep * scrollEasing[scrollFrame] / 100;

				// Scrolling stops early at either end, clamped exactly to the limit.
				if (scrollPos + kineticOffset <= -contentHeight + viewHeight)
				{
					scrollPos = -contentHeight + viewHeight;
					stopScroll();
				} else if (scrollPos + kineticOffset >= 0)
				{
					scrollPos = 0;
					stopScroll();
				}
			}
		}

		g.setClip(padding, padding, innerWidth, viewHeight);

		// Items are positioned every frame from scrollPos plus the running offset.
		itemY = scrollPos + padding + kineticOffset;
		for (int k = 0; k < items.length; k++)
		{
			items[k].y = itemY;
			itemY += items[k].height;

			if (items[k].y + items[k].height > 0.0D || items[k].y < viewHeight) items[k].draw(g);
		}

		// The clip starts at (-x, -y), so with the panel position as origin it covers the whole
		// screen.
		g.setClip((int) -x, (int) -y, GameScreen.screenWidth, GameScreen.screenHeight);

		// The scrollbar is drawn only when the content overflows the view.
		if (contentHeight > viewHeight)
			Platform.drawScrollbar(g, contentHeight, viewHeight, scrollPos + kineticOffset, width - 9 - 4, padding, 16766893, 1733633);

		if (hasFooter)
			Platform.drawSeparator(g, width - padding - (innerWidth >> 1) >> 1, padding + viewHeight + 6, innerWidth >> 1);

		if (labelImages != null && enabled)
		{
			g.drawImage(labelImages[selectedLabel], width - labelWidths[selectedLabel] >> 1, padding + viewHeight + (hasFooter ? 30 : 0) + 6, 20);

			// Arrows are drawn only when there are two or more labels.
			if (labelImages.length > 1 && arrows.length == 2)
			{
				arrows[0].draw(g);
				arrows[1].draw(g);
			}
		}
	}
}
