/*
 * Holds one equipment item: six sprite-part rectangles used to draw it on a fighter, five-entry
 * stat arrays, prices, remaining days and its icon. Totals combine flat stats with percentages of
 * TerrainMidlet.player.stats, so they change when the player's stats change and need recalcTotals
 * or loadStats again. The text builders turn the stored stats into display lines. drawPart and
 * drawIcon render the item from the EquipmentImages and IconSheets images.
 */
package unnamed;

import coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ItemData {
    public int quantity;
    public short itemTypeId;
    /**
     * Parallel per-part arrays, indexed 0 to 5. partX, partY, partWidth and partHeight select a
     * region of the kind's sheet, and offsetX and offsetY shift where that region is drawn.
     */
    public short[] partX;
    public short[] partY;
    public byte[] partWidth;
    public byte[] partHeight;
    public byte[] offsetX;
    public byte[] offsetY;
    public short imageIndex;
    public byte category;
    public byte kind;
    public byte tier;
    public byte mode;
    public boolean isLocked;
    /**
     * Both counts are painted as digits on the icon by drawIcon. stackCount shows only above 1;
     * rankCount shows above 1, or above 0 once marked.
     */
    public int stackCount = 1;
    public int rankCount = 1;
    public boolean selected = false;
    /**
     * The five stat slots share their index across totalStats, baseStats and bonusPercents. A
     * total is the base plus bonusPercents percent of the player's stat in the same slot.
     */
    public short[] totalStats = new short[5];
    public byte[] baseStats = new byte[5];
    public byte[] bonusPercents = new byte[5];
    /**
     * These are written only by loadBonuses and read only by buildBonusText. recalcTotals never
     * uses them.
     */
    private byte[] flatBonuses = new byte[5];
    private byte[] percentBonuses = new byte[5];
    public int price;
    public byte daysLeft;
    public String title;
    public int buyPrice;
    public int sellPrice;
    public byte level;
    public int owned;
    public boolean marked = false;
    public byte slotType;
    public boolean hasIcon = false;
    public String description;
    public Image icon;
    
    /**
     * Each source array must hold at least 6 elements. Only the first 6 are copied into fresh
     * arrays, so later changes to the caller's arrays do not reach this item.
     */
    public ItemData(short itemTypeId, byte category, short[] partX, short[] partY, byte[] partWidth, byte[] partHeight, byte[] offsetX, byte[] offsetY, short imageIndex, byte slotType) {
        this.itemTypeId = itemTypeId;
        this.category = category;
        this.partX = new short[6];
        this.partY = new short[6];
        this.partWidth = new byte[6];
        this.partHeight = new byte[6];
        this.offsetX = new byte[6];
        this.offsetY = new byte[6];
        for (int i = 0; i < 6; i++) {
            this.partX[i] = partX[i];
            this.partY[i] = partY[i];
            this.partWidth[i] = partWidth[i];
            this.partHeight[i] = partHeight[i];
            this.offsetX[i] = offsetX[i];
            this.offsetY[i] = offsetY[i];
        }
        this.imageIndex = imageIndex;
        this.slotType = slotType;
    }
    
    /**
     * Leaves the part arrays null, and copyFrom reads the source's partX.length. Copying from an
     * item built this way therefore needs its part arrays set first.
     */
    public ItemData() {
    }
    
    /**
     * Integer division truncates. With base 10, percent 15 and player stat 50, the total is 10 +
     * 750 / 100 = 17. The compound += narrows the sum back to short.
     */
    public final void recalcTotals() {
        for (int i = 0; i < 5; i++) {
            this.totalStats[i] = 0;
            this.totalStats[i] += this.baseStats[i];
            this.totalStats[i] += TerrainMidlet.player.stats[i] * this.bonusPercents[i] / 100;
        }
    }
    
    /**
     * Resets only the three main stat arrays; flatBonuses and percentBonuses keep their values.
     */
    public final void clearStats() {
        for (int i = 0; i < 5; i++) {
            this.totalStats[i] = 0;
            this.bonusPercents[i] = 0;
            this.baseStats[i] = 0;
        }
    }
    
    /**
     * Copies values element by element, so the two items do not share stat arrays afterwards.
     */
    public final void copyStatsFrom(ItemData item) {
        for (int i = 0; i < 5; i++) {
            this.baseStats[i] = item.baseStats[i];
            this.totalStats[i] = item.totalStats[i];
            this.bonusPercents[i] = item.bonusPercents[i];
        }
    }
    
    /**
     * The array holds (flat, percent) pairs, one pair per stat, so at most 10 bytes fill all 5
     * slots. An odd length leaves the last slot's total as the flat value alone. Example: {8, 20}
     * with player stat 40 sets total 8 + 40 * 20 / 100 = 16.
     */
    public final void loadStats(byte[] array) {
        int statIndex = 0;
        int baseIndex = 0;
        int percentIndex = 0;
        for (int i = 0; i < array.length; i++) {
            if (i % 2 == 0) {
                this.totalStats[statIndex] = 0;
                this.totalStats[statIndex] += array[i];
            } else {
                this.totalStats[statIndex] += TerrainMidlet.player.stats[statIndex] * array[i] / 100;
                ++statIndex;
            }
        }
        // The second pass stores the raw pairs so that recalcTotals and copyStatsFrom can rebuild
        // the totals later.
        for (int i = 0; i < array.length; i++) {
            if (i % 2 == 0) {
                this.baseStats[baseIndex] = array[i];
                ++baseIndex;
            } else {
                this.bonusPercents[percentIndex] = array[i];
                ++percentIndex;
            }
        }
    }
    
    /**
     * Always reads exactly 10 bytes, even entries to flatBonuses and odd entries to
     * percentBonuses, so the array must hold at least 10 elements.
     */
    public final void loadBonuses(byte[] array) {
        int flatIndex = 0;
        int percentIndex = 0;
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                this.flatBonuses[flatIndex] = array[i];
                ++flatIndex;
            } else {
                this.percentBonuses[percentIndex] = array[i];
                ++percentIndex;
            }
        }
    }
    
    /**
     * Copies appearance, identity, daysLeft, slotType, quantity, level and the three stat arrays.
     * title, prices, tier, mode, counts, flags and icon are left as they were. The part arrays are
     * reallocated to the source's length, not fixed at 6.
     */
    public final void copyFrom(ItemData item) {
        this.imageIndex = item.imageIndex;
        this.kind = item.kind;
        this.category = item.category;
        this.itemTypeId = item.itemTypeId;
        this.daysLeft = item.daysLeft;
        int len = item.partX.length;
        this.partX = new short[len];
        this.partY = new short[len];
        this.partWidth = new byte[len];
        this.partHeight = new byte[len];
        this.offsetX = new byte[len];
        this.offsetY = new byte[len];
        for (int i = 0; i < len; i++) {
            this.partX[i] = item.partX[i];
            this.partY[i] = item.partY[i];
            this.partWidth[i] = item.partWidth[i];
            this.partHeight[i] = item.partHeight[i];
            this.offsetX[i] = item.offsetX[i];
            this.offsetY[i] = item.offsetY[i];
        }
        this.slotType = item.slotType;
        this.quantity = item.quantity;
        this.level = item.level;
        this.copyStatsFrom(item);
    }
    
    /**
     * Each nonzero base stat is appended as label plus value. For example, baseStats {5, 0, 3, 0,
     * 0} gives the first label with +5 and then the third label with +3; zero slots are skipped.
     */
    public final String buildBaseStatText() {
        String text = "";
        if (this.baseStats[0] != 0) {
            text += Texts.firstStatLabel()+"(cbm)+" + this.baseStats[0] + ".(cbm)";
        }
        if (this.baseStats[1] != 0) {
            text += " " + Texts.secondStatLabel()+"(cbm)+" + this.baseStats[1] + ".(cbm)";
        }
        if (this.baseStats[2] != 0) {
            text += " " + Texts.thirdStatLabel()+"(cbm)+" + this.baseStats[2] + ".(cbm)";
        }
        if (this.baseStats[3] != 0) {
            text += " " + Texts.fourthStatLabel()+"(cbm)+" + this.baseStats[3] + ".(cbm)";
        }
        if (this.baseStats[4] != 0) {
            text = text + " " + Texts.fifthStatLabel()+"(cbm)+" + this.baseStats[4] + ".(cbm)";
        }
        // Percent bonuses are listed only in mode 0. Any other mode replaces them with
        // Texts.alternateBonusText.
        if (this.mode == 0) {
            if (this.bonusPercents[0] != 0) {
                text += " " + Texts.firstStatLabel()+"(cbm)+" + this.bonusPercents[0] + "%(cbm)";
            }
            if (this.bonusPercents[1] != 0) {
                text += " " + Texts.secondStatLabel()+"(cbm)+" + this.bonusPercents[1] + "%(cbm)";
            }
            if (this.bonusPercents[2] != 0) {
                text += " " + Texts.thirdStatLabel()+"(cbm)+" + this.bonusPercents[2] + "%(cbm)";
            }
            if (this.bonusPercents[3] != 0) {
                text += " " + Texts.fourthStatLabel()+"(cbm)+" + this.bonusPercents[3] + "%(cbm)";
            }
            if (this.bonusPercents[4] != 0) {
                text = text + " " + Texts.fifthStatLabel()+"(cbm)+" + this.bonusPercents[4] + "%(cbm)";
            }
        } else {
            text = text + " " + Texts.alternateBonusText();
        }
        // A nonzero daysLeft, including a negative one, is shown as a count. Zero appends a fixed
        // message instead, and the tier is always appended last.
        if (this.daysLeft != 0) {
            text = text + " "+Texts.daysLeftLabel()+"cbm):" + this.daysLeft + ".(cbm)";
        } else {
            text += "Đồ hỏng cmnr(cbm):";
        }
        return text + " " + Texts.tierLabel() + " " + this.tier + ".(cbm)";
    }
    
    /**
     * Lists nonzero flat bonuses first, then nonzero percent bonuses, with the same five labels as
     * buildBaseStatText.
     */
    public final String buildBonusText() {
        String s = "";
        if (this.flatBonuses[0] != 0) {
            s += Texts.firstStatLabel()+"(cbm)+" + this.flatBonuses[0] + " ";
        }
        if (this.flatBonuses[1] != 0) {
            s = s + " " + Texts.secondStatLabel()+"(cbm)+" + this.flatBonuses[1] + " ";
        }
        if (this.flatBonuses[2] != 0) {
            s = s + " " + Texts.thirdStatLabel()+"(cbm)+" + this.flatBonuses[2] + " ";
        }
        if (this.flatBonuses[3] != 0) {
            s = s + " " + Texts.fourthStatLabel()+"(cbm)+" + this.flatBonuses[3] + " ";
        }
        if (this.flatBonuses[4] != 0) {
            s = s + " " + Texts.fifthStatLabel()+"(cbm)+" + this.flatBonuses[4] + " ";
        }
        if (this.percentBonuses[0] != 0) {
            s = s + " " + Texts.firstStatLabel()+"(cbm)+" + this.percentBonuses[0] + "% (cbm)";
        }
        if (this.percentBonuses[1] != 0) {
            s = s + " " + Texts.secondStatLabel()+"(cbm)+" + this.percentBonuses[1] + "% (cbm)";
        }
        if (this.percentBonuses[2] != 0) {
            s = s + " " + Texts.thirdStatLabel()+"(cbm)+" + this.percentBonuses[2] + "% (cbm)";
        }
        if (this.percentBonuses[3] != 0) {
            s = s + " " + Texts.fourthStatLabel()+"(cbm)+" + this.percentBonuses[3] + "% (cbm)";
        }
        if (this.percentBonuses[4] != 0) {
            s = s + " " + Texts.fifthStatLabel()+"(cbm)+" + this.percentBonuses[4] + "%(cbm)";
        }
        return s;
    }
    
    /**
     * kind picks the frame box dw×dh: 24×24 for kinds 0,1,2,4,5,8,9, 30×32 for 3, 29×24 for 6 and
     * 32×32 for 7; other kinds keep 0×0. kind also indexes EquipmentImages.sheets. Only parts
     * below 6 are drawn, and only unflipped or mirrored.
     */
    public final void drawPart(Graphics g, int flip, int part, int x, int y) {
        int dh = 0;
        int dw = 0;
        if (this.kind == 0 || this.kind == 1 || this.kind == 2 || this.kind == 4 || this.kind == 5 || this.kind == 8 || this.kind == 9) {
            dh = dw = 24;
        }
        if (this.kind == 3) {
            dh = 32;
            dw = 30;
        }
        if (this.kind == 6) {
            dh = 24;
            dw = 29;
        }
        if (this.kind == 7) {
            dh = dw = 32;
        }
        if (part < 6) {
            // Anchor 0 is top-left. For kind 3, x 100 and offsetX 2, the left edge is 100 - 15 + 2
            // + 18 = 105; the top is y - dh + offsetY + 40 for both flips.
            if (flip == Sprite.TRANS_NONE) {
                g.drawRegion(EquipmentImages.sheets[this.kind], this.partX[part], this.partY[part], this.partWidth[part], this.partHeight[part], flip, x - dw / 2 + this.offsetX[part] + 18, y - dh + this.offsetY[part] + 40, 0);
            }
            if (flip == Sprite.TRANS_MIRROR) {
                // The mirrored region is anchored at its top right, so x is the right edge and
                // the offset is subtracted; e.g. x 100, kind 3, offsetX 2 gives 100 + 15
                // - 20 = 95.
                g.drawRegion(EquipmentImages.sheets[this.kind], this.partX[part], this.partY[part], this.partWidth[part], this.partHeight[part], flip, x + dw / 2 - (this.offsetX[part] + 18), y - dh + this.offsetY[part] + 40, Graphics.TOP | Graphics.RIGHT);
            }
        }
    }
    
    /**
     * Items without their own icon take a 16×16 cell from the shared sheet, drawn at its top-left,
     * and return before any digits are painted. Items with hasIcon draw icon centred in the same
     * 16×16 box. Any exception while drawing is swallowed, so a bad index draws nothing.
     */
    public final void drawIcon(Graphics g, int x, int y) {
        final Image image = IconSheets.itemIcons;
        try {
            if (image == null) {
                return;
            }
            if(!hasIcon) {
                // The cell's source y is imageIndex times the sheet width; with a 16-pixel-wide
                // sheet, index 3 reads from y 48.
                g.drawRegion(image, 0, this.imageIndex * image.getWidth(), 16, 16, 0, x, y, 0);
                return;
            }
            else {
                if(icon != null)
                    g.drawImage(icon, x+8, y+8, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (this.stackCount > 1) {
                Fonts.countDigits.drawString(g, String.valueOf(this.stackCount), x + 11, y + 11, 0);
            }
            if (this.rankCount > 1 && !this.marked || this.rankCount > 0 && this.marked) {
                Fonts.rankDigits.drawString(g, String.valueOf(this.rankCount), x + 11, y, 0);
            }
        }
        catch (Exception ex) {}
    }
}
