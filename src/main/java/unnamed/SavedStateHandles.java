/*
 * Keeps saved key/value state for a component: plain values, per-key providers whose bundles are
 * pulled at save time, and per-key live-data holders and observers. saveState asks each provider
 * for its bundle and checks the bundle's type against ACCEPTABLE_CLASSES. It then stores the
 * bundle in the key's live-data holder if there is one, or in values otherwise, and notifies any
 * observer. Finally it flattens values into a bundle of parallel "keys" and "values" lists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandles {

    /**
     * Insertion-ordered, so the saved lists follow the order in which keys were first added;
     * putting an existing key again keeps its place.
     */
    public final LinkedHashMap values = new LinkedHashMap();

    /**
     * Key to provider; each is asked for a Bundle on every save.
     */
    public final LinkedHashMap savedStateProviders = new LinkedHashMap();

    /**
     * Key to live-data holder; for a key with a holder, the provider's bundle is set on the holder
     * and values is left unchanged.
     */
    public final LinkedHashMap liveDataValues = new LinkedHashMap();

    public final LinkedHashMap observers = new LinkedHashMap();

    public final SaveStateProvider savedStateProvider = new SavedStateProviderImpl(5, this);

    /**
     * Types a saved value may have, tested with Class.isInstance, so subclasses and
     * implementations of listed types such as Parcelable or Serializable pass too.
     */
    public static final Class[] ACCEPTABLE_CLASSES;

    static {
        Class cls = boolean[].class;
        Class[] clsArr = {Boolean.TYPE, cls, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class, SparseArray.class, Size.class, SizeF.class};
        ACCEPTABLE_CLASSES = clsArr;
    }

    /**
     * Copies the given map's entries into values; later changes to that map are not seen.
     */
    public SavedStateHandles(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    // Collects the state of every registered provider into a bundle of parallel key and value lists.
    public static final Bundle saveState(SavedStateHandles savedStateHandles) {
        boolean supported;
        Intrinsics.checkNotNullParameter(savedStateHandles, "this$0");
        Iterator iterator = MapUtils.toMap(savedStateHandles.savedStateProviders).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Bundle saveState = ((SaveStateProvider) entry.getValue()).saveState();
            Intrinsics.checkNotNullParameter(key, "key");
            // A null bundle skips the type check and is still stored, or set on the holder, as
            // null.
            if (saveState != null) {
                supported = false;
                int i = 0;
                while (true) {
                    // Linear scan that stops at the first class the bundle is an instance of.
                    // Example: a Bundle matches Bundle.class, the twelfth entry, index 11.
                    if (i >= SavedStateHandles.ACCEPTABLE_CLASSES.length) {
                        break;
                    }
                    Class cls = SavedStateHandles.ACCEPTABLE_CLASSES[i];
                    Intrinsics.checkNotNull(cls);
                    if (cls.isInstance(saveState)) {
                        supported = true;
                        break;
                    }
                    i += 1;
                }
                if (!supported) {
                    throw new IllegalArgumentException("Can't put value with type " + saveState.getClass() + " into saved state");
                }
            }
            Object obj = savedStateHandles.liveDataValues.get(key);
            // Only an EventBuffer counts as a holder; any other stored object is ignored and the
            // bundle goes into values.
            EventBuffer liveData = obj instanceof EventBuffer ? (EventBuffer) obj : null;
            if (liveData != null) {
                liveData.setValue(saveState);
            } else {
                savedStateHandles.values.put(key, saveState);
            }
            // Observers are cast to ValueState, so an observer of any other StateObserver type
            // throws ClassCastException.
            StateObserver observer = (StateObserver) savedStateHandles.observers.get(key);
            if (observer != null) {
                ((ValueState) observer).update(saveState);
            }
        }
        Set<String> keySet = savedStateHandles.values.keySet();
        ArrayList keys = new ArrayList(keySet.size());
        ArrayList valueList = new ArrayList(keys.size());
        // Both lists are filled in one loop, so index i of keys always matches index i of values.
        for (String savedKey : keySet) {
            keys.add(savedKey);
            valueList.add(savedStateHandles.values.get(savedKey));
        }
        // The result holds the two lists under "keys" and "values", to be paired back by index.
        return ResultUtils.bundleOf(new kotlin.Pair("keys", keys), new kotlin.Pair("values", valueList));
    }

    /**
     * Starts with all four maps empty.
     */
    public SavedStateHandles() {
    }
}
