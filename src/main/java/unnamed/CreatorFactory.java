package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Parcel creator chosen by kind. Kind 6 reads a SavedBadgeState back in the order its
 * writeToParcel wrote it.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        SavedBadgeState state = new SavedBadgeState(0);
        state.versionCode = parcel.readInt();
        state.badgeMode = (Integer) parcel.readSerializable();
        state.maxWidth = (Integer) parcel.readSerializable();
        state.maxHeight = (Integer) parcel.readSerializable();
        state.iconResId = (Integer) parcel.readSerializable();
        state.textColor = (Integer) parcel.readSerializable();
        state.backgroundColor = (Integer) parcel.readSerializable();
        state.borderColor = (Integer) parcel.readSerializable();
        state.maxAlpha = parcel.readInt();
        state.contentDescriptionExceedsMaxBadgeNumberRes = parcel.readString();
        state.widthMode = parcel.readInt();
        state.heightMode = parcel.readInt();
        state.positionMode = parcel.readInt();
        state.contentText = parcel.readString();
        state.contentDescriptionQuantityStrings = parcel.readString();
        state.horizontalOffset = parcel.readInt();
        state.verticalOffset = parcel.readInt();
        state.alpha = (Integer) parcel.readSerializable();
        state.numberOfLines = (Integer) parcel.readSerializable();
        state.maxNumber = (Integer) parcel.readSerializable();
        state.maxCharacterCount = (Integer) parcel.readSerializable();
        state.cornerRadius = (Integer) parcel.readSerializable();
        state.paddingStart = (Integer) parcel.readSerializable();
        state.paddingEnd = (Integer) parcel.readSerializable();
        state.gravity = (Integer) parcel.readSerializable();
        state.paddingTop = (Integer) parcel.readSerializable();
        state.paddingBottom = (Integer) parcel.readSerializable();
        state.autoVisible = (Boolean) parcel.readSerializable();
        state.locale = (Locale) parcel.readSerializable();
        state.visibleFlag = (Boolean) parcel.readSerializable();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedBadgeState[size];
    }
}
