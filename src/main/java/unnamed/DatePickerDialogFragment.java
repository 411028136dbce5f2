/*
 * Shows an alert dialog with a date picker preset from the Date passed in the "ARG_DATE" argument,
 * limited to dates up to five minutes after now. OK hands the fragment and the calendar to
 * DialogClickHandler2, and Cancel goes to DialogActionListener with code 5. The fragment must be
 * created with that argument, since getArguments is read without a null check.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.targatelematics.targadrive.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {
    public DatePicker datePicker;

    public DatePickerDialogFragment() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) getArguments().getSerializable("ARG_DATE"));
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is also what DatePicker.init expects, so no
        // adjustment is needed.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date, null);
        datePicker = dialogLayout.findViewById(R.id.dialog_date_date_picker);
        datePicker.init(mYear, mMonth, mDay, null);
        // 5 * 60 * 1000 is 300000 ms, so the upper bound is five minutes past the current time.
        datePicker.setMaxDate(System.currentTimeMillis() + 5 * 60 * 1000);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogLayout);
        builder.setTitle(builder.getContext().getText(R.string.crash_kit_accident_date_label));
        builder.setPositiveButton(builder.getContext().getText(android.R.string.ok), new DialogClickHandler2(this, calendar));
        builder.setNegativeButton(builder.getContext().getText(android.R.string.cancel), new DialogActionListener(5, this));

        return builder.create();
    }
}
