package unnamed;

/** The licence a background licence check (MultiCallback2.onLicense) is made for; its value is logged. */
public interface LicenseType {
    String getValue();
}
