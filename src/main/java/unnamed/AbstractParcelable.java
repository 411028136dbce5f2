/*
 * Base for SafeParcelable types; describeContents is final and always returns 0.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class AbstractParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
