package unnamed;

/**
 * What a driver activation (ConnectionNotifier.requestActivation, the "activate" call) was sent with: the driver's
 * token, the SDK's licence file content, the app's package name and whether it is a demo activation. MultiCallback2
 * kind 29 gets it with the reply.
 */
public final class ActivationRequest implements PartnerConfig {
    public final String token;
    public final String licenseCheck;
    public final String packageName;
    public final boolean demo;

    public ActivationRequest(String token, String licenseCheck, String packageName, boolean demo) {
        this.token = token;
        this.licenseCheck = licenseCheck;
        this.packageName = packageName;
        this.demo = demo;
    }

    /** The id the driver is activated under (its token), stored as the partner id once the login succeeds. */
    @Override
    public String getPartnerId() {
        return token;
    }
}
