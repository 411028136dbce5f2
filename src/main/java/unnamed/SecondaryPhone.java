/*
 * Value holder for an optional second phone setting, made of an enabled flag and its text;
 * equality, hashing and the string form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class SecondaryPhone {
    public static final SecondaryPhoneCompanion Companion = new SecondaryPhoneCompanion();
    public boolean enabled;
    public String content;

    public SecondaryPhone() {
        enabled = false;
        // Starts disabled with empty text, so a new instance equals any other instance built this
        // way.
        content = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryPhone)) {
            return false;
        }
        SecondaryPhone otherSecondaryPhone = (SecondaryPhone) obj;
        if (enabled != otherSecondaryPhone.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(content, otherSecondaryPhone.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(enabled);
        // Combines as 31 × hash(enabled) + hash(content): disabled with empty text gives 1237 × 31
        // + 0 = 38347.
        return content.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "SecondaryPhone(enabled=" + enabled + ", content=" + content + ")";
    }

    public SecondaryPhone(int i) {}

}
