/*
 * Describes one bounded integer field. It resolves the field's name from its accessor, keeps the
 * limits, an optional default and extra data, and derives how many decimal digits the maximum
 * needs. The getters expose these values through FieldSpecBase.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FieldDefinition extends FieldSpecBase {

    public final FieldAccessor type;
    public final int minValue, maxValue;
    public final String name;

    public final Integer defaultValue;
    public final FieldExtra extra;

    /**
     * Width of maxValue in decimal digits, from 1 to 3.
     */
    public final int digitCount;

    public FieldDefinition(
            FieldAccessor accessor,
            int minValue, int maxValue, Integer defaultValue, FieldExtra extra, int flags
    ) {
        super();
        String name = accessor.propertyName();
        Intrinsics.checkNotNullParameter(name, "name");
        // bits 0x10 and 0x20 of flags mark the optional arguments as omitted
        Integer integer = (flags & 0x10) != 0 ? null : defaultValue;
        FieldExtra extra2 = (flags & 0x20) != 0 ? null : extra;
        this.type = accessor;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.name = name;
        this.defaultValue = integer;
        this.extra = extra2;
        int digits;
        // Any maxValue below 10, including negatives, gives 1 digit; 59 gives 2 and 999 gives 3,
        // while 1000 or more throws.
        if (maxValue < 10) {
            digits = 1;
        } else if (maxValue < 100) {
            digits = 2;
        } else {
            if (maxValue >= 1000) {
                throw new IllegalArgumentException(TextConcat.concat("Max value ", maxValue, " is too large"));
            }
            digits = 3;
        }
        this.digitCount = digits;
    }

    @Override
    public final FieldAccessor getType() {
        return type;
    }

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final FieldExtra getExtra() {
        return extra;
    }

}
