package unnamed;

/** The MaterialCalendar styleable that TaggedHolder kind 3 reads its day and year styles through. */
public final class StyleAttrs {
    public static final int[] attrs = com.google.android.material.R.styleable.MaterialCalendar;

    private StyleAttrs() {
    }
}
