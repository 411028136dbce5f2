package unnamed;

/**
 * The styled view whose attributes ThemeAttributes2 reads; ThemeAttributes2 keeps it as its source and calls no member
 * on it.
 */
public interface StyledHost {
}
