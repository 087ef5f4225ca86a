/*
 * Opens the numeric input dialog for the split force, prefilled with the current value, and has
 * ConfirmInputAction handle confirmation.
 */
package unnamed;

import coreLG.GameCanvas;

final class MenuOpenAction implements Action
{
    MenuOpenAction(PlayScreen screen) {}

    public final void perform() {
    	GameCanvas.inputDialog.open("Lực xoạc (cbm)", new ConfirmInputAction(this), new SplitForceCancelAction(this), 1);
    	GameCanvas.inputDialog.textField.setText(String.valueOf(Fighter.splitForce));
    	// The dialog becomes active only once currentDialog is set.
    	GameCanvas.currentDialog = GameCanvas.inputDialog;
    }
}
