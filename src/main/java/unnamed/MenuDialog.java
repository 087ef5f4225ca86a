/*
 * Shows a column of 20 px rows, one per command, centred above the command bar. It handles its own
 * keys instead of the command bar's. Rows are drawn and hit-tested with the same top(), so taps
 * line up with what is painted.
 */
package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A list of commands over the screen: up and down move the selection, fire, the left soft key
 * or a tap on a row performs that command, the right soft key closes the menu.
 */
final class MenuDialog extends GameScreen
{
    private final MenuCommand[] commands;
    private int selected;

    MenuDialog(MenuCommand[] commands) {
        this.commands = commands;
    }

    private int top() {
        // With a 320 px screen and three commands, the list starts at (320 - 20 - 60) / 2 = 120.
        return (GameCanvas.screenHeight - commandBarHeight - this.commands.length * 20) / 2;
    }

    public final void handleInput() {
        // The selection stops at the first and last rows rather than wrapping.
        if (GameCanvas.keyPressed[2] && this.selected > 0) {
            --this.selected;
        }
        if (GameCanvas.keyPressed[8] && this.selected < this.commands.length - 1) {
            ++this.selected;
        }
        int chosen = GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12] ? this.selected : -1;
        for (int i = 0; i < this.commands.length; i++) {
            // A tap anywhere on a row picks it, even if it is not selected, and overrides a key
            // choice in the same frame.
            if (GameCanvas.pointerReleased && GameCanvas.isPointerIn(GameCanvas.screenWidth / 2 - 70, top() + i * 20, 140, 20)) {
                chosen = i;
            }
        }
        if (chosen != -1) {
            // Closed first, so that the command may open a dialog of its own.
            GameCanvas.closeDialog();
            this.commands[chosen].action.perform();
        }
        if (GameCanvas.keyPressed[13]) {
            GameCanvas.closeDialog();
        }
    }

    public final void paint(Graphics g) {
        final int x = GameCanvas.screenWidth / 2 - 70;
        paintBox(g, x, top(), 140, this.commands.length * 20);
        for (int i = 0; i < this.commands.length; i++) {
            if (i == this.selected) {
                g.setColor(0xFFD149);
                g.fillRect(x + 2, top() + i * 20 + 2, 136, 16);
            }
            Fonts.regular.drawString(g, this.commands[i].label, GameCanvas.screenWidth / 2, top() + i * 20 + 2, 3);
        }
    }
}
