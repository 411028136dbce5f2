/*
 * Holds one shared PlayCoreAdapter created with the name PhoneskyVerificationUtils.
 */
package unnamed;

public abstract class VerificationLogHolder {

    public static final PlayCoreAdapter logger = new PlayCoreAdapter("PhoneskyVerificationUtils");
}
