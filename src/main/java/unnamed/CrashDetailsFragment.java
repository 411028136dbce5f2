package unnamed;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.Date;

/**
 * The crash kit's accident-details step, pushed when the countdown ends: it shows the accident's
 * date and time and goes on to the car step. Opened again from the review (reviewMode), its next
 * button goes back to the review instead.
 */
public class CrashDetailsFragment extends BaseFragment implements ReportWrapper {
    public boolean reviewMode;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_crash_details;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        refreshViews(view);
        view.findViewById(R.id.arrowBack).setOnClickListener(v -> requireHostActivity().onBackPressed());
        view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(v -> {
            if (reviewMode) {
                requireHostActivity().onBackPressed();
                return;
            }
            YourCarFragment next = new YourCarFragment();
            next.completed = false;
            ((CrashKitActivity) requireHostActivity()).pushFragment(next, YourCarFragment.class.getSimpleName());
        });
    }

    @Override
    public final void refreshViews() {
        if (getView() != null) {
            refreshViews(getView());
        }
    }

    private void refreshViews(View view) {
        Date date = ((CrashKitActivity) requireHostActivity()).accident.timestamp;
        if (date == null) {
            date = new Date();
        }
        ((TextView) view.findViewById(R.id.tv_accident_date)).setText(DateFormat.getDateFormat(requireContext()).format(date));
        ((TextView) view.findViewById(R.id.tv_accident_time)).setText(DateFormat.getTimeFormat(requireContext()).format(date));
    }
}
