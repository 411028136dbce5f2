/*
 * Holds three URL strings with value semantics: equals, hashCode and toString all cover the terms
 * of use, privacy policy and FAQ fields in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class UrlsConfig {
    public static final SerializerProvider6 Companion = new SerializerProvider6();
    public String termsOfUseUrl;
    public String privacyPolicyUrl;
    public String faqUrl;

    public UrlsConfig() {
        termsOfUseUrl = "";
        privacyPolicyUrl = "";
        faqUrl = "";
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndClose(new StringBuilder("UrlsConfig(termsOfUseUrl=").append(termsOfUseUrl).append(", privacyPolicyUrl=").append(privacyPolicyUrl)
                .append(", faqUrl="), faqUrl, ")");
    }

    @Override
    public final int hashCode() {
        // Starts from the terms hash times 31, folds in the privacy URL through
        // StringFormat.combine with 31, then adds the FAQ hash.
        int d = StringFormat.combine(termsOfUseUrl.hashCode() * 31, 31, privacyPolicyUrl);
        return faqUrl.hashCode() + d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlsConfig)) {
            return false;
        }
        UrlsConfig other = (UrlsConfig) obj;
        String otherTermsOfUseUrl = other.termsOfUseUrl;
        if (!Intrinsics.areEqual(this.termsOfUseUrl, otherTermsOfUseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(privacyPolicyUrl, other.privacyPolicyUrl)) {
            return false;
        }
        return Intrinsics.areEqual(faqUrl, other.faqUrl);
    }

    /**
     * Ignores its argument and leaves all three fields null, unlike the no-argument constructor,
     * which sets each field to an empty string.
     */
    public UrlsConfig(int seen) {
    }
}
