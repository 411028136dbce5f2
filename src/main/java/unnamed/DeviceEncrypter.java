package unnamed;

import java.util.concurrent.CountDownLatch;

/** Waits on the task PlayCoreAdapter.accept reports: completion is signalled once its outcome arrives. */
public final class DeviceEncrypter {
    public final Completion completion = new Completion();

    public static final class Completion {
        public final CountDownLatch latch = new CountDownLatch(1);

        public void signal() {
            latch.countDown();
        }
    }
}
