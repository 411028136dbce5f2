/*
 * Iterable view of matches in input, holding the start index, a limit and the function that finds
 * each next match; every iterator call returns a new MatchIterator built over this object.
 */
package unnamed;

import java.util.Iterator;

public final class MatchSequence implements ItemCollection {
    public final CharSequence input;
    public final int limit;
    public final BinaryOperation nextMatcher;
    public final int startIndex;

    public MatchSequence(CharSequence input, int startIndex, int limit, BinaryOperation nextMatcher) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextMatcher = nextMatcher;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
