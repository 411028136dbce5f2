/*
 * One LiveData subclass that works in three modes chosen by kind, with store holding the state for
 * that mode. Kind 0 keeps a list of forever-observers so that clearObservers can detach them all
 * at once. Kind 1 keeps a SafeIterableMap from source to VersionedObserver: onActive calls detach
 * on each entry and onInactive removes each one from its source. Kind 2 is a single-shot event
 * that delivers each set value once. Methods cast store to their mode's type, so calling addSource
 * or clearObservers on the wrong kind fails with ClassCastException.
 */
package unnamed;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiModeLiveData extends EventBuffer {
    public final int kind;
    public final Object store;

    public MultiModeLiveData(int i) {
        super();
        this.kind = i;
        // Any kind other than 1 or 2 gets a list, but only kind 0 records observers in it.
        switch (i) {
            case 1:
                this.store = new SafeIterableMap();
                return;
            case 2:
                this.store = new AtomicBoolean(false);
                return;
            default:
                this.store = new ArrayList();
                return;
        }
    }

    @Override
    public void observe(LifecycleOwner eventHost, Observer groupOwner) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(eventHost, "owner");
                Intrinsics.checkNotNullParameter(groupOwner, "observer");
                // This only logs a warning, because every wrapper shares one pending flag and only
                // one of them will deliver the value.
                if (hasActiveObservers()) {
                    Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
                }
                // The value reaches the observer only once per pending flag.
                AtomicBoolean pending = (AtomicBoolean) store;
                super.observe(eventHost, value -> {
                    // compareAndSet puts the flag back to false, so after each setValue only the
                    // first wrapper called receives the value. A value set before observe reaches
                    // the next new observer once.
                    if (pending.compareAndSet(true, false)) {
                        groupOwner.onChanged(value);
                    }
                });
                return;
            default:
                super.observe(eventHost, groupOwner);
                return;
        }
    }

    @Override
    public void observeForever(Observer groupOwner) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(groupOwner, "observer");
                // Only kind 0 records the observer, and it does so after registering it, so the
                // list matches what clearObservers must undo.
                super.observeForever(groupOwner);
                ((ArrayList) store).add(groupOwner);
                Log.d("livedataDebug", groupOwner + " added");
                return;
            default:
                super.observeForever(groupOwner);
                return;
        }
    }

    @Override
    public void onActive() {
        switch (this.kind) {
            case 1:
                // Runs when this gains its first active observer; every registered source gets the
                // same call.
                Iterator it = ((SafeIterableMap) store).iterator();
                while (true) {
                    if (it.hasNext()) {
                        ((VersionedObserver) ((Map.Entry) it.next()).getValue()).detach();
                    } else {
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void onInactive() {
        switch (this.kind) {
            case 1:
                Iterator it = ((SafeIterableMap) store).iterator();
                while (true) {
                    if (it.hasNext()) {
                        VersionedObserver versionedObserver = (VersionedObserver) ((Map.Entry) it.next()).getValue();
                        // Unhooks each VersionedObserver from its own source once this has no
                        // active observers left.
                        versionedObserver.source.removeObserver(versionedObserver);
                    } else {
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void removeObserver(Observer groupOwner) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(groupOwner, "observer");
                super.removeObserver(groupOwner);
                ((ArrayList) store).remove(groupOwner);
                Log.d("livedataDebug", groupOwner + " removed");
                return;
            default:
                super.removeObserver(groupOwner);
                return;
        }
    }

    @Override
    public void setValue(Object obj) {
        switch (this.kind) {
            case 2:
                ((AtomicBoolean) store).set(true);
                super.setValue(obj);
                return;
            default:
                super.setValue(obj);
                return;
        }
    }

    /**
     * Kind 1 only. A null source throws NullPointerException. The same source with a different
     * observer throws IllegalArgumentException, and adding the same pair again changes nothing.
     */
    public void addSource(EventBuffer liveData2, Observer groupOwner) {
        VersionedObserver versionedObserver;
        if (liveData2 != null) {

            VersionedObserver newObserver = new VersionedObserver((EventBuffer) liveData2, groupOwner);
            versionedObserver =
                    (VersionedObserver) ((SafeIterableMap) store).putIfAbsent(liveData2, newObserver);
            if (versionedObserver != null && versionedObserver.observer != groupOwner) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            if (versionedObserver != null) {
                return;
            }
            // A new source is hooked in right away only while this has active observers; otherwise
            // onActive hooks it in later.
            if (hasActiveObservers()) {
                newObserver.detach();
                return;
            }
            return;
        }
        throw new NullPointerException("source cannot be null");
    }

    /**
     * Kind 0 only. It calls super.removeObserver instead of the override, because the override
     * would remove items from the list while it is being iterated. The list is cleared afterwards.
     */
    public void clearObservers() {
        ArrayList arrayList = (ArrayList) store;
        Iterator it = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            super.removeObserver((Observer) next);
        }
        arrayList.clear();
    }
}
