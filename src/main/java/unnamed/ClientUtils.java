package unnamed;

import android.location.Location;
import android.os.Handler;

import androidx.core.os.HandlerCompat;

import com.google.gson.Gson;

/**
 * Static helpers shared by the trip, scanning and status code: distance in meters between two points, posts on a
 * handler under a token (so the token removes them again) and the JSON form of a value for an analytics event.
 */
public abstract class ClientUtils<E> {

    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    public static boolean postDelayed(Handler handler, Runnable runnable, Object token, long delayMillis) {
        return HandlerCompat.postDelayed(handler, runnable, token, delayMillis);
    }

    public static boolean postDelayedWithToken(Handler handler, Runnable runnable, Object token, long delayMillis) {
        return postDelayed(handler, runnable, token, delayMillis);
    }

    public static String serialize(Object value) {
        return new Gson().toJson(value);
    }
}
