/*
 * getBytes caches the array from computeBytes behind a WeakReference and recomputes it only after
 * the garbage collector clears it. EMPTY_REF always yields null, so the first call computes. The
 * lock makes the check and the store one step per instance.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakBytesArray extends AbstractBytes {
    public static final WeakReference EMPTY_REF = new WeakReference<>(null);
    public WeakReference cachedBytes;

    public WeakBytesArray(byte[] bytes) {
        super(bytes);
        this.cachedBytes = EMPTY_REF;
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        synchronized (this) {
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = this.computeBytes();
                this.cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
