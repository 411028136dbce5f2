/*
 * Click handler that moves a calendar fragment one month back or forward. With direction 0 it
 * targets the position one below what the layout manager's P0 returns; any other value targets one
 * above O0. The target month is computed from the start month's calendar and handed to
 * setCurrentMonth.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationListener implements View.OnClickListener {
    public final CalendarFragment calendar;
    public final int direction;
    public final com.google.android.material.datepicker.c constraints;

    public MonthNavigationListener(CalendarFragment calendar, com.google.android.material.datepicker.c constraints, int direction) {
        this.direction = direction;
        this.calendar = calendar;
        this.constraints = constraints;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                CalendarFragment fragment = this.calendar;
                int previousPosition = ((LinearLayoutManager) fragment.monthsRecyclerView.getLayoutManager()).P0() - 1;
                // Position n stands for the start month plus n months, so a negative position
                // would fall before the start and the click is ignored.
                if (previousPosition >= 0) {
                    Calendar previousMonth = UtcCalendars.dayCopy(this.constraints.d.startMonth.calendar);
                    // Field 2 is Calendar.MONTH: with a January start and position 3, the result
                    // is April.
                    previousMonth.add(2, previousPosition);
                    fragment.setCurrentMonth(new CalendarMonth(previousMonth));
                }
                break;
            default:
                CalendarFragment fragment2 = this.calendar;
                int nextPosition = ((LinearLayoutManager) fragment2.monthsRecyclerView.getLayoutManager()).O0() + 1;
                if (nextPosition < fragment2.monthsRecyclerView.getAdapter().a()) {
                    Calendar nextMonth = UtcCalendars.dayCopy(this.constraints.d.startMonth.calendar);
                    nextMonth.add(2, nextPosition);
                    fragment2.setCurrentMonth(new CalendarMonth(nextMonth));
                }
                break;
        }
    }
}
