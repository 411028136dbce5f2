/*
 * A data binding for a card layout with an action bar, an image card, two images and two texts.
 * The public constructor maps the seven views through idToIndex. The private constructor passes
 * the action bar to ActionBarBinding, clears the root's tag and marks everything dirty. The
 * binding has no bound variables, so executeBindings only clears dirtyFlags and onFieldChange
 * never reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

public final class LocationCardBinding extends ActionBarBinding {

    /**
     * Maps view ids to slots in the mapped array. Slot 0 is the root ConstraintLayout, which needs
     * no entry here.
     */
    public static final SparseIntArray idToIndex;
    /**
     * Starts with every bit set, so a new binding reports pending bindings until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending bindings. requestRebind then schedules
            // executeBindings, which resets the value to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.action_bar, 1);
        idToIndex.put(R.id.image_card, 2);
        idToIndex.put(R.id.image, 3);
        idToIndex.put(R.id.locations, 4);
        idToIndex.put(R.id.title, 5);
        idToIndex.put(R.id.txt, 6);
    }

    public LocationCardBinding(View view) {
        // Seven slots: the root plus the six ids in idToIndex.
        this(view, ViewDataBinding.mapBindings(view, 7, null, idToIndex));
    }

    private LocationCardBinding(View view, Object[] objs) {
        // The views are mapped before super so the action bar can be handed to the superclass
        // constructor.
        super(null, view, (DefaultActionBar) objs[1]);

        ImageView imageView = (ImageView) objs[3];

        CardView cardView =
                (CardView) objs[2];

        ImageView imageView2 = (ImageView) objs[4];

        TextView textView = (TextView) objs[5];

        TextView textView2 = (TextView) objs[6];

        ((ConstraintLayout) objs[0]).setTag(null);

        // setRootTag links this binding to the view, so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
