/*
 * Drives the play screen and the dialogs reached from its menu: entry 0 asks for the split force,
 * entry 1 opens the shop, entry 2 the options screen. Each test starts the simulated phone afresh.
 * The helpers choose, message and type are shared with ItemListTest, which depends on the menu
 * order fixed here. Fighter.splitForce, Fighter.secondSplitForce and the fighters array are
 * static, so a test that changes a fighter restores it in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import coreLG.GameCanvas;
import coreLG.Phone;
import coreLG.TerrainMidlet;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The start, the split force dialogs and the clock, all reached from the play screen's menu. */
public class PlayScreenTest
{
    /**
     * CLEAR deletes one character from the input dialog's text field.
     */
    private static final int DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7, CLEAR = -8;

    @Before
    public void start() {
        Phone.start();
    }

    /** Opens the play screen's menu and chooses its entry at index. */
    static void choose(int index) {
        // The tap lands on the lower-left soft area, the primary command labelled Menu; index 0
        // presses no DOWN.
        Phone.tap(20, 210);
        for (int i = 0; i < index; i++) {
            Phone.press(DOWN);
        }
        Phone.press(FIRE);
    }

    /** The open message, its lines joined again. */
    static String message() {
        // Fails with ClassCastException if the open dialog is not a message; lines are rejoined
        // with single spaces, so expected texts must use single spaces at the wrap points.
        final MessageDialog dialog = (MessageDialog) GameCanvas.currentDialog;
        String text = (String) dialog.lines.elementAt(0);
        for (int i = 1; i < dialog.lines.size(); i++) {
            text += " " + dialog.lines.elementAt(i);
        }
        return text;
    }

    private static String typed() {
        return GameCanvas.inputDialog.textField.getText();
    }

    /** Clears the input dialog's field and types the digits of text. */
    private static void type(String text) {
        while (typed().length() > 0) {
            Phone.press(CLEAR);
        }
        for (int i = 0; i < text.length(); i++) {
            // A char is passed as its key code, so '4' is pressed as 52.
            Phone.press(text.charAt(i));
        }
        assertEquals(text, typed());
    }

    @Test
    public void startsOnThePlayScreenWithTheDataLoaded() {
        assertTrue(GameCanvas.currentScreen instanceof PlayScreen);
        assertEquals("Menu", GameCanvas.currentScreen.primaryCommand.label);
        assertEquals(2, TerrainMidlet.player.characterId);
        assertEquals(250, TerrainMidlet.player.stats[0]);
        assertEquals(12, TerrainMidlet.items.size());
        // The current fighter is of character type 2, the value
        // characterTypeSixAsksForASecondForce restores.
        assertEquals(2, Battle.fighters[PlayScreen.currentPlayerIndex].characterType);
        Phone.tap(20, 210);
        assertTrue(GameCanvas.currentDialog instanceof MenuDialog);
        // The right soft key closes the menu without choosing.
        Phone.press(RIGHT_SOFT);
        assertNull(GameCanvas.currentDialog);
    }

    @Test
    public void splitForceIsTypedAndKept() {
        choose(0);
        assertSame(GameCanvas.inputDialog, GameCanvas.currentDialog);
        // The field opens filled with the current split force.
        assertEquals(String.valueOf(Fighter.splitForce), typed());
        type("45");
        Phone.press(LEFT_SOFT);
        assertEquals(45, Fighter.splitForce);
        assertNull(GameCanvas.currentDialog);
        choose(0);
        assertEquals("45", typed());
        // Key code 50 is '2', so the field becomes "452" before the cancel.
        Phone.press(50);
        assertEquals("452", typed());
        Phone.press(RIGHT_SOFT);
        assertEquals(45, Fighter.splitForce);
        assertNull(GameCanvas.currentDialog);
        choose(0);
        type("");
        // Accepting an empty field by tapping the left soft area sets the force to 30.
        Phone.tap(20, 210);
        assertEquals(30, Fighter.splitForce);
        assertNull(GameCanvas.currentDialog);
    }

    @Test
    public void characterTypeSixAsksForASecondForce() {
        // Type 6 makes accepting the first force open a second prompt in the same input dialog.
        Battle.fighters[PlayScreen.currentPlayerIndex].characterType = 6;
        try {
            choose(0);
            type("50");
            Phone.press(LEFT_SOFT);
            assertEquals(50, Fighter.splitForce);
            assertSame(GameCanvas.inputDialog, GameCanvas.currentDialog);
            assertEquals(String.valueOf(Fighter.secondSplitForce), typed());
            type("12");
            Phone.press(LEFT_SOFT);
            assertEquals(12, Fighter.secondSplitForce);
            assertNull(GameCanvas.currentDialog);
            choose(0);
            // Accepting the prefilled 50 leads straight to the second prompt.
            Phone.press(LEFT_SOFT);
            type("7");
            // A tap on the right soft area cancels, so the typed 7 is dropped and 12 stays.
            Phone.tap(150, 210);
            assertEquals(12, Fighter.secondSplitForce);
            assertNull(GameCanvas.currentDialog);
        }
        finally {
            Battle.fighters[PlayScreen.currentPlayerIndex].characterType = 2;
        }
    }

    @Test
    public void optionsScreenShowsTheClockSevenHoursAhead() {
        // Kept to check that leaving the options screen returns to this same instance.
        final GameScreen play = GameCanvas.currentScreen;
        choose(2);
        assertTrue(GameCanvas.currentScreen instanceof OptionsScreen);
        Phone.press(LEFT_SOFT);
        final Calendar calendar = Calendar.getInstance();
        // The expected clock is seven hours after now in the default time zone: at 20:30 the hour
        // is 3 of the next day.
        calendar.setTime(new Date(System.currentTimeMillis() + 7 * 3600000L));
        final String text = message();
        assertTrue(text, text.startsWith("Bây giờ " + calendar.get(Calendar.HOUR_OF_DAY) + ":"));
        assertTrue(text, text.endsWith(calendar.get(Calendar.DAY_OF_MONTH) + " tháng " + (calendar.get(Calendar.MONTH) + 1) + " năm " + calendar.get(Calendar.YEAR) + "."));
        Phone.press(FIRE);
        assertNull(GameCanvas.currentDialog);
        Phone.press(RIGHT_SOFT);
        assertSame(play, GameCanvas.currentScreen);
    }
}
