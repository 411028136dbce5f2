package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * The time picker of the crash kit's location step (DialogClickListener2 kind 1): starts at the
 * Date under "date" and hands that day at the picked hour and minute, as "EXTRA_DATE", to its
 * target fragment's onActivityResult, as DatePickerDialogFragment hands on the picked day.
 */
public class TimePickerDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) requireArguments().getSerializable("date"));
        return new TimePickerDialog(requireContext(), (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            if (getTargetFragment() != null) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_DATE", calendar.getTime());
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
    }
}
