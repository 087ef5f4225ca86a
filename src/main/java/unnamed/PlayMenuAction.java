/*
 * Opens the game menu as a dialog over the play screen.
 */
package unnamed;

import coreLG.GameCanvas;

final class PlayMenuAction implements Action
{
    private final PlayScreen screen;

    PlayMenuAction(PlayScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // A new menu is built each time, so the selection starts on the first row.
        GameCanvas.currentDialog = new MenuDialog(new MenuCommand[] {
            new MenuCommand("Lực xoạc", new MenuOpenAction(this.screen)),
            new MenuCommand(Texts.itemListTitle(), new ItemListOpenAction(this.screen)),
            new MenuCommand("Tùy chọn", new OptionsOpenAction(this.screen))
        });
    }
}
