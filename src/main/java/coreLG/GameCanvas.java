/*
 * Runs the whole game on one canvas. The device's key and pointer callbacks record input in static
 * flags while holding the canvas's lock. The thread started on this canvas loops roughly every 50
 * ms: it lets the open dialog, or else the current screen, read those flags, and then clears them.
 * After input, the current screen updates and the frame is painted, the screen first and any
 * dialog over it. Screens and dialogs reach all of this through the static fields. setScreen must
 * have set a screen before the loop starts, because the loop and paint call it without a null
 * check.
 */
package coreLG;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.GameScreen;
import unnamed.InputDialog;
import unnamed.MessageDialog;

/**
 * The full-screen canvas and its game loop. Key and pointer events only raise flags; the loop
 * hands them to the open dialog, or else to the screen, and clears them after each frame.
 */
public final class GameCanvas extends Canvas implements Runnable
{
    /**
     * Read in the constructor after full-screen mode is set, and used by every screen for layout.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static boolean isTouchScreen;
    /**
     * Indexed as on a keypad: 2/4/6/8 up/left/right/down, 5 fire; 12 and 13 the left and right
     * soft keys, 14 clear.
     */
    public static boolean[] keyPressed = new boolean[15];
    /** The digit key pressed in this frame, or -1. */
    public static int typedDigit = -1;
    public static boolean pointerDragged;
    public static boolean pointerReleased;
    public static int pointerX;
    public static int pointerY;
    public static int pointerPressY;
    /**
     * The one input dialog, reused by every caller; each open resets it.
     */
    public static InputDialog inputDialog = new InputDialog();
    /**
     * While non-null, this takes all input instead of the screen and is painted over it.
     */
    public static GameScreen currentDialog;
    public static GameScreen currentScreen;

    public GameCanvas() {
        // Full-screen mode comes first, so the sizes read next cover the whole display.
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        isTouchScreen = hasPointerEvents();
    }

    /**
     * Ranges are half-open: with x 0 and w 10, pointerX 0 to 9 counts as inside and 10 does not.
     */
    public static boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void closeDialog() {
        currentDialog = null;
    }

    public static void showMessage(String text) {
        currentDialog = new MessageDialog(text);
    }

    /**
     * Hands the screen the one shown before it.
     */
    public static void setScreen(GameScreen screen) {
        // onShow runs before currentScreen changes, so the new screen receives the screen it
        // replaces, and back commands return to that.
        screen.onShow(currentScreen);
        currentScreen = screen;
    }

    public final void run() {
        while (true) {
            // The callbacks take the same lock, so no event lands between handling and clearing;
            // an event arriving meanwhile waits and is seen next frame.
            synchronized (this) {
                if (currentDialog != null) {
                    currentDialog.handleInput();
                }
                else {
                    currentScreen.handleInput();
                }
                // Clearing after every frame makes each press count once, however long the key is
                // held.
                for (int i = 0; i < keyPressed.length; i++) {
                    keyPressed[i] = false;
                }
                typedDigit = -1;
                pointerDragged = false;
                pointerReleased = false;
            }
            // This runs outside the lock, so callbacks may record new input while the frame is
            // updated and painted.
            currentScreen.update();
            repaint();
            // Waits until the paint is done, so each frame is drawn before the next round of
            // input.
            serviceRepaints();
            try {
                Thread.sleep(50);
            }
            catch (InterruptedException ex) {}
        }
    }

    protected final void paint(Graphics g) {
        currentScreen.paint(g);
        if (currentDialog != null) {
            // The clip is reset in case the screen left a smaller one, so the dialog can draw
            // anywhere.
            g.setClip(0, 0, screenWidth, screenHeight);
            currentDialog.paint(g);
        }
    }

    protected final synchronized void keyPressed(int keyCode) {
        // Codes 48 to 57 are the characters '0' to '9'. The digit becomes typedDigit and also sets
        // the keypad flag of the same index, so typing 5 (code 53) also counts as fire.
        if (keyCode >= 48 && keyCode <= 57) {
            typedDigit = keyCode - 48;
            keyPressed[typedDigit] = true;
        }
        // Negative codes map onto the keypad indices; any other code is ignored.
        switch (keyCode) {
            case -1: keyPressed[2] = true; break;
            case -2: keyPressed[8] = true; break;
            case -3: keyPressed[4] = true; break;
            case -4: keyPressed[6] = true; break;
            case -5: keyPressed[5] = true; break;
            case -6: keyPressed[12] = true; break;
            case -7: keyPressed[13] = true; break;
            case -8: keyPressed[14] = true; break;
        }
    }

    /**
     * A press only moves the position and raises no flag; only the release is acted on.
     */
    protected final synchronized void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressY = y;
    }

    protected final synchronized void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDragged = true;
    }

    protected final synchronized void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerReleased = true;
    }
}
