/*
 * Immutable value type for twelve device, OS and app fields, built once through the constructor
 * and read through getters that override the base class accessors. The equals, hashCode and
 * toString methods all walk the fields in one fixed order: sdkVersion, model, hardware, device,
 * product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild. Every
 * field may be null, and each method handles null explicitly. Two instances are equal exactly when
 * every field matches, and equal instances always hash alike because both methods read the same
 * twelve values.
 */
package unnamed;

public final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {

    public final String applicationBuild;

    public final String country;

    public final String device;

    public final String fingerprint;

    public final String hardware;

    public final String locale;

    public final String manufacturer;

    public final String mccMnc;

    public final String model;

    public final String osBuild;

    public final String product;

    /**
     * Boxed rather than primitive, so an unknown SDK level can be stored as null; equality goes
     * through Integer.equals, never identity.
     */
    public final Integer sdkVersion;


    /**
     * Arguments are stored exactly as given, with no null checks. The parameter order follows the
     * comparison and hashing order, not the order the fields are declared in, so positional
     * callers must match this signature.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final String toString() {
        // Builds text such as "AndroidClientInfo{sdkVersion=30, model=X, ...}"; null fields print
        // as "null" because StringBuilder.append accepts null references.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        // The builder, the last field and the closing brace go to HashUtils.finishToString, which
        // produces the returned string.
        return HashUtils.finishToString(sb, this.applicationBuild, "}");
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, so the field walk is skipped.
        if (o == this) {
            return true;
        }
        // instanceof is false for null and for any other class, so both cases fall through to the
        // final false.
        if (o instanceof AndroidClientInfo) {
            com.google.android.datatransport.cct.internal.AndroidClientInfo other = (com.google.android.datatransport.cct.internal.AndroidClientInfo) o;
            Integer sdkVersion = this.sdkVersion;
            // Null-safe pattern used for every field: null matches only null; otherwise String or
            // Integer equals decides. Each nested if proceeds only while fields match.
            if (sdkVersion == null ? ((AndroidClientInfo) other).sdkVersion == null : sdkVersion.equals(((AndroidClientInfo) other).sdkVersion)) {
                String model = this.model;
                if (model == null ? ((AndroidClientInfo) other).model == null : model.equals(((AndroidClientInfo) other).model)) {
                    String hardware = this.hardware;
                    if (hardware == null ? ((AndroidClientInfo) other).hardware == null : hardware.equals(((AndroidClientInfo) other).hardware)) {
                        String device = this.device;
                        if (device == null ? ((AndroidClientInfo) other).device == null : device.equals(((AndroidClientInfo) other).device)) {
                            String product = this.product;
                            if (product == null ? ((AndroidClientInfo) other).product == null : product.equals(((AndroidClientInfo) other).product)) {
                                String osBuild = this.osBuild;
                                if (osBuild == null ? ((AndroidClientInfo) other).osBuild == null : osBuild.equals(((AndroidClientInfo) other).osBuild)) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer == null ? ((AndroidClientInfo) other).manufacturer == null : manufacturer.equals(((AndroidClientInfo) other).manufacturer)) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint == null ? ((AndroidClientInfo) other).fingerprint == null : fingerprint.equals(((AndroidClientInfo) other).fingerprint)) {
                                            String locale = this.locale;
                                            if (locale == null ? ((AndroidClientInfo) other).locale == null : locale.equals(((AndroidClientInfo) other).locale)) {
                                                String country = this.country;
                                                if (country == null ? ((AndroidClientInfo) other).country == null : country.equals(((AndroidClientInfo) other).country)) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc == null ? ((AndroidClientInfo) other).mccMnc == null : mccMnc.equals(((AndroidClientInfo) other).mccMnc)) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // Last field: reaching here means the first eleven
                                                        // fields matched, so this comparison alone settles
                                                        // the result.
                                                        if (applicationBuild == null) {
                                                            if (((AndroidClientInfo) other).applicationBuild == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(((AndroidClientInfo) other).applicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first mismatching field, for null, or for any non-AndroidClientInfo
        // object.
        return false;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // The seed mixes the first field into 1000003 and multiplies with int overflow wrapping.
        // With sdkVersion null this gives 1000003 × 1000003 = 1000006000009, which wraps to
        // -721379959. A null field contributes 0 at every step.
        int hash1 = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        // Each later step XORs in the next field's hash and multiplies by 1000003 again, so the
        // same values in a different order give a different hash.
        int hash2 = (hash1 ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hash3 = (hash2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int hash4 = (hash3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int hash5 = (hash4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int hash6 = (hash5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int hash7 = (hash6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int hash8 = (hash7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int hash9 = (hash8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int hash10 = (hash9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int hash11 = (hash10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // The final field is XORed in without the trailing multiply, which ends the chain.
        return hash11 ^ (applicationBuild != null ? applicationBuild.hashCode() : 0);
    }

    /**
     * All getters return the stored reference unchanged and may return null.
     */
    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }
}
