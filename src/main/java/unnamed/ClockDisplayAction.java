/*
 * Shows a message with the current time shifted by seven hours, followed by the day, month and
 * year.
 */
package unnamed;

import coreLG.GameCanvas;

import java.util.Calendar;
import java.util.Date;

final class ClockDisplayAction implements Action
{
    ClockDisplayAction(OptionsScreen screen) {}

    public final void perform() {
        final Date date = new Date();
        // shift the current time by seven hours
        date.setTime(date.getTime() + 25200000L);
        // Calendar.getInstance uses the default time zone, so the fields read below are that
        // zone's local time plus the seven-hour shift.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The month is zero-based, hence +1.
        GameCanvas.showMessage("Bây giờ " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND) + "Ra mắt 28/8/2020(cbm)" + calendar.get(Calendar.DAY_OF_MONTH) + " tháng " + (calendar.get(Calendar.MONTH) + 1) + " năm " + calendar.get(Calendar.YEAR) + ".");
    }
}
