/*
 * Each test runs in the started program and checks ItemData only through what it returns, its
 * public arrays and the pixels it draws. Drawing goes onto fresh mutable images, which MIDP fills
 * with white, so counting one colour in a rectangle shows exactly what a call painted. The
 * expected numbers derive from the player's stats and from the part layout in the constants.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import coreLG.Phone;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** ItemData's public calls in the started program; the player's stats are 250|120|80|40|10. */
public class ItemDataTest
{
    /**
     * Six 4×4 parts, part i taken from place i; OFFSETS moves only part 0, by 2.
     */
    private static final byte[] SIZES = {4, 4, 4, 4, 4, 4};
    private static final byte[] OFFSETS = {2, 0, 0, 0, 0, 0};
    private static final short[] PLACES = {0, 1, 2, 3, 4, 5};

    /**
     * Every test starts on the play screen with no dialog open.
     */
    @Before
    public void start() {
        Phone.start();
    }

    private static int rgb(Image image, int x, int y) {
        final int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // Alpha is masked off, so plain RGB colours compare.
        return pixel[0] & 0xFFFFFF;
    }

    private static int count(Image image, int colour, int x, int y, int w, int h) {
        int n = 0;
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                n += rgb(image, i, j) == colour ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void totalsAreBasePlusPercentOfThePlayersStat() {
        final ItemData item = new ItemData();
        // Values come in pairs of base and percent per stat: 3 + 10% of 250 = 28 for the first
        // stat, and 0 + 5% of 120 = 6 for the second.
        item.loadStats(new byte[] {3, 10, 0, 5});
        assertArrayEquals(new short[] {28, 6, 0, 0, 0}, item.totalStats);
        assertArrayEquals(new byte[] {3, 0, 0, 0, 0}, item.baseStats);
        assertArrayEquals(new byte[] {10, 5, 0, 0, 0}, item.bonusPercents);
        // recalcTotals rebuilds the totals from the kept bases and percents.
        item.totalStats[0] = 0;
        item.recalcTotals();
        assertArrayEquals(new short[] {28, 6, 0, 0, 0}, item.totalStats);
        final ItemData copy = new ItemData();
        // The copy must keep its values after the source is cleared.
        copy.copyStatsFrom(item);
        item.clearStats();
        assertArrayEquals(new short[5], item.totalStats);
        assertArrayEquals(new byte[5], item.baseStats);
        assertArrayEquals(new byte[5], item.bonusPercents);
        assertArrayEquals(new short[] {28, 6, 0, 0, 0}, copy.totalStats);
        assertArrayEquals(new byte[] {10, 5, 0, 0, 0}, copy.bonusPercents);
    }

    @Test
    public void copyFromTakesPartsAndStatsButNotTitleOrPrices() {
        // The constructor's arguments are checked back below: type id 7, category 1, the part
        // arrays, image index 3 and slot type 2.
        final ItemData source = new ItemData((short) 7, (byte) 1, PLACES, PLACES, SIZES, SIZES, OFFSETS, OFFSETS, (short) 3, (byte) 2);
        source.kind = 4;
        source.level = 5;
        source.daysLeft = 9;
        source.title = "Mũ";
        source.buyPrice = 100;
        source.loadStats(new byte[] {3, 10});
        final ItemData copy = new ItemData();
        copy.copyFrom(source);
        assertEquals(7, copy.itemTypeId);
        assertEquals(1, copy.category);
        assertEquals(3, copy.imageIndex);
        assertEquals(2, copy.slotType);
        assertEquals(4, copy.kind);
        assertEquals(5, copy.level);
        assertEquals(9, copy.daysLeft);
        assertArrayEquals(PLACES, copy.partY);
        assertArrayEquals(OFFSETS, copy.offsetX);
        // Equal in content but copied rather than shared.
        assertNotSame(source.partX, copy.partX);
        assertEquals(28, copy.totalStats[0]);
        // Title and prices stay at their defaults.
        assertNull(copy.title);
        assertEquals(0, copy.buyPrice);
    }

    @Test
    public void textsLeaveZerosOutAndListPercentsForModeZeroOnly() {
        final ItemData item = new ItemData();
        // Only base 3 and 10% on the first stat and base 2 on the fifth are non-zero, so only
        // those appear in the text.
        item.loadStats(new byte[] {3, 10, 0, 0, 0, 0, 0, 0, 2, 0});
        item.daysLeft = 5;
        item.tier = 1;
        assertEquals("Máu(cbm)+3.(cbm) Đồng đội(cbm)+2.(cbm) Máu(cbm)+10%(cbm) Hạn dùng(cbm):5.(cbm) Bậc 1.(cbm)", item.buildBaseStatText());
        // In mode 1 the percent list gives way to alternateBonusText, and daysLeft 0 changes the
        // days part.
        item.mode = 1;
        item.daysLeft = 0;
        assertEquals("Máu(cbm)+3.(cbm) Đồng đội(cbm)+2.(cbm) Chỉ số theo cấpĐồ hỏng cmnr(cbm): Bậc 1.(cbm)", item.buildBaseStatText());
        // With no bonuses loaded, the bonus text is empty.
        assertEquals("", item.buildBonusText());
        item.loadBonuses(new byte[] {0, 5, 4, 0, 0, 0, 0, 0, 0, 0});
        assertEquals(" Công(cbm)+4  Máu(cbm)+5% (cbm)", item.buildBonusText());
    }

    @Test
    public void iconComesFromTheStripWithTheCountAndRankOverIt() {
        final ItemData item = new ItemData();
        final Image strip = Image.createImage(40, 40);
        item.drawIcon(strip.getGraphics(), 10, 10);
        // Index 0 draws one 16×16 cell of the strip at (10, 10).
        assertEquals(16 * 16, count(strip, 0xC8C8C8, 0, 0, 40, 40));
        assertEquals(0xC8C8C8, rgb(strip, 10, 10));
        item.imageIndex = 8;
        final Image outside = Image.createImage(40, 40);
        item.drawIcon(outside.getGraphics(), 10, 10);
        // Index 8 draws nothing, so the image stays all white.
        assertEquals(40 * 40, count(outside, 0xFFFFFF, 0, 0, 40, 40));

        // With its own icon set, drawIcon draws that icon instead; it was filled in the default
        // black, so (0, 0) reads 0.
        item.hasIcon = true;
        item.icon = Image.createImage(16, 16);
        item.icon.getGraphics().fillRect(0, 0, 16, 16);
        item.stackCount = 3;
        final Image counted = Image.createImage(40, 40);
        item.drawIcon(counted.getGraphics(), 0, 0);
        assertEquals(0, rgb(counted, 0, 0));
        // The stack count shows up in white, Fonts.countDigits' colour, near the icon's lower
        // right.
        assertTrue(count(counted, 0xFFFFFF, 11, 11, 5, 5) > 0);
        // Unmarked, nothing yellow is drawn.
        assertEquals(0, count(counted, 0xFFFF00, 0, 0, 40, 40));
        item.marked = true;
        item.drawIcon(counted.getGraphics(), 0, 0);
        // Marked, yellow, Fonts.rankDigits' colour, appears in the strip x 11 to 26, y 0 to 10.
        assertTrue(count(counted, 0xFFFF00, 11, 0, 16, 11) > 0);
    }

    @Test
    public void partsAreDrawnFromTheKindsSheetAroundTheAnchor() {
        // Kind 3 picks the sheet drawn from; offsetY is all zero.
        final ItemData item = new ItemData((short) 1, (byte) 0, PLACES, PLACES, SIZES, SIZES, OFFSETS, new byte[6], (short) 0, (byte) 0);
        item.kind = 3;
        final Image image = Image.createImage(200, 200);
        // flip 0: left edge 100 - 30 / 2 + 2 + 18 = 105, top 100 - 32 + 40 = 108
        item.drawPart(image.getGraphics(), 0, 0, 100, 100);
        assertEquals(16, count(image, 0xFFFF00, 105, 108, 4, 4));
        // flip 2: right edge 100 + 15 - (2 + 18) = 95
        item.drawPart(image.getGraphics(), 2, 0, 100, 150);
        // (the emulator puts a mirrored region's right edge on x itself, so 91..95 is counted)
        assertEquals(16, count(image, 0xFFFF00, 91, 158, 5, 4));
        item.drawPart(image.getGraphics(), 1, 0, 100, 50);
        item.drawPart(image.getGraphics(), 0, 6, 100, 50);
        // The last two calls add no yellow, so the total stays at the 16 + 16 from the first two.
        assertEquals(32, count(image, 0xFFFF00, 0, 0, 200, 200));
    }
}
