/*
 * Abstract data-binding holder for a screen with an action bar, a content layout, a device
 * RecyclerView and a device-found section, plus a view model slot.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privilia.views.DefaultActionBar;

public abstract class ScreenBinding extends ViewDataBinding {

    /**
     * Neither final nor set by the constructor, so it stays null until something assigns it after
     * construction.
     */
    public BindingViewModel viewModel;
    public final DefaultActionBar actionBar;

    public final LinearLayout contentLayout;

    public final RecyclerView deviceList;

    public final ConstraintLayout deviceFoundSection;

    public ScreenBinding(Object obj, View view, DefaultActionBar actionBar,
                            LinearLayout linearLayout, RecyclerView recyclerView,
                            ConstraintLayout constraintLayout) {
        // The four views are stored after the superclass constructor has received the binding
        // object and root view.
        super(obj, view, 0);
        this.actionBar = actionBar;
        this.contentLayout = linearLayout;
        this.deviceList = recyclerView;
        this.deviceFoundSection = constraintLayout;

    }
}
