package pl.ctsms.tower;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.io.Connector;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.BitmapFont;
import unnamed.ByteReader;
import unnamed.GameScreen;
import unnamed.GameState;
import unnamed.GameStrings;
import unnamed.Layout;
import unnamed.LogoSplash;
import unnamed.MainMenu;
import unnamed.MainMenu2;
import unnamed.TypeSelectScreen;
import unnamed.Widget;

/**
 * The MIDlet: starts the screen and the scenes, moves between them, and holds the shared fonts,
 * the player's progress and the image and number helpers every scene uses.
 */
public final class Platform extends MIDlet {
    public static Platform midlet;
    public static Display display;
    public static GameScreen screen;
    public static BitmapFont font, titleFont;
    public static int lineHeight;
    public static boolean paused;
    public static int selectedLevel, selectedStage;
    public static int[][] levelStars = new int[4][10];
    public static int[] starsRequired = {30, 30, 30, 10};
    public static boolean bookEnabled, showEnemies;
    public static int[][] levelEnemies;
    public int[][] logoPixels;
    private static final Random random = new Random();
    private static final byte[] intBytes = new byte[4], longBytes = new byte[8];
    private Widget scene;
    private boolean started;
    private volatile boolean busy;
    private static final String SERVICE_NUMBER = "7355";
    private static final String STORE = "postep";
    public static final int INFO_COLOR = 0x1a5e10, FAILURE_COLOR = 0x8b1e1e;

    public Platform() {
        midlet = this;
    }

    protected void startApp() {
        // A resumed MIDlet keeps its screen; only a new one starts.
        if (started) {
            return;
        }
        started = true;
        display = Display.getDisplay(this);
        font = new BitmapFont(loadImage("font1"), Layout.charAdvancesA);
        titleFont = new BitmapFont(loadImage("font2"), Layout.charAdvancesB);
        lineHeight = font.image.getHeight();
        load();
        screen = new GameScreen();
        display.setCurrent(screen);
        show(new LogoSplash(this));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Makes scene the screen's scene and frees the one before it.
     */
    public final void show(Widget next) {
        Widget old = scene;
        scene = next;
        screen.setScene(next);
        // The game waits behind the unit book opened from it.
        if (old != null && old != next && !(paused && old == GameState.board)) {
            old.dispose();
        }
    }

    public final void showMenu() {
        screen.setImages(null, null);
        show(new MainMenu2());
    }

    /**
     * Starts level GameState.stage of mission GameState.chapter; a replay picked on the map plays
     * only a level already reached (a restart of the level being played passes false).
     */
    public final void openLevel(boolean replay) {
        int c = GameState.chapter, s = GameState.stage;
        if (replay && (c > selectedLevel || c == selectedLevel && s > selectedStage)) {
            screen.addMessage("Ta plansza nie jest jeszcze dost\u0119pna", FAILURE_COLOR);
            show(new MainMenu());
            return;
        }
        if (scene instanceof GameState) {
            scene.dispose();
            scene = null;
        }
        screen.clearMessages();
        show(new GameState());
    }

    /** The mission map of chapter, with a level selected. */
    public final void showMap(int chapter, int selected) {
        GameState.chapter = chapter;
        MainMenu.selected = selected;
        show(new MainMenu());
    }

    /**
     * A level won with stars: the best stars are kept, and the progress moves past the level when
     * it was the furthest reached; a mission's last level, played from the map, opens the next.
     */
    public static void levelWon(int chapter, int stage, int stars) {
        levelStars[chapter][stage] = Math.max(levelStars[chapter][stage], stars);
        if (chapter == selectedLevel && stage >= selectedStage) {
            if (stage < GameStrings.missionObjectives[chapter].length - 1) {
                selectedStage++;
            } else if (chapter < GameStrings.missionObjectives.length - 1) {
                selectedLevel++;
                selectedStage = 0;
            }
        }
        save();
    }

    /**
     * Leaves the unit book: back to the game when it was opened from there, else to the menu.
     */
    public final void back() {
        if (paused) {
            show(GameState.board);
            paused = false;
            GameState.board.returned();
        } else {
            showMenu();
        }
    }

    /**
     * Opens the unit book; fromGame marks that back() returns to the game.
     */
    public final void setPaused(boolean fromGame) {
        paused = fromGame;
        show(new TypeSelectScreen());
    }

    /**
     * Buys the selected map level's 5 stars.
     */
    public final void buyStars(int product) {
        send("KUP " + product, product);
    }

    /**
     * Orders the title the catalogue shows (product 4).
     */
    public final void showScreen(int product) {
        send(GameStrings.gameCodes[GameStrings.gameOrder[((MainMenu2) scene).gameIndex]], product);
    }

    /**
     * A dialog's answer: choice is 1000 plus the label's index, code the dialog's.
     */
    public final void sendResult(int choice, int code) {
        screen.closeDialog();
        GameScreen.loading = false;
        switch (code) {
            case 9:
                show(new MainMenu());
                break;
            case 13:
                if (choice == 1000) {
                    screen.showTextInput("Numer telefonu znajomej/znajomego");
                }
                break;
            default:
                GameState.board.answer(choice - 1000, code);
                break;
        }
    }

    /**
     * The phone number typed for a friend: OK with a number sends the order.
     */
    public final void onResult(boolean ok, String text) {
        if (!ok) {
            return;
        }
        if (text.length() == 0) {
            screen.addMessage("Nie podano numeru telefonu", FAILURE_COLOR);
        } else {
            send(text, 5);
        }
    }

    /** True while a text message is being sent. */
    public final boolean isBusy() {
        return busy;
    }

    /**
     * Sends one text message to the service number on its own thread. Only a sent message pays
     * for the product; any failure shows "Nie udało się" and what was not done.
     */
    private void send(final String text, final int product) {
        busy = true;
        new Thread(new Runnable() {
            public void run() {
                boolean paid = false;
                try {
                    MessageConnection connection = (MessageConnection) Connector.open("sms://" + SERVICE_NUMBER);
                    try {
                        TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                        message.setPayloadText(text);
                        connection.send(message);
                        paid = true;
                    } finally {
                        connection.close();
                    }
                } catch (Throwable e) {
                    paid = false;
                }
                busy = false;
                if (paid) {
                    grant(product);
                } else {
                    screen.addMessage("Nie uda\u0142o si\u0119 " + GameStrings.goalDescriptions[product], FAILURE_COLOR);
                }
            }
        }).start();
    }

    /**
     * What a paid product gives.
     */
    private void grant(int product) {
        switch (product) {
            case 3:
                levelStars[GameState.chapter][MainMenu.selected] = 5;
                save();
                break;
            case 6:
                GameState.board.drops += 50;
                break;
            case 8:
                GameState.board.fastRegeneration = true;
                break;
            default:
                screen.addMessage("Zam\u00f3wienie wys\u0142ane", INFO_COLOR);
                break;
        }
    }

    // ---- saved progress ----

    /**
     * Writes the mission and level reached, every level's stars and the hints seen.
     */
    public static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(selectedLevel);
            out.writeInt(selectedStage);
            for (int c = 0; c < levelStars.length; c++) {
                for (int s = 0; s < levelStars[c].length; s++) {
                    out.writeInt(levelStars[c][s]);
                }
            }
            for (int i = 0; i < GameState.hintShown.length; i++) {
                out.writeBoolean(GameState.hintShown[i]);
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            // Without a record store the progress lasts until the MIDlet ends.
        }
    }

    private static void load() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() > 0) {
                ByteReader in = new ByteReader(store.getRecord(1));
                selectedLevel = in.readInt();
                selectedStage = in.readInt();
                for (int c = 0; c < levelStars.length; c++) {
                    for (int s = 0; s < levelStars[c].length; s++) {
                        levelStars[c][s] = in.readInt();
                    }
                }
                for (int i = 0; i < GameState.hintShown.length; i++) {
                    GameState.hintShown[i] = in.readBoolean();
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            // A new player starts at mission 1, level 1.
        }
    }

    // ---- images ----

    /**
     * Loads /name.png, or gives null when there is no such resource.
     */
    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + name + ".png");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cuts a strip into count frames, each frameWidth wide.
     */
    public static Image[] splitFrames(Image strip, int count, int frameWidth) {
        Image[] frames = new Image[count];
        for (int i = 0; i < count; i++) {
            frames[i] = Image.createImage(strip, i * frameWidth, 0, frameWidth, strip.getHeight(), 0);
        }
        return frames;
    }

    public static Image cropImage(Image image, int x, int y, int width, int height) {
        return Image.createImage(image, x, y, width, height, 0);
    }

    /**
     * Scales an image to the screen size, unless it has that size already.
     */
    public static Image fitImage(Image image) {
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight;
        if (image.getWidth() == w && image.getHeight() == h) {
            return image;
        }
        int[] src = new int[image.getWidth() * image.getHeight()];
        image.getRGB(src, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return Image.createRGBImage(scale(src, image.getWidth(), image.getHeight(), w, h, 100), w, h, false);
    }

    /**
     * Nearest-neighbour copy of a w x h pixel array at nw x nh, its alpha cut to alpha percent.
     */
    private static int[] scale(int[] src, int w, int h, int nw, int nh, int alpha) {
        int[] out = new int[nw * nh];
        for (int y = 0; y < nh; y++) {
            for (int x = 0; x < nw; x++) {
                int p = src[(y * h / nh) * w + x * w / nw];
                out[y * nw + x] = ((p >>> 24) * alpha / 100) << 24 | p & 0xffffff;
            }
        }
        return out;
    }

    public static int scaleOffset(int percent, int size) {
        return Math.max(1, size * percent / 100);
    }

    /**
     * The logo pixels at percent of their size, and as much less opaque.
     */
    public static int[] fadeImage(int[] pixels, int width, int height, int percent, int newWidth, int newHeight) {
        return scale(pixels, width, height, newWidth, newHeight, percent);
    }

    /**
     * Frames tinted blue, for a slowed ghost.
     */
    public static Image[] copyImage(Image[] frames) {
        Image[] out = new Image[frames.length];
        for (int i = 0; i < frames.length; i++) {
            int w = frames[i].getWidth(), h = frames[i].getHeight();
            int[] rgb = new int[w * h];
            frames[i].getRGB(rgb, 0, w, 0, 0, w, h);
            for (int k = 0; k < rgb.length; k++) {
                int p = rgb[k];
                rgb[k] = p & 0xff000000 | ((p >> 16 & 0xff) >> 1) << 16 | ((p >> 8 & 0xff) * 3 >> 2) << 8
                        | Math.min(255, (p & 0xff) + 96);
            }
            out[i] = Image.createRGBImage(rgb, w, h, true);
        }
        return out;
    }

    public static Image grayscale(Image image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        for (int k = 0; k < rgb.length; k++) {
            int p = rgb[k];
            int v = ((p >> 16 & 0xff) * 30 + (p >> 8 & 0xff) * 59 + (p & 0xff) * 11) / 100;
            rgb[k] = p & 0xff000000 | v << 16 | v << 8 | v;
        }
        return Image.createRGBImage(rgb, w, h, true);
    }

    /**
     * A label image: text on a rounded box. Style 1 is a corner soft-key label, style 2 a
     * 46 px high dialog button; accent picks the brighter box.
     */
    public static Image renderText(int style, String text, BitmapFont textFont, boolean accent) {
        int h = style == 2 ? 46 : textFont.image.getHeight() + 16;
        int w = textFont.stringWidth(text) + (style == 2 ? 40 : 24);
        int[] rgb = new int[w * h];
        Image box = Image.createImage(w, h);
        Graphics g = box.getGraphics();
        g.setColor(0xff00ff);
        g.fillRect(0, 0, w, h);
        g.setColor(accent ? 0x2e8b1e : 0x1a5e10);
        g.fillRoundRect(0, 0, w, h, 16, 16);
        g.setColor(0xffd5ad);
        g.drawRoundRect(0, 0, w - 1, h - 1, 16, 16);
        textFont.drawString(g, text, w - textFont.stringWidth(text) >> 1, h - textFont.image.getHeight() >> 1, -1);
        box.getRGB(rgb, 0, w, 0, 0, w, h);
        // The magenta corners outside the rounded box become transparent.
        for (int k = 0; k < rgb.length; k++) {
            if ((rgb[k] & 0xffffff) == 0xff00ff) {
                rgb[k] = 0;
            }
        }
        return Image.createRGBImage(rgb, w, h, true);
    }

    /**
     * The dialog's backdrop: the part of the captured screen under the panel, darkened, framed.
     */
    public static Image createPanelImage(Image source, int x, int y, int width, int height) {
        Image panel = Image.createImage(width, height);
        Graphics g = panel.getGraphics();
        g.drawImage(source, -x, -y, 20);
        int[] shade = new int[width * height];
        for (int k = 0; k < shade.length; k++) {
            shade[k] = 0xb0102808;
        }
        g.drawRGB(shade, 0, width, 0, 0, width, height, true);
        g.setColor(0xffd5ad);
        g.drawRoundRect(0, 0, width - 1, height - 1, 16, 16);
        return panel;
    }

    // ---- drawing ----

    public static void fillRect(Graphics g, int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public static void fillRoundRect(Graphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * A 9 px wide bar of viewHeight at (x, y) whose thumb shows the view within the content;
     * scroll is 0 at the top and negative further down.
     */
    public static void drawScrollbar(Graphics g, int contentHeight, int viewHeight, int scroll, int x, int y,
                                     int trackColor, int thumbColor) {
        g.setColor(trackColor);
        g.fillRoundRect(x, y, 9, viewHeight, 8, 8);
        int thumb = Math.max(12, viewHeight * viewHeight / contentHeight);
        int top = (viewHeight - thumb) * -scroll / Math.max(1, contentHeight - viewHeight);
        g.setColor(thumbColor);
        g.fillRoundRect(x + 1, y + Math.max(0, Math.min(viewHeight - thumb, top)), 7, thumb, 6, 6);
    }

    public static void drawSeparator(Graphics g, int x, int y, int width) {
        g.setColor(0xffd5ad);
        g.drawLine(x, y, x + width, y);
        g.drawLine(x, y + 1, x + width, y + 1);
    }

    // ---- numbers ----

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int nextInt(int bound) {
        return (random.nextInt() >>> 1) % bound;
    }

    /** Milliseconds a bullet takes for one pixel. */
    public static int getTravelScale() {
        return 4;
    }

    public static byte[] intBuffer() {
        return intBytes;
    }

    public static byte[] longBuffer() {
        return longBytes;
    }

    /** Big-endian value of the bytes. */
    public static long bytesToLong(byte[] bytes) {
        long v = 0;
        for (int i = 0; i < bytes.length; i++) {
            v = v << 8 | bytes[i] & 0xff;
        }
        return v;
    }

    public static int starsEarned(int chapter) {
        int sum = 0;
        for (int i = 0; i < levelStars[chapter].length; i++) {
            sum += levelStars[chapter][i];
        }
        return sum;
    }
}
