package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.privilia.bestdriver.ui.view.DotView;
import com.privilia.bestdriver.ui.view.MiniChartView;
import com.targatelematics.targadrive.R;

/**
 * Binding of history_list_item, one trip of the history list.
 */
public final class HistoryListItemBinding2 extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final TextView firstText;
    public final DotView dot;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final RelativeLayout detailsLayout;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final MiniChartView miniChart;

    static {
        VIEWS_WITH_IDS.put(R.id.trip_header, 1);
        VIEWS_WITH_IDS.put(R.id.trip_date, 2);
        VIEWS_WITH_IDS.put(R.id.trip_dot, 3);
        VIEWS_WITH_IDS.put(R.id.trip_card, 4);
        VIEWS_WITH_IDS.put(R.id.trip_texts, 5);
        VIEWS_WITH_IDS.put(R.id.trip_from, 6);
        VIEWS_WITH_IDS.put(R.id.trip_to, 7);
        VIEWS_WITH_IDS.put(R.id.trip_distance_icon, 8);
        VIEWS_WITH_IDS.put(R.id.trip_distance, 9);
        VIEWS_WITH_IDS.put(R.id.trip_duration_icon, 10);
        VIEWS_WITH_IDS.put(R.id.trip_duration, 11);
        VIEWS_WITH_IDS.put(R.id.trip_summary, 12);
        VIEWS_WITH_IDS.put(R.id.trip_summary_icon, 13);
        VIEWS_WITH_IDS.put(R.id.trip_summary_text, 14);
        VIEWS_WITH_IDS.put(R.id.trip_details, 15);
        VIEWS_WITH_IDS.put(R.id.trip_acceleration_icon, 16);
        VIEWS_WITH_IDS.put(R.id.trip_braking_icon, 17);
        VIEWS_WITH_IDS.put(R.id.trip_cornering_icon, 18);
        VIEWS_WITH_IDS.put(R.id.trip_phone_icon, 19);
        VIEWS_WITH_IDS.put(R.id.trip_speed_icon, 20);
        VIEWS_WITH_IDS.put(R.id.trip_score_chart, 21);
    }

    public HistoryListItemBinding2(Object bindingComponent, View root, RelativeLayout detailsLayout, MiniChartView miniChart, DotView dot, AppCompatImageView secondIcon, ImageView fourthImage, ImageView thirdImage, AppCompatImageView firstIcon, AppCompatImageView thirdIcon, TextView firstText, TextView fourthText, TextView fifthText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.dot = dot;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.detailsLayout = detailsLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.miniChart = miniChart;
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
}
