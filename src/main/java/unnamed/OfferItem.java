package unnamed;

/** A message offered to SecureStore's actor role, queued in its channel for the consumer loop. */
public interface OfferItem {
}
