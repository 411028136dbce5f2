package unnamed;

/**
 * The session a SessionFlowSource reads from and a BindingInfo or CallerContextHolder holds; its
 * holders only keep and hand it on.
 */
public interface Session {
}
