/*
 * Holds a nullable selection and a zero default index. Class initialisation builds calendars from
 * the months made of years 1900 and 2100 and moves each to the start of its day.
 */
package unnamed;

import java.util.Calendar;

public final class DateRange {
    
    public Long selection;
    public static final int DEFAULT_INDEX;
    
    static {
        DEFAULT_INDEX = 0;
        // The month made from 1900 and 0 is converted through its start millis to a start-of-day
        // calendar; the resulting millis value is not stored.
        CalendarMonth first = CalendarMonth.of(1900, 0);
        Calendar calendar = CalendarUtils.newCalendar(null);
        calendar.setTimeInMillis(first.startMillis);
        CalendarUtils.startOfDay(calendar).getTimeInMillis();
        // The month made from 2100 and 11 goes through the same start-of-day steps.
        CalendarMonth last = CalendarMonth.of(2100, 11);
        Calendar calendar2 = CalendarUtils.newCalendar(null);
        calendar2.setTimeInMillis(last.startMillis);
        CalendarUtils.startOfDay(calendar2).getTimeInMillis();
    }
    
    
}
