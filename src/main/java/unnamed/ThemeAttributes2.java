/*
 * Holds two resource ids, an entries container and a source. When built from a styled host, the
 * ids are read at attribute indexes 28 and 52, falling back to 0 when unset, and entries starts as
 * an empty SparseArray. The other constructor takes a list and a Location directly.
 */
package unnamed;

import android.content.res.TypedArray;
import android.location.Location;
import android.util.SparseArray;

import java.util.ArrayList;

public final class ThemeAttributes2 {
  public final int firstResId;
  public final int secondResId;
  public final Object entries;
  public final Object source;

  public ThemeAttributes2(StyledHost host, androidx.appcompat.widget.TintTypedArray state) {
    this.entries = new SparseArray<>();

    this.source = host;
    TypedArray a = state.getWrappedTypeArray();
    this.firstResId = a.getResourceId(28, 0);
    this.secondResId= a.getResourceId(52, 0);
  }

  public ThemeAttributes2(int firstResId, int secondResId, ArrayList entries, Location source) {
    this.firstResId = firstResId;
    this.secondResId = secondResId;
    this.entries = entries;
    this.source = source;
  }
}
