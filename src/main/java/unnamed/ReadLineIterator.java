/*
 * Walks the disk cache's entries, yielding the first UTF-8 line of each entry's first segment, and
 * can remove the entry last returned. The constructor initialises the journal and creates the
 * snapshot iterator while holding the journal's lock. hasNext reads one line ahead into
 * pendingLine, next hands it out, and remove deletes through the snapshot iterator only straight
 * after next.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableIterator;
import kotlin.jvm.internal.Intrinsics;
import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadLineIterator implements Iterator, KMutableIterator {

    public final SnapshotIterator resources;
    public String pendingLine;
    public boolean removable;

    public ReadLineIterator(DiskCache cache) {
        SnapshotIterator snapshots;

        LruDiskStore journal = cache.cache;
        synchronized (journal) {
            journal.initialize();
            snapshots = new SnapshotIterator(journal);
        }
        this.resources = snapshots;
    }

    // Reads the first line of the next entry; entries that fail to read are skipped.
    @Override
    public final boolean hasNext() {
        if (pendingLine != null) {
            return true;
        }

        // Cleared before advancing, because once the snapshot iterator moves on, a later remove()
        // would delete the wrong entry.
        this.removable = false;
        while (resources.hasNext()) {
            try {
                Closeable closeable = (Closeable) resources.next();

                try {
                    pendingLine = AppUtil.wrapSink((ByteSource) ((BufferHolder) closeable).segments.get(0)).readUtf8LineStrict();
                } catch (Throwable th) {
                    // Each snapshot is closed whether or not the read succeeds, and an IOException
                    // then moves on to the next one.
                    Closeables.closeFinally(closeable, th);
                    throw th;
                }
                Closeables.closeFinally(closeable, null);
                return true;
            } catch (IOException e) {
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = pendingLine;
        Intrinsics.checkNotNull(line);
        this.pendingLine = null;
        this.removable = true;
        return line;
    }

    @Override
    public final void remove() {
        if (!this.removable) {
            throw new IllegalStateException("remove() before next()".toString());
        }
        this.resources.remove();
    }
}
