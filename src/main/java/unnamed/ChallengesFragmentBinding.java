/*
 * Data-binding class for a screen made of an action bar and a fragment container. The constructor
 * resolves the views, and dirtyFlags tracks whether a rebind is pending. The screen has no bound
 * variables, so a rebind only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

public final class ChallengesFragmentBinding extends ChallengesScreenBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray ID_INDEX_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(R.id.action_bar, 1);
        ID_INDEX_MAP.put(R.id.challenges_fragment_container, 2);
    }

    public ChallengesFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, ID_INDEX_MAP));
    }

    private ChallengesFragmentBinding(View view, Object[] mapBindings) {
        super(null, view, (DefaultActionBar) mapBindings[1]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) mapBindings[2];
        // -1 sets every bit, so bindings count as pending until the first executeBindings clears
        // them.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting a flag before requestRebind makes hasPendingBindings report true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
