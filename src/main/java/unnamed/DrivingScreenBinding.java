package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.targatelematics.targadrive.R;

/**
 * Binding of driving_screen, the in-trip panel: title, rows and their texts.
 */
public final class DrivingScreenBinding extends InfoPanelBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.driving_title_text, 1);
        VIEWS_WITH_IDS.put(R.id.driving_divider, 2);
        VIEWS_WITH_IDS.put(R.id.driving_header, 3);
        VIEWS_WITH_IDS.put(R.id.driving_footer, 4);
        VIEWS_WITH_IDS.put(R.id.driving_row_one, 5);
        VIEWS_WITH_IDS.put(R.id.driving_subtitle_text, 6);
        VIEWS_WITH_IDS.put(R.id.driving_row_two, 7);
        VIEWS_WITH_IDS.put(R.id.driving_value_text, 8);
        VIEWS_WITH_IDS.put(R.id.driving_label_text, 9);
        VIEWS_WITH_IDS.put(R.id.driving_row_three, 10);
        VIEWS_WITH_IDS.put(R.id.driving_caption_text, 11);
        VIEWS_WITH_IDS.put(R.id.driving_row_four, 12);
        VIEWS_WITH_IDS.put(R.id.driving_row_five, 13);
        VIEWS_WITH_IDS.put(R.id.driving_row_six, 14);
    }

    public DrivingScreenBinding(View root) {
        this(root, mapBindings(root, 15, null, VIEWS_WITH_IDS));
    }

    private DrivingScreenBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14]);
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
