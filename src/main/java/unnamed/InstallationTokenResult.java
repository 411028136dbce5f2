/*
 * Immutable value holding an installation auth token with its creation and expiration timestamps.
 * Instances compare and hash by all three fields and print them for logging.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;

    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;

    /**
     * Argument order is expiration, creation, token, unlike the field list. Swapping the two longs
     * still compiles.
     */
    public InstallationTokenResult(long tokenExpirationTimestamp, long tokenCreationTimestamp, String token) {
        super();
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(!(other instanceof InstallationTokenResult)) {
            return false;
        }

        String otherToken = ((InstallationTokenResult)other).token;
        long otherExpiration = ((InstallationTokenResult)other).tokenExpirationTimestamp;
        long otherCreation = ((InstallationTokenResult)other).tokenCreationTimestamp;
        // Equal only when the token text and both timestamps match. The token is compared first,
        // and a mismatch there returns false without checking the timestamps.
        if(this.token.equals(otherToken)) {
            if(this.tokenExpirationTimestamp != otherExpiration) {
                return false;
            }

            if(this.tokenCreationTimestamp != otherCreation) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each step XORs with 1000003 and then multiplies by it. Each long is folded to an int as
        // value ^ (value >>> 32), so an expiration of 0x100000002 contributes 0x1 ^ 0x2 = 3.
        return (((this.token.hashCode() ^ 1000003) * 1000003 ^ (((int)(expiration ^ expiration >>> 32L))))
                * 1000003 ^ ((int)(creation ^ creation >>> 32L)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallationTokenResult{token=");
        builder.append(this.token);
        builder.append(", tokenExpirationTimestamp=");
        builder.append(this.tokenExpirationTimestamp);
        builder.append(", tokenCreationTimestamp=");
        builder.append(this.tokenCreationTimestamp);
        builder.append("}");
        return builder.toString();
    }
}
