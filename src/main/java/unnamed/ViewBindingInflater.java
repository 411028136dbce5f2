/*
 * Inflates a layout and returns its data binding through a shared DataBinderMapperImpl. When the
 * layout is attached to a parent, the binding is built from the children the inflation added,
 * found by comparing the parent's child count before and after. Otherwise it is built from the
 * view that inflate returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public abstract class ViewBindingInflater {
    public static final DataBinderMapperImpl binderMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                          boolean attachToParent) {
        // A null parent can't be attached to, so that case is handled as a plain inflate.
        boolean isMerge = parent != null && attachToParent;
        // The child count must be read before inflating; the added children are those from
        // startChildren upward.
        int startChildren = isMerge ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return (T) (isMerge ? getDataBinderForChildren(parent, startChildren, layoutId)
                : getDataBinder(view, layoutId));
    }

    public static ViewDataBinding getDataBinder(View view, int layoutId) {
        return (ViewDataBinding) binderMapper.getDataBinder(null, view, layoutId);
    }

    public static ViewDataBinding getDataBinderForChildren(ViewGroup root, int startChildren,
                                                       int layoutId) {
        // Example: the parent had 3 children and the inflation added 2, so childrenAdded is 2 and
        // the array holds the children at 3 and 4; with exactly one added child, the single view
        // at startChildren is bound directly.
        int childrenAdded = root.getChildCount() - startChildren;
        if (childrenAdded == 1) {
            return (ViewDataBinding) binderMapper.getDataBinder(null, root.getChildAt(startChildren + childrenAdded - 1), layoutId);
        } else {
            View[] children = new View[childrenAdded];
            for (int i = 0; i < childrenAdded; i++) {
                children[i] = root.getChildAt(i + startChildren);
            }
            return (ViewDataBinding) binderMapper.getDataBinder(null, children, layoutId);
        }
    }
}
