/*
 * Single-method callback that receives a DeliveryHelper payload through deliver.
 */
package unnamed;

public interface Callback3 {
    void deliver(DeliveryHelper payload);
}
