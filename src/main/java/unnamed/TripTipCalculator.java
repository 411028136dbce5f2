package unnamed;

import com.privilia.core.driving.helpers.BaseTripData;

import java.util.Locale;
import java.util.Random;

/**
 * Works out a trip's driving tips from a TripReportBuilder: it takes the builder's trip, config and times; RANDOM
 * varies the figures some tips quote.
 */
public final class TripTipCalculator {
    public static final Random RANDOM = new Random();

    public final BaseTripData tripData;
    public final TripConfig2 config;
    public final int tripHours;
    public final int speedingTime;
    public final int lowSpeedTime;
    /** The gas money the trip saved and the more it could have saved, as the gas tip works them out. */
    public float savedMoney;
    public float potentialSavings;

    public TripTipCalculator(TripReportBuilder builder) {
        this.tripData = builder.tripData;
        this.config = builder.config;
        this.tripHours = builder.tripHours;
        this.speedingTime = builder.speedingTime;
        this.lowSpeedTime = builder.lowSpeedTime;
    }

    /** A money amount as the tips quote it: dollars with two decimals, as the trip list shows rates ("$0.32"). */
    public static String formatMoney(float amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }
}
