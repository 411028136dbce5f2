/*
 * Immutable value of a Firebase Installations response: a uri, an fid, a refresh token, an auth
 * TokenResult and a ConfigStatus response code, any of which may be null. equals and hashCode
 * handle null fields consistently: two nulls compare equal, and a null field hashes as 0. toString
 * lists all five fields in brace form.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;

    public final ConfigStatus responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, ConfigStatus responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof InstallationResponse) {
                InstallationResponse other = (InstallationResponse) object;
                // Fields are compared in declaration order with null-aware equality, and the first
                // mismatch drops through to return false.
                if (this.uri == null ? other.uri == null : this.uri.equals(other.uri)) {
                    if (this.fid == null ? other.fid == null : this.fid.equals(other.fid)) {
                        if (this.refreshToken == null ? other.refreshToken == null : this.refreshToken.equals(other.refreshToken)) {
                            if (this.authToken == null ? other.authToken == null : this.authToken.equals(other.authToken)) {
                                if (this.responseCode == null ? other.responseCode == null : this.responseCode.equals(other.responseCode)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        String value = this.uri;
        int fieldHash;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        // Each step XORs the running hash with a field hash and multiplies by 1000003, and a null
        // field contributes 0. The first step starts from the uri hash XOR 1000003.
        int hash = (fieldHash ^ 1000003) * 1000003;
        value = this.fid;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = (hash ^ fieldHash) * 1000003;
        value = this.refreshToken;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        TokenResult token = this.authToken;
        int tokenHash;
        if (token == null) {
            tokenHash = 0;
        } else {
            tokenHash = token.hashCode();
        }

        // This folds in refreshToken's hash, still held in fieldHash, and then the token hash in
        // one expression, keeping the XOR-then-multiply order of the earlier steps.
        hash = (tokenHash ^ (hash ^ fieldHash) * 1000003) * 1000003;
        ConfigStatus status = this.responseCode;
        int statusHash = 0;
        if (status != null) {
            statusHash = status.hashCode();
        }

        // responseCode is XORed in last without a multiply, so a response whose fields are all
        // null always gets the same constant hash.
        return hash ^ statusHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append("}");
        return sb.toString();
    }
}
