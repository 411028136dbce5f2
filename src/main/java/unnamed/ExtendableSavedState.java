/*
 * Saves a view's parent state together with a map from string keys to Bundles across a Parcel.
 * writeToParcel emits the entry count, then all keys, then all Bundles. The Parcel constructor
 * reads them back in that same order and pairs keys with Bundles by position to rebuild the map.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link AbsSavedState} that also saves a map of named {@link Bundle} states.
 */
public final class ExtendableSavedState extends AbsSavedState {
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreatorSwitch(4);
	public final SimpleArrayMap states;

	public ExtendableSavedState(Parcelable stateOfSuper) {
		super(stateOfSuper);

		states = new SimpleArrayMap(0);
	}

	@Override
	public String toString() {
		return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this))
				+ " states=" + this.states + "}";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);

		int size = this.states.size();
		out.writeInt(size);

		// Keys and values must be Strings and Bundles, or the casts below throw
		// ClassCastException.
		String[] keys = new String[size];
		Bundle[] states = new Bundle[size];

		for (int i = 0; i < size; i++) {
			keys[i] = (String) this.states.keyAt(i);
			states[i] = (Bundle) this.states.valueAt(i);
		}

		out.writeStringArray(keys);
		out.writeTypedArray(states, 0);
	}

	public ExtendableSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);

		int size = source.readInt();

		String[] keys = new String[size];
		// The array length taken from the count must match the length the writer stored with the
		// keys.
		source.readStringArray(keys);

		Bundle[] states = new Bundle[size];
		source.readTypedArray(states, Bundle.CREATOR);

		this.states = new SimpleArrayMap(size);
		for (int i = 0; i < size; i++) {
			this.states.put(keys[i], states[i]);
		}
	}
}
