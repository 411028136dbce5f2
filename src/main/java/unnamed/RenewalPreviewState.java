package unnamed;

/**
 * One state of the renewal preview card, as RenewalPreviewBinder draws it: which parts show, and the texts (a null
 * text leaves the view's text as it is; discountTextRes is a string resource id).
 */
public final class RenewalPreviewState {
    public final boolean renewalDateVisible;
    public final boolean noDiscountVisible;
    public final boolean hasDiscountVisible;
    public final boolean confettiVisible;
    public final String title;
    public final String subtitle;
    public final String explanation;
    public final Integer discountTextRes;

    public RenewalPreviewState(boolean renewalDateVisible, boolean noDiscountVisible, boolean hasDiscountVisible,
                               boolean confettiVisible, String title, String subtitle, String explanation,
                               Integer discountTextRes) {
        this.renewalDateVisible = renewalDateVisible;
        this.noDiscountVisible = noDiscountVisible;
        this.hasDiscountVisible = hasDiscountVisible;
        this.confettiVisible = confettiVisible;
        this.title = title;
        this.subtitle = subtitle;
        this.explanation = explanation;
        this.discountTextRes = discountTextRes;
    }
}
