/*
 * Data binding for a dialog layout that has ten tagged views and no bound variables. The static
 * table maps each view id to a slot number. mapBindings fills an 11-slot array whose slot 0 is the
 * root FrameLayout, and the constructor passes slots 8, 7, 1, 5 and 10 to ListItemBinding.
 * dirtyFlags becomes 1 on invalidateAll and returns to 0 in executeBindings, and onFieldChange
 * reports no change for any field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.privilia.utils.UnderlinedText;
import com.targatelematics.targadrive.R;

public final class ConnectionDetectedDialogBinding extends ListItemBinding {
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public ConnectionDetectedDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 11, null, sViewsWithIds));
    }

    private ConnectionDetectedDialogBinding(View root, Object[] views) {
        // Slot numbers must match the static table: for example, views[8] is button_ok and
        // views[10] is dont_ask_again, so renumbering one side alone breaks these casts.
        super(null, root, (Button) views[8], (ListView) views[7], (ImageView) views[1], (TextView) views[5], (UnderlinedText) views[10]);
        TextView connectionDetectedTitle = (TextView) views[3];
        Guideline guideLineCrash = (Guideline) views[2];
        View space2 = (View) views[4];
        View space3 = (View) views[6];
        View space4 = (View) views[9];
        ((FrameLayout) views[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int eventCode, Object obj) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }

    }

    static {
        // Numbering starts at 1 because slot 0 holds the root view.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_x, 1);
        viewsWithIds.put(R.id.guide_line_crash, 2);
        viewsWithIds.put(R.id.connection_detected_title, 3);
        viewsWithIds.put(R.id.space2, 4);
        viewsWithIds.put(R.id.connection_detected_text, 5);
        viewsWithIds.put(R.id.space3, 6);
        viewsWithIds.put(R.id.cars_listview, 7);
        viewsWithIds.put(R.id.button_ok, 8);
        viewsWithIds.put(R.id.space4, 9);
        viewsWithIds.put(R.id.dont_ask_again, 10);
        sViewsWithIds = viewsWithIds;
    }
}
