package unnamed;

/**
 * Simple class represent integer range.
 * It's supposed that it's immutable so there are no setters!
 */
public final class IntSpan {

    /**
     * Starting point (inclusive)
     */
    public final int start;
    /**
     * Ending point (exclusive)
     */
    public final int end;

    /**
     * No validation: end below start is accepted and gives a negative length.
     */
    public IntSpan(int start, int end) {

        this.start = start;
        this.end = end;
    }

    /**
     * Returns range length
     *
     * @return range length
     */
    public final int length() {
        // Example: [3, 7) gives 4. The subtraction wraps on extremes, such as start
        // Integer.MIN_VALUE with end 1.
        return this.end - this.start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class secondClass = other.getClass();
                // Exact class match; subclasses never compare equal.
                if (IntSpan.class == secondClass) {
                    IntSpan intRange = (IntSpan) other;
                    if (this.end != intRange.end) {
                        return false;
                    }
                    return this.start == intRange.start;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.start;
        // Example: [1, 2) hashes to 1*31 + 2 = 33.
        return result * 31 + this.end;
    }

    @Override
    public final String toString() {
        // The closing ']' is only a delimiter; end remains exclusive.
        return StringBuilderUtils.appendTail(new StringBuilder("[").append(this.start).append(", "), this.end, "]");
    }
}
