package unnamed;

/**
 * The tokens of a sign-in or token refresh reply, with the driver and enrollment read from the access token's payload.
 */
public final class TokenResponse {
    public String token;
    public String refreshToken;
    public String driverGuid;
    public String enrollmentId;
    public int optionFlags;
}
