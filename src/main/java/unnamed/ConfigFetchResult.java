/*
 * Value holder for the outcome of a configuration fetch. The HTTP status is fixed at construction,
 * while the parsed config, raw text and error start null and are filled in later. equals, hashCode
 * and toString all cover these four fields, so two results are equal only when the status and all
 * three nullable fields match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConfigFetchResult {
    public final int httpStatus;
    /**
     * These three fields are mutable. A result used as a hash key must not have them changed
     * afterwards, or it will no longer be found under its old hash.
     */
    public ConfigResponse config;
    public String rawConfig;
    public String error;

    //===========================================================================
    public ConfigFetchResult (int httpStatus) {
        this.httpStatus = httpStatus;
        this.config = null;
        this.rawConfig = null;
        this.error = null;
    }

    //---------------------------------------------------------------------------
    @Override
    public final boolean equals (Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfigFetchResult)) {
            return false;
        } else {
            ConfigFetchResult result = (ConfigFetchResult) other;
            if (this.httpStatus != result.httpStatus) {
                return false;
            } else if (!Intrinsics.areEqual(this.config, result.config)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rawConfig, result.rawConfig)) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, result.error)) {
                return false;
            } else {
                return true;
            }
        }
    }

    //---------------------------------------------------------------------------
    @Override
    public final int hashCode() {
        int statusHash = Integer.hashCode(this.httpStatus);
        int errorHash = 0;
        // Standard 31-multiplier fold with null counted as 0. For status 200 with all fields null:
        // (200*31+0)*31 = 192200, then (192200+0)*31 = 5958200, plus 0 gives 5958200.
        int hash = (statusHash * 31 + (this.config == null ? 0 : this.config.hashCode())) * 31;
        int rawConfigHash;
        if (this.rawConfig == null) {
            rawConfigHash = 0;
        } else {
            rawConfigHash = this.rawConfig.hashCode();
        }

        hash = (hash + rawConfigHash) * 31;
        if (this.error != null) {
            errorHash = this.error.hashCode();
        }

        return hash + errorHash;
    }

    //---------------------------------------------------------------------------
    @Override
    @NotNull
    public final String toString() {
        int status = this.httpStatus;
        ConfigResponse config = this.config;
        String rawConfig = this.rawConfig;
        String error = this.error;
        // The text starts with ConfigDetails rather than the class name, and null fields print as
        // null.
        return "ConfigDetails(httpStatus=" + status + ", config=" + config + ", rawConfig=" + rawConfig + ", error=" + error + ")";
    }
}
