package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holder for saved list state: mode, position, two int arrays with counts, three flags
 * and a list of items. The creator rebuilds instances from the written fields.
 */
public final class SavedIntState implements Parcelable {
   public static final Creator<SavedIntState> CREATOR = new IntStateCreator(8);
   public int firstCount;
   public int[] firstValues;
   public boolean selected;
   public int position;
   public boolean expanded;
   public boolean visible;
   public int secondCount;
   public int[] secondValues;
   public List items;
   public int mode;

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.mode);
      parcel.writeInt(this.position);
      parcel.writeInt(this.firstCount);
      // An array is written only when its count is positive, so a reader must read the count first
      // and read the array only if the count is above zero.
      if (this.firstCount > 0) {
         parcel.writeIntArray(this.firstValues);
      }

      parcel.writeInt(this.secondCount);
      if (this.secondCount > 0) {
         parcel.writeIntArray(this.secondValues);
      }

      // The boolean fields are written as ints, 1 for true and 0 for false, in the order expanded,
      // visible and selected.
      parcel.writeInt(this.expanded ? 1 : 0);
      parcel.writeInt(this.visible ? 1 : 0);
      parcel.writeInt(this.selected ? 1 : 0);
      parcel.writeList(this.items);
   }
}
