/*
 * A panel screen with a command running ClockDisplayAction and a back command. The panel's place,
 * height, frame and title are set before initialize, which needs them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class OptionsScreen extends PanelScreen
{
    OptionsScreen() {
        this.primaryCommand = new MenuCommand("Xem giờ", new ClockDisplayAction(this));
        this.secondaryCommand = new MenuCommand(Texts.secondaryCommandLabel(), new ItemListSecondaryAction(this));
        this.panelX = 8;
        this.panelY = 20;
        this.panelHeight = 100;
        this.panelStyle = 4;
        this.title = "Tùy chọn";
        initialize();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        paintCommands(g);
    }
}
