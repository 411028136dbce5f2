/*
 * Static helpers grouped in one abstract class: runtime-permission checks, a persisted permission
 * bitmask, nullable Parcel reads and writes, hex and byte-escape text helpers, asset and process
 * lookups, and the trip-interval pipeline in buildLocationIntervals. refreshPermissionMask lazily
 * opens the shared prefs field, builds a fresh mask by calling updatePermissionMask once per
 * permission, and writes it back and logs it only when it changed. buildLocationIntervals copies
 * interval sources from a TripDetector into capped sets held in SpeedIntervalCore, intersects them
 * step by step, and writes the results into a DriveSession. perfLogcatEnabled caches one manifest
 * lookup, and kind switches hashCode and toString between the runtime class name and Object's
 * defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.firebase.sessions.ProcessDetails;
import com.google.protobuf.ByteString;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.simulation.FSUtils;
import com.privilia.main_activity.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import org.xml.sax.InputSource;

public abstract class FileUtil {

	/**
	 * Lowercase digits in value order, so the index is the digit's value: HEX_DIGITS[11] is 'b'.
	 */
	public static final char[] HEX_DIGITS = {
	    '0', '1', '2', '3', '4', '5', '6', '7',
	    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};
  

/**
 * Sets the spec's bit in result.level only if the permission is now granted, so a caller that
 * starts level at 0 gets a mask of current grants. i is the previously stored mask and only
 * decides logging. Example with mask value 4: granted and i = 0 gives level |= 4 and logs "grant";
 * not granted and i = 4 logs "revoke" and leaves level alone; granted and i = 4 logs nothing.
 */
public static void updatePermissionMask(PermissionSpec namedKey, Context context, int i, WorkerController result) {
	    boolean granted = isPermissionGranted(context, namedKey.name);

	    if (granted) {
	        result.level |= namedKey.mask.value;
	        if ((namedKey.mask.value & i) == 0) {
	            Analytics.getInstance().log(AnalyticsEvent2.permission, "grant " + namedKey.name);
	        }
	    } else {
	        if ((i & namedKey.mask.value) == namedKey.mask.value) {
	            Analytics.getInstance().log(AnalyticsEvent2.permission, "revoke " + namedKey.name);
	        }
	    }
	}

/**
 * Reads the int presence flag that writeNullableParcelable wrote first. Any nonzero flag lets the
 * creator read the object from the bytes that follow, and 0 yields null without reading more, so
 * both sides must use these helpers in the same field order.
 */
public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
    int flag = parcel.readInt();
    return flag != 0 ? creator.createFromParcel(parcel) : null;
}

/**
 * Writes 1 and then the object with the given flags, or a single 0 for null;
 * readNullableParcelable reads this layout back.
 */
public static void writeNullableParcelable(Parcel parcel, Parcelable type, int flags) {
    if (type != null) {
        parcel.writeInt(1);
        type.writeToParcel(parcel, flags);
    } else {
        parcel.writeInt(0);
    }
}

/**
 * Compares ASCII codes: 48-57 are '0'-'9', 97-102 are 'a'-'f' and 65-70 are 'A'-'F'. Example: 'c'
 * is 99, so 99 - 97 + 10 = 12. Any other character throws IllegalArgumentException.
 */
public static final int hexDigitValue(char c) {
        if (48 <= c && c < 58) {
            return c - 48;
        }
        if (97 <= c && c < 103) {
            return c - 97 + 10;
        }
        if (65 <= c && c < 71) {
            return c - 65 + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
  
/**
 * Checks only the first length entries and reports the first null index it finds; a length larger
 * than the array throws ArrayIndexOutOfBoundsException before any later element is checked.
 */
public static void checkNotNullElements(int length, Object[] objArr) {
        int i = 0;
        while (i < length) {
            if (objArr[i] == null) {
                throw new NullPointerException("at index " + i);
            }
            i++;
        }
    }
    
    
/**
 * Builds a C-style escaped string one byte at a time. Double quote, single quote and backslash get
 * a backslash, seven control bytes get their letter escapes, printable ASCII 32-126 is copied as
 * is, and every other byte becomes a backslash and three octal digits.
 */
public static String escapeBytesToString(ByteString bs) {
        StringBuilder sb = new StringBuilder(bs.size());
        for (int i = 0; i < bs.size(); i++) {
            byte b = bs.byteAt(i);
            if (b == (byte) 34) {
                sb.append("\\\"");
            } else if (b == (byte) 39) {
                sb.append("\\'");
            } else if (b != (byte) 92) {
                switch (b) {
                    case (byte) 7:
                        sb.append("\\a");
                        break;
                    case (byte) 8:
                        sb.append("\\b");
                        break;
                    case (byte) 9:
                        sb.append("\\t");
                        break;
                    case (byte) 10:
                        sb.append("\\n");
                        break;
                    case (byte) 11:
                        sb.append("\\v");
                        break;
                    case (byte) 12:
                        sb.append("\\f");
                        break;
                    case (byte) 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Non-printable bytes are written as three octal digits
                        if (b < (byte) 32 || b > (byte) 126) {
                            sb.append('\\');
                            // The byte is sign-extended to int before the shift, but the masks
                            // keep only the low 8 bits. Example: byte -1 (0xFF) gives 3, 7, 7, so
                            // "\377"; byte 0 gives "\000".
                            sb.append((char) (((b >>> 6) & 3) + 48));
                            sb.append((char) (((b >>> 3) & 7) + 48));
                            sb.append((char) ((b & 7) + 48));
                            break;
                        }
                        sb.append((char) b);
                        break;
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
    


  /**
   * Returns whether the permission named by PermissionRequirements.BACKGROUND_LOCATION is granted;
   * hasAllLocationPermissions relies on this from API Q on.
   */
  public static boolean hasFineLocation(Context context){
    return isPermissionGranted(context, PermissionRequirements.BACKGROUND_LOCATION.name);
  }

public static boolean hasBluetoothConnect(Context context) {
    // Below API level S this reports true without asking the system.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
      return true;
    }
    
    return isPermissionGranted(context, PermissionRequirements.BLUETOOTH_CONNECT.name);
  }
  
  /**
   * From API S on, both Bluetooth permissions are queried and both must be granted; below S the
   * result is true.
   */
  public static boolean hasBluetoothPermissions(Context context) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
      return true;
    }
    
    boolean hasBluetoothConnect = isPermissionGranted(context, PermissionRequirements.BLUETOOTH_CONNECT.name);
  	boolean hasBluetoothScan = isPermissionGranted(context, PermissionRequirements.BLUETOOTH_SCAN.name);
  	return hasBluetoothConnect && hasBluetoothScan;
  }
  
public static boolean hasLocationPermissions(Context context) {
    // Both fine and coarse location must be granted; the coarse check is skipped when fine is
    // already missing.
    return isPermissionGranted(context, PermissionRequirements.FINE_LOCATION.name) && isPermissionGranted(context, PermissionRequirements.COARSE_LOCATION.name);
  }
  
  /**
   * Whether the device location may be read (fine and coarse location granted), checked before a
   * last-location request.
   */
  public static boolean isAvailable(Context context) {
    return hasLocationPermissions(context);
  }

  /**
   * Whether location can be had for a scan (SystemUtils' Bluetooth device scan): fine and coarse location granted
   * and the device's location turned on.
   */
  public static boolean isLocationAvailable(Context context) {
    // getSystemService can yield null, so the manager is null-checked before LocationManagerCompat
    // reads the location setting; the permission check runs first.
    android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return hasLocationPermissions(context) && manager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(manager);
  }

  public static boolean hasAllLocationPermissions(Context context) {
    boolean hasLoc = hasLocationPermissions(context);
    // Below API Q only fine and coarse location are required; from Q on, hasFineLocation must also
    // pass.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
      return hasLoc;
    }
    return hasLoc && hasFineLocation(context);
  }
  
  public static boolean isPermissionGranted(Context context, String permission) {
  	// Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, gives false.
  	if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
  		return true;
  	}
  	return false;
  }

  /**
   * Opened on the first refreshPermissionMask call as the private "env" preferences and kept for
   * every later call; the stored permission mask lives under "mask".
   */
  public static SharedPreferences prefs;
  public static MultiModeHelper sharedState;

  /** The receivers' first step under AppUtils3's name: the permission mask refreshed. */
  public static void init(Context context) {
    refreshPermissionMask(context);
  }
  
  /**
   * Synchronized on the class, so concurrent refreshes cannot interleave the read, compare and
   * write of "mask" or open prefs twice.
   */
  public static synchronized void refreshPermissionMask(Context context) {
    if (prefs == null) {
      prefs = context.getSharedPreferences("env", Context.MODE_PRIVATE);
    }

    WorkerController t = new WorkerController(1);
    // Starts from 0 so the new mask holds only permissions granted right now, and revoked ones
    // drop out.
    t.level = 0;
    // The mask saved by the last refresh, or 0 on first run; with 0 every granted permission logs
    // "grant".
    int mask = prefs.getInt("mask", 0);
    
    // Bits are ORed, so this order changes only the order of log entries, not the final mask.
    updatePermissionMask(PermissionRequirements.FINE_LOCATION, context, mask, t);
    updatePermissionMask(PermissionRequirements.COARSE_LOCATION, context, mask, t);
    updatePermissionMask(PermissionRequirements.BACKGROUND_LOCATION, context, mask, t);
    updatePermissionMask(PermissionRequirements.PHONE_STATE, context, mask, t);
    updatePermissionMask(PermissionRequirements.ACTIVITY_RECOGNITION, context, mask, t);
    updatePermissionMask(PermissionRequirements.BLUETOOTH_CONNECT, context, mask, t);
    updatePermissionMask(PermissionRequirements.BLUETOOTH_SCAN, context, mask, t);
    updatePermissionMask(PermissionRequirements.POST_NOTIFICATIONS, context, mask, t);

    // Saves and logs only on change. Example: stored 5, and only the permission with bit 4 is
    // still granted, gives level 4, a saved 4 and the log "mask 5 - 4". apply() writes in the
    // background.
    if (t.level != mask) {
      prefs.edit().putInt("mask", t.level).apply();
      Analytics.getInstance().log(AnalyticsEvent2.permission, "mask " + mask + " - " + t.level);
    }

  }

  

/**
 * Caches the manifest meta-data flag after the first successful lookup. 128 is the flag for
 * getApplicationInfo to include meta-data. A missing key yields false and is cached. A null
 * metaData raises NullPointerException, which is caught and returns false without caching, so
 * later calls look again.
 */
public static boolean isPerfLogcatEnabled(Context context) {
        if (perfLogcatEnabled != null) {
            return perfLogcatEnabled.booleanValue();
        }
        try {
            Boolean valueOf = Boolean.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("firebase_performance_logcat_enabled", false));
            perfLogcatEnabled = valueOf;
            return valueOf.booleanValue();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            PerfLogger.getInstance().logDebug("No perf logcat meta data found " + e.getMessage());
            return false;
        }
    }

    /**
     * Null until isPerfLogcatEnabled has read the manifest successfully.
     */
    public static Boolean perfLogcatEnabled;
  
/**
 * Chooses by ordinal, so the order of LazyThreadSafetyMode's constants decides which tracker is built. An
 * ordinal above 2 throws.
 */
public static ValueProvider4 createTracker(LazyThreadSafetyMode mode, Supplier create) {
    switch (mode.ordinal()) {
        case 0:
            return new SynchronizedLazy(create);
        case 1:
        case 2:
            // Modes 1 and 2 go to Kotlin's lazy with that same mode, and the bound getValue
            // reference serves as the ValueProvider4.
            return LazyKt.lazy(mode, create)::getValue;
        default:
            throw new NoWhenBranchMatchedException();
    }
}


/**
 * Returns a new SynchronizedLazy on each call, the same kind createTracker builds for ordinal 0.
 */
public static SynchronizedLazy createSynchronizedLazy(Supplier create) {
        return new SynchronizedLazy(create);
    }


/**
 * Reads the JSON string stored under "pref_wifi_col_events" and parses it with Gson into the list
 * type given by WifiEventsTypeToken. A missing value gives an empty list, and any exception while
 * reading or parsing is printed and also gives an empty list.
 */
public static ArrayList loadWifiCollectionEvents() {
    Type wifiListType = new WifiEventsTypeToken().getType();
    try {
        String saved = AppServices.storageManager.getString("pref_wifi_col_events");
        return saved == null ? new ArrayList() : (ArrayList) AppServices.gson.fromJson(saved, wifiListType);
    } catch (Exception e) {
        e.printStackTrace();
        return new ArrayList();
    }
}



/**
 * Wraps lat, lon and heading in a DrvLocation and appends one LocationSample to ds.markerSamples.
 * The constructor takes quality before the location and confidence last, unlike this method's
 * parameter order.
 */
public static void addLocationSample(DriveSession ds, int pathIndex, long duration, float speed, float confidence, double lat, double lon, int heading, int quality, float peakScore) {
    DrvLocation loc = new DrvLocation(lat, lon, heading);
    LocationSample sample = new LocationSample(pathIndex, duration, quality, loc, speed, peakScore, confidence);
    ds.markerSamples.add(sample);
}


public static void showCampaignNotification(Context context, String text) {
    // The notification text is built from a context localized by the app's LocaleManager, while
    // the Intent and PendingIntent use the original context.
    Context localizedContext = ((LocaleManager) AppContainer.getInstance().localeManager).createLocalizedContext(context);
    Intent newIntent = new Intent(context, MainActivity.class);
    newIntent.setAction("user_notif_action_open_ma_app");
    newIntent.putExtra("notif_campaign", true);
    newIntent.putExtra("notif_campaign_msg", text);
    // Request code 776 identifies this PendingIntent, so repeated calls with these flags address
    // the same pending entry, and the extras carry the campaign message to MainActivity.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 776, newIntent, 201326592);
    BatteryUtils deltaTransformer = BatteryInfoProvider.HELPER;
    // Posts notification id 115, titled with the app label resolved in the localized context or
    // with an empty string when there is no application info.
    AppUtils2.INSTANCE.showNotification(localizedContext, 115, localizedContext.getApplicationInfo() != null ? localizedContext.getString(localizedContext.getApplicationInfo().labelRes) : "", text, null, null, null, pendingIntent, null);
}



/**
 * Opens the asset through openAssetStream, so .gz names are decompressed, and decodes it with the
 * platform default charset. A null stream returns null. Each line is followed by '\n', so a
 * non-empty result always ends with a newline and "\r\n" line ends become "\n".
 */
public static String readAssetText(Context context, String str) {
  try {
    InputStream stream = openAssetStream(context, str);
    if (stream == null) {
      return null;
    }
    
    String stringBuilder = null;
		try {
			BufferedReader buff = new BufferedReader(new InputStreamReader(stream));
			StringBuilder builder = new StringBuilder();
			while (true) {
				String line = buff.readLine();
				if (line == null) {
					break;
				}
				builder.append(line);
				builder.append('\n');
			}
			stringBuilder = builder.toString();
		} catch (Throwable th) {
			CloseableKt.closeFinally(stream, th);
			throw th;
		}
		try {
			// A failure while closing after a good read is only printed, and the text read so far
			// is still returned.
			CloseableKt.closeFinally(stream, null);
		} catch (Exception closeException) {
			closeException.printStackTrace();
		}
  
    return stringBuilder;
  } catch (Exception exception) {
    exception.printStackTrace();
    return null;
  }
}
/**
 * Saturates instead of wrapping: 3000000000L gives 2147483647, where a plain (int) cast would give
 * -1294967296.
 */
public static int clampToInt(long value) {
    if (value > Integer.MAX_VALUE) {
        return Integer.MAX_VALUE;
    }
    if (value < Integer.MIN_VALUE) {
        return Integer.MIN_VALUE;
    }
    return (int) value;
}


/**
 * Copies three interval sources from detector into the capped sets A, B and C in core, and records
 * each one in ds with absolute times (base plus the relative time) and a visible flag. It then
 * builds D = B ∩ A, E = D ∩ C and F = E minus windows around history events, and turns each F
 * interval that starts by the last GPS lap into a trip event. The counts in core are not reset
 * here, so every set grows from whatever it already holds. A null base throws NullPointerException
 * when unboxed.
 */
public static void buildLocationIntervals(DriveSession ds, TripDetector detector, SecureStore col, Long base) {
    SpeedIntervalCore core = detector.speedIntervalCore;

    // Motion intervals; up to 500 of them are kept as set A
    SensorDataRecorder motionCore = detector.motionCore;
    int motionCount = (int) motionCore.eventCount;
    for (int s = 0; s < motionCount; s++) {
        long start = s >= 0 && s < motionCore.eventCount ? motionCore.rangeStarts[s] : 0L;
        long end = s >= 0 && s < motionCore.eventCount ? motionCore.rangeEnds[s] : 0L;
        int visible;
        // After 500 entries the interval is still recorded in ds, but with visible 0 and without
        // joining set A.
        if (core.countA >= 500) {
            visible = 0;
        } else {
            core.startsA[(int) core.countA] = start;
            core.endsA[(int) core.countA] = end;
            core.countA++;
            visible = 1;
        }
        // The start and end are shifted by base, while the duration end - start stays relative:
        // with base 1000, start 200 and end 700 the interval is 1200 to 1700 with length 500.
        LocationInterval interval = new LocationInterval(base + start, base + end, end - start, visible);
        ds.magnetSamples.add(interval);
    }

    // Leg intervals; up to 500 of them are kept as set B
    SessionTimer2 legCore = detector.legCore;
    // legCore.lastTimestamp serves as the number of stored legs, and the timestamps and values
    // arrays give each leg's start and end.
    int legCount = (int) legCore.lastTimestamp;
    for (int s = 0; s < legCount; s++) {
        long timestamp = s >= 0 && s < legCore.lastTimestamp ? legCore.timestamps[s] : 0L;
        long value = s >= 0 && s < legCore.lastTimestamp ? legCore.values[s] : 0L;
        int visible;
        if (core.countB >= 500) {
            visible = 0;
        } else {
            core.startsB[(int) core.countB] = timestamp;
            core.endsB[(int) core.countB] = value;
            core.countB++;
            visible = 1;
        }
        LocationInterval interval = new LocationInterval(base + timestamp, base + value, value - timestamp, visible);
        ds.soundSamples.add(interval);
    }

    // GPS laps, shortened by the base offset; too short ones are not kept in set C
    int gpsCount = (int) detector.gpsCore.stepCount;
    for (int s = 0; s < gpsCount; s++) {
        long startMs = s >= 0 && s < detector.gpsCore.stepCount ? detector.gpsCore.lapStarts[s] : 0L;
        long endMs = s >= 0 && s < detector.gpsCore.stepCount ? detector.gpsCore.lapMarks[s] : 0L;
        int visible;
        if (core.countC >= 500) {
            visible = 0;
        } else {
            long trimmedEnd;
            // When both baseOffset and minGap are 0, the end is kept. Otherwise the end moves back
            // by baseOffset, and the lap is dropped (end 0) if its remaining length is at most
            // minGap. Example: start 1000, end 9000, baseOffset 2000 gives end 7000 and length
            // 6000, which is kept when minGap is 5000 and dropped when it is 6000.
            if (core.baseOffset == 0L && core.minGap == 0L) {
                trimmedEnd = endMs;
            } else {
                trimmedEnd = endMs - core.baseOffset;
                if (trimmedEnd - startMs <= core.minGap) {
                    trimmedEnd = 0L;
                }
            }
            if (trimmedEnd > 0L) {
                core.startsC[(int) core.countC] = startMs;
                core.endsC[(int) core.countC] = trimmedEnd;
                core.countC++;
            }
            visible = trimmedEnd > 0L ? 1 : 0;
        }
        // The recorded interval keeps the untrimmed endMs, so its length can differ from what set
        // C holds.
        LocationInterval interval = new LocationInterval(base + startMs, base + endMs, endMs - startMs, visible);
        ds.batterySamples.add(interval);
    }

    // D = overlaps of B with A
    for (int i2 = 0; i2 < core.countB; i2++) {
        long bStart = core.startsB[i2];
        long bEnd = core.endsB[i2];
        for (int i = 0; i < core.countA; i++) {
            long aStart = core.startsA[i];
            long aEnd = core.endsA[i];
            // Closed-interval overlap, so touching endpoints count. The intersection runs from the
            // later start to the earlier end: A [0,100] and B [50,200] give D [50,100]. Every
            // overlapping pair adds one entry, so one B spanning two A intervals adds two.
            if (aStart <= bEnd && bStart <= aEnd) {
                long start = bStart > aStart ? bStart : aStart;
                long end = bEnd < aEnd ? bEnd : aEnd;
                int slot = (int) core.countD;
                // D holds at most 500 entries; overlaps found after that are not kept.
                if (slot <= 499) {
                    core.startsD[slot] = start;
                    core.endsD[slot] = end;
                    core.countD++;
                }
            }
        }
    }
    for (int i3 = 0; i3 < core.countD; i3++) {
        long startMs = core.startsD[i3];
        long endMs = core.endsD[i3];
    }
    int i4 = (int) core.countD;
    for (int s = 0; s < i4; s++) {
        long startMs = s >= 0 && s < core.countD ? core.startsD[s] : 0L;
        long endMs = s >= 0 && s < core.countD ? core.endsD[s] : 0L;
        // D intervals go to signalSamples through the constructor without a visible flag.
        LocationInterval interval = new LocationInterval(base + startMs, base + endMs, endMs - startMs);
        ds.signalSamples.add(interval);
    }

    // E = overlaps of D with C
    for (int i5 = 0; i5 < core.countD; i5++) {
        long dStart = core.startsD[i5];
        long dEnd = core.endsD[i5];
        for (int i = 0; i < core.countC; i++) {
            long cStart = core.startsC[i];
            long cEnd = core.endsC[i];
            if (cStart <= dEnd && dStart <= cEnd) {
                long start = dStart > cStart ? dStart : cStart;
                long end = dEnd < cEnd ? dEnd : cEnd;
                int slot = (int) core.countE;
                // Same 500-entry cap as D; the E intervals go to alertSamples below.
                if (slot <= 499) {
                    core.startsE[slot] = start;
                    core.endsE[slot] = end;
                    core.countE++;
                }
            }
        }
    }
    for (int i6 = 0; i6 < core.countE; i6++) {
        long startMs = core.startsE[i6];
        long endMs = core.endsE[i6];
    }
    int i7 = (int) core.countE;
    for (int s = 0; s < i7; s++) {
        long startMs = s >= 0 && s < core.countE ? core.startsE[s] : 0L;
        long endMs = s >= 0 && s < core.countE ? core.endsE[s] : 0L;
        LocationInterval interval = new LocationInterval(base + startMs, base + endMs, endMs - startMs);
        ds.alertSamples.add(interval);
    }

    // History events are collected only up to the last GPS lap time, which also bounds the final
    // events below.
    long endTimestamp = detector.gpsCore.lastLap;
    HistoryBuffers history = detector.history;

    // countUntilA gives how many leading A values to copy; a negative count leaves the array empty
    // through Math.max, and the copy loop then does not run.
    int shockCount = history.countUntilA(endTimestamp);
    int shockLength = Math.max(0, shockCount);
    long[] shockTimestamps = new long[shockLength];
    for (int s = 0; s < shockCount; s++) {
        shockTimestamps[s] = s >= 0 && s < history.countA ? history.valuesA[s] : 0L;
    }

    int knockCount = history.countUntilB(endTimestamp);
    int knockLength = Math.max(0, knockCount);
    long[] knockTimestamps = new long[knockLength];
    for (int s = 0; s < knockCount; s++) {
        knockTimestamps[s] = s >= 0 && s < history.countB ? history.valuesB[s] : 0L;
    }

    int rollCount = history.countUntilC(endTimestamp);
    int rollLength = Math.max(0, rollCount);
    long[] rollTimestamps = new long[rollLength];
    for (int s = 0; s < rollCount; s++) {
        rollTimestamps[s] = s >= 0 && s < history.countC ? history.valuesC[s] : 0L;
    }

    // F = intervals of E with the padded history event windows cut out
    long countE = core.countE;
    if (countE > 0L) {
        // Each window reaches padding = timeBase + 5000 past the event. Shock and knock windows
        // also start 5000 before it, while roll windows start at the event. Example with timeBase
        // 0: a shock at 20000 blocks 15000 to 25000, and a roll at 20000 blocks 20000 to 25000.
        int padding = (int) (core.timeBase + 5000L);
        if (shockLength < 0) {
            shockLength = 0;
        }
        if (knockLength < 0) {
            knockLength = 0;
        }
        if (rollLength < 0) {
            rollLength = 0;
        }
        int size = shockLength + knockLength + rollLength;
        long[] endsE = core.endsE;
        long[] endsF = core.endsF;
        long[] startsE = core.startsE;
        long[] startsF = core.startsF;
        // With no history events, F becomes a plain copy of E and countF is set to E's count.
        if (size > 0) {
            long[] localBuffer1 = new long[size];
            long[] localBuffer2 = new long[size];
            int localIdx1 = 0;
            for (int i = 0; i < shockLength; i++) {
                localBuffer1[localIdx1] = shockTimestamps[i] - 5000L;
                localBuffer2[localIdx1] = shockTimestamps[i] + padding;
                localIdx1++;
            }
            for (int i = 0; i < knockLength; i++) {
                localBuffer1[localIdx1] = knockTimestamps[i] - 5000L;
                localBuffer2[localIdx1] = knockTimestamps[i] + padding;
                localIdx1++;
            }
            for (int i = 0; i < rollLength; i++) {
                localBuffer1[localIdx1] = rollTimestamps[i];
                localBuffer2[localIdx1] = rollTimestamps[i] + padding;
                localIdx1++;
            }
            for (int e = 0; e < core.countE; e++) {
                long eStart = startsE[e];
                long eEnd = endsE[e];
                long clippedStart = eStart;
                long clippedEnd = eEnd;
                for (int i = 0; i < size; i++) {
                    long windowStart = localBuffer1[i];
                    long windowEnd = localBuffer2[i];
                    // The overlap test uses the unclipped E bounds, while the cuts below apply to
                    // the already clipped values.
                    if (eStart <= windowEnd && windowStart <= eEnd) {
                        // An interval strictly inside a window is emptied (0 to 0), so its length
                        // is 0 and it is not stored.
                        if (clippedStart > windowStart && clippedEnd < windowEnd) {
                            clippedStart = 0L;
                            clippedEnd = 0L;
                            break;
                        }
                        // This is false only when the window lies strictly inside the interval,
                        // and then nothing is cut. A window over the tail moves the end back to
                        // the window start; otherwise the start moves to the window end. Example:
                        // E [10000,30000] and window [25000,40000] give [10000,25000], and window
                        // [5000,12000] gives [12000,30000].
                        if (clippedStart >= windowStart || clippedEnd <= windowEnd) {
                            if (clippedStart < windowStart && clippedEnd < windowEnd) {
                                clippedEnd = windowStart;
                            } else {
                                clippedStart = windowEnd;
                            }
                        }
                    }
                }
                int slot = (int) core.countF;
                // F holds at most 600 entries; once full, the remaining E intervals are not
                // examined.
                if (slot > 599) {
                    break;
                }
                // Only intervals of positive length survive; a cut that passes the end leaves a
                // length of 0 or less.
                if (clippedEnd - clippedStart > 0L) {
                    startsF[slot] = clippedStart;
                    endsF[slot] = clippedEnd;
                    core.countF++;
                }
            }
        } else {
            core.countF = countE;
            for (int i = 0; i < core.countE; i++) {
                startsF[i] = startsE[i];
                endsF[i] = endsE[i];
            }
        }
    }

    int countF1 = (int) core.countF;
    LinkedList timestamps = col.getTimestamps();
    LinkedList levels = col.getLevels();
    LinkedList speeds;
    // speedSamples is read under col.store's lock. Indices found in timestamps are used directly
    // in levels, speeds and counts, so these lists must run parallel.
    synchronized (col.store) {
        speeds = ((DriveSession) col.state).speedSamples;
    }
    LinkedList counts = col.getCounts();
    long TsA = detector.gpsCore.lastLap;
    long count = 0L;

    for (int s = 0; s < countF1; s++) {
        long startMs1 = s >= 0 && s < core.countF ? core.startsF[s] : 0L;
        // Intervals that start after the last GPS lap are skipped, and the ends of the others are
        // clipped to it.
        if (startMs1 <= TsA) {
            long endMs1 = s >= 0 && s < core.countF ? core.endsF[s] : 0L;
            long clippedEnd = Math.min(endMs1, TsA);
            long uTimestamp = base + startMs1;
            long uTimestamp2 = base + clippedEnd;
            long durationMs = clippedEnd - startMs1;
            // The absolute start and end times are mapped to frame indices with
            // CommonUtils2.findClosestIndex. A frame's levels entry holds latitude at 0 and
            // longitude at 1, and speeds gives the start speed.
            int frameCount = CommonUtils2.findClosestIndex(timestamps, uTimestamp);
            int frameCount2 = CommonUtils2.findClosestIndex(timestamps, uTimestamp2);
            LinkedList point1 = (LinkedList) levels.get(frameCount);
            LinkedList point2 = (LinkedList) levels.get(frameCount2);
            float maxAmplitude = CommonUtils2.maxFloatInRange(counts, frameCount, frameCount2);
            float seconds = durationMs / 1000.0F;
            long duration = Math.round(seconds);
            // The class comes from the rounded seconds: 45400 ms is 45.4 s, which rounds to 45 and
            // gives class 2; up to 30 gives 1 and over 60 gives 3.
            int c1 = duration <= 30L ? 1 : duration <= 60L ? 2 : 3;
            double startLat = (Double) point1.get(0);
            double startLon = (Double) point1.get(1);
            int startSpeed = (Integer) speeds.get(frameCount);
            double endLat = (Double) point2.get(0);
            double endLon = (Double) point2.get(1);
            DrvLocation startPoint = new DrvLocation(startLat, startLon, startSpeed);
            DrvLocation endPoint = new DrvLocation(endLat, endLon, 0);
            // A kind 7 event carries the start point with its speed, the end point with speed 0,
            // the peak count between the two frames, and the length in milliseconds.
            TimedTripEvent weatherAlert = new TimedTripEvent(7, uTimestamp, c1, startPoint, maxAmplitude, durationMs, endPoint);
            ds.markerSamples.add(weatherAlert);
            // elapsedTime adds up whole rounded seconds, so events of 45.4 s and 10.6 s give 45 +
            // 11 = 56.
            count += (long) Math.round(seconds);
            LocationInterval interval = new LocationInterval(uTimestamp, uTimestamp2, durationMs);
            ds.eventSamples.add(interval);
        }
    }

    ds.elapsedTime = count;
}

/**
 * Names ending in ".zip" are wrapped in a ZipInputStream, and names ending in ".gz" are
 * decompressed and buffered; InputSource only carries the GZIP byte stream through. On any
 * exception the stack trace is printed and the stream reached so far is returned: null if the
 * asset did not open, or the raw asset stream if the GZIP header could not be read.
 */
public static InputStream openAssetStream(Context context, String path) {
    InputStream stream = null;
    try {
        stream = context.getAssets().open(path);
        if (StringUtils.endsWith(path, ".zip")) {
            stream = new ZipInputStream(stream);
        } else if (StringUtils.endsWith(path, ".gz")) {
            InputSource source = new InputSource(new GZIPInputStream(stream));
            stream = new BufferedInputStream(source.getByteStream());
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    return stream;
}

public static InputStream openFileStream(String path) {
    // The simulator's reader of the same files (the first .zip entry, which closes its archive with it).
    return FSUtils.Companion.extractInputStreamFromSD(path);
}

/**
 * Depth-first search of the asset tree under str for the license file name. The name is checked
 * before any descent, so the first match in listing order wins. Names ending in "." are not
 * entered, and entries whose listing is empty (plain files) are skipped. Paths are joined with
 * File.separator, with no prefix at the root "": a match in folder "licenses" returns "licenses/"
 * plus the file name. Returns null when nothing matches.
 */
public static String findLicensePath(Context context, String str) throws IOException {
    String[] paths = context.getAssets().list(str);
    if (paths != null && paths.length != 0) {
        for (String subPath : paths) {
            if (Intrinsics.areEqual(subPath, "ValraZoSDKLicense-Android.json")) {
                String prefix = str.equals("") ? "" : Intrinsics.stringPlus(str, File.separator);
                return Intrinsics.stringPlus(prefix, subPath);
            }

            if (!StringUtils.endsWith(subPath, ".")) {
                String prefix = str.equals("") ? "" : Intrinsics.stringPlus(str, File.separator);
                String newPath = Intrinsics.stringPlus(prefix, subPath);
                String[] inner = context.getAssets().list(newPath);
                if (inner != null && inner.length != 0) {
                    String found = findLicensePath(context, newPath);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
    }

    return null;
}
  
  /**
   * Lists running processes through ActivityManager, using an empty list when the service or its
   * result is null. It drops null entries, keeps processes with this app's uid and maps each to
   * ProcessDetails. The boolean is true only for the process whose name equals the application's
   * processName.
   */
  public static ArrayList getSameUidRunningProcesses(Context context) {
    int myUid = context.getApplicationInfo().uid;
    String myPackage = context.getApplicationInfo().processName;
    Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
    List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
    Iterable processList = runningAppProcesses != null ? runningAppProcesses
        : CollectionsKt.emptyList();
    ArrayList list = new ArrayList();
    for (Object o : processList) {
      if (o != null) {
        list.add(o);
      }
    }

    ArrayList filtered = new ArrayList();
    for (Object process : list) {
      if (((ActivityManager.RunningAppProcessInfo) process).uid == myUid) {
        filtered.add(process);
      }
    }

    ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault((Iterable) filtered, 10));
    for (Object item : filtered) {
      ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) item;
      String name = info.processName;
      int pid = info.pid;
      int importance = info.importance;
      boolean isImportant =
          Intrinsics.areEqual(info.processName, myPackage);
      ProcessDetails pInfo = new ProcessDetails(name, pid, importance, isImportant);
      result.add(pInfo);
    }

    return result;
  }

public static Drawable loadDrawable(Context context, int iconRes) {
    return AppCompatResources.getDrawable(context, iconRes);
  }
  
  public static final LocationNotifier conditionFalse = new LocationNotifier("CONDITION_FALSE", 2);
 
   /**
    * Set to 12 by the shown constructor; with 12, hashCode and toString use the runtime class
    * name, and any other value falls back to Object's versions.
    */
   public final int kind;

   public FileUtil() {
       kind = 12;
   }

@Override
public int hashCode() {
  if (this.kind != 12) {
        return super.hashCode();
    }
    // Derived from toString, so every instance of one runtime class with kind 12 has the same
    // hash.
    return toString().hashCode();
}

 
@Override
public String toString() {
  if (this.kind != 12) {
        return super.toString();
    }

    // The name is the qualified Kotlin name of the runtime class, not of this base
    // class.
    String name = Reflection.getOrCreateKotlinClass(getClass()).getQualifiedName();
    // Kotlin reflection gives no qualified name for local or anonymous classes, and checkNotNull
    // then throws for them.
    Intrinsics.checkNotNull(name);
    return name;
}
  


    /** The value of one hex digit (0-9, a-f, A-F); any other character throws IllegalArgumentException. */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
