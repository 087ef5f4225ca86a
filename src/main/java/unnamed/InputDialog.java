/*
 * GameCanvas keeps a single instance, reused for each number the player types. open sets its
 * title, its two commands and an empty text, and the dialog is shown by making it
 * GameCanvas.currentDialog. handleInput edits the text, then lets GameScreen run OK or cancel,
 * whose actions read textField.
 */
package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A title and a text field over the screen: digit keys type, clear deletes, the left soft key
 * (or a tap on OK) performs the OK action and the right soft key (or a tap on Hủy) the cancel
 * action.
 */
public final class InputDialog extends GameScreen
{
    final TextInput textField = new TextInput();
    private String title;

    /**
     * type is the input mode; 1, the one used, takes numbers, the only keys typed here.
     */
    void open(String title, Action okAction, Action cancelAction, int type) {
        this.title = title;
        this.primaryCommand = new MenuCommand("OK", okAction);
        this.secondaryCommand = new MenuCommand("Hủy", cancelAction);
        // The text is emptied on every open, so an earlier entry never carries over.
        this.textField.setText("");
    }

    public final void handleInput() {
        final String text = this.textField.getText();
        if (GameCanvas.typedDigit != -1) {
            this.textField.setText(text + GameCanvas.typedDigit);
        }
        // Clear on empty text does nothing.
        if (GameCanvas.keyPressed[14] && text.length() > 0) {
            this.textField.setText(text.substring(0, text.length() - 1));
        }
        // Runs after the edits, so an OK in the same frame reads the edited text.
        super.handleInput();
    }

    public final void paint(Graphics g) {
        // A 140×60 box centred across the width; on a 240 px screen it spans x 50 to 190.
        final int x = GameCanvas.screenWidth / 2 - 70;
        final int y = GameCanvas.screenHeight / 2 - 35;
        paintBox(g, x, y, 140, 60);
        Fonts.bold.drawString(g, this.title, GameCanvas.screenWidth / 2, y + 6, 3);
        g.setColor(0xFFFFFF);
        g.fillRect(x + 10, y + 30, 120, 20);
        g.setColor(0);
        g.drawString(this.textField.getText() + "|", x + 14, y + 32, Graphics.TOP | Graphics.LEFT);
        // This bar, with OK and Hủy, is painted over the screen's own bar.
        paintCommands(g);
    }
}
