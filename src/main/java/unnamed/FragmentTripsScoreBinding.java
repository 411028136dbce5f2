package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilia.bestdriver.ui.view.VirtualViewPager;
import com.privilia.bestdriver.ui.view.home.ChartView;
import com.privilia.bestdriver.ui.view.home.PagerView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragmet_trips_score: the included score header, the ring chart, its texts and the pages below
 * (the footer text is the locked-page view of TripsScoreBinding).
 */
public final class FragmentTripsScoreBinding extends TripsScoreBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ChartView scoreChart;
    public final IncludedLayoutBinding headerSection;
    public final LinearLayout pagesLayout;
    public final VirtualViewPager viewPagerMain;
    public TripsScoreViewModel viewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.score_content, 1);
        VIEWS_WITH_IDS.put(R.id.header_section, 2);
        VIEWS_WITH_IDS.put(R.id.score_pages, 3);
        VIEWS_WITH_IDS.put(R.id.view_pager_main, 4);
        VIEWS_WITH_IDS.put(R.id.score_chart, 5);
        VIEWS_WITH_IDS.put(R.id.score_title, 6);
        VIEWS_WITH_IDS.put(R.id.score_subtitle, 7);
        VIEWS_WITH_IDS.put(R.id.page_indicator, 8);
        VIEWS_WITH_IDS.put(R.id.score_footer, 9);
    }

    public FragmentTripsScoreBinding(Object bindingComponent, View root, TextView subtitleText, TextView titleText, ChartView scoreChart, PagerView pageIndicator,
            IncludedLayoutBinding headerSection, LinearLayout pagesLayout, VirtualViewPager viewPagerMain) {
        super(bindingComponent, root, titleText, scoreChart, pageIndicator, viewPagerMain, root.findViewById(R.id.score_footer), headerSection);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.scoreChart = scoreChart;
        this.headerSection = headerSection;
        this.pagesLayout = pagesLayout;
        this.viewPagerMain = viewPagerMain;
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
