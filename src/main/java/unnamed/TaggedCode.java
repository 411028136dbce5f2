/*
 * Parcelable value that pairs an int code with a label. equals compares both fields, hashing uses
 * only the code, and writeToParcel stores the two fields as numbered fields inside an object
 * header. CREATOR is an IntStateCreator used to read instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedCode extends AbstractParcelable {
    public static final Parcelable.Creator<TaggedCode> CREATOR =
            new IntStateCreator(11);
    
    public final int code;
    public final String label;
    
    public TaggedCode(int i, String str) {
        code = i;
        label = str;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TaggedCode)) {
            return false;
        }
         TaggedCode taggedCode = (TaggedCode) obj;
        // The label is compared through ViewFinder.equal, so two objects are equal only when both
        // the code and the label match.
        if (taggedCode.code == code &&
                ViewFinder.equal(taggedCode.label, label)) {
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashing on the code alone agrees with equals, since equal objects share a code. Only
        // objects with different labels and the same code collide.
        return code;
    }
    
    @Override
    public final String toString() {
        // For example, code 7 with label ok prints as 7:ok.
        return code + ":" + label;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
         // beginObjectHeader returns a position that finishObjectHeader takes back, so the fields
         // written in between belong to this object. code is field 1 and label is field 2.
         int k = SystemUtils.beginObjectHeader(parcel, 20293);
        SystemUtils.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(code);
        SystemUtils.writeString(parcel, 2, label);
        SystemUtils.finishObjectHeader(parcel, k);
    }
}
