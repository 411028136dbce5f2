package unnamed;

/**
 * The screen whose vehicle list CallbackDispatcher kind 0 checks (the first vehicle must carry a policy number).
 * Nothing in the tree calls a member on it.
 */
public interface VehicleListHost {
}
