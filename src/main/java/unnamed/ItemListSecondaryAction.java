/*
 * Goes back from a screen to the one it was shown from.
 */
package unnamed;

import coreLG.GameCanvas;

final class ItemListSecondaryAction implements Action
{
    private final GameScreen screen;

    /**
     * Serves every screen whose secondary command goes back: the item list and the options.
     */
    ItemListSecondaryAction(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Shows again the screen that was shown before the owner.
     */
    public final void perform() {
        // previousScreen is read when the action runs, so it follows the latest setScreen.
        GameCanvas.setScreen(this.screen.previousScreen);
    }
}
