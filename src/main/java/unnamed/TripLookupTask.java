/*
 * Looks up a trip by id on an ItemRepository while holding that repository's lock and, when it
 * exists, submits a TripTask for it with the forceReupload flag and a TripListCallback bound to
 * the repository. A missing trip raises ServiceException with code 3, which leaves run unchecked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.privilia.core.driving.helpers.BaseTripData;

public final class TripLookupTask implements Runnable {
    public final ItemRepository owner;
    public final long tripId;
    public final boolean forceReupload;

    public TripLookupTask(ItemRepository itemRepository, long tripId, boolean forceReupload) {
        this.owner = itemRepository;
        this.tripId = tripId;
        this.forceReupload = forceReupload;
    }

    @Override
    public final void run() {
        try {
            ItemRepository itemRepository = this.owner;
            long id = this.tripId;
            boolean force = this.forceReupload;
            Intrinsics.checkNotNullParameter(itemRepository, "this$0");
            synchronized (itemRepository.lock) {
                BaseTripData baseTripData = itemRepository.findTrip(id);
                if (baseTripData != null) {

                    Callback listener = new TripListCallback(itemRepository, 1);
                    AppComponent.getInstance().submit(new TripTask(0, baseTripData, listener, force));
                    return;
                }
                // Thrown inside the synchronized block; the repository lock is released as the
                // exception leaves it.
                throw new ServiceException("trip not found " + id, 3);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so any Throwable, checked or not, propagates unchanged
            // out of run; the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
