/*
 * Confirms the first split-force input dialog and, for some fighter types, chains a second one.
 */
package unnamed;

import coreLG.GameCanvas;

final class ConfirmInputAction implements Action
{
    ConfirmInputAction(MenuOpenAction action) {}

    public final void perform() {
        // Empty or non-numeric input is caught and becomes 30; for example, typing "45" stores 45,
        // while typing "ab" stores 30.
        int force = 0;
        try {
            force = Integer.parseInt(GameCanvas.inputDialog.textField.getText());
        }
        catch (Exception ex) {
            force = 30;
        }
        Fighter.splitForce = force;
        final Fighter fighter = Battle.fighters[PlayScreen.currentPlayerIndex];
        // Character types 6 and 8 are asked for a second force, prefilled with the stored
        // secondSplitForce. Every other type closes the dialog here.
        if (fighter.characterType == 6 || fighter.characterType == 8) {
        	GameCanvas.inputDialog.open("Lực xoạc2(cbm)", new SecondSplitForceConfirmAction(this), new SecondSplitForceCancelAction(this), 1);
        	GameCanvas.inputDialog.textField.setText(String.valueOf(Fighter.secondSplitForce));
        	// Setting currentDialog is what makes the reopened input dialog the active one.
        	GameCanvas.currentDialog = GameCanvas.inputDialog;
        }
        else {
        	GameCanvas.closeDialog();
        }
    }
}
