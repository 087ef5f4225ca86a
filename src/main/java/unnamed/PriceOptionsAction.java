/*
 * Offers the two price commands in a menu dialog. MenuDialog closes itself before the chosen
 * purchase runs, so the purchase message stays shown.
 */
package unnamed;

import coreLG.GameCanvas;

final class PriceOptionsAction implements Action
{
    private final MenuCommand firstCommand;
    private final MenuCommand secondCommand;

    PriceOptionsAction(ItemListScreen screen, MenuCommand firstCommand, MenuCommand secondCommand) {
        this.firstCommand = firstCommand;
        this.secondCommand = secondCommand;
    }

    /**
     * Lets the player choose the currency.
     */
    public final void perform() {
        GameCanvas.currentDialog = new MenuDialog(new MenuCommand[] { this.firstCommand, this.secondCommand });
    }
}
