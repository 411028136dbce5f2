/*
 * Forwards changes to a wrapped Observer only when the source EventBuffer's version differs from
 * the last one forwarded, so repeated deliveries at one version reach it once. lastVersion starts
 * at -1, so the first change passes unless the source's version is also -1. detach calls
 * observeForever on the source with this wrapper.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class VersionedObserver implements Observer
{
    public int lastVersion;
    public final EventBuffer source;
    public final Observer observer;

    public VersionedObserver( final EventBuffer source, final Observer observer ) {
        this.lastVersion = -1;
        this.source = source;
        this.observer = observer;
    }

    public final void detach() {
        this.source.observeForever(this);
    }

    @Override
    public final void onChanged( final Object o ) {
        if ( this.lastVersion != this.source.version ) {
            this.lastVersion = this.source.version;
            this.observer.onChanged(o);
        }
    }
}
