package unnamed;

/**
 * Where the signed-in account's id is read (AppGlobals.accountStore()). The id is the driver GUID the sign-in reply
 * stored (TypedHolder's login result writes it to the user data as "drv_guid"). The car-connection update and the tag
 * connection send it.
 */
public interface AccountStore {
    /** The signed-in account's id, or null before sign-in. */
    String accountId();
}
