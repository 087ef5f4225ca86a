/*
 * Lives in package coreLG, so it may call the canvas's protected key and pointer callbacks as the
 * device would. After each event, it polls until the game loop has cleared every flag, meaning
 * that frame's input was handled. Each start also puts the program back on its play screen with no
 * dialog, under the canvas lock the loop uses.
 */
package coreLG;

import javax.microedition.lcdui.Display;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.GameScreen;

/**
 * Starts the MIDlet in the emulator once for all tests and drives it through the canvas's key
 * and pointer callbacks, waiting for the game loop to take each event.
 */
public final class Phone
{
    /**
     * Kept from the first start; the game loop goes on running between tests.
     */
    private static GameCanvas canvas;
    private static GameScreen playScreen;

    public interface Condition
    {
        boolean holds();
    }

    public static synchronized void start() {
        if (canvas == null) {
            // Headless AWT, since the emulator runs without a display.
            System.setProperty("java.awt.headless", "true");
            // Starts TerrainMidlet in the emulator with an in-memory record store, its classes
            // taken from the system class loader.
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "coreLG.TerrainMidlet"});
            // startApp makes the canvas current only after loading and setting the play screen, so
            // once it is current, currentScreen is the play screen.
            waitFor(() -> MIDletBridge.getCurrentMIDlet() != null && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
            canvas = (GameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
            playScreen = GameCanvas.currentScreen;
        }
        // back to the play screen with no dialog open
        synchronized (canvas) {
            GameCanvas.closeDialog();
            GameCanvas.currentScreen = playScreen;
        }
    }

    public static void waitFor(Condition condition) {
        // Waits ten seconds at most, polling every 5 ms; a timeout fails the test.
        final long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            }
            catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
    }

    /** Waits until the loop has handled and cleared the pending input. */
    private static void settle() {
        waitFor(() -> {
            synchronized (canvas) {
                // Read under the canvas lock, so the check never sees the flags while the loop is
                // handling or clearing them.
                boolean pending = GameCanvas.pointerDragged || GameCanvas.pointerReleased || GameCanvas.typedDigit != -1;
                for (int i = 0; i < GameCanvas.keyPressed.length; i++) {
                    pending |= GameCanvas.keyPressed[i];
                }
                return !pending;
            }
        });
    }

    /**
     * One key per frame: each press settles before the next, otherwise keys set together would be
     * handled in one frame.
     */
    public static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            canvas.keyPressed(keyCode);
            settle();
        }
    }

    public static void tap(int x, int y) {
        drag(x, y, y);
    }

    /** Presses at (x, y1), drags to y2 when that differs, and releases there. */
    public static void drag(int x, int y1, int y2) {
        // No settle after the press, since it raises no flag and the wait would end at once.
        canvas.pointerPressed(x, y1);
        if (y1 != y2) {
            canvas.pointerDragged(x, y2);
            // The drag is handled in its own frame before the release arrives.
            settle();
        }
        canvas.pointerReleased(x, y2);
        settle();
    }
}
