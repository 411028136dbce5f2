package unnamed;

import android.content.Context;

import com.privilia.views.PercentageBarView;

/**
 * A driver's row on the distraction card (CaseDispatcher case 0): a percentage bar with the bar mode and animation
 * flag the card sets on it.
 */
public class PercentageBarItem extends PercentageBarView {
    public int barMode;
    public boolean animated;

    public PercentageBarItem(Context context) {
        super(context);
    }
}
