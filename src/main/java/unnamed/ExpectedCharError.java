package unnamed;

public final class ExpectedCharError extends AbstractFunction implements ValueFunction {
    public final TokenReader parser;
    public final char expected;

    public ExpectedCharError(TokenReader tokenReader, char c) {
        super(0);
        this.parser = tokenReader;
        this.expected = c;
    }

    @Override
    public final Object describe() {
        return "Expected " + this.parser.token + " but got " + this.expected;
    }
}
