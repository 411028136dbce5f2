/*
 * Shares the Play services NO_OPTIONS value as a default for APIs that take no options.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public interface DefaultsHolder {
    public static final Api.ApiOptions.NoOptions DEFAULT = Api.ApiOptions.NO_OPTIONS;
}
