package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list panel; viewModel has no initializer and is null until assigned.
 */
public abstract class ListPanelBinding extends ViewDataBinding
{
    public final PermissionStateHolder contentBinding;
    public final RecyclerView recyclerView;

    public final FrameLayout container;
    public DateLabelViewModel viewModel;
    /** The bottom sheet's views (the trip-type list and its explanation link); set by the layout's binding. */
    public ListItemBinding sheetBinding;

    public ListPanelBinding(final Object o, final View view, final PermissionStateHolder contentBinding, final RecyclerView recyclerView, final FrameLayout container) {
        super(o, view, 0);
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
