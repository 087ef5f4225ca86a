/*
 * Drives the shop screen opened from the play screen's menu, through the simulated phone's key
 * presses, taps and drags. Before each test the phone is started and menu entry 1 is chosen, so
 * every test begins on the first of the shop's items. Private fields of the single ItemListScreen
 * instance are read by reflection to check the wrapped texts and the scroller. Purchases change
 * the shared player's balances, so tests read the balance first and compare differences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import coreLG.GameCanvas;
import coreLG.Phone;
import coreLG.TerrainMidlet;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** The shop opened from the play screen's menu: browsing, going back and buying. */
public class ItemListTest
{
    /**
     * Negative key codes as Phone.press takes them; PlayScreenTest uses the same values for the
     * same keys.
     */
    private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    private final PlayerInfo player = TerrainMidlet.player;

    @Before
    public void open() {
        Phone.start();
        PlayScreenTest.choose(1);
        assertSame(ItemListScreen.instance, GameCanvas.currentScreen);
    }

    /**
     * Reads a private field of the screen by name; a misspelt name throws NoSuchFieldException,
     * which fails the test.
     */
    private static Object field(String name) throws Exception {
        final Field field = ItemListScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(ItemListScreen.instance);
    }

    private static String selected() {
        return ItemListScreen.instance.getSelectedItem().title;
    }

    @Test
    public void listsThePlayersItemsWithTheirLinesAndGoesBack() throws Exception {
        final Vector visible = (Vector) field("visibleItems");
        // Nine visible entries, all of kind 2, while TerrainMidlet.items holds twelve, so the shop
        // shows only part of the loaded items.
        assertEquals(9, visible.size());
        for (int i = 0; i < visible.size(); i++) {
            assertEquals(2, ((ItemData) visible.elementAt(i)).kind);
        }
        // Each RIGHT selects the next item: the second one offers both currencies, the third only
        // the second, the fourth only the first.
        Phone.press(RIGHT);
        assertEquals("Áo giáp da (lvl   (cbm)2)", field("nameText"));
        assertEquals("Giá  (cbm):800 xucbm)--20 lượng(  (cbm)30 ngày)", field("priceText"));
        assertEquals(" Thủ(cbm)+10 ", field("statsText"));
        Phone.press(RIGHT);
        assertEquals("Giá  (cbm):15 lượng(  (cbm)7 ngày)", field("priceText"));
        Phone.press(RIGHT);
        assertEquals("Giá  (cbm):300 xu", field("priceText"));
        Phone.press(RIGHT);
        // The stats text scrolls by itself over time; the test polls until its offset has moved
        // below -5.
        final ScrollState scroll = (ScrollState) field("statsScroller");
        Phone.waitFor(() -> scroll.offset < -5);
        Phone.press(RIGHT_SOFT);
        assertTrue(GameCanvas.currentScreen instanceof PlayScreen);
    }

    @Test
    public void keysWrapSidewaysAndMoveARowClampedUpAndDown() {
        Phone.press(LEFT);
        assertEquals("Đai lưng", selected());
        Phone.press(RIGHT);
        assertEquals("Mũ sắt", selected());
        // With four columns and nine items, two rows down from index 0 reach index 8, the last; a
        // third DOWN stays there.
        Phone.press(DOWN, DOWN);
        assertEquals("Đai lưng", selected());
        Phone.press(DOWN);
        assertEquals("Đai lưng", selected());
        // UP from index 8 goes to 4, and two more stop at 0 instead of wrapping.
        Phone.press(UP);
        assertEquals("Cánh thiên thần", selected());
        Phone.press(UP, UP);
        assertEquals("Mũ sắt", selected());
    }

    @Test
    public void tapSelectsTapOnTheSelectedCellBuysAndDragScrolls() {
        final int first = this.player.firstCurrency;
        // the cell of row 1, column 1 (4 columns of 40 px from the panel's corner 3, 15 + 20)
        Phone.tap(61, 85);
        assertEquals("Nhẫn ruby", selected());
        assertNull(GameCanvas.currentDialog);
        Phone.tap(61, 85);
        assertEquals("Đã mua Nhẫn ruby giá 1000 xu.", PlayScreenTest.message());
        assertEquals(first - 1000, this.player.firstCurrency);
        // FIRE closes the purchase message before the drag.
        Phone.press(FIRE);
        // A drag of 50 px scrolls by one whole row of 40 and leaves the selection alone.
        Phone.drag(61, 90, 50);
        assertEquals(40, ItemListScreen.scrollTarget);
        assertEquals("Nhẫn ruby", selected());
        // one row further down now, past the last item: the last is selected
        Phone.tap(61, 85);
        // The same point now lies on row 2, index 2*4+1 = 9, one past the last index 8.
        assertEquals("Đai lưng", selected());
    }

    @Test
    public void buysWithTheCurrencyThatThePricesOffer() {
        final int first = this.player.firstCurrency;
        final int second = this.player.secondCurrency;
        // The primary command's action depends on the selected item's prices: a single
        // first-currency price buys at once.
        assertTrue(ItemListScreen.instance.primaryCommand.action instanceof FirstPriceAction);
        Phone.press(LEFT_SOFT);
        assertEquals("Đã mua Mũ sắt giá 500 xu.", PlayScreenTest.message());
        // Two RIGHTs reach index 2, which has only a second-currency price.
        Phone.press(FIRE, RIGHT, RIGHT);
        assertTrue(ItemListScreen.instance.primaryCommand.action instanceof SecondPriceAction);
        // Index 1 offers both prices, so the soft key opens a menu of them; DOWN then FIRE picks
        // the second, 20, making 15 + 20 = 35 spent in all.
        Phone.press(LEFT_SOFT, FIRE, LEFT);
        assertEquals(second - 15, this.player.secondCurrency);
        assertTrue(ItemListScreen.instance.primaryCommand.action instanceof PriceOptionsAction);
        Phone.press(LEFT_SOFT);
        assertTrue(GameCanvas.currentDialog instanceof MenuDialog);
        Phone.press(DOWN, FIRE);
        assertEquals("Đã mua Áo giáp da giá 20 lượng.", PlayScreenTest.message());
        assertEquals(second - 35, this.player.secondCurrency);
        assertEquals(first - 500, this.player.firstCurrency);
    }

    @Test
    public void tooLittleMoneyBuysNothing() {
        final int first = this.player.firstCurrency;
        // Four RIGHTs reach index 4; the failed purchase leaves the balance unchanged.
        Phone.press(RIGHT, RIGHT, RIGHT, RIGHT, LEFT_SOFT, FIRE);
        assertEquals("Không đủ xu để mua Cánh thiên thần.", PlayScreenTest.message());
        assertEquals(first, this.player.firstCurrency);
    }
}
