/*
 * Parcelable request for an IntentSender, with an optional fill-in Intent and two int flag words.
 * Writing emits four values in a fixed order that the shared CREATOR has to read back the same
 * way.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new IndexedParcelCreator(16);
    public final Intent intent;
    public final IntentSender intentSender;
    public final int flagsMask;
    public final int flagsValues;

    /**
     * The third argument becomes flagsValues and the fourth flagsMask; only intentSender is
     * null-checked, so intent may be null.
     */
    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        CommonHelpers.checkParameterNotNull(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsValues = i;
        this.flagsMask = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        CommonHelpers.checkParameterNotNull(dest, "dest");
        // Order is intentSender, intent, flagsValues, flagsMask. Changing it breaks reading
        // parcels back through CREATOR.
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.flagsValues);
        dest.writeInt(this.flagsMask);
    }
}
