package unnamed;

import android.view.View;

/**
 * The accessibility "next page" action of a pager (SecureStore registers it for ViewPager2's page-right/down actions);
 * true when the action was handled.
 */
public interface AccessibilityCommand {
    boolean onNavigateNext(View view);
}
