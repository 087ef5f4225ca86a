/*
 * Buys the item selected in the shared item list with the first currency. It also provides the
 * balance check and message that SecondPriceAction uses.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

final class FirstPriceAction implements Action
{
    FirstPriceAction(ItemListScreen screen) {}

    /**
     * Buys the selected item for its buyPrice in the first currency.
     */
    public final void perform() {
        // The selection is read from ItemListScreen.instance; the constructor's argument is not
        // kept.
        final ItemData item = ItemListScreen.instance.getSelectedItem();
        if (canPay(item, TerrainMidlet.player.firstCurrency, item.buyPrice, Texts.firstCurrencyUnit())) {
            TerrainMidlet.player.firstCurrency -= item.buyPrice;
        }
    }

    /**
     * Tells the player whether the balance covers the price; the caller takes the money when it
     * does.
     */
    static boolean canPay(ItemData item, int balance, int price, String unit) {
        // A balance equal to the price is enough: with 100 and a price of 100, the purchase goes
        // through and leaves 0.
        if (balance < price) {
            // Either message replaces any dialog open at that moment.
            GameCanvas.showMessage("Không đủ" + unit + " để mua " + item.title + ".");
            return false;
        }
        GameCanvas.showMessage("Đã mua " + item.title + " giá " + price + unit + ".");
        return true;
    }
}
