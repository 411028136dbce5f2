package unnamed;

/**
 * A tag response that is not complete yet: more data must arrive before it can be parsed.
 */
public final class ParseIncomplete extends ParseResult {
    public final ParseErrorKind kind;

    public ParseIncomplete(ParseErrorKind kind) {
        this.kind = kind;
    }
}
