package unnamed;

/**
 * A tag response that could not be parsed, and why.
 */
public final class ParseFailure extends ParseResult {
    public final ParseErrorKind kind;

    public ParseFailure(ParseErrorKind kind) {
        this.kind = kind;
    }
}
