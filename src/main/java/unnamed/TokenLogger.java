package unnamed;

/** The target of MultiTaskHandler kind 3: the messaging token (or its failure) is written to this console. */
public final class TokenLogger {
    public final DebugConsole console;

    public TokenLogger(DebugConsole console) {
        this.console = console;
    }
}
