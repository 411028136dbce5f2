package unnamed;

/** Holds the callback that TaskRunnable kind 26 hands a token to. */
public final class TokenDispatcher {
    public Object callback;
}
