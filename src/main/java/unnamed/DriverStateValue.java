package unnamed;

import java.math.BigDecimal;

/**
 * What the discount pop-up shows: while loading is true the texts are empty and the discount is
 * zero; once the discounts arrive, their explainer text, description and the driver's discount.
 */
public final class DriverStateValue {
    public final boolean loading;
    public final String explainerText;
    public final String description;
    public final BigDecimal discount;

    public DriverStateValue(boolean loading, String explainerText, String description, BigDecimal discount) {
        this.loading = loading;
        this.explainerText = explainerText;
        this.description = description;
        this.discount = discount;
    }
}
