/*
 * Shows a scrollable grid of item icons for the items whose kind matches the player's characterId,
 * with the chosen item's name, price and bonus lines below it. setItems filters the list and sizes
 * the grid. Keys and taps change selectedIndex, and refreshSelection rebuilds the texts and the
 * primary command from the selected item. update eases scrollOffset toward scrollTarget each
 * frame, and paint draws with that offset. Scroll state is static, so it is shared by every
 * instance.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemListScreen extends PanelScreen
{
	public static ItemListScreen instance;
	private int screenWidth = GameCanvas.screenWidth;
    /**
     * Replaced by the caller's Vector in setItems, so the screen holds the caller's list rather
     * than a copy.
     */
    private static Vector items = new Vector();
    private Vector visibleItems = new Vector();
    private int selectedIndex;
    /**
     * Set in the constructor: 4 columns of 40 px on touch screens, otherwise 8 columns of 20 px.
     * cellSize, rowCount and maxScroll follow from it.
     */
    private static int columnCount = 8;
    private static int rowCount;
    private static int cellSize;
    public static int gridOffsetX;
    public static int gridOffsetY;
    /**
     * paint sets this on keypad devices to follow the selection; dragging sets it on touch.
     * scrollOffset only moves toward it in update.
     */
    public static int scrollTarget;
    private static int scrollOffset;
    private static int scrollVelocity;
    private static int scrollStep;
    private static int maxScroll;
    /**
     * Starts as the icon sheet's row count, and setItems replaces it with the number of visible
     * items. Keypad wrap-around uses this count.
     */
    private int itemCount = PlayScreen.iconImage.getHeight() / 16;
    /**
     * Each holds a horizontal offset for one text line that is too wide for the info box;
     * refreshSelection resets both to 0.
     */
    private ScrollState statsScroller = new ScrollState(0, 1);
    private ScrollState priceScroller = new ScrollState(0, 1);
    ItemData selectedItem;
    private String statsText = "";
    private String nameText = "";
    private String priceText = "";
    private static int savedScroll = 0;
    private static boolean scrollSaved = false;
	
    /**
     * Sets fixed panel geometry (170 px wide, centred above the command bar) before the grid
     * layout is chosen from the touch flag.
     */
    public ItemListScreen() {
    	this.secondaryCommand = new MenuCommand(Texts.secondaryCommandLabel(), new ItemListSecondaryAction(this));
        this.panelX = GameCanvas.screenWidth / 2 - 85;
        this.panelY = (GameCanvas.screenHeight - GameScreen.commandBarHeight) / 2 - 85;
        this.panelHeight = 180;
        this.panelStyle = 4;
        this.title = Texts.itemListTitle();
    	initialize();
        if (GameCanvas.isTouchScreen) {
            columnCount = 4;
            gridOffsetX = 9;
            gridOffsetY = 5;
            cellSize = 40;
        }
        else {
            columnCount = 8;
            gridOffsetX = 0;
            gridOffsetY = 0;
            cellSize = 20;
        }
    }
    
    /**
     * Only one command becomes primary, chosen from the selected item's prices, where -1 means
     * that price is absent. The options command wraps both price commands.
     */
    private void buildMenu() {
        final MenuCommand firstCommand = new MenuCommand(Texts.firstPriceCommandLabel(), new FirstPriceAction(this));
        final MenuCommand secondCommand = new MenuCommand(Texts.secondPriceCommandLabel(), new SecondPriceAction(this));
        final MenuCommand optionsCommand = new MenuCommand("Caidat:(cbm)", new PriceOptionsAction(this, firstCommand, secondCommand));
        if (this.selectedItem == null) {
            this.primaryCommand = firstCommand;
            return;
        }
        // With both prices present, the player can choose between them. Only a sell price picks
        // the second command. A missing buy price with any other case, or no selection, falls back
        // to the first.
        if (this.selectedItem.sellPrice != -1 && this.selectedItem.buyPrice != -1) {
            this.primaryCommand = optionsCommand;
            return;
        }
        if (this.selectedItem.buyPrice == -1 && this.selectedItem.sellPrice != -1) {
            this.primaryCommand = secondCommand;
            return;
        }
        this.primaryCommand = firstCommand;
    }
    
    /**
     * Assumes selectedIndex lies within visibleItems.
     */
    public final ItemData getSelectedItem() {
        return (ItemData) this.visibleItems.elementAt(this.selectedIndex);
    }
    
    /**
     * v must contain at least one item whose kind equals the player's characterId, because element
     * 0 of the filtered list is read below.
     */
    public final void setItems(Vector v) {
        this.selectedIndex = 0;
        items.removeAllElements();
        items = v;
        this.visibleItems.removeAllElements();
        for (int i = 0; i < items.size(); i++) {
            final ItemData item = (ItemData) items.elementAt(i);
            if (item.kind == TerrainMidlet.player.characterId) {
            	this.visibleItems.addElement(item);
            }
        }
        this.itemCount = this.visibleItems.size();
        // Rows are rounded up. For example, 10 items in 8 columns gives 2 rows.
        rowCount = this.visibleItems.size() / columnCount;
        if (this.visibleItems.size() % columnCount != 0) {
            ++rowCount;
        }
        // 70 is about the visible grid height. With 2 rows of 20 px this is -30, which update's
        // clamps turn into 0, so a short list does not scroll.
        maxScroll = rowCount * cellSize - 70;
        this.selectedItem = (ItemData) this.visibleItems.elementAt(this.selectedIndex);
        this.statsText = this.selectedItem.buildBonusText();
        this.nameText = this.selectedItem.title;
        // This first price line differs in layout from the one refreshSelection builds; the next
        // selection change replaces it.
        this.priceText = "Giá Mua(CBM):" + this.selectedItem.buyPrice + Texts.firstCurrencyUnit()+"(  (cbm)" + this.selectedItem.daysLeft + "ngày  (cbm)";
    }
    
    public final void paint(final Graphics graphics) {
    	super.paint(graphics);
        graphics.setColor(3832504);
        graphics.fillRoundRect(this.screenWidth / 2 - 85, this.panelY + 23, 170, 78, 6, 6);
        int gridY = this.panelY + 29;
        final int gridX = this.screenWidth / 2 - 78;
        int column = 0;
        int row = 0;
        // The clip limits icons to the 170×72 grid box, and the translate shifts them up by the
        // current scroll.
        graphics.setClip(gridX - 2, gridY - 2, 170, 72);
        graphics.translate(0, -scrollOffset);
        for (int i = 0; i < this.visibleItems.size(); ++i) {
            final ItemData itemData = (ItemData) this.visibleItems.elementAt(i);
            final int cellX = gridX + column * cellSize + gridOffsetX;
            final int cellY = gridY + row * cellSize + gridOffsetY;
            if (i == this.selectedIndex) {
                graphics.setColor(16767817);
                // The highlight is one cell in size, offset up and left, by 12 px on touch and 2
                // px otherwise, so it sits behind the 16-pixel icon.
                graphics.fillRect(cellX - (GameCanvas.isTouchScreen ? 12 : 2), cellY - (GameCanvas.isTouchScreen ? 12 : 2), cellSize, cellSize);
                if (!GameCanvas.isTouchScreen) {
                    // Keeps the selected row 20 px below the grid top. For example, row 3 with 20
                    // px cells has cellY - gridY = 60, giving a target of 40.
                    scrollTarget = cellY - (gridY + 20);
                }
            }
            if (itemData.marked) {
                graphics.setColor(5612786);
                graphics.fillRect(cellX, cellY, 16, 16);
            }
            itemData.drawIcon(graphics, cellX, cellY);
            if (++column == columnCount) {
                column = 0;
                ++row;
            }
        }
        // Widens the clip and cancels the vertical translation so the info area is drawn in screen
        // coordinates.
        graphics.setClip(0, 0, 1000, 1000);
        graphics.translate(0, -graphics.getTranslateY());
        final int infoY = this.panelY + 103;
        final int infoX = this.screenWidth / 2 - 85;
        final PlayerInfo player = TerrainMidlet.player;
        final String balanceText = Texts.balanceLabel()+"  (cbm):" + player.firstCurrency + Texts.firstCurrencyUnit()+"cbm)--" + player.secondCurrency + Texts.secondCurrencyUnit();
        final int statsWidth = Fonts.regular.getWidth(this.statsText);
        final int priceWidth = Fonts.regular.getWidth(this.priceText);
        // Lines wider than 155 px scroll horizontally.
        if (statsWidth > 155) {
            // The scroll range is the line width minus 150. The resulting offsets shift the x of
            // the price and stats lines drawn below.
            TextScroll.advance(this.statsScroller, statsWidth - 150);
        }
        if (priceWidth > 155) {
            TextScroll.advance(this.priceScroller, priceWidth - 150);
        }
        Fonts.regular.drawString(graphics, balanceText, this.screenWidth / 2, infoY - 1, 3);
        graphics.setColor(2378093);
        graphics.fillRoundRect(infoX, infoY + 14, 170, 16, 6, 6);
        graphics.fillRoundRect(infoX, infoY + 34, 170, 16, 6, 6);
        graphics.fillRoundRect(infoX, infoY + 54, 170, 16, 6, 6);
        // Clips text to the 170-px-wide info box so scrolled lines are cut at its edges.
        graphics.setClip(infoX, infoY, 170, this.panelHeight);
        Fonts.bold.drawString(graphics, this.nameText, infoX + 6, infoY + 15, 0);
        Fonts.small.drawString(graphics, this.priceText, infoX + 6 + this.priceScroller.offset, infoY + 35, 0);
        Fonts.small.drawString(graphics, this.statsText, infoX + 6 + this.statsScroller.offset, infoY + 55, 0);
        paintCommands(graphics);
    }
    
    /**
     * Eases toward the target: the step is four times the gap, the position moves by velocity /
     * 16, and only velocity's low 4 bits carry over. From offset 0 to target 40, the first frame
     * moves 10; the next moves 120 >> 4 = 7 and keeps 8.
     */
    public final void update() {
    	super.update();
        if (scrollOffset != scrollTarget) {
            scrollStep = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollStep;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 0xF;
        }
        // The maxScroll clamp runs before the zero clamp, so a negative maxScroll still leaves the
        // offset at 0.
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
    }
    
    /**
     * Must run after any selectedIndex change; it rebuilds the texts and the primary command, and
     * restarts both text scrollers.
     */
    private void refreshSelection() {
        this.selectedItem = (ItemData)this.visibleItems.elementAt(this.selectedIndex);
        this.statsText = this.selectedItem.buildBonusText();
        this.nameText = this.selectedItem.title + " (lvl   (cbm)" + this.selectedItem.level + ")";
        // The separator is added only when a buy price is shown. Either part is blanked when its
        // price is -1, and days are omitted when negative.
        String sellText = (this.selectedItem.buyPrice == -1 ? "" : "cbm)--") + this.selectedItem.sellPrice + Texts.secondCurrencyUnit();
        if (this.selectedItem.sellPrice == -1) {
            sellText = "";
        }
        String buyText = this.selectedItem.buyPrice + Texts.firstCurrencyUnit();
        if (this.selectedItem.buyPrice == -1) {
            buyText = "";
        }
        String daysText = this.selectedItem.daysLeft < 0 ? "" : ("(  (cbm)" + this.selectedItem.daysLeft + Texts.daysUnit() + ")");
        this.priceText = Texts.priceLabel()+"  (cbm):" + buyText + sellText + daysText;
        buildMenu();
        this.statsScroller.offset = 0;
        this.priceScroller.offset = 0;
    }
    
    /**
     * Each handled key flag is cleared so one press moves the selection once.
     */
    public final void handleInput() {
    	super.handleInput();
        // Keys 4 and 6 step back and forward by one, wrapping at both ends. Keys 8 and 2 jump a
        // full row and clamp at the first or last item instead of wrapping.
        if (GameCanvas.keyPressed[4]) {
            GameCanvas.keyPressed[4] = false;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.itemCount - 1;
            }
            this.refreshSelection();
        }
        if (GameCanvas.keyPressed[6]) {
            GameCanvas.keyPressed[6] = false;
            ++this.selectedIndex;
            if (this.selectedIndex > this.itemCount - 1) {
                this.selectedIndex = 0;
            }
            this.refreshSelection();
        }
        if (GameCanvas.keyPressed[8]) {
            GameCanvas.keyPressed[8] = false;
            this.selectedIndex += columnCount;
            if (this.selectedIndex > this.itemCount - 1) {
                this.selectedIndex = this.itemCount - 1;
            }
            this.refreshSelection();
        }
        if (GameCanvas.keyPressed[2]) {
            GameCanvas.keyPressed[2] = false;
            this.selectedIndex -= columnCount;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 0;
            }
            this.refreshSelection();
        }
        // The scroll position is saved once per drag and the finger's travel is added to it.
        // Dragging up by 30 px from a saved 40 gives a target of 70.
        if (GameCanvas.pointerDragged) {
            if (!scrollSaved) {
                savedScroll = scrollOffset;
                scrollSaved = true;
            }
            scrollTarget = savedScroll + (GameCanvas.pointerPressY - GameCanvas.pointerY);
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            // The 40 here is the touch cell size, limiting a drag so that the last row can reach
            // the top.
            if (scrollTarget > rowCount * 40 - 40) {
                scrollTarget = rowCount * 40 - 40;
            }
        }
        if (GameCanvas.pointerReleased) {
            scrollSaved = false;
            final int tappedIndex;
            // Only counts as a tap if the finger moved less than 10 px vertically and lies within
            // the 160×80 grid box.
            if (Math.abs(GameCanvas.pointerPressY - GameCanvas.pointerY) < 10 && GameCanvas.isPointerIn(this.panelX, this.panelY + 20, 160, 80)) {
                // The row comes from the scroll-adjusted y and the column from x, both divided by
                // cellSize. With scroll 0, y 85 px into the box and x 50 px past the inset, 40-px
                // cells and 4 columns give 2 * 4 + 1 = 9.
                tappedIndex = (scrollTarget + GameCanvas.pointerY - this.panelY - 20) / cellSize * columnCount + (GameCanvas.pointerX - this.panelX - 8) / cellSize;
            }
            else {
                tappedIndex = -1;
            }
            if (tappedIndex == -1) {
                return;
            }
            // Tapping the item that is already selected runs its primary command before the
            // selection is refreshed.
            if (tappedIndex == this.selectedIndex && this.primaryCommand != null) {
            	this.primaryCommand.action.perform();
            }
            this.selectedIndex = tappedIndex;
            if (this.selectedIndex < 0) {
            	this.selectedIndex = 0;
            }
            // Taps beyond the last item select the last one.
            if (this.selectedIndex > this.visibleItems.size() - 1) {
            	this.selectedIndex = this.visibleItems.size() - 1;
            }
            this.refreshSelection();
        }
    }
    
    /**
     * Resets the scroll target and rebuilds the selection texts, so visibleItems must already hold
     * the selected item.
     */
    public final void onShow(final GameScreen previous) {
    	super.onShow(previous);
        scrollTarget = 0;
        buildMenu();
        this.refreshSelection();
    }
}
