package unnamed;

import coreLG.GameCanvas;

import java.util.Calendar;
import java.util.Date;

final class ClockDisplayAction implements Action
{
    ClockDisplayAction(OptionsScreen screen) {}

    public final void perform() {
        final Date date;
        // shift the current time by seven hours
        (date = new Date()).setTime(date.getTime() + 25200000L);
        final Calendar calendar;
        (calendar = Calendar.getInstance()).setTime(date);
        // Calendar fields 11, 12, 13 are hour of day, minute and second; 5, 2, 1 are day,
        // zero-based month (hence +1) and year.
        GameCanvas.showMessage("Bây giờ " + calendar.get(11) + ":" + calendar.get(12) + ":" + calendar.get(13) + "Ra mắt 28/8/2020(cbm)" + calendar.get(5) + " tháng " + (calendar.get(2) + 1) + " năm " + calendar.get(1) + ".");
    }
}
