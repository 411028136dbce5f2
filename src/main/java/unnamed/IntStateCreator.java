package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of the saved states; kind selects the class, and each reads the fields in the order its writeToParcel writes them. */
public final class IntStateCreator implements Parcelable.Creator {
    public final int kind;

    public IntStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 3:
                return new ProgressSavedState(parcel);
            case 8: {
                SavedIntState state = new SavedIntState();
                state.mode = parcel.readInt();
                state.position = parcel.readInt();
                state.firstCount = parcel.readInt();
                if (state.firstCount > 0) {
                    state.firstValues = new int[state.firstCount];
                    parcel.readIntArray(state.firstValues);
                }
                state.secondCount = parcel.readInt();
                if (state.secondCount > 0) {
                    state.secondValues = new int[state.secondCount];
                    parcel.readIntArray(state.secondValues);
                }
                state.expanded = parcel.readInt() == 1;
                state.visible = parcel.readInt() == 1;
                state.selected = parcel.readInt() == 1;
                state.items = parcel.readArrayList(SavedIntState.class.getClassLoader());
                return state;
            }
            case 10: {
                ParcelableItem item = new ParcelableItem();
                item.text = parcel.readString();
                item.key = parcel.readString();
                item.extra = parcel.readString();
                item.selected = parcel.readByte() != 0;
                return item;
            }
            default:
                throw new UnsupportedOperationException("No state class for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return new ProgressSavedState[size];
            case 8:
                return new SavedIntState[size];
            case 10:
                return new ParcelableItem[size];
            default:
                throw new UnsupportedOperationException("No state class for kind " + this.kind);
        }
    }
}
