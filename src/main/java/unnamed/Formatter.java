package unnamed;

/**
 * A role that ModeHandler and Authenticator take on beside their other interfaces; neither calls
 * nor overrides a member of it, so it declares none.
 */
public interface Formatter {
}
