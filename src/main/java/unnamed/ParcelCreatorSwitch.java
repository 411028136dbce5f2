/*
 * One Parcelable creator serves many saved-state classes: the type given at construction picks
 * which class createFromParcel builds and which array newArray allocates. Types 0 to 13 each have
 * their own case, and every other value gives the pager state. All three switches must keep the
 * same numbering, or a parcel is read as the wrong class. The plain createFromParcel passes a null
 * class loader to the same constructors that the class-loader version uses.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayoutBridge;
import com.google.android.material.button.MaterialButtonBridge;
import com.google.android.material.slider.SliderBridge;
import com.google.android.material.textfield.TextFieldBridge;
import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorSwitch implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed per instance; it must equal the case for the class whose parcels this instance reads.
     */
    public final int type;

    public ParcelCreatorSwitch(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Type 0 accepts only a parcel whose stored super state is null and then returns
                // the shared empty state rather than a new object; any non-null super state throws
                // IllegalStateException.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                return MaterialButtonBridge.newSavedState(parcel, null);
            case 2:
                return new BooleanSavedState(parcel, null);
            case 3:
                return AppBarLayoutBridge.newBehaviorSavedState(parcel, null);
            case 4:
                return new ExtendableSavedState(parcel, null);
            case 5:
                return new SelectionSavedState(parcel, null);
            case 6:
                return new BundleSavedState(parcel, null);
            case 7:
                return new ProgressSavedState(parcel, null);
            case 8:
                return new SavedStateWithParcelable(parcel, null);
            case 9:
                return new TabSavedState(parcel, null);
            case 10:
                return TextFieldBridge.newSavedState(parcel, null);
            case 11:
                // The slider state is read without any class loader, both here and in the
                // class-loader version.
                return SliderBridge.newSliderState(parcel);
            case 12:
                return new SavedState(parcel, null);
            case 13:
                return new Toolbar.SavedState(parcel, null);
            default:
                // After the constructor reads its own part, position, offset and the nested
                // parcelable are read in that order; the writer must have written them in the same
                // order, since Parcel fields carry no names.
                PagerSavedState pagerState = new PagerSavedState(parcel, null);
                pagerState.position = parcel.readInt();
                pagerState.offset = parcel.readInt();
                pagerState.nestedState = parcel.readParcelable(null);
                return pagerState;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new AbsSavedState[i];
            case 1:
                return MaterialButtonBridge.newSavedStateArray(i);
            case 2:
                return new BooleanSavedState[i];
            case 3:
                return AppBarLayoutBridge.newBehaviorSavedStateArray(i);
            case 4:
                return new ExtendableSavedState[i];
            case 5:
                return new SelectionSavedState[i];
            case 6:
                return new BundleSavedState[i];
            case 7:
                return new ProgressSavedState[i];
            case 8:
                return new SavedStateWithParcelable[i];
            case 9:
                return new TabSavedState[i];
            case 10:
                return TextFieldBridge.newSavedStateArray(i);
            case 11:
                return SliderBridge.newSliderStateArray(i);
            case 12:
                return new SavedState[i];
            case 13:
                return new Toolbar.SavedState[i];
            default:
                return new PagerSavedState[i];
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                return MaterialButtonBridge.newSavedState(parcel, classLoader);
            case 2:
                return new BooleanSavedState(parcel, classLoader);
            case 3:
                return AppBarLayoutBridge.newBehaviorSavedState(parcel, classLoader);
            case 4:
                return new ExtendableSavedState(parcel, classLoader);
            case 5:
                return new SelectionSavedState(parcel, classLoader);
            case 6:
                return new BundleSavedState(parcel, classLoader);
            case 7:
                return new ProgressSavedState(parcel, classLoader);
            case 8:
                return new SavedStateWithParcelable(parcel, classLoader);
            case 9:
                return new TabSavedState(parcel, classLoader);
            case 10:
                return TextFieldBridge.newSavedState(parcel, classLoader);
            case 11:
                return SliderBridge.newSliderState(parcel);
            case 12:
                return new SavedState(parcel, classLoader);
            case 13:
                return new Toolbar.SavedState(parcel, classLoader);
            default:
                PagerSavedState pagerState = new PagerSavedState(parcel, classLoader);
                pagerState.position = parcel.readInt();
                pagerState.offset = parcel.readInt();
                // The nested state is read with the given class loader, unlike the null loader
                // used in the one-argument version.
                pagerState.nestedState = parcel.readParcelable(classLoader);
                return pagerState;
        }
    }
}
