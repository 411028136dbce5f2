package unnamed;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.util.List;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_home_alerts: the list the card shows its alerts in.
 */
public final class FragmentHomeAlertsBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout alertsList;

    static {
        VIEWS_WITH_IDS.put(R.id.home_alerts_list, 1);
    }

    public FragmentHomeAlertsBinding(View root) {
        this(root, mapBindings(root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentHomeAlertsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        alertsList = (LinearLayout) bindings[1];
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Shows one row per issue, with the title and description AlertViewModel gives it in the alert colours (the
     * auto-reset permission's texts are the home alert's, handed to it as its text source).
     */
    public void showAlerts(FragmentActivity activity, List<Issue> issues) {
        alertsList.removeAllViews();
        if (issues == null) {
            return;
        }
        CoreHelper autoReset = new CoreHelper(0, new AlertTextSource() {
            @Override
            public int getTitleRes() {
                return R.string.main_screen_home_alert_auto_reset_permission_title;
            }

            @Override
            public int getDescriptionRes() {
                return R.string.main_screen_home_alert_auto_reset_permission_description_text;
            }
        });
        int padding = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        for (Issue issue : issues) {
            AlertViewModel alert = new AlertViewModel(activity, issue, autoReset);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(alert.backgroundColor);
            TextView title = new TextView(activity);
            title.setText(alert.title);
            title.setTextColor(alert.alertColor);
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            row.addView(title);
            TextView description = new TextView(activity);
            description.setText(alert.description);
            row.addView(description);
            alertsList.addView(row);
        }
    }
}
