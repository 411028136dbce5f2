/*
 * Data-binding base for a screen layout that keeps a reference to its DefaultActionBar next to the
 * bound root view.
 */
package unnamed;

import android.view.View;

import com.privilia.views.DefaultActionBar;

public abstract class ChallengesScreenBinding extends ViewDataBinding {
    public final DefaultActionBar actionBar;

    public ChallengesScreenBinding(Object obj, View view, DefaultActionBar defaultActionBar) {
        super(obj, view, 0);
        this.actionBar = defaultActionBar;
    }
}
