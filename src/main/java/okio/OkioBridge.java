package okio;

/** Hands on okio's protected members that the project's copied roles call from package unnamed. */
public final class OkioBridge {
    private OkioBridge() {
    }

    public static void timedOut(AsyncTimeout timeout) {
        timeout.timedOut();
    }
}
