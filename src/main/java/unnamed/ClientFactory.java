package unnamed;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public abstract class ClientFactory {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Each call hands back a fused location client for the context.
     */
    public static FusedLocationProviderClient createClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
