package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;

/**
 * The key a location listener was registered under: the listener itself and its type name
 * ("GetCurrentLocation"). play-services' own ListenerKey has no public constructor, so toKey() makes
 * the equal one through ListenerHolders; two tags are equal when they hold the same listener and type.
 */
public final class ListenerTag {
    public final Object listener;
    public final String type;

    public ListenerTag(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    public ListenerHolder.ListenerKey<Object> toKey() {
        return ListenerHolders.createListenerKey(listener, type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListenerTag)) {
            return false;
        }
        ListenerTag tag = (ListenerTag) other;
        return listener == tag.listener && type.equals(tag.type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
