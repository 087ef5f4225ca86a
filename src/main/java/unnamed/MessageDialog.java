/*
 * Breaks the text into lines when constructed, then draws them centred in a box in the middle of
 * the screen. GameCanvas.showMessage creates one as the current dialog.
 */
package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A text over the screen, wrapped to its width; a soft key, fire or a tap closes it.
 */
public final class MessageDialog extends GameScreen
{
    final Vector lines = new Vector();

    public MessageDialog(String text) {
        // Measured at construction, 10 px inside each edge of the screen.
        final int width = GameCanvas.screenWidth - 20;
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end == -1) {
                end = text.length();
            }
            final String word = text.substring(start, end);
            // Wraps greedily on spaces: a word joins the line unless the joined line would be
            // wider than width. A word too wide on its own still gets a line, unbroken.
            if (line.length() > 0 && Fonts.regular.getWidth(line + " " + word) > width) {
                this.lines.addElement(line);
                line = word;
            }
            else {
                line = line.length() == 0 ? word : line + " " + word;
            }
            start = end + 1;
        }
        // The last line is always added, so empty text gives one empty line.
        this.lines.addElement(line);
    }

    public final void handleInput() {
        if (GameCanvas.keyPressed[12] || GameCanvas.keyPressed[13] || GameCanvas.keyPressed[5] || GameCanvas.pointerReleased) {
            GameCanvas.closeDialog();
        }
    }

    public final void paint(Graphics g) {
        // Each line takes 16 px, with 6 px above and below. Three lines on a 320 px screen make a
        // 60 px box at y 130.
        final int height = this.lines.size() * 16 + 12;
        final int y = (GameCanvas.screenHeight - height) / 2;
        paintBox(g, 4, y, GameCanvas.screenWidth - 8, height);
        for (int i = 0; i < this.lines.size(); i++) {
            Fonts.regular.drawString(g, (String) this.lines.elementAt(i), GameCanvas.screenWidth / 2, y + 6 + i * 16, 3);
        }
    }
}
