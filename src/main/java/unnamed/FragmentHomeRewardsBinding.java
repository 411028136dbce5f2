package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.viewpager.widget.ViewPager;
import com.privilia.bestdriver.ui.view.home.PagerView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_home_rewards: the rewards card with its pages.
 */
public final class FragmentHomeRewardsBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final ViewPager viewPager;
    public final ProgressBar progressBar;
    public final PagerView pageIndicator;
    public RewardsViewModel rewardsViewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.rewards_card, 1);
        VIEWS_WITH_IDS.put(R.id.rewards_pager, 2);
        VIEWS_WITH_IDS.put(R.id.rewards_progress, 3);
        VIEWS_WITH_IDS.put(R.id.rewards_page_indicator, 4);
    }

    public FragmentHomeRewardsBinding(Object bindingComponent, View root, ViewPager viewPager, PagerView pageIndicator, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.pageIndicator = pageIndicator;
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
