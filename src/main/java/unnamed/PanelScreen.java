/*
 * Subclasses set the panel fields in their constructor, call initialize, and paint the panel
 * through this paint. They then draw their own content and command bar.
 */
package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A screen drawn on a panel centred across the width, with its title on top.
 */
class PanelScreen extends GameScreen
{
    int panelX;
    int panelY;
    int panelHeight;
    /** The width of the panel's frame. */
    int panelStyle;
    String title;
    private int panelWidth;

    /**
     * Call once the panel's place, height, style and title are set.
     */
    void initialize() {
        // On a 240 px screen with panelX 8, the panel is 224 px wide. initialize must therefore
        // come after setting panelX.
        this.panelWidth = GameCanvas.screenWidth - 2 * this.panelX;
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(0xC08030);
        g.fillRoundRect(this.panelX, this.panelY, this.panelWidth, this.panelHeight, 10, 10);
        g.setColor(0x5A3A20);
        // The inner fill is inset by panelStyle on every side, leaving a frame of that width in
        // the outer colour.
        g.fillRoundRect(this.panelX + this.panelStyle, this.panelY + this.panelStyle, this.panelWidth - 2 * this.panelStyle, this.panelHeight - 2 * this.panelStyle, 8, 8);
        Fonts.bold.drawString(g, this.title, GameCanvas.screenWidth / 2, this.panelY + this.panelStyle + 2, 3);
    }
}
