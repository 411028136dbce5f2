/*
 * Value holder for a claims card setting: an enabled flag, a phone number and a URL, with equals,
 * hashCode and toString built over those three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class ClaimsCard {
    public static final SerializableCompanion Companion = new SerializableCompanion();
    public boolean enabled;
    public String claimsPhoneNum;
    public String claimsUrl;

    /**
     * Defaults to disabled, with an empty phone number and an empty URL.
     */
    public ClaimsCard() {
        enabled = false;
        claimsPhoneNum = "";
        claimsUrl = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimsCard)) {
            return false;
        }
        ClaimsCard claimsCard = (ClaimsCard) obj;
        if (this.enabled != claimsCard.enabled) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so this comparison does not fail on null
        // fields.
        if (!Intrinsics.areEqual(this.claimsPhoneNum, claimsCard.claimsPhoneNum)) {
            return false;
        }
        return Intrinsics.areEqual(this.claimsUrl, claimsCard.claimsUrl);
    }

    @Override
    public final int hashCode() {
        // Folds in enabled, then the phone number, then the URL, so cards that are equal under
        // equals give equal hashes.
        return this.claimsUrl.hashCode() + StrictJsonUtil.combineHash(Boolean.hashCode(this.enabled) * 31, 31, this.claimsPhoneNum);
    }

    @Override
    public final String toString() {
        // Produces text of the form ClaimsCard(enabled=..., claimsPhoneNum=..., claimsUrl=...),
        // with the URL and the closing bracket added by appendAndBuild.
        StringBuilder sb = new StringBuilder("ClaimsCard(enabled=");
        sb.append(this.enabled);
        sb.append(", claimsPhoneNum=");
        sb.append(this.claimsPhoneNum);
        sb.append(", claimsUrl=");
        return StrictJsonUtil.appendAndBuild(sb, this.claimsUrl, ")");
    }

    /**
     * Leaves every field at its Java default: false and null strings.
     */
    public ClaimsCard(int i) {
    }
}
