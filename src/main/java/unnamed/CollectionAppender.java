/*
 * Singleton emitter that appends each non-null RequestPair value to the ArrayList in the observer
 * holder's tertiary field and ignores null values. It throws NullPointerException if the holder is
 * null.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionAppender extends ObservableBase {
    

    
    public static final CollectionAppender INSTANCE = new CollectionAppender();

    @Override
    public final void emitValue(Observer observer, Object value) {
        RequestPair pair = (RequestPair) value;
        if (pair != null) {
            SharedHolder2 holder = observer.holder;
            holder.getClass();
            ((ArrayList) holder.tertiary).add(pair);
        }
    }
}
