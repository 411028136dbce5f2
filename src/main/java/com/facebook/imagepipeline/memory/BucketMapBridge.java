package com.facebook.imagepipeline.memory;

/**
 * Hands the project's copy of BucketMap.prune (SessionManager2.removeNode, which takes the entry as Object) the
 * package-private links of BucketMap.LinkedEntry.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BucketMapBridge {
    private BucketMapBridge() {
    }

    public static Object prev(Object entry) {
        return ((BucketMap.LinkedEntry) entry).prev;
    }

    public static void setPrev(Object entry, Object prev) {
        ((BucketMap.LinkedEntry) entry).prev = (BucketMap.LinkedEntry) prev;
    }

    public static Object next(Object entry) {
        return ((BucketMap.LinkedEntry) entry).next;
    }

    public static void setNext(Object entry, Object next) {
        ((BucketMap.LinkedEntry) entry).next = (BucketMap.LinkedEntry) next;
    }
}
