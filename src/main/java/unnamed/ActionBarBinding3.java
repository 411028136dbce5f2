package unnamed;

import android.view.View;

import com.privilia.views.DefaultActionBar;

/**
 * Binding base that holds the given action bar; the superclass always receives 0.
 */
public abstract class ActionBarBinding3 extends ViewDataBinding {
    public final DefaultActionBar actionBar;

    public ActionBarBinding3(Object obj, View view, DefaultActionBar defaultActionBar) {
        super(obj, view, 0);
        this.actionBar = defaultActionBar;
    }
}
