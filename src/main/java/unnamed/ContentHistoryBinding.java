package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilia.utils.UnderlinedText;
import com.targatelematics.targadrive.R;

/**
 * Binding of content_history: the trips list (in its container) and the bottom sheet, whose root
 * is the panel's content and whose views are the sheet binding's.
 */
public final class ContentHistoryBinding extends ListPanelBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.history_container, 1);
        VIEWS_WITH_IDS.put(R.id.history_recycler, 2);
        VIEWS_WITH_IDS.put(R.id.history_sheet, 3);
        VIEWS_WITH_IDS.put(R.id.history_sheet_title, 4);
        VIEWS_WITH_IDS.put(R.id.history_sheet_image, 5);
        VIEWS_WITH_IDS.put(R.id.history_sheet_list, 6);
        VIEWS_WITH_IDS.put(R.id.history_sheet_link, 7);
        VIEWS_WITH_IDS.put(R.id.history_sheet_button, 8);
    }

    public ContentHistoryBinding(View root) {
        this(root, mapBindings(root, 9, null, VIEWS_WITH_IDS));
    }

    private ContentHistoryBinding(View root, Object[] bindings) {
        super(null, root, new PermissionStateHolder((View) bindings[3]), (RecyclerView) bindings[2], (FrameLayout) bindings[1]);
        sheetBinding = new HistorySheetBinding((View) bindings[3], (Button) bindings[8], (ListView) bindings[6],
                (ImageView) bindings[5], (TextView) bindings[4], (UnderlinedText) bindings[7]);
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

    /** The bottom sheet's views: its title, image, trip-type list, explanation link and button. */
    public static final class HistorySheetBinding extends ListItemBinding {
        public HistorySheetBinding(View root, Button button, ListView listView, ImageView imageView, TextView textView, UnderlinedText underlinedText) {
            super(null, root, button, listView, imageView, textView, underlinedText);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }
}
