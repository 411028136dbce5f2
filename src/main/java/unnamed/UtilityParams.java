package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of location values to a number of decimal places, half up.
 */
public final class UtilityParams {

    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static float round(int places, float value) {
        return new BigDecimal(String.valueOf(value)).setScale(places, RoundingMode.HALF_UP).floatValue();
    }
}
