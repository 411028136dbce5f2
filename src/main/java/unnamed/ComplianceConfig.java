/*
 * Holds two config sections, psm and supportedOs, with structural equality, hashing and toString.
 * The masked constructor replaces each section whose bit is clear with a freshly built default, so
 * neither field is ever left unset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class ComplianceConfig {
    public static final ComplianceConfigCompanion Companion = new ComplianceConfigCompanion();
    public final PsmConfig psm;
    public final SupportedOsConfig supportedOs;

    /**
     * Bit 1 of seenMask marks psm as supplied and bit 2 marks supportedOs. For example, mask 2
     * keeps the given supportedOs, ignores the psm argument and builds a new PsmConfig.
     */
    public ComplianceConfig(int seenMask, PsmConfig psm, SupportedOsConfig supportedOs) {
        if ((seenMask & 1) == 0) {
            this.psm = new PsmConfig();
        } else {
            this.psm = psm;
        }
        if ((seenMask & 2) == 0) {
            this.supportedOs = new SupportedOsConfig();
        } else {
            this.supportedOs = supportedOs;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplianceConfig)) {
            return false;
        }
        ComplianceConfig complianceConfig = (ComplianceConfig) obj;
        return Intrinsics.areEqual(this.psm, complianceConfig.psm) && Intrinsics.areEqual(this.supportedOs, complianceConfig.supportedOs);
    }

    public final int hashCode() {
        // Mixes the two hashes as a two-field data class would: psm hash times 31 plus supportedOs
        // hash.
        return this.supportedOs.hashCode() + (this.psm.hashCode() * 31);
    }

    public final String toString() {
        return "ComplianceConfig(psm=" + this.psm + ", supportedOs=" + this.supportedOs + ")";
    }

    /**
     * Gives the same result as the masked constructor with mask 0.
     */
    public ComplianceConfig() {
        this.psm = new PsmConfig();
        this.supportedOs = new SupportedOsConfig();
    }
}
