/*
 * Buys the selected list item with the second currency, using FirstPriceAction.canPay for the
 * check and the message. The balance drops only when canPay returns true.
 */
package unnamed;

import coreLG.TerrainMidlet;

final class SecondPriceAction implements Action
{
    SecondPriceAction(ItemListScreen screen) {}

    /**
     * Buys the selected item for its sellPrice in the second currency.
     */
    public final void perform() {
        final ItemData item = ItemListScreen.instance.getSelectedItem();
        if (FirstPriceAction.canPay(item, TerrainMidlet.player.secondCurrency, item.sellPrice, Texts.secondCurrencyUnit())) {
            TerrainMidlet.player.secondCurrency -= item.sellPrice;
        }
    }
}
