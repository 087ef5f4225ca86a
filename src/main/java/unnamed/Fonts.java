/*
 * Each constant pairs a device font with a colour, so drawing and width measurement always use the
 * same font. regular and small are the same system font and colour.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text styles: a device font and a colour each.
 */
final class Fonts
{
    static final Fonts regular = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
    static final Fonts bold = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFFFF);
    static final Fonts small = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
    static final Fonts countDigits = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFFFF);
    static final Fonts rankDigits = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFF00);
    private final Font font;
    private final int color;

    private Fonts(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    /**
     * align 0 puts the text's left edge at x, 3 centres it on x; y is its top.
     */
    final void drawString(Graphics g, String text, int x, int y, int align) {
        g.setFont(this.font);
        g.setColor(this.color);
        // Any align other than 3 anchors the text at its left edge; with align 3 and x 120, the
        // text is centred on 120.
        g.drawString(text, x, y, Graphics.TOP | (align == 3 ? Graphics.HCENTER : Graphics.LEFT));
    }

    /**
     * Measured with the same font drawString sets, so right-aligning by subtracting this width
     * lines up exactly.
     */
    final int getWidth(String text) {
        return this.font.stringWidth(text);
    }
}
