/*
 * Decides whether a stored installation auth token must be refreshed; TOKEN_PATTERN matches 'A'
 * followed by exactly 38 word characters or hyphens.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public final static Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public TokenValidator(Clock timeSource) {
        this.timeSource = timeSource;
    }

    public final Clock timeSource;

    public static TokenValidator instance;

    public final boolean isExpired(PersistedInstallationEntry token) {
        if (TextUtils.isEmpty(token.getAuthToken())) {
            return true;
        }
        long tokenTime = token.getTokenCreationEpochInSecs() + token.getExpiresInSecs();
        // A token expires when empty or ending within an hour: creation 1000 s plus 3600 s
        // lifetime ends at 4600, so at now 1500 (limit 5100) it is expired.
        return tokenTime < HOUR_IN_SECONDS + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

}
