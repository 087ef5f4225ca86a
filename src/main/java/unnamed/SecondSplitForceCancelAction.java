/*
 * Closes the second force's input dialog, leaving secondSplitForce unchanged.
 */
package unnamed;

import coreLG.GameCanvas;

final class SecondSplitForceCancelAction implements Action
{
    SecondSplitForceCancelAction(ConfirmInputAction action) {}

    public final void perform() {
        GameCanvas.closeDialog();
    }
}
