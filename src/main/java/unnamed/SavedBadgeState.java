/*
 * Parcelable set of badge display settings. Most settings are boxed values so that unset can be
 * told apart from zero. writeToParcel emits every field in a fixed order, and any reader must
 * consume them in that same order and form. The no-arg constructor sets defaults, while the int
 * constructor leaves all fields at their JVM defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class SavedBadgeState implements Parcelable {
    public Integer alpha;
    public Integer backgroundColor;
    public Integer badgeMode;
    public Integer borderColor;
    public int horizontalOffset;
    public Locale locale;
    public Integer maxCharacterCount;
    public Integer maxNumber;
    public int maxAlpha;
    public int verticalOffset;
    public int versionCode;
    public CharSequence contentDescriptionQuantityStrings;
    public int heightMode;
    public int positionMode;
    public String contentDescriptionExceedsMaxBadgeNumberRes;
    public Integer iconResId;
    public Boolean visibleFlag;
    public CharSequence contentText;
    public Integer paddingStart;
    public int widthMode;
    public Integer gravity;
    public Integer maxHeight;
    public Integer cornerRadius;
    public Boolean autoVisible;
    public Integer numberOfLines;
    public Integer paddingEnd;
    public Integer textColor;
    public Integer maxWidth;
    public Integer paddingBottom;
    public Integer paddingTop;

    /**
     * Defaults: alpha 255; width, height and position modes -2; auto visibility on. The other
     * boxed fields stay null.
     */
    public SavedBadgeState() {
        maxAlpha = 255;
        widthMode = -2;
        heightMode = -2;
        positionMode = -2;
        autoVisible = Boolean.TRUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order below is the wire format, so adding, removing or moving a write shifts every
        // later field for the reader.
        parcel.writeInt(this.versionCode);
        // writeSerializable keeps null for boxed fields, so unset values survive the round trip.
        parcel.writeSerializable(this.badgeMode);
        parcel.writeSerializable(this.maxWidth);
        parcel.writeSerializable(this.maxHeight);
        parcel.writeSerializable(this.iconResId);
        parcel.writeSerializable(this.textColor);
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.borderColor);
        parcel.writeInt(this.maxAlpha);
        parcel.writeString(this.contentDescriptionExceedsMaxBadgeNumberRes);
        parcel.writeInt(this.widthMode);
        parcel.writeInt(this.heightMode);
        parcel.writeInt(this.positionMode);
        // CharSequence values are flattened to String, so any styling spans are dropped, while
        // null is kept.
        parcel.writeString(this.contentText != null ? this.contentText.toString() : null);
        parcel.writeString(this.contentDescriptionQuantityStrings != null ? this.contentDescriptionQuantityStrings.toString() : null);
        parcel.writeInt(this.horizontalOffset);
        parcel.writeInt(this.verticalOffset);
        parcel.writeSerializable(this.alpha);
        parcel.writeSerializable(this.numberOfLines);
        parcel.writeSerializable(this.maxNumber);
        parcel.writeSerializable(this.maxCharacterCount);
        parcel.writeSerializable(this.cornerRadius);
        parcel.writeSerializable(this.paddingStart);
        parcel.writeSerializable(this.paddingEnd);
        parcel.writeSerializable(this.gravity);
        parcel.writeSerializable(this.paddingTop);
        parcel.writeSerializable(this.paddingBottom);
        parcel.writeSerializable(this.autoVisible);
        // Locale goes through Java serialization because it is Serializable.
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.visibleFlag);
    }

    // Leaves every field at its default value.
    public SavedBadgeState(int unused) {
    }

    /**
     * Creator that rebuilds instances; its reads have to mirror writeToParcel field by field.
     */
    public static final Parcelable.Creator<SavedBadgeState> CREATOR = new CreatorFactory(6);
}
