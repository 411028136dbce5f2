package unnamed;

import com.google.android.gms.common.api.Api;

import android.content.ServiceConnection;

/**
 * Base type joining ServiceConnection with the Play services API client. It declares no members of its own.
 */
public abstract class AbstractServiceConnection implements Api.Client, ServiceConnection {
}
