/*
 * Starts the program once. It loads the item icon strip, ten equipment sheets and the text data,
 * then creates the canvas, shows the play screen and starts the canvas's loop on a new thread.
 * Loading comes first because the play screen's constructor reads the loaded player. The data file
 * is read character by character into lines, and each line is split on '|'. The first line fills
 * the player, and every later line adds an item to the shared items Vector.
 */
package coreLG;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.EquipmentImages;
import unnamed.IconSheets;
import unnamed.ItemData;
import unnamed.PlayScreen;
import unnamed.PlayerInfo;

/**
 * The start: loads the art and data.txt (the player on the first line, then one item a line),
 * shows the play screen and runs the game loop.
 */
public final class TerrainMidlet extends MIDlet
{
    public static PlayerInfo player;
    public static Vector items = new Vector();
    private GameCanvas canvas;

    protected final void startApp() throws MIDletStateChangeException {
        // startApp can be called again after a pause; once the canvas exists, setup is skipped.
        if (this.canvas != null) {
            return;
        }
        try {
            IconSheets.itemIcons = Image.createImage("/item_icons.png");
            // The play screen shares the same icon image object.
            PlayScreen.iconImage = IconSheets.itemIcons;
            // Loads the files /equipment0.png up to one per slot of sheets.
            for (int i = 0; i < EquipmentImages.sheets.length; i++) {
                EquipmentImages.sheets[i] = Image.createImage("/equipment" + i + ".png");
            }
            loadData();
        }
        catch (IOException ex) {
            // Any missing or unreadable resource stops the start, carrying the error's text.
            throw new MIDletStateChangeException(ex.toString());
        }
        this.canvas = new GameCanvas();
        // The screen is set before the loop thread starts, since the loop calls it without a null
        // check.
        GameCanvas.setScreen(new PlayScreen());
        Display.getDisplay(this).setCurrent(this.canvas);
        new Thread(this.canvas).start();
    }

    private static void loadData() throws IOException {
        final InputStreamReader reader = new InputStreamReader(TerrainMidlet.class.getResourceAsStream("/data.txt"), "UTF-8");
        final StringBuffer line = new StringBuffer();
        int c;
        do {
            c = reader.read();
            // A newline or end of file ends a line, so the last line counts even without a
            // newline; empty lines are skipped.
            if (c != '\n' && c != -1) {
                line.append((char) c);
            }
            else if (line.length() > 0) {
                // trim removes a trailing carriage return from CR LF lines, as well as outer
                // spaces.
                readLine(split(line.toString().trim()));
                line.setLength(0);
            }
        } while (c != -1);
        reader.close();
    }

    private static void readLine(String[] fields) {
        // Only the first non-empty line finds player still null.
        if (player == null) {
            player = new PlayerInfo();
            // Fields are the character id, the two currency balances, then five stats, eight
            // fields in all.
            player.characterId = Integer.parseInt(fields[0]);
            player.firstCurrency = Integer.parseInt(fields[1]);
            player.secondCurrency = Integer.parseInt(fields[2]);
            for (int i = 0; i < 5; i++) {
                player.stats[i] = Integer.parseInt(fields[3 + i]);
            }
            return;
        }
        // Item lines hold seventeen fields: title, kind, image index, level, the two prices, days
        // left and ten bonus values.
        final ItemData item = new ItemData();
        item.title = fields[0];
        // Fields parsed as bytes must lie in -128 to 127, or parseByte throws
        // NumberFormatException.
        item.kind = Byte.parseByte(fields[1]);
        item.imageIndex = Short.parseShort(fields[2]);
        item.level = Byte.parseByte(fields[3]);
        item.buyPrice = Integer.parseInt(fields[4]);
        item.sellPrice = Integer.parseInt(fields[5]);
        item.daysLeft = Byte.parseByte(fields[6]);
        final byte[] bonuses = new byte[10];
        for (int i = 0; i < 10; i++) {
            bonuses[i] = Byte.parseByte(fields[7 + i]);
        }
        item.loadBonuses(bonuses);
        items.addElement(item);
    }

    private static String[] split(String line) {
        final Vector parts = new Vector();
        int start = 0;
        int end;
        // Each '|' ends a field, so "a||b" gives a, an empty field and b, and a trailing '|' gives
        // a last empty field.
        while ((end = line.indexOf('|', start)) != -1) {
            parts.addElement(line.substring(start, end));
            start = end + 1;
        }
        parts.addElement(line.substring(start));
        final String[] fields = new String[parts.size()];
        parts.copyInto(fields);
        return fields;
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
