package androidx.lifecycle;

/**
 * Hands the project's copy of LiveData's post runnable (unnamed.MultiTaskRunnable kind 19) the package-private
 * LiveData members it reads and writes.
 */
public final class LiveDataBridge {
    private LiveDataBridge() {
    }

    public static Object getDataLock(LiveData<?> liveData) {
        return liveData.mDataLock;
    }

    public static Object getPendingData(LiveData<?> liveData) {
        return liveData.mPendingData;
    }

    public static void setPendingData(LiveData<?> liveData, Object value) {
        liveData.mPendingData = value;
    }

    public static Object notSet() {
        return LiveData.NOT_SET;
    }
}
