/*
 * Builds the error text, on demand, for a sign parser that met a character it did not expect.
 */
package unnamed;

import kotlinx.datetime.internal.format.parser.SignParser;

public final class ExpectedCharError extends AbstractFunction implements ValueFunction {
    public final SignParser parser;
    public final char expected;

    public ExpectedCharError(SignParser tokenReader, char c) {
        super(0);
        this.parser = tokenReader;
        this.expected = c;
    }

    @Override
    public final Object describe() {
        // The field named expected holds the character actually found; it follows "but got", after
        // the parser's whatThisExpects value.
        return "Expected " + LibraryFields.get(this.parser, "whatThisExpects") + " but got " + this.expected;
    }
}
