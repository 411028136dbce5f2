package unnamed;

import kotlin.Unit;

/**
 * Puts each value that a screen's stream delivers into the live data the screen observes. kind
 * names the stream it serves (0: profile updates, 1: fetched results, 2: a stored value).
 */
public final class ItemCallback implements Transformer {
    public final int kind;
    public final EventBuffer liveData;

    public ItemCallback(int kind, EventBuffer liveData) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public Object transform(Object value) {
        liveData.setValue(value);
        return Unit.INSTANCE;
    }
}
