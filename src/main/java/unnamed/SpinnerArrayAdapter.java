package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A spinner's list adapter over an array of items, each shown by its text (kind 1: the login screen's countries). */
public final class SpinnerArrayAdapter extends ArrayAdapter<Object> {
    public final int kind;

    public SpinnerArrayAdapter(Context context, int resource, Object[] items, int kind) {
        super(context, resource, items);
        this.kind = kind;
    }
}
