/*
 * Immutable value that holds two display texts and a BigDecimal discount, with equals, hashCode
 * and toString built over all three fields.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Objects;

public final class HomeDiscountUiModel {
    public final String popupExplainerText;
    public final String explanationText;
    public final BigDecimal driverDiscount;

    public HomeDiscountUiModel(String popupExplainerText, String explanationText, BigDecimal driverDiscount) {
        this.popupExplainerText = popupExplainerText;
        this.explanationText = explanationText;
        this.driverDiscount = driverDiscount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof HomeDiscountUiModel)) return false;
        HomeDiscountUiModel other = (HomeDiscountUiModel) object;
        return Objects.equals(this.popupExplainerText, other.popupExplainerText) && Objects.equals(this.explanationText, other.explanationText) && Objects.equals(this.driverDiscount, other.driverDiscount);
    }

    @Override
    public final int hashCode() {
        // The hash needs popupExplainerText and driverDiscount to be non-null, since hashCode is
        // called on them directly, while equals uses Objects.equals and accepts nulls; BigDecimal
        // equality counts scale, so 1.0 and 1.00 compare unequal.
        int hash = HashHelper.combine(popupExplainerText.hashCode() * 31, 31, explanationText);
        return driverDiscount.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "HomeDiscountUiModel(popupExplainerText=" + popupExplainerText +
                ", explanationText=" + explanationText +
                ", driverDiscount=" + driverDiscount + ")";
    }
}
