package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Base of the app's generated bindings, on the data-binding runtime's ViewDataBinding. The app's
 * bindings name their callbacks in their own form: onFieldChange(localFieldId, fieldId, object),
 * mapBindings(root, count, includes, viewsWithIds).
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** The app's bindings' name for observing a LiveData field (updateLiveDataRegistration). */
    protected boolean updateRegistration(int localFieldId, androidx.lifecycle.LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Public here because the app's adapters and screens ask a binding to rebind after setting
     * its variables directly.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void setRootTag(View[] views) {
        super.setRootTag(views);
    }
}
