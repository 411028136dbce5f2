/*
 * Attaches to an inflated connection-detected layout and picks out its child views by position so
 * the parent binding can reach the close, yes and no buttons, the message text and the "don't ask
 * again" link. Nothing is bound from data: the dirty flag only tracks whether a rebind has been
 * requested since the last empty executeBindings pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.privilia.utils.UnderlinedText;
import com.targatelematics.targadrive.R;

public final class ConnectionDetectedBinding extends AbstractCarBinding {
    /**
     * Maps layout ids to slots in the array filled by mapBindings; slot 0 is not listed here and
     * holds the root FrameLayout.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    /**
     * Is nonzero while a rebind is pending; only zero and nonzero matter here.
     */
    public long dirtyFlags;

    static {
        VIEW_ID_INDEX.put(R.id.close_x, 1);
        VIEW_ID_INDEX.put(R.id.guide_line_crash, 2);
        VIEW_ID_INDEX.put(R.id.connection_detected_title, 3);
        VIEW_ID_INDEX.put(R.id.space2, 4);
        VIEW_ID_INDEX.put(R.id.connection_detected_text, 5);
        VIEW_ID_INDEX.put(R.id.space3, 6);
        VIEW_ID_INDEX.put(R.id.buttons_ll, 7);
        VIEW_ID_INDEX.put(R.id.button_yes, 8);
        VIEW_ID_INDEX.put(R.id.button_no, 9);
        VIEW_ID_INDEX.put(R.id.space4, 10);
        VIEW_ID_INDEX.put(R.id.phone_image, 11);
        VIEW_ID_INDEX.put(R.id.dont_ask_again, 12);
    }

    public ConnectionDetectedBinding(View view) {
        // Thirteen slots cover the root at index 0 plus the twelve ids registered above.
        this(view, ViewDataBinding.mapBindings(view, 13, null, VIEW_ID_INDEX));
    }

    private ConnectionDetectedBinding(View view, Object[] views) {
        // Indices follow VIEW_ID_INDEX: 9 is button_no, 8 button_yes, 1 close_x, 5
        // connection_detected_text and 12 dont_ask_again.
        super(null, view, (Button) views[9], (Button) views[8], (ImageView) views[1], (TextView) views[5], (UnderlinedText) views[12]);
        LinearLayout linearLayout = (LinearLayout) views[7];
        TextView textView2 = (TextView) views[3];
        Guideline guideline = (Guideline) views[2];
        ImageView imageView2 = (ImageView) views[11];
        View view2 = (View) views[4];
        View view3 = (View) views[6];
        View view4 = (View) views[10];
        // Starts dirty so the first pass is treated as pending; invalidateAll below then sets the
        // flag to 1 and requests the rebind.
        this.dirtyFlags = -1;
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so running the bindings only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the -1 set during construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the same lock the other methods use, so a concurrent
            // executeBindings cannot lose the request.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
