/*
 * Opens the item list over the play screen. It creates the one ItemListScreen on first use, gives
 * it a copy of all loaded items and makes it the current screen.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.util.Vector;

final class ItemListOpenAction implements Action
{
    ItemListOpenAction(PlayScreen screen) {}

    /**
     * Hands the list a fresh Vector each time, since setItems empties the one it replaces.
     */
    public final void perform() {
        if (ItemListScreen.instance == null) {
            ItemListScreen.instance = new ItemListScreen();
        }
        final Vector items = new Vector();
        for (int i = 0; i < TerrainMidlet.items.size(); i++) {
            items.addElement(TerrainMidlet.items.elementAt(i));
        }
        ItemListScreen.instance.setItems(items);
        // setScreen records the current screen as the list's previous screen, so back returns
        // there.
        GameCanvas.setScreen(ItemListScreen.instance);
    }
}
