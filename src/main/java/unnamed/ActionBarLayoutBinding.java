/*
 * Abstract binding that holds a layout's DefaultActionBar and nested toolbar binding as final
 * views, passing 1 to the base constructor; model stays null until set.
 */
package unnamed;

import android.view.View;

import com.privilia.views.DefaultActionBar;

public abstract class ActionBarLayoutBinding extends ViewDataBinding {
    public final DefaultActionBar actionBar;
    public ScreenModel model;
    public final BaseFragmentHomeBinding toolbar;

    public ActionBarLayoutBinding(Object obj, View view, DefaultActionBar defaultActionBar, BaseFragmentHomeBinding toolbarBinding) {
        super(obj, view, 1);
        this.actionBar = defaultActionBar;
        this.toolbar = toolbarBinding;
    }
}
