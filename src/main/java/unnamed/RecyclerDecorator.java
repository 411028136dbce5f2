/*
 * Holds a DecorationSettings value and, in decorate(), inspects a RecyclerView, acting only when
 * its adapter is a DecoratedAdapter and its layout manager is a GridLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDecorator extends BaseRecyclerDecorator {
    public final DecorationSettings adapter;
    
    public RecyclerDecorator(DecorationSettings adapter) {
        this.adapter = adapter;
		ValueChecks.check(null);
		ValueChecks.check(null);
    }
    
    @Override
    public void decorate(RecyclerView recyclerView) {
        // instanceof is false for null, so a view with no adapter or no layout manager, or with
        // any other types, returns without any effect.
        if (recyclerView.getAdapter() instanceof DecoratedAdapter && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            DecoratedAdapter adapterPUT = (DecoratedAdapter) adapter;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            this.adapter.getClass();
            throw null;
        }
    }


}
