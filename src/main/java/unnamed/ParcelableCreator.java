package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of activity results; kind selects the class. */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 2:
                return new ActivityResult(parcel);
            default:
                throw new UnsupportedOperationException("No class for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new ActivityResult[size];
            default:
                throw new UnsupportedOperationException("No class for kind " + this.kind);
        }
    }
}
