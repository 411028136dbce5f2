package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer that hands each value to a Transformer callback; kind tells the screens' wrappers apart.
 */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Transformer callback;

    public ObserverAdapter(int kind, Transformer callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.transform(value);
    }
}
