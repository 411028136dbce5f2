package unnamed;

/**
 * Companion of SecondaryPhone.
 */
public final class SecondaryPhoneCompanion {
}
