/*
 * The screen shown at start. It registers the player's fighter in Battle.fighters and offers Menu
 * as its primary command, which opens the game menu.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The battle field, with the player's fighter; its command opens the game menu.
 */
public final class PlayScreen extends GameScreen
{
    static int currentPlayerIndex;
    /** The item icon strip, 16 px a row. */
    public static Image iconImage;

    public PlayScreen() {
        this.primaryCommand = new MenuCommand("Menu", new PlayMenuAction(this));
        // Sized so the player's index fits; slots below it stay null, and with the default index 0
        // the array holds only the player.
        Battle.fighters = new Fighter[currentPlayerIndex + 1];
        (Battle.fighters[currentPlayerIndex] = new Fighter()).characterType = TerrainMidlet.player.characterId;
    }

    public final void paint(Graphics g) {
        // Draws the background, then the ground over the lower third, then the command bar.
        super.paint(g);
        g.setColor(0x4A8A2A);
        g.fillRect(0, GameCanvas.screenHeight * 2 / 3, GameCanvas.screenWidth, GameCanvas.screenHeight);
        paintCommands(g);
    }
}
