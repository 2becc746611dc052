/*
 * Owns a fixed 640 by 360 off-screen buffer that holds either the current scene or a modal dialog,
 * plus the first queued floating message and two corner labels, and copies it to the display with
 * a 5-pixel x offset in portrait. Input from the event thread is queued: keys go into keyQueue,
 * which paintFrame() drains one per frame from the loop thread started in showNotify(), while
 * touches become tap and drag events sent straight to the dialog or scene. stateLock guards scene,
 * dialog and labels; messageLock, keyLock and touchLock guard the message queue, key queue and
 * touch state.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.game.GameCanvas;

import pl.ctsms.tower.Platform;

public final class GameScreen extends GameCanvas implements CommandListener {
   public static int screenWidth; // 640
   public static int screenHeight; // 360
   public static Object stateLock = new Object();
   private Image buffer;
   public Graphics bufferGraphics;
   public static long now;
   public static boolean loading = false;
   public Graphics screenGraphics = null;
   private Widget scene = null;
   public DialogPanel dialog = null;
   private Image bottomRightImage = null;
   private Image topRightImage = null;
   public boolean showBackground = true;
   private static String[] phoneModels = new String[]{"3230", "3250", "3600", "3620", "3650", "3660", "500", "5230", "5233", "5235", "5250", "5288", "5320", "5500", "5530", "5630", "5700", "5730", "5800", "603", "6110", "6120", "6121", "6124", "6210", "6220", "6260", "6290", "6600", "6620", "6630", "6650", "6670", "6680", "6681", "6682", "6700", "6710", "6720", "6730", "6760", "6788", "6790", "700", "701", "702T", "7610", "7650", "C5-00", "C5-01", "C5-04", "C5-03", "C5-05", "C6-00", "C5-06", "C6-01", "C7", "C7-00", "E5-00", "E50", "E51", "E52", "E55", "E60", "E6-00", "E61", "E62", "E63", "E65", "E66", "E7-00", "E70", "E71", "E72", "E73", "E75", "E90", "N70", "N71", "N72", "N73", "N75", "N76", "N77", "N78", "N79", "N8", "N80", "N81", "N82", "N85", "N86", "N90", "N91", "N92", "N93", "N93", "N95", "N96", "N97", "Oro", "X5-00", "X5-01", "X6-00", "X7-00", "T7-00"};
   /**
    * Set when the platform string contains a listed device model; showNotify() then also waits
    * until the midlet is not busy.
    */
   public static boolean lowEnd = false;
   private Object messageLock = new Object();
   /**
    * Floating messages; only the first is drawn, and it is dropped once its animation finishes.
    */
   private Vector messages = new Vector();
   public static int dialogWidth;
   public static int dialogHeight;
   private TextBox textBox;
   private Command okCommand;
   private Command cancelCommand;
   /**
    * Horizontal shift used when copying the buffer: 5 when the canvas is taller than wide, else 0.
    * The touch handlers also treat a non-zero value as rotated.
    */
   private int offsetX = 0;
   private Vector keyQueue = new Vector();
   private Object keyLock = new Object();
   private boolean shaking;
   private long shakeStart;
   private int shakeDuration;
   private static boolean running = false;
   private static boolean dragging;
   /**
    * Last touch point in buffer coordinates; -1 after a release means no press is recorded.
    */
   private static int touchX;
   private static int touchY;
   private Object touchLock = new Object();

   public GameScreen() {
      super(false);
      this.setFullScreenMode(true);
      this.screenGraphics = this.getGraphics();
      screenWidth = 640;
      screenHeight = 360;
      if(this.getWidth() < this.getHeight()) {
         this.offsetX = 5;
      } else {
         this.offsetX = 0;
      }

      this.buffer = Image.createImage(screenWidth, screenHeight);
      this.bufferGraphics = this.buffer.getGraphics();
      detectLowEnd();
      // Dialogs use 80% of the height and 88% of the width: 288 pixels high and 563 wide.
      dialogHeight = screenHeight * 80 / 100;
      dialogWidth = screenWidth * 88 / 100;
   }

   private static void detectLowEnd() {
      try {
         String platform;
         // Matching is by substring, so an entry also matches any longer name that contains it;
         // any exception leaves lowEnd false.
         if((platform = System.getProperty("microedition.platform")) != null && platform != "") {
            for(int i = 0; i < phoneModels.length; i++) {
               if(platform.indexOf(phoneModels[i]) != -1) {
                  lowEnd = true;
                  return;
               }
            }
         }
      } catch (Exception e) {
         lowEnd = false;
      }

   }

    public final void setImages(String bottom, String top) {
        synchronized (stateLock) {
            // An empty string keeps the current image, null clears it
            if ((bottom == null) || (bottom != null && bottom.compareTo("") != 0)) {
                Image img = null;
                if (bottom != null && bottom.compareTo("") != 0) {
                    img = Platform.renderText(1, bottom, Platform.font, false);
                }
                bottomRightImage = img;
            }
            if ((top == null) || (top != null && top.compareTo("") != 0)) {
                Image img = null;
                if (top != null && top.compareTo("") != 0) {
                    img = Platform.renderText(1, top, Platform.font, true);
                }
                topRightImage = img;
            }
        }
    }

   public final Graphics getBufferGraphics() {
      return this.bufferGraphics;
   }

   public final boolean hasOverlay() {
      return this.topRightImage != null;
   }

    public final void addMessage(String text, int color) {
        synchronized (messageLock) {
            // With three or more queued, all but the first, which may be on screen, are dropped
            // before adding, so the queue holds at most three.
            if (messages.size() > 2) {
                for (int i = messages.size() - 1; i >= 1; i--) {
                    messages.removeElementAt(i);
                }
            }
            messages.addElement(new FloatingText(text, color));
        }
    }

   public final void clearMessages() {
      synchronized(this.messageLock) {
         this.messages.removeAllElements();
      }
   }

    public final void showDialogItems(Widget[] items, String[] options, int newSelection, boolean showPrompt, boolean dim) {
        // loading makes keyPressed() and dispatchPointer() ignore input while the dialog is built.
        loading = true;
        synchronized (stateLock) {
            if(this.dialog != null) {
                // An open dialog is refilled in place; its old items are cleared and a collection
                // requested before the new content is set.
                this.dialog.clearItems();
                System.gc();
                this.dialog.setContent(dialogHeight, items, options, newSelection, showPrompt, false);
            } else {
                // Rendering first refreshes the buffer, so the captured background shows the
                // current scene.
                if(dim) {
                    this.render(this.screenGraphics);
                }
                this.dialog = new DialogPanel(dialogHeight, -1, items, options, newSelection, showPrompt, this.captureImage(dialogWidth, dialogHeight), false);
            }
        }
        loading = false;
    }

    public final void showDialogText(String text, String[] options, int newSelection, boolean showPrompt, boolean dim) {
        // The text is laid out at the dialog width less 27 pixels.
        Widget[] items = new Widget[]{new Dialog(text, dialogWidth - 26 - 1, Platform.font)};
        this.showDialogItems(items, options, newSelection, showPrompt, dim);
    }

   public final Image captureImage(int width, int height) {
      Image image = Image.createImage(width, height);
      // Copies the centred region: for 563 by 288 the buffer is drawn at (-38, -36).
      image.getGraphics().drawImage(this.buffer, -(screenWidth - width >> 1), -(screenHeight - height >> 1), 20);
      return image;
   }

    public final void closeDialog() {
        synchronized (stateLock) {
            // dispose() runs under stateLock, so render() never draws a dialog while it is being
            // disposed.
            if (this.dialog != null) {
                this.dialog.dispose();
                this.dialog = null;
                System.gc();
            }
        }
    }

   public final void showTextInput(String title) {
      this.okCommand = new Command("OK", 4, 0);
      this.cancelCommand = new Command("Anuluj", 3, 1);
      // Accepts up to 9 characters with constraint 3, the MIDP phone-number mode; OK and the
      // cancel command come back through commandAction().
      this.textBox = new TextBox(title, "", 9, 3);
      this.textBox.addCommand(this.okCommand);
      this.textBox.addCommand(this.cancelCommand);
      this.textBox.setCommandListener(this);
      Platform.display.setCurrent(this.textBox);
   }

   public final void commandAction(Command cmd, Displayable d) {
      // Any command other than OK, cancel included, reports failure; the entered text is passed
      // either way and the canvas is shown again.
      boolean success = cmd == this.okCommand;
      this.okCommand = null;
      this.cancelCommand = null;
      Platform.midlet.onResult(success, this.textBox.getString());
      this.textBox = null;
      Platform.display.setCurrent(this);
   }

    public final void setScene(Widget newScene) {
        // While a dialog is open the new scene is only stored, and flushGraphics() is skipped as
        // well.
        synchronized (this) {
            synchronized (stateLock) {
                scene = newScene;
                if (dialog != null) {
                    return;
                }
                render(screenGraphics);
            }
        }
        // Shown with both locks left, as GameLoop flushes after paintFrame: flushGraphics waits for
        // the event thread, which may be waiting for this screen's monitor in dispatchPointer.
        flushGraphics();
    }

    private void render(Graphics destination) {
        if ((this.scene != null || this.dialog != null) && destination != null) {
            synchronized (stateLock) {
                if (this.dialog == null) {
                    this.scene.draw(this.bufferGraphics);
                    synchronized (messageLock) {
                        // Only the first message is drawn each frame; once it reports finished it
                        // is removed and the next one starts on a later frame.
                        if (this.messages.size() > 0) {
                            FloatingText msg = (FloatingText) this.messages.firstElement();
                            msg.draw(this.bufferGraphics);
                            if (msg.isFinished()) {
                                this.messages.removeElementAt(0);
                            }
                        }
                    }

                    if (this.showBackground) {
                        if (this.bottomRightImage != null) {
                            // Anchor 40 is bottom-right and 24 top-right, pinning the labels to
                            // the buffer's corners; showBackground false hides both.
                            this.bufferGraphics.drawImage(this.bottomRightImage, screenWidth, screenHeight, 40);
                        }
                        if (this.topRightImage != null) {
                            this.bufferGraphics.drawImage(this.topRightImage, screenWidth, 0, 24);
                        }
                    }
                } else {
                    this.dialog.draw(this.bufferGraphics);
                }
            }

            // The whole buffer is copied untransformed with its top-left corner at (offsetX, 0).
            destination.drawRegion(this.buffer, 0, 0, screenWidth, screenHeight, this.offsetX, 0, 0, 20);
        }
    }

    public final void sizeChanged(int width, int height) {
        synchronized (stateLock) {
            // Only the offset changes; the buffer stays 640 by 360.
            if (width < height) {
                this.offsetX = 5;
            } else {
                this.offsetX = 0;
            }

        }
    }

    /**
     * running is static, so at most one loop thread is started per show. Low-end devices also wait
     * until no text message is being sent.
     */
    public final void showNotify() {
        if (lowEnd) {
            if (!running && !Platform.midlet.isBusy()) {
                running = true;
                new Thread(new GameLoop(this)).start();
            }
        } else if (!running) {
            running = true;
            new Thread(new GameLoop(this)).start();
        }
    }

    public final void hideNotify() {
        // Clearing running makes isRunning() report the stop and lets the next showNotify() start
        // a new loop; the lights go to level 0.
        running = false;
        DeviceControl.setLights(0, 0);
    }

   public final void keyPressed(int code) {
        // Keys are dropped while loading or hidden; otherwise they wait in keyQueue for
        // paintFrame().
        if (!loading && isShown()) {
            synchronized (keyLock) {
                keyQueue.addElement(new Integer(code));
            }
        }
    }

    public final void startVibration(int duration) {
        try {
            // The vibrator always runs at level 50 for 500 ms; duration only sets how long the
            // frame shakes, counted from now.
            DeviceControl.startVibra(50, 500);
        } catch (IllegalStateException ignored) {
        }

        this.shakeStart = now;
        this.shakeDuration = duration;
        this.shaking = true;
    }

    public final void pointerDragged(int rawX, int rawY) {
        // In portrait the screen is rotated, so touch coordinates are rotated back
        int realX;
        int realY;
        if(this.offsetX != 0) {
            realX = rawY;
            realY = screenHeight - rawX;
        } else {
            realX = rawX;
            realY = rawY;
        }

        synchronized (touchLock) {
            // With no press recorded, the drag's first point seeds the start point through
            // pointerPressed().
            if(touchX < 0 || touchY < 0) {
                this.pointerPressed(rawX, rawY);
            }

            int dx = realX - touchX;
            int dy = realY - touchY;
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            // Until a move exceeds 15 pixels on either axis from the start, nothing is sent and
            // the start is kept, so small moves add up: from (100, 100), a move to (90, 104) sends
            // nothing, then (80, 105) gives dx -20 and starts the drag.
            if(absDx > 15 || absDy > 15) {
                dragging = true;
            }

            if(!dragging) {
                return;
            }

            // The larger axis picks the type: 1 left, 2 right, 3 up, 4 down, and a zero move sends
            // nothing. The start point is then advanced, so later deltas are per move.
            if(absDx > absDy) {
                if(dx < 0) {
                    this.dispatchPointer(1, touchX, touchY, dx, dy);
                } else if(dx > 0) {
                    this.dispatchPointer(2, touchX, touchY, dx, dy);
                }
            } else if(dy < 0) {
                this.dispatchPointer(3, touchX, touchY, dx, dy);
            } else if(dy > 0) {
                this.dispatchPointer(4, touchX, touchY, dx, dy);
            }

            touchX = realX;
            touchY = realY;
        }
    }

    public final void pointerPressed(int rawX, int rawY) {
        int px;
        int py;
        if(this.offsetX != 0) {
            px = rawY;
            py = screenHeight - rawX;
        } else {
            px = rawX;
            py = rawY;
        }

        synchronized (touchLock) {
            // During a drag the start point is not reset, so a press reported mid-drag does not
            // break the running drag.
            if(!dragging) {
                touchX = px;
                touchY = py;
            }
        }
    }

    public final void pointerReleased(int rawX, int rawY) {
        int endX;
        int endY;
        if(this.offsetX != 0) {
            endX = rawY;
            endY = screenHeight - rawX;
        } else {
            endX = rawX;
            endY = rawY;
        }

        synchronized (touchLock) {
            touchX = -1;
            touchY = -1;
            // A release ends a drag with type 5 or, if no drag started, sends type 0 as a tap,
            // both at the release point.
            if(dragging) {
                this.dispatchPointer(5, endX, endY, 0, 0);
                dragging = false;
            } else {
                this.dispatchPointer(0, endX, endY, 0, 0);
            }
        }
    }

    /**
     * Synchronized on the screen, the same monitor setScene() takes first, so scene changes and
     * pointer handling do not overlap.
     */
    private synchronized void dispatchPointer(int type, int x, int y, int dx, int dy) {
        if (loading) {
            return;
        }
        // Taps on the corner labels act as the soft keys
        if (type == 0) {
            // A tap within 15 pixels of the bottom-right label queues key -6 and one near the
            // top-right label queues key -7, handled later by paintFrame() like real keys.
            if (this.bottomRightImage != null
                    && x > screenWidth - this.bottomRightImage.getWidth() - 15
                    && y > screenHeight - this.bottomRightImage.getHeight() - 15) {
                this.keyPressed(-6);
                return;
            }
            if (this.topRightImage != null
                    && x > screenWidth - this.topRightImage.getWidth() - 15
                    && y < this.topRightImage.getHeight() + 15) {
                this.keyPressed(-7);
                return;
            }
        }
        // An open dialog takes all pointer input; the scene gets it only when no dialog is shown.
        if (this.dialog == null) {
            this.scene.handlePointer(type, x, y, dx, dy);
        } else {
            this.dialog.handlePointer(type, x, y, dx, dy);
        }
    }

   static boolean isRunning() {
      return running;
   }

    /**
     * Runs once per frame: clears translation, updates now, applies at most one queued key, then
     * draws, the frame shaken while shaking.
     */
    static void paintFrame(GameScreen screen, Graphics g) {
        if (screen.scene != null) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            now = Platform.currentTime();
            // The unlocked size check skips the lock on empty frames; only this loop removes keys,
            // so the key read under the lock is still the first when it is removed once handled.
            // It is handled outside the lock, so a tap that queues a key while this one changes
            // the scene does not wait for it.
            if (screen.keyQueue.size() > 0) {
                int code;
                synchronized (screen.keyLock) {
                    code = (Integer) screen.keyQueue.firstElement();
                }
                if (screen.dialog == null) {
                    screen.scene.handleKey(code);
                } else {
                    screen.dialog.handleKey(code);
                }
                synchronized (screen.keyLock) {
                    screen.keyQueue.removeElementAt(0);
                }
            }

            // While shaking, each frame is offset by -2 + nextInt(5) on both axes until duration
            // ms have passed.
            if (screen.shaking) {
                int dx = -2 + Platform.nextInt(5);
                int dy = -2 + Platform.nextInt(5);
                g.translate(dx, dy);
                screen.render(g);
                // Translation is cleared after a shaken frame so the offset does not carry into
                // the next one.
                g.translate(-g.getTranslateX(), -g.getTranslateY());
                if (now - screen.shakeStart > screen.shakeDuration) {
                    screen.shaking = false;
                }
            } else {
                screen.render(g);
            }
        }
    }
}
