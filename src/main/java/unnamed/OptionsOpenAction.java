/*
 * Shows a new options screen, whose back command returns to the play screen.
 */
package unnamed;

import coreLG.GameCanvas;

final class OptionsOpenAction implements Action
{
    OptionsOpenAction(PlayScreen screen) {}

    public final void perform() {
        GameCanvas.setScreen(new OptionsScreen());
    }
}
