package unnamed;

/**
 * What a Callback3 is handed. dispatch hands it on to the callback on the given executor (ProducerDelegate's
 * delivery).
 */
public final class DeliveryHelper {

    public static void dispatch(ServiceHolder delegate, Callback3 callback, DeliveryHelper helper, DispatchExecutor executor) {
        executor.execute(() -> callback.deliver(helper));
    }
}
