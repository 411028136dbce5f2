package unnamed;

import com.facebook.common.memory.PooledByteStreams;

/**
 * The disk-cache writer's owner (MultiCallback2.writeTo): copies an encoded image's stream into the cache file
 * through its pooled byte streams.
 */
public final class StreamWriter {
    public final PooledByteStreams copier;

    public StreamWriter(PooledByteStreams copier) {
        this.copier = copier;
    }
}
