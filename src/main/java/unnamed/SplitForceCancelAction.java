/*
 * Closes the first force's input dialog without storing a force.
 */
package unnamed;

import coreLG.GameCanvas;

final class SplitForceCancelAction implements Action
{
    SplitForceCancelAction(MenuOpenAction action) {}

    public final void perform() {
        GameCanvas.closeDialog();
    }
}
