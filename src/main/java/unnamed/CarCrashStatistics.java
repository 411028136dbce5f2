/*
 * Immutable value object of 27 int readings, nine for each axis group x, y and z, each group
 * holding a min, a max and seven values named by percentage. The constructor takes them in
 * declaration order. equals compares every one of them, hashCode folds them in that same order,
 * and toString prints them as name=value pairs. Nothing checks that values are ordered, so a min
 * above its max is stored as given.
 */
package unnamed;

public final class CarCrashStatistics {
    /**
     * x group layout: min, max, then the Perc fields in rising suffix order 2, 8, 25, 50, 75, 92,
     * 98. The y and z groups repeat this layout exactly.
     */
    public final int xAccMin;
    public final int xAccMax;
    public final int xAccPerc2;
    public final int xAccPerc8;
    public final int xAccPerc25;
    public final int xAccPerc50;
    public final int xAccPerc75;
    public final int xAccPerc92;
    public final int xAccPerc98;
    public final int yAccMin;
    public final int yAccMax;
    public final int yAccPerc2;
    public final int yAccPerc8;
    public final int yAccPerc25;
    public final int yAccPerc50;
    public final int yAccPerc75;
    public final int yAccPerc92;
    public final int yAccPerc98;
    public final int zAccMin;
    public final int zAccMax;
    public final int zAccPerc2;
    public final int zAccPerc8;
    public final int zAccPerc25;
    public final int zAccPerc50;
    public final int zAccPerc75;
    public final int zAccPerc92;
    public final int zAccPerc98;

    /**
     * Every argument is an int in declared field order, so swapping two of them, such as xAccMax
     * and xAccMin, still compiles and silently builds a different, unequal object.
     */
    public CarCrashStatistics(final int xAccMin, final int xAccMax, final int xAccPerc2, final int xAccPerc8, final int xAccPerc25, final int xAccPerc50, final int xAccPerc75, final int xAccPerc92, final int xAccPerc98, final int yAccMin, final int yAccMax, final int yAccPerc2, final int yAccPerc8, final int yAccPerc25, final int yAccPerc50, final int yAccPerc75, final int yAccPerc92, final int yAccPerc98, final int zAccMin, final int zAccMax, final int zAccPerc2, final int zAccPerc8, final int zAccPerc25, final int zAccPerc50, final int zAccPerc75, final int zAccPerc92, final int zAccPerc98) {
        super();
        this.xAccMin = xAccMin;
        this.xAccMax = xAccMax;
        this.xAccPerc2 = xAccPerc2;
        this.xAccPerc8 = xAccPerc8;
        this.xAccPerc25 = xAccPerc25;
        this.xAccPerc50 = xAccPerc50;
        this.xAccPerc75 = xAccPerc75;
        this.xAccPerc92 = xAccPerc92;
        this.xAccPerc98 = xAccPerc98;
        this.yAccMin = yAccMin;
        this.yAccMax = yAccMax;
        this.yAccPerc2 = yAccPerc2;
        this.yAccPerc8 = yAccPerc8;
        this.yAccPerc25 = yAccPerc25;
        this.yAccPerc50 = yAccPerc50;
        this.yAccPerc75 = yAccPerc75;
        this.yAccPerc92 = yAccPerc92;
        this.yAccPerc98 = yAccPerc98;
        this.zAccMin = zAccMin;
        this.zAccMax = zAccMax;
        this.zAccPerc2 = zAccPerc2;
        this.zAccPerc8 = zAccPerc8;
        this.zAccPerc25 = zAccPerc25;
        this.zAccPerc50 = zAccPerc50;
        this.zAccPerc75 = zAccPerc75;
        this.zAccPerc92 = zAccPerc92;
        this.zAccPerc98 = zAccPerc98;
    }

    /**
     * Field-by-field equality over all 27 ints that returns false at the first mismatch. It stays
     * consistent with hashCode because both read exactly the same fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException. Because the class is final, no subclass can make the comparison
        // asymmetric.
        if (!(obj instanceof CarCrashStatistics)) {
            return false;
        }
        CarCrashStatistics other = (CarCrashStatistics) obj;
        if (xAccMin != other.xAccMin) {
            return false;
        }
        if (xAccMax != other.xAccMax) {
            return false;
        }
        if (xAccPerc2 != other.xAccPerc2) {
            return false;
        }
        if (xAccPerc8 != other.xAccPerc8) {
            return false;
        }
        if (xAccPerc25 != other.xAccPerc25) {
            return false;
        }
        if (xAccPerc50 != other.xAccPerc50) {
            return false;
        }
        if (xAccPerc75 != other.xAccPerc75) {
            return false;
        }
        if (xAccPerc92 != other.xAccPerc92) {
            return false;
        }
        if (xAccPerc98 != other.xAccPerc98) {
            return false;
        }
        if (yAccMin != other.yAccMin) {
            return false;
        }
        if (yAccMax != other.yAccMax) {
            return false;
        }
        if (yAccPerc2 != other.yAccPerc2) {
            return false;
        }
        if (yAccPerc8 != other.yAccPerc8) {
            return false;
        }
        if (yAccPerc25 != other.yAccPerc25) {
            return false;
        }
        if (yAccPerc50 != other.yAccPerc50) {
            return false;
        }
        if (yAccPerc75 != other.yAccPerc75) {
            return false;
        }
        if (yAccPerc92 != other.yAccPerc92) {
            return false;
        }
        if (yAccPerc98 != other.yAccPerc98) {
            return false;
        }
        if (zAccMin != other.zAccMin) {
            return false;
        }
        if (zAccMax != other.zAccMax) {
            return false;
        }
        if (zAccPerc2 != other.zAccPerc2) {
            return false;
        }
        if (zAccPerc8 != other.zAccPerc8) {
            return false;
        }
        if (zAccPerc25 != other.zAccPerc25) {
            return false;
        }
        if (zAccPerc50 != other.zAccPerc50) {
            return false;
        }
        if (zAccPerc75 != other.zAccPerc75) {
            return false;
        }
        if (zAccPerc92 != other.zAccPerc92) {
            return false;
        }
        // The last field's comparison is the result, so two objects that differ only in zAccPerc98
        // are unequal.
        return zAccPerc98 == other.zAccPerc98;
    }

    /**
     * Starts from xAccMin times 31, then passes each later field through HashHelper.combine in
     * declaration order, together with the running result and multiplier 31. The last field is
     * simply added. Fields added to equals must also be folded in here, or equal objects could
     * hash differently.
     */
    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument unchanged, so xAccMin = 5 starts the result at
        // 155.
        int result = Integer.hashCode(xAccMin) * 31;
        result = HashHelper.combine(xAccMax, result, 31);
        result = HashHelper.combine(xAccPerc2, result, 31);
        result = HashHelper.combine(xAccPerc8, result, 31);
        result = HashHelper.combine(xAccPerc25, result, 31);
        result = HashHelper.combine(xAccPerc50, result, 31);
        result = HashHelper.combine(xAccPerc75, result, 31);
        result = HashHelper.combine(xAccPerc92, result, 31);
        result = HashHelper.combine(xAccPerc98, result, 31);
        result = HashHelper.combine(yAccMin, result, 31);
        result = HashHelper.combine(yAccMax, result, 31);
        result = HashHelper.combine(yAccPerc2, result, 31);
        result = HashHelper.combine(yAccPerc8, result, 31);
        result = HashHelper.combine(yAccPerc25, result, 31);
        result = HashHelper.combine(yAccPerc50, result, 31);
        result = HashHelper.combine(yAccPerc75, result, 31);
        result = HashHelper.combine(yAccPerc92, result, 31);
        result = HashHelper.combine(yAccPerc98, result, 31);
        result = HashHelper.combine(zAccMin, result, 31);
        result = HashHelper.combine(zAccMax, result, 31);
        result = HashHelper.combine(zAccPerc2, result, 31);
        result = HashHelper.combine(zAccPerc8, result, 31);
        result = HashHelper.combine(zAccPerc25, result, 31);
        result = HashHelper.combine(zAccPerc50, result, 31);
        result = HashHelper.combine(zAccPerc75, result, 31);
        result = HashHelper.combine(zAccPerc92, result, 31);
        // zAccPerc98 is added without a multiplier, so raising only that field by 1 raises the
        // hash by exactly 1, with int wraparound at the top of the range.
        return Integer.hashCode(zAccPerc98) + result;
    }

    /**
     * Builds text of the form CarCrashStatistics(xAccMin=..., ..., zAccPerc98=...). The last value
     * and the closing parenthesis are handed to StringHelper.appendAndBuild to finish the string.
     */
    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("CarCrashStatistics(xAccMin=").append(xAccMin).append(", xAccMax=").append(xAccMax)
                .append(", xAccPerc2=").append(xAccPerc2).append(", xAccPerc8=").append(xAccPerc8).append(", xAccPerc25=").append(xAccPerc25)
                .append(", xAccPerc50=").append(xAccPerc50).append(", xAccPerc75=").append(xAccPerc75).append(", xAccPerc92=").append(xAccPerc92)
                .append(", xAccPerc98=").append(xAccPerc98).append(", yAccMin=").append(yAccMin).append(", yAccMax=").append(yAccMax)
                .append(", yAccPerc2=").append(yAccPerc2).append(", yAccPerc8=").append(yAccPerc8).append(", yAccPerc25=").append(yAccPerc25)
                .append(", yAccPerc50=").append(yAccPerc50).append(", yAccPerc75=").append(yAccPerc75).append(", yAccPerc92=").append(yAccPerc92)
                .append(", yAccPerc98=").append(yAccPerc98).append(", zAccMin=").append(zAccMin).append(", zAccMax=").append(zAccMax)
                .append(", zAccPerc2=").append(zAccPerc2).append(", zAccPerc8=").append(zAccPerc8).append(", zAccPerc25=").append(zAccPerc25)
                .append(", zAccPerc50=").append(zAccPerc50).append(", zAccPerc75=").append(zAccPerc75).append(", zAccPerc92=").append(zAccPerc92)
                .append(", zAccPerc98="), zAccPerc98, ")");
    }
}
