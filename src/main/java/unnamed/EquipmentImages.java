/*
 * Holds the equipment sheets TerrainMidlet loads from /equipment0.png onward.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class EquipmentImages
{
    /** One sheet of equipment parts for each item kind; loaded at the start. */
    public static Image[] sheets = new Image[10];
}
