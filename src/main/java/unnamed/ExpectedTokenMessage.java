/*
 * Builds, only when get is called, a parse-error message naming the rule's expected string and the
 * slice of input actually found there.
 */
package unnamed;

import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;

public final class ExpectedTokenMessage extends AbstractFunction implements Supplier {
    public final CharSequence input;
    public final PlainStringParserOperation rule;
    public final int start;
    public final int length;

    public ExpectedTokenMessage(PlainStringParserOperation rule, String input, int start, int length) {
        super(0);
        this.rule = rule;
        this.input = input;
        this.start = start;
        this.length = length;
    }

    @Override
    public final Object get() {
        String expectedString = this.rule.getString();
        int inputStartIndex = this.start;
        int actualEndIndex = this.length;
        // Because of the +1, the slice ends one past start plus length. With start 2 and length 3
        // it takes indices 2 to 5. The input must reach that far, or subSequence throws.
        return "Expected " + expectedString + " but got " + this.input.subSequence(inputStartIndex, inputStartIndex + actualEndIndex + 1).toString();
    }
}
