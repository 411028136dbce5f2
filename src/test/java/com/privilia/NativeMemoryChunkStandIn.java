package com.privilia;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in (a Robolectric shadow) for the native half of Fresco's NativeMemoryChunk: the device's
 * libimagepipeline.so, which a JVM can't load. Each chunk is a Java byte array at a made-up address; the
 * image pipeline reads and writes its encoded images through these six calls as it does through the library.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class NativeMemoryChunkStandIn {
    private static final TreeMap<Long, byte[]> chunks = new TreeMap<>();
    private static long next = 0x1000;

    @Implementation
    protected static void __staticInitializer__() {
        // the library loads libimagepipeline.so here
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 0x1000;
        chunks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        chunks.remove(address);
    }

    private static synchronized Map.Entry<Long, byte[]> chunkAt(long address) {
        return chunks.floorEntry(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] target, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunkAt(address);
        System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), target, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] source, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunkAt(address);
        System.arraycopy(source, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long target, long source, int count) {
        Map.Entry<Long, byte[]> to = chunkAt(target), from = chunkAt(source);
        System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (target - to.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> chunk = chunkAt(address);
        return chunk.getValue()[(int) (address - chunk.getKey())];
    }
}
