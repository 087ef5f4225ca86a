/*
 * Stores the typed text as the second split force and closes the dialog.
 */
package unnamed;

import coreLG.GameCanvas;

final class SecondSplitForceConfirmAction implements Action
{
    SecondSplitForceConfirmAction(ConfirmInputAction action) {}

    /**
     * Unparsable or empty input falls back to 30, as for the first force.
     */
    public final void perform() {
        int force = 30;
        try {
            // Only digits can be typed, so "45" gives 45; empty text or a number beyond int range
            // throws, and 30 is kept.
            force = Integer.parseInt(GameCanvas.inputDialog.textField.getText());
        }
        catch (NumberFormatException ex) {}
        Fighter.secondSplitForce = force;
        GameCanvas.closeDialog();
    }
}
