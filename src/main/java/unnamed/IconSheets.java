/*
 * Holds the item icon strip that TerrainMidlet loads at start.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class IconSheets
{
    /** The item icons, one 16×16 cell a row of a 16 px wide strip; loaded at the start. */
    public static Image itemIcons;
}
