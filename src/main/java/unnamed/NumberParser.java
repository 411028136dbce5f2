/*
 * Parses base-10 strings into Integer or Long, and returns null instead of throwing for empty
 * input, a lone sign, a non-digit or overflow. Both parsers build the value as a negative number,
 * so the minimum value fits even though its magnitude has no positive counterpart. The sign is
 * flipped at the end for positive input.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class NumberParser extends NumberParserBase {

    /**
     * Always throws, quoting the input in the message.
     */
    public static final void throwInvalidNumber(String str) {
        throw new NumberFormatException("Invalid number format: '" + str + "'");
    }

    public static Integer parseIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ExtensionRegistryDefaults.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int start = 0;
        char charAt = str.charAt(0);
        boolean negative = false;
        int limit = -2147483647;
        // Any first character below '0' has to be a sign. '-' widens the limit to
        // Integer.MIN_VALUE, '+' keeps it at -Integer.MAX_VALUE, and any other character returns
        // null.
        if (Intrinsics.compare(charAt, 48) < 0) {
            start = 1;
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                limit = Integer.MIN_VALUE;
                negative = true;
            } else if (charAt != '+') {
                return null;
            }
        }
        // sentinel until the sign-specific limit has been computed
        int limitBeforeMultiply = -59652323;
        int index = start;
        int result = 0;
        while (index < length) {
            // Character.digit also accepts non-ASCII Unicode decimal digits.
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Checked before multiplying, so that result * 10 cannot wrap.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply == -59652323) {
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            int multiplied = result * 10;
            // Checks that subtracting the digit stays within the limit. Example: "2147483648"
            // reaches -2147483640 after the multiply, which is below -2147483647 + 8, so the
            // result is null. "-2147483648" passes against MIN_VALUE + 8.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
            index++;
        }
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Long parseLongOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ExtensionRegistryDefaults.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char charAt = str.charAt(0);
        boolean negative = false;
        long limit = -9223372036854775807L;
        int index = 1;
        if (Intrinsics.compare(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                negative = true;
                limit = Long.MIN_VALUE;
            } else if (charAt != '+') {
                return null;
            }
        } else {
            // There is no sign, so parsing starts at the first character.
            index = 0;
        }
        // sentinel until the sign-specific limit has been computed
        long limitBeforeMultiply = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply == -256204778801521550L) {
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            // Uses the same two-step overflow check as the Integer parser, with Long limits.
            long multiplied = result * 10;
            long digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
