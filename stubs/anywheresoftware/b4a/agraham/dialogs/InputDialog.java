// Stand-in of agraham's Dialogs library (InputDialog's DateDialog and TimeDialog), written from the app's calls; not that library's code.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {
    /** The picker of the modal date or time dialog showing now (for tests), else null. */
    public static View visiblePicker;

    /** Shows picker in a modal dialog; onPositive reads it back when the positive button closes it. */
    static int show(String message, String title, String positive, String cancel, String negative, BA ba,
            Bitmap icon, View picker, Runnable onPositive) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getUiContext()).setTitle(title).setView(picker);
        if (message.length() > 0)
            b.setMessage(message);
        visiblePicker = picker;
        try {
            return Msgbox.showModal(ba, b, positive, cancel, negative, icon, onPositive);
        } finally {
            visiblePicker = null;
        }
    }

    /** Asks for a date; Month is 1 to 12. */
    public static class DateDialog {
        private final Calendar now = Calendar.getInstance();
        private int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1,
                day = now.get(Calendar.DAY_OF_MONTH);

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDayOfMonth() {
            return day;
        }

        public void setDayOfMonth(int day) {
            this.day = day;
        }

        /** Returns the DialogResponse of the button that closed the dialog. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
                Bitmap icon) {
            final DatePicker p = new DatePicker(ba.getUiContext());
            p.updateDate(year, month - 1, day);
            return show(message, title, positive, cancel, negative, ba, icon, p, new Runnable() {
                public void run() {
                    year = p.getYear();
                    month = p.getMonth() + 1;
                    day = p.getDayOfMonth();
                }
            });
        }
    }

    /** Asks for a time of day. */
    public static class TimeDialog {
        private final Calendar now = Calendar.getInstance();
        private int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
        private boolean is24Hours;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setIs24Hours(boolean is24Hours) {
            this.is24Hours = is24Hours;
        }

        /** Returns the DialogResponse of the button that closed the dialog. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
                Bitmap icon) {
            final TimePicker p = new TimePicker(ba.getUiContext());
            p.setIs24HourView(is24Hours);
            p.setCurrentHour(hour);
            p.setCurrentMinute(minute);
            return show(message, title, positive, cancel, negative, ba, icon, p, new Runnable() {
                public void run() {
                    hour = p.getCurrentHour();
                    minute = p.getCurrentMinute();
                }
            });
        }
    }
}
