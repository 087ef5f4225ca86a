/*
 * The base of every screen and dialog: GameCanvas calls handleInput, update and paint on it. Its
 * handleInput turns the left and right soft keys, or a released tap in either half of the bottom
 * bar, into the two commands' actions. Dialogs reuse this class, and the bar they paint shows
 * their own commands over the screen below.
 */
package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game, with a command bar at the bottom: the primary command on the left, run
 * by the left soft key or a tap on the left half, the secondary on the right.
 */
public class GameScreen
{
    public static int commandBarHeight = 20;
    MenuCommand primaryCommand;
    MenuCommand secondaryCommand;
    GameScreen previousScreen;

    public void onShow(GameScreen previous) {
        // Set by GameCanvas.setScreen; ItemListSecondaryAction reads it to go back.
        this.previousScreen = previous;
    }

    public void paint(Graphics g) {
        g.setColor(0x10304A);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public void update() {
    }

    public void handleInput() {
        final int barY = GameCanvas.screenHeight - commandBarHeight;
        final int half = GameCanvas.screenWidth / 2;
        // The bar covers the bottom commandBarHeight rows. On a 240×320 screen, a release at y 300
        // to 319 with x below 120 runs the primary command.
        if (GameCanvas.keyPressed[12] || GameCanvas.pointerReleased && GameCanvas.isPointerIn(0, barY, half, commandBarHeight)) {
            perform(this.primaryCommand);
        }
        // Checked separately from the primary, so both may run in the same frame.
        if (GameCanvas.keyPressed[13] || GameCanvas.pointerReleased && GameCanvas.isPointerIn(half, barY, half, commandBarHeight)) {
            perform(this.secondaryCommand);
        }
    }

    private static void perform(MenuCommand command) {
        // A screen without that command ignores the key or tap.
        if (command != null) {
            command.action.perform();
        }
    }

    /**
     * The frame of a dialog over the screen.
     */
    static void paintBox(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x3A7AB8);
        g.fillRoundRect(x, y, w, h, 8, 8);
        g.setColor(0xFFFFFF);
        g.drawRoundRect(x, y, w, h, 8, 8);
    }

    void paintCommands(Graphics g) {
        final int barY = GameCanvas.screenHeight - commandBarHeight;
        // The clip is reset so the bar draws in full even after painting with a smaller clip.
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0x202020);
        g.fillRect(0, barY, GameCanvas.screenWidth, commandBarHeight);
        if (this.primaryCommand != null) {
            Fonts.regular.drawString(g, this.primaryCommand.label, 2, barY + 2, 0);
        }
        if (this.secondaryCommand != null) {
            // The secondary label is measured so its right edge sits 2 px from the screen's edge.
            Fonts.regular.drawString(g, this.secondaryCommand.label, GameCanvas.screenWidth - 2 - Fonts.regular.getWidth(this.secondaryCommand.label), barY + 2, 0);
        }
    }
}
