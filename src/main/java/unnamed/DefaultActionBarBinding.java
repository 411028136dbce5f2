/*
 * View binding base that keeps a DefaultActionBar and always passes a flag of zero to its
 * superclass constructor.
 */
package unnamed;

import android.view.View;

import com.privilia.views.DefaultActionBar;

public abstract class DefaultActionBarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final DefaultActionBar actionBar;

    public DefaultActionBarBinding(Object obj, View view, DefaultActionBar mDefaultActionBar) {
        super(obj, view, DEFAULT_FLAG);
        this.actionBar = mDefaultActionBar;
    }
}
