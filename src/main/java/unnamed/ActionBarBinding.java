/*
 * Abstract data-binding holder that keeps the bound DefaultActionBar in a public final field once
 * the ViewDataBinding constructor has run.
 */
package unnamed;

import android.view.View;

import com.privilia.views.DefaultActionBar;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final DefaultActionBar actionBar;

    public ActionBarBinding(Object obj, View view, DefaultActionBar defaultActionBar) {
        super(obj, view, 0);
        this.actionBar = defaultActionBar;
    }
}
