package unnamed;

import java.math.BigDecimal;

/**
 * One driver's row of the home screen's distraction card (CaseDispatcher case 0): the driver, the avatar drawn beside
 * the bar and whether its colours are inverted, the driver's percentage (null before any trip), and, read from the
 * list's first row, the overall score the national-average bar shows, the last-update date and whether that label is
 * hidden.
 */
public final class DriverDistraction {
    public DriverData driver;
    public Avatar avatar;
    public boolean invertAvatarColors;
    public BigDecimal percent;
    public BigDecimal overallScore;
    public String updateDate;
    public boolean hidden;
}
