/*
 * Supplies a night-mode decision from one of two sources, chosen by the constructor. Mode 0
 * follows the device power-save state, and mode 1 follows whether it is night at the device's last
 * known location. createIntentFilter lists the broadcasts that call for a recheck, and getPriority
 * returns 2 when power saving or night applies and 1 otherwise. In mode 1, the result is cached in
 * a shared twilight state together with a next-update time, so location reads and sun calculations
 * run only after that time has passed.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Calendar;

public final class PowerAndTwilightReceiver extends CompatBase {
    /**
     * 0 selects the power-save source and 1 the twilight source. It is set only by the
     * constructors, and each overridden method switches on it.
     */
    public final int mode;
    public final AppCompatDelegate host2;
    /**
     * This holds a PowerManager in mode 0, and a holder of context, location manager and twilight
     * state in mode 1.
     */
    public final Object source;

    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.mode) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                // Time changes, time-zone changes and the per-minute tick can each move the clock
                // past sunrise or sunset, so each one triggers a recheck.
                IntentFilter timeFilter = new IntentFilter();
                timeFilter.addAction("android.intent.action.TIME_SET");
                timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                timeFilter.addAction("android.intent.action.TIME_TICK");
                return timeFilter;
        }
    }

    @Override
    public final int getPriority() {
        switch (this.mode) {
            case 0:
                return PowerUtils.isPowerSaveMode((PowerManager) this.source) ? 2 : 1;
            default:
                SharedHolder2 holder = (SharedHolder2) this.source;
                TwilightState twilightState = (TwilightState) holder.tertiary;
                int result = 1;
                boolean isNight = false;
                long currentTimeMillis = System.currentTimeMillis();
                // While the cached next-update time is still ahead, the cached night flag is
                // reused and no location is read.
                if (twilightState.nextUpdate > currentTimeMillis) {
                    isNight = twilightState.isNight;
                } else {
                    Context context = (Context) holder.primary;
                    location:
                    {
                        Location networkLocation = null;
                        // Each provider is queried only when its matching permission is granted. A
                        // provider that throws only leaves its location null.
                        int coarsePermission = Encoder.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                        LocationManager locationManager = (LocationManager) holder.secondary;
                        if (coarsePermission == PackageManager.PERMISSION_GRANTED) {
                            try {
                                if (locationManager.isProviderEnabled("network")) {
                                    networkLocation = locationManager.getLastKnownLocation("network");
                                }
                            } catch (Exception e) {
                                Log.d("TwilightManager", "Failed to get last known location", e);
                            }
                        }
                        Location gpsLocation = null;
                        int finePermission = Encoder.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                        if (finePermission == PackageManager.PERMISSION_GRANTED) {
                            try {
                                if (locationManager.isProviderEnabled("gps")) {
                                    gpsLocation = locationManager.getLastKnownLocation("gps");
                                }
                            } catch (Exception e2) {
                                Log.d("TwilightManager", "Failed to get last known location", e2);
                            }
                        }
                        // Prefer the newer of the two fixes.
                        Location bestLocation = (gpsLocation == null || networkLocation == null) ? gpsLocation != null ? gpsLocation : networkLocation : gpsLocation.getTime() > networkLocation.getTime() ? gpsLocation : networkLocation;
                        // For example, a GPS fix at time 5000 and a network fix at time 3000
                        // select the GPS fix. If one fix is null the other is used, and if both
                        // are null the clock fallback below runs.
                        if (bestLocation != null) {
                            long now = System.currentTimeMillis();
                            // The calculator is one lazily created shared instance. Each
                            // computeSunTimes call overwrites its result fields, so the values
                            // must be read right after the call that produced them.
                            if (SunTimesCalculator.instance == null) {
                                SunTimesCalculator.instance = new SunTimesCalculator();
                            }
                            SunTimesCalculator calculator = SunTimesCalculator.instance;
                            calculator.computeSunTimes(bestLocation.getLatitude(), bestLocation.getLongitude(), now - 86400000L);
                            calculator.computeSunTimes(bestLocation.getLatitude(), bestLocation.getLongitude(), now);
                            // polarState is read from today's computation, and a value of 1 forces
                            // night.
                            if (calculator.polarState == 1) {
                                isNight = true;
                            }
                            long sunset = calculator.sunsetMillis;
                            long sunrise = calculator.sunriseMillis;
                            // Tomorrow's sunrise is needed when the current time is already past
                            // today's sunset.
                            calculator.computeSunTimes(bestLocation.getLatitude(), bestLocation.getLongitude(), 86400000L + now);
                            long nextSunrise = calculator.sunriseMillis;
                            // If either time is -1, the next check defaults to twelve hours from
                            // now (43200000 ms).
                            long nextUpdate = now + 43200000L;
                            if (sunset != -1L && sunrise != -1L) {
                                // The next check is one minute after the next event. For example,
                                // with now before sunrise, it is sunrise + 60000.
                                nextUpdate = (now <= sunrise ? sunrise : now <= sunset ? sunset : nextSunrise) + 60000L;
                            }
                            // The cache is updated only when a location was found. Without one,
                            // the clock fallback below runs again on every call.
                            twilightState.isNight = isNight;
                            twilightState.nextUpdate = nextUpdate;
                            break location;
                        }
                        Log.i("TwilightManager","Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is Calendar.HOUR_OF_DAY, so hours 22 through 5 count as night.
                        // For example, 23 and 5 give night, and 6 gives day.
                        int hour = Calendar.getInstance().get(11);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                if (isNight) {
                    result = 2;
                }
                return result;
        }
    }

    @Override
    public final void stop() {
        switch (this.mode) {
            case 0:
                // Both modes make the same call on the stored host, so stop behaves the same for
                // either source.
                LibraryFields.call(this.host2, "applyApplicationSpecificConfig", true, true);
                return;
            default:
                LibraryFields.call(this.host2, "applyApplicationSpecificConfig", true, true);
                return;
        }
    }

    public PowerAndTwilightReceiver(AppCompatDelegate host, SharedHolder2 holder) {
        super(host);
        this.mode = 1;
        this.host2 = host;
        this.source = holder;
    }

    public PowerAndTwilightReceiver(AppCompatDelegate host, Context context) {
        super(host);
        this.mode = 0;
        this.host2 = host;
        // Only the power service from the application context is stored, so the receiver keeps no
        // reference to the passed context.
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }
}
