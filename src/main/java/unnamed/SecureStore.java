/*
 * Combines several helpers behind four untyped fields whose meaning depends on how each instance
 * was set up. The helpers cover AES-GCM encryption of string values with keys kept in the Android
 * keystore, JSON persistence of a Bundle in SharedPreferences, a camera StreamSpec builder,
 * ViewPager2 page accessibility actions, Fresco image loading, a coroutine channel feeder, a
 * car-connection confirmation dialog, and trip-recorder state and control. Encrypted values travel
 * as a JSON object of Base64 ciphertext and IV through a storage object, and the key is looked up
 * or created by alias. The instance from getInstance keeps a plain Object in store, and the
 * drive-session and trip methods all synchronize on it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ChannelResult;
import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.StreamSpec;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privilia.core.driving.TripRecorderService;
import com.privilia.intsdk.model.data.DrvLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequest.RequestLevel;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.targatelematics.targadrive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SecureStore {
    /**
     * Assigned by getInstance on its first call; instances built through the public constructors
     * are separate objects and never become this one.
     */
    public static SecureStore instance;
    /**
     * Each of these four fields holds a different object depending on the constructor or setup
     * used, and every method casts them to the type it expects, so calling a method meant for
     * another role fails with ClassCastException.
     */
    public Object listener;
    public Object state;
    public Object store;
    public Object holder;
    /** The single-car confirmation's vehicle: its position in the car awareness vehicle list. */
    public int position;
    
    /**
     * Generates a new AES key inside the Android keystore under the given alias; the keystore
     * provider persists it there, so a later getOrCreateKey with the same alias finds it again.
     */
    public static SecretKey createAesKey(String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        final KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt (1 | 2); GCM with NoPadding is the mode that decrypt
        // later re-initialises with a 128-bit tag and the stored IV.
        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding");
        // Enrolling a new fingerprint or face does not invalidate the key, so values encrypted
        // earlier stay readable after biometric changes.
        builder.setInvalidatedByBiometricEnrollment(false);
        instance.init(builder.build());
        return instance.generateKey();
    }
    
    /**
     * Lazy singleton: the synchronized method ensures that concurrent first callers share one
     * instance, which starts with no vehicle type and an idle trip state.
     */
    public static synchronized SecureStore getInstance() {
        if (instance == null) {
            final SecureStore secureStore = new SecureStore();
            // A fresh plain Object whose only role here is to be the monitor that the
            // drive-session readers and trip methods synchronize on.
            secureStore.store = new Object();
            secureStore.holder = VehicleType.NONE;
            secureStore.state = TripState.idle;
            SecureStore.instance = secureStore;
        }
        return SecureStore.instance;
    }
    
    public SecureStore(final SimpleDraweeView simpleDraweeView) {
        Intrinsics.checkNotNullParameter(simpleDraweeView, "simpleDraweeView");
        this.store = simpleDraweeView;
        this.listener = new ImageListener(this);
        this.holder = FileUtil.createSynchronizedLazy(new LazyInitializer(15));
    }
    
    /**
     * Scans the timestamps from newest to oldest and returns a two-element list: the last index
     * whose time is at or before startTime, then the last index at or before endTime. Example:
     * times [100, 200, 300, 400], start 150 and end 350 give endIndex 2 at i = 2 and startIndex 0
     * at i = 0, so the result is [0, 2]. The list is expected to be in ascending time order.
     */
    public static LinkedList findTrailIndices(final LinkedList trailTimeStampsList, final long startTime, final long endTime) {
        Intrinsics.checkNotNullParameter(trailTimeStampsList, "trailTimeStampsList");
        final int size = trailTimeStampsList.size();
        if (size > 0) {
            final LinkedList indices = new LinkedList();
            int i = size - 1;
            int startIndex = -1;
            int endIndex = -1;
            // The loop stops as soon as both indices are found, so long trails are only walked
            // back as far as the earlier bound.
            while (-1 < i) {
                if (startIndex < 0 && ((Number)trailTimeStampsList.get(i)).longValue() <= startTime) {
                    startIndex = i;
                }
                if (endIndex < 0 && ((Number)trailTimeStampsList.get(i)).longValue() <= endTime) {
                    endIndex = i;
                }
                if (startIndex >= 0 && endIndex >= 0) {
                    break;
                }
                --i;
            }
            // An index stays -1 when every timestamp is later than its bound, such as a startTime
            // before the first sample; callers must check for -1 before using it.
            indices.add(startIndex);
            indices.add(endIndex);
            return indices;
        }
        // An empty list returns null rather than a pair of -1 values.
        return null;
    }
    
    /**
     * Rebuilds the page-navigation accessibility actions on the ViewPager2 in holder so that they
     * match its current item, item count, orientation and layout direction.
     */
    public void updateAccessibilityActions() {
        final ViewPager2 viewPager2 = (ViewPager2)this.holder;
        // All four page actions are removed first, so an action that no longer applies, such as
        // next on the last page, does not linger from an earlier call.
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageDown);
        // With no adapter, no items, or user input disabled, the pager is left with no page
        // actions at all.
        if (viewPager2.getAdapter() == null) {
            return;
        }
        final int count = viewPager2.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        if (!viewPager2.isUserInputEnabled()) {
            return;
        }
        final int orientation = viewPager2.getOrientation();
        final PlayCoreAdapter playCoreAdapter = (PlayCoreAdapter)this.state;
        final ComponentListener componentListener = (ComponentListener)this.store;
        // Orientation 0 is horizontal; in a right-to-left layout (direction 1) going to the next
        // page is a page-left gesture, so the left and right actions swap.
        if (orientation == 0) {
            final boolean isRtl = viewPager2.getLayoutDirection() == 1;
            int nextAction;
            if (isRtl) {
                nextAction = android.R.id.accessibilityActionPageLeft;
            }
            else {
                nextAction = android.R.id.accessibilityActionPageRight;
            }
            int previousAction;
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight;
            }
            else {
                previousAction = android.R.id.accessibilityActionPageLeft;
            }
            // Next is offered only before the last page and previous only after the first.
            // Example: with 3 items and current item 0, only the next action is added.
            if (viewPager2.getCurrentItem() < count - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(nextAction, null), null, (view, arguments) -> componentListener.onNavigateNext(view));
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(previousAction, null), null, (view, arguments) -> playCoreAdapter.perform(view));
            }
        }
        else {
            if (viewPager2.getCurrentItem() < count - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, (view, arguments) -> componentListener.onNavigateNext(view));
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, (view, arguments) -> playCoreAdapter.perform(view));
            }
        }
    }
    
    /**
     * Returns the cached Bundle when one exists; otherwise it reads the JSON array stored under
     * the key in listener once and rebuilds the Bundle from entries of the form {"n": name, "t":
     * type, "v": value}.
     */
    public Bundle loadBundle() {
        if ((Bundle)this.state == null) {
            final ContextHolder contextHolder = (ContextHolder)this.holder;
            final String serialized = contextHolder.getPreferences().getString((String)this.listener, null);
            if (serialized != null) {
                try {
                    final Bundle state = new Bundle();
                    final JSONArray jsonArray = new JSONArray(serialized);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String key = jsonObject.getString("n");
                            final String type = jsonObject.getString("t");
                            // 0 = string, 1 = double, 2 = long, 3 = int array, 4 = long array
                            int n = -1;
                            // The switch on hashCode is followed by an equals check, so another
                            // string whose hash collides still leaves n at -1 and is logged as
                            // unrecognized.
                            switch (type.hashCode()) {
                                case 3352: {
                                    if (type.equals("ia")) {
                                        n = 3;
                                    }
                                    break;
                                }
                                case 115: {
                                    if (type.equals("s")) {
                                        n = 0;
                                    }
                                    break;
                                }
                                case 100: {
                                    if (type.equals("d")) {
                                        n = 1;
                                    }
                                    break;
                                }
                                case 3445: {
                                    if (type.equals("la")) {
                                        n = 4;
                                    }
                                    break;
                                }
                                case 108: {
                                    if (type.equals("l")) {
                                        n = 2;
                                    }
                                    break;
                                }
                            }
                            if (n != 0) {
                                if (n != 1) {
                                    if (n != 2) {
                                        final ScreenHost screen = (ScreenHost)contextHolder.screen;
                                        if (n != 3) {
                                            if (n != 4) {
                                                contextHolder.getLogs().logger.logError(type, "Unrecognized persisted bundle type. Type");
                                            }
                                            else {
                                                // Array entries are restored only when the array
                                                // flag is on; when it is off they are skipped with
                                                // no log. The "v" text is what Arrays.toString
                                                // wrote, such as "[1, 2, 3]", which JSONArray parses
                                                // back into elements.
                                                FeatureGate.ensureLoaded();
                                                if (screen.settings.getFlag(null, Keys.BUNDLE_ARRAY_VALUES)) {
                                                    final JSONArray valuesArray = new JSONArray(jsonObject.getString("v"));
                                                    final int length = valuesArray.length();
                                                    final long[] array = new long[length];
                                                    for (int j = 0; j < length; ++j) {
                                                        array[j] = valuesArray.optLong(j);
                                                    }
                                                    state.putLongArray(key, array);
                                                }
                                            }
                                        }
                                        else {
                                            FeatureGate.ensureLoaded();
                                            if (screen.settings.getFlag(null, Keys.BUNDLE_ARRAY_VALUES)) {
                                                final JSONArray valuesArray = new JSONArray(jsonObject.getString("v"));
                                                final int length = valuesArray.length();
                                                final int[] array = new int[length];
                                                for (int j = 0; j < length; ++j) {
                                                    array[j] = valuesArray.optInt(j);
                                                }
                                                state.putIntArray(key, array);
                                            }
                                        }
                                    }
                                    else {
                                        // Scalars are stored as text, so they are parsed back
                                        // here; a malformed number throws NumberFormatException,
                                        // which drops just this entry.
                                        state.putLong(key, Long.parseLong(jsonObject.getString("v")));
                                    }
                                }
                                else {
                                    state.putDouble(key, Double.parseDouble(jsonObject.getString("v")));
                                }
                            }
                            else {
                                state.putString(key, jsonObject.getString("v"));
                            }
                        }
                        catch (JSONException | NumberFormatException ex) {
                            // A bad entry is skipped while the remaining entries still load.
                            contextHolder.getLogs().logger.logWarning("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // The rebuilt Bundle is cached only when the whole array parsed, even if some
                    // entries were dropped.
                    this.state = state;
                }
                catch (JSONException ex) {
                    // If the stored text is not a JSON array, nothing is cached here and the
                    // fallback below applies.
                    contextHolder.getLogs().logger.logWarning("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // With nothing stored or an unparseable array, the empty Bundle created by the
            // constructor is cached and returned, so this method does not return null.
            if ((Bundle)this.state == null) {
                this.state = (Bundle)this.store;
            }
        }
        return (Bundle)this.state;
    }
    
    /**
     * Serializes the Bundle into the JSON array format that loadBundle reads, writes it under the
     * key in listener, and caches the Bundle so that the next loadBundle returns it without
     * reading preferences.
     */
    public void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        final ContextHolder contextHolder = (ContextHolder)this.holder;
        final SharedPreferences.Editor edit = contextHolder.getPreferences().edit();
        // An empty or null Bundle removes the key instead of writing "[]", so a later fresh load
        // falls back to the empty default Bundle.
        if (bundle.size() == 0) {
            edit.remove((String)this.listener);
        }
        else {
            final JSONArray jsonArray = new JSONArray();
            for (final String s : bundle.keySet()) {
                final Object value = bundle.get(s);
                if (value != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("n", s);
                        FeatureGate.ensureLoaded();
                        // With the array flag on, int and long arrays are written as well as
                        // String, Long and Double; Integer, Boolean and other types are logged and
                        // left out.
                        if (((ScreenHost)contextHolder.screen).settings.getFlag(null, Keys.BUNDLE_ARRAY_VALUES)) {
                            if (value instanceof String) {
                                jsonObject.put("v", String.valueOf(value));
                                jsonObject.put("t", "s");
                            }
                            else if (value instanceof Long) {
                                jsonObject.put("v", String.valueOf(value));
                                jsonObject.put("t", "l");
                            }
                            else if (value instanceof int[]) {
                                // Arrays.toString gives text such as "[1, 2, 3]", which is valid
                                // JSON array syntax and can be parsed back on load.
                                jsonObject.put("v", Arrays.toString((int[])value));
                                jsonObject.put("t", "ia");
                            }
                            else if (value instanceof long[]) {
                                jsonObject.put("v", Arrays.toString((long[])value));
                                jsonObject.put("t", "la");
                            }
                            else {
                                // The continue skips jsonArray.put, so an unsupported value is
                                // left out of the saved data while the other keys are still
                                // written.
                                if (!(value instanceof Double)) {
                                    contextHolder.getLogs().logger.logError(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                    continue;
                                }
                                jsonObject.put("v", String.valueOf(value));
                                jsonObject.put("t", "d");
                            }
                        }
                        else {
                            // With the flag off, only String, Long and Double survive; arrays are
                            // logged as unsupported and skipped.
                            jsonObject.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                jsonObject.put("t", "s");
                            }
                            else if (value instanceof Long) {
                                jsonObject.put("t", "l");
                            }
                            else {
                                if (!(value instanceof Double)) {
                                    contextHolder.getLogs().logger.logError(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                    continue;
                                }
                                jsonObject.put("t", "d");
                            }
                        }
                        jsonArray.put(jsonObject);
                    }
                    catch (JSONException ex) {
                        contextHolder.getLogs().logger.logError(ex, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            // The whole array replaces the previous value under the key; keys missing from this
            // Bundle disappear from storage.
            edit.putString((String)this.listener, jsonArray.toString());
        }
        // apply writes asynchronously, and the in-memory cache is updated at once with the
        // caller's Bundle object itself.
        edit.apply();
        this.state = bundle;
    }
    
    /**
     * Builds a StreamSpec from the resolution in store, the dynamic range in state and the
     * frame-rate range in listener; the implementation options in holder are not checked for null.
     */
    public StreamSpec build() {
        String s;
        if ((Size)this.store == null) {
            s = " resolution";
        }
        else {
            s = "";
        }
        if ((DynamicRange)this.state == null) {
            s = s.concat(" dynamicRange");
        }
        if ((Range)this.listener == null) {
            s = s.concat(" expectedFrameRateRange");
        }
        if (s.isEmpty()) {
            return StreamSpec.builder((Size)this.store).setDynamicRange((DynamicRange)this.state).setExpectedFrameRateRange((Range)this.listener).setImplementationOptions((Config)this.holder).build();
        }
        // Every missing property is named. Example: with no resolution and no frame-rate range, s
        // becomes " resolution expectedFrameRateRange" and the message reads "Missing required
        // properties: resolution expectedFrameRateRange".
        throw new IllegalStateException("Missing required properties:".concat(s));
    }
    
    /**
     * Any type except 3 builds the single-car confirmation dialog from its layout binding; type 3
     * stores a DialogHolder and a plain Dialog instead.
     */
    public SecureStore(final Context context, final ConnectionActions carConnectionManager, final int type) {
        switch (type) {
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(carConnectionManager, "carConnectionManager");
                this.store = context;
                this.state = carConnectionManager;
                final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_DialogWhenLarge_NoActionBar);
                this.listener = dialog;
                final ViewDataBinding inflate = ViewBindingInflater.inflate(LayoutInflater.from(context), R.layout.car_connection_landing_dialog_single, null, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                final AbstractCarBinding holder = (AbstractCarBinding)inflate;
                this.holder = holder;
                // Feature 1 removes the title bar; the dialog cannot be dismissed with back or an
                // outside tap, and a transparent window background lets the layout draw its own
                // shape.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                dialog.setContentView(holder.getRoot());
                final Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(carConnectionManager, "connectionManager");
                this.store = context;
                this.state = carConnectionManager;
                this.listener = new DialogHolder(context);
                this.holder = new Dialog(context);
                break;
            }
        }
    }
    
    /**
     * Sets up the Bundle persistence role: holder gives access to preferences and logging,
     * listener is the preference key, and store is the empty fallback Bundle.
     */
    public SecureStore(final ContextHolder holder, final String prefsKey) {
        this.holder = holder;
        // Throws if the key is null or empty, before any field that depends on it is set.
        Preconditions.checkNotEmpty(prefsKey);
        this.listener = prefsKey;
        this.store = new Bundle();
    }

    public SecureStore() {
    }

    /**
     * Returns the keystore's secret key for the alias, creates one only when create is true, and
     * otherwise returns null.
     */
    public SecretKey getOrCreateKey(final KeyStore keyStore, final String alias, final boolean create) {
        SecretKey key = null;
        Throwable error;
        try {
            if (keyStore.containsAlias(alias)) {
                // Entries are read without protection parameters, as AndroidKeyStore keys need
                // none here.
                return ((KeyStore.SecretKeyEntry)keyStore.getEntry(alias, null)).getSecretKey();
            }
            if (create) {
                key = createAesKey(alias);
            }
            // With create false and no entry, the result is null; decrypt relies on this so that
            // reading never creates a key.
            return key;
        }
        catch (NoSuchProviderException ex) {
            error = ex;
        }
        catch (NoSuchAlgorithmException ex) {
            error = ex;
        }
        catch (InvalidAlgorithmParameterException ex) {
            error = ex;
        }
        catch (KeyStoreException ex) {
            error = ex;
        }
        catch (UnrecoverableEntryException ex) {
            error = ex;
        }
        // On any keystore or generation error the message is sent to analytics only when holder is
        // set, and null is returned.
        if ((ParserFactory)this.holder != null) {
            final String message = error.getMessage();
            Analytics.getInstance().log(AnalyticsEvent2.debug, message);
        }
        return key;
    }

    /**
     * Formats the number held in state in the requested libphonenumber format, using the device's
     * default locale country as the region for numbers without a country code.
     */
    public String formatPhoneNumber(final PhoneNumberUtil.PhoneNumberFormat phoneFormat) {
        final String str = (String)this.state;
        try {
            final PhoneNumberUtil helper = PhoneNumberUtil.getInstance();
            return helper.format(helper.parse(str, Locale.getDefault().getCountry()), phoneFormat);
        }
        catch (NumberParseException ex) {
            ex.printStackTrace();
            // When libphonenumber cannot parse the number, the platform formatter is used with the
            // same country instead.
            return PhoneNumberUtils.formatNumber(str, Locale.getDefault().getCountry());
        }
    }

    /**
     * Returns the session's throttle list object itself; the lock covers only reading the
     * reference, so callers who iterate do so outside the lock.
     */
    public LinkedList getPoints() {
        synchronized (this.store) {
            return ((DriveSession)this.state).throttleSamples;
        }
    }

    public LinkedList getLevels() {
        synchronized (this.store) {
            return ((DriveSession)this.state).gpsFixes;
        }
    }

    public LinkedList getCounts() {
        synchronized (this.store) {
            return ((DriveSession)this.state).headingSamples;
        }
    }

    /**
     * Finds the accelerometer timestamp closest to the given time and builds a location from the
     * GPS fix and speed sample at the same index, or returns null.
     */
    public synchronized DrvLocation getLocationAt(final long timestamp) {
        DrvLocation drvLocation;
        synchronized (this.store) {
            final LinkedList trailTimeStampsList = ((DriveSession)this.state).accelSamples;
            Intrinsics.checkNotNullParameter(trailTimeStampsList, "trailTimeStampsList");
            int nearestIndex = -1;
            // A timestamp of zero or less leaves the index at -1, so the result is null.
            if (timestamp > 0L) {
                final Iterator iterator = trailTimeStampsList.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                // Timestamps more than Integer.MAX_VALUE milliseconds away never match, and the
                // strict comparison keeps the earlier index on a tie. Example: times [1000, 2000]
                // and timestamp 1500 pick index 0.
                long minDistance = 2147483647L;
                int position = -1;
                while (iterator.hasNext()) {
                    final Object value = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(value, "next(...)");
                    final long longValue = ((Number)value).longValue();
                    ++position;
                    final long abs = Math.abs(longValue - timestamp);
                    if (minDistance > abs) {
                        nearestIndex = position;
                        minDistance = abs;
                    }
                }
            }
            // Each GPS fix is a list whose elements 0 and 1 are latitude and longitude; the speed
            // is truncated to an int.
            if (nearestIndex >= 0 && nearestIndex < ((DriveSession)this.state).gpsFixes.size()) {
                final Object latitude = ((LinkedList)((DriveSession)this.state).gpsFixes.get(nearestIndex)).get(0);
                Intrinsics.checkNotNullExpressionValue(latitude, "get(...)");
                final double pointLatitude = ((Number)latitude).doubleValue();
                final Object longitude = ((LinkedList)((DriveSession)this.state).gpsFixes.get(nearestIndex)).get(1);
                Intrinsics.checkNotNullExpressionValue(longitude, "get(...)");
                final double pointLongitude = ((Number)longitude).doubleValue();
                final Object speed = ((DriveSession)this.state).speedSamples.get(nearestIndex);
                Intrinsics.checkNotNullExpressionValue(speed, "get(...)");
                drvLocation = new DrvLocation(pointLatitude, pointLongitude, ((Number)speed).intValue());
            }
            else {
                drvLocation = null;
            }
        }
        return drvLocation;
    }

    /** The decrypted value under the name MainActivity reads it by (the engineering state key). */
    public String getString(String alias) {
        return decrypt(alias);
    }

    /**
     * Reads the JSON stored under the alias, decrypts it with the keystore key of the same alias,
     * and returns the plain text, or null when the key, stored value or cipher is missing or any
     * step fails.
     */
    public String decrypt(String alias) {
        final SecretKey key = this.getOrCreateKey((KeyStore)this.store, alias, false);
        String string = null;
        if (key != null) {
            final String stored = ((StorageManager)this.listener).getString(alias, null);
            final Cipher cipher = (Cipher)this.state;
            if (cipher != null && stored != null) {
                try {
                    final JSONObject jsonObject = new JSONObject(stored);
                    // Both parts are Base64 with default flags, matching how encrypt wrote them.
                    final byte[] decode = Base64.decode(jsonObject.getString("enc_val"), 0);
                    final byte[] decode2 = Base64.decode(jsonObject.getString("enc_iv"), 0);
                    // Mode 2 is decrypt; GCM checks the 128-bit tag against the stored IV, so
                    // altered data fails with an exception instead of returning wrong text.
                    cipher.init(2, key, new GCMParameterSpec(128, decode2));
                    // Bytes become a string in the platform default charset, the same charset
                    // getBytes used in encrypt.
                    string = new String(cipher.doFinal(decode));
                }
                catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException | JSONException | InvalidAlgorithmParameterException ex) {
                    // Failures are logged only when holder is set; the method then returns null.
                    if ((ParserFactory)this.holder != null) {
                        final String message = ex.getMessage();
                        Analytics.getInstance().log(AnalyticsEvent2.debug, message);
                    }
                }
            }
        }
        return string;
    }

    /**
     * Returns a subList view of the brake samples that is backed by the session list, not a copy;
     * out-of-range indices throw IndexOutOfBoundsException.
     */
    public List getSublist(final int fromIndex, final int toIndex) {
        synchronized (this.store) {
            final List subList = ((DriveSession)this.state).brakeSamples.subList(fromIndex, toIndex);
            Intrinsics.checkNotNullExpressionValue(subList, "subList(...)");
            return subList;
        }
    }

    public LinkedList getTimestamps() {
        synchronized (this.store) {
            return ((DriveSession)this.state).accelSamples;
        }
    }

    /**
     * Takes the instance monitor and then the store lock, so callers of other synchronized
     * instance methods wait as well.
     */
    public synchronized String getAlias() {
        synchronized (this.store) {
            final String str = (String)this.listener;
            return str;
        }
    }

    public float getSampleRate() {
        synchronized (this.store) {
            final int size = ((DriveSession)this.state).accelSamples.size();
            // Two or fewer samples, or a time span in milliseconds smaller than the sample count,
            // report a rate of 0 instead of dividing.
            if (((DriveSession)this.state).accelSamples.size() <= 2) {
                return 0.0f;
            }
            final long duration = ((Number)((DriveSession)this.state).accelSamples.getLast()).longValue() - ((Number)((DriveSession)this.state).accelSamples.getFirst()).longValue();
            if (duration < size) {
                return 0.0f;
            }
            // The division is done on longs, so the mean interval is truncated first. Example: 5
            // samples spanning 2000 ms give 400 ms, hence 2.5 per second; 3 samples over 1000 ms
            // give 333, hence about 3.003.
            final float rate = 1000.0f / (duration / size);
            // The rate is rounded half-up to one decimal place through its decimal string, so
            // 3.003 becomes 3.0.
            return new BigDecimal(String.valueOf(rate)).setScale(1, RoundingMode.HALF_UP).floatValue();
        }
    }

    public boolean isDetectingTrip() {
        synchronized (this.store) {
            return (TripState)this.state == TripState.detectingTrip;
        }
    }

    public boolean isRecordingTrip() {
        synchronized (this.store) {
            return (TripState)this.state == TripState.recordingTrip;
        }
    }

    /**
     * A trip counts as active while it is being detected or recorded.
     */
    public boolean isActive() {
        synchronized (this.store) {
            return (TripState)this.state == TripState.recordingTrip || (TripState)this.state == TripState.detectingTrip;
        }
    }

    /**
     * Points the SimpleDraweeView at a new controller with the ImageListener callback, then starts
     * a full-fetch Fresco request for the URI and hands it to the provider's tracked instances.
     */
    public void loadImage(final Uri uri, final CoreHelper state) {
        this.state = state;
        final String string = uri.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        final int length = string.length();
        final ReportBuilder builder = ThemeAttributes3.builder;
        final SetupBase imageRequestBuilder = new ContextSetDelegate((Context)builder.source, (StateHolder)builder.extra, (SetupDelegate)builder.holder, null, null);
        final SimpleDraweeView simpleDraweeView = (SimpleDraweeView)this.store;
        imageRequestBuilder.controller = simpleDraweeView.getController();
        // The provider set is attached only for a non-empty URI string; an empty one gets no
        // providers.
        imageRequestBuilder.providers = (length == 0) ? null : (WeakSetProvider)((SynchronizedLazy)this.holder).getValue();
        imageRequestBuilder.callback = (ImageListener)this.listener;
        simpleDraweeView.setController(imageRequestBuilder.build());
        // FULL_FETCH allows the request to load from network or disk, not only from memory cache.
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        final WeakSetProvider weakSetProvider = (WeakSetProvider)((SynchronizedLazy)this.holder).getValue();
        final ImagePipeline config = Fresco.getImagePipeline();
        final ServiceHolder2 delegate = new ServiceHolder2(config, request, RequestLevel.FULL_FETCH);
        // The new request replaces the provider's delegate, and only instances that are not yet
        // finished are attached to it.
        weakSetProvider.delegate = delegate;
        for (final Object next : weakSetProvider.instances) {
            if (!((ManagedInstance)next).isFinished()) {
                ((ManagedInstance)next).attach(delegate);
            }
        }
    }

    /**
     * Puts the item on the channel without suspending and starts the worker coroutine only when
     * the pending count goes from 0 to 1.
     */
    public void offer(final OfferItem offerItem) {
        try {
            final Object trySend = ((EventChannel)this.listener).trySend(offerItem);
            // ChannelResult.Closed is a subclass of Failed, so it must be checked first or a
            // closed channel would report the generic check failure.
            if (trySend instanceof ChannelResult.Closed) {
                Throwable sendException = null;
                final ChannelResult.Closed closedCause = (trySend instanceof ChannelResult.Closed) ? (ChannelResult.Closed)trySend : null;
                if (closedCause != null) {
                    sendException = closedCause.cause;
                }
                // A channel closed with a cause rethrows that cause; a plain close gives
                // ClosedSendChannelException.
                throw (sendException == null) ? new ClosedSendChannelException("Channel was closed normally") : sendException;
            }
            if (!(trySend instanceof ChannelResult.Failed)) {
                // getAndIncrement returns the previous count, so only the first item after an idle
                // period launches the worker.
                if (((AtomicInteger)this.holder).getAndIncrement() == 0) {
                    CameraPhotoHelper.launchAsync((CoroutineScope)this.store, null, new WorkerLoopCoroutine(this, null), 3);
                }
                return;
            }
            // A non-closed failure means the channel could not take the item at once, such as a
            // full buffer.
            throw new IllegalStateException("Check failed.".toString());
        }
        catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hides the inner RecyclerView from accessibility (mode 2) so the pager speaks for it, and
     * raises the pager from auto (0) to yes (1) while leaving an explicit setting alone.
     */
    public void setupAccessibility(final RecyclerView accessibleView) {
        accessibleView.setImportantForAccessibility(2);
        this.listener = new DataObserverAdapter(1, this);
        final ViewPager2 viewPager2 = (ViewPager2)this.holder;
        if (viewPager2.getImportantForAccessibility() == 0) {
            viewPager2.setImportantForAccessibility(1);
        }
    }

    /**
     * Removes the stored ciphertext before the keystore entry; a keystore error afterwards still
     * leaves the value removed.
     */
    public void deleteKey(final String alias) {
        final KeyStore ks = (KeyStore)this.store;
        try {
            ((StorageManager)this.listener).remove(alias);
            if (ks.containsAlias(alias)) {
                ks.deleteEntry(alias);
            }
        }
        catch (KeyStoreException ex) {
            if ((ParserFactory)this.holder != null) {
                final String message = ex.getMessage();
                Analytics.getInstance().log(AnalyticsEvent2.debug, message);
            }
        }
    }

    /**
     * Encrypts the value with the alias's key, creating the key on first use, and stores the JSON
     * of Base64 ciphertext and IV under the same alias.
     */
    public void encrypt(final String alias, final String value) {
        final SecretKey key = this.getOrCreateKey((KeyStore)this.store, alias, true);
        if (key != null) {
            final Cipher cipher = (Cipher)this.state;
            String string = null;
            if (cipher != null) {
                try {
                    // Mode 1 is encrypt; no IV is passed, so the provider picks a fresh one, and
                    // it is read with getIV after init so that decrypt can reuse it.
                    cipher.init(1, key);
                    final byte[] iv = cipher.getIV();
                    final String encodeToString = Base64.encodeToString(cipher.doFinal(value.getBytes()), 0);
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("enc_val", encodeToString);
                    jsonObject.put("enc_iv", Base64.encodeToString(iv, 0));
                    string = jsonObject.toString();
                }
                catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException | JSONException ex) {
                    if ((ParserFactory)this.holder != null) {
                        final String message = ex.getMessage();
                        Analytics.getInstance().log(AnalyticsEvent2.debug, message);
                    }
                }
            }
            // Storage is written only on success, so a failed encryption keeps any previous value.
            if (string != null) {
                ((StorageManager)this.listener).putString(alias, string, false);
            }
        }
    }

    /**
     * Fills the single-car dialog with the connection and car names, wires its buttons and link,
     * and shows it.
     */
    public void showConfirmation(final String connectionName, final String carName, final boolean showLink) {
        Intrinsics.checkNotNullParameter(connectionName, "connectionName");
        final AbstractCarBinding abstractCarBinding = (AbstractCarBinding)this.holder;
        // The string resource is formatted with the two names and rendered as HTML; a null carName
        // is not checked here.
        abstractCarBinding.titleView.setText(AppUtils2.formatHtmlResource((Context)this.store, R.string.connection_confirmation_screen_single_car_text, new Object[] { connectionName, carName }));
        // Each ConfirmClickListener gets a distinct index from 0 to 3 for the secondary button,
        // primary button, icon and link.
        abstractCarBinding.secondaryButton.setOnClickListener(new ConfirmClickListener(this, 0));
        abstractCarBinding.primaryButton.setOnClickListener(new ConfirmClickListener(this, 1));
        abstractCarBinding.iconView.setOnClickListener(new ConfirmClickListener(this, 2));
        final View underlinedText = abstractCarBinding.underlinedText;
        if (showLink) {
            // The link gets a click handler only when it is shown.
            underlinedText.setVisibility(View.VISIBLE);
            underlinedText.setOnClickListener(new ConfirmClickListener(this, 3));
        }
        else {
            underlinedText.setVisibility(View.GONE);
        }
        // The dialog is shown only while the app is in the foreground.
        if (AppServices.lazyDefaults.isForeground) {
            ((Dialog)this.listener).show();
        }
    }

    /**
     * Under the store lock and only with every location permission granted, builds trip settings
     * from the location source and tags and starts the recorder as a foreground service.
     */
    public void startTripRecorder(final TripState2 locationSource, final String tagList, final Context context) {
        synchronized (this.store) {
            if (FileUtil.hasAllLocationPermissions(context)) {
                final TripSettings tripSettings = new TripSettings();
                Intrinsics.checkNotNullParameter(locationSource, "<set-?>");
                tripSettings.locationSource = locationSource;
                try {
                    final SortedSet tagSet = Collections.synchronizedSortedSet(new TreeSet());
                    if (tagList != null) {
                        // Tags are split on ':' into a sorted set, so duplicates collapse and
                        // order becomes alphabetical. Example: "work:city:work" yields {city,
                        // work}. A null tagList leaves the settings' own tags.
                        Collections.addAll(tagSet, tagList.split(":"));
                        Intrinsics.checkNotNullParameter(tagSet, "<set-?>");
                        tripSettings.tags = tagSet;
                    }
                }
                catch (Exception ex) {
                    // A failure while building tags is logged, and the recorder still starts.
                    Analytics.getInstance().log(AnalyticsEvent2.debug, ex.getMessage());
                    ex.printStackTrace();
                }
                final PersistedState options = tripSettings.toOptions();
                Intrinsics.checkNotNullParameter(context, "context");
                // Simulated data is cleared before each start so that the recorder does not pick
                // up data from an earlier run.
                BitFlags.simulatedData = null;
                final Intent intent = new Intent(context, TripRecorderService.class);
                intent.putExtra("trp_run_cngf_key", options);
                final int defaultValue = MockLocationService.state;
                // The wake lock is taken before the service is started.
                CameraMetadataHolder.getInstance().acquireWakeLock(context, TripRecorderService.class.getCanonicalName());
                ViewFinder.startForegroundService(context, intent);
            }
            else {
                // Without permissions nothing is started; the attempt is only logged.
                Analytics.getInstance().log(AnalyticsEvent2.debug, "unable to start trip recorder, no permissions");
            }
        }
    }

    /**
     * Asks the recorder to stop right away with the given reason, and only while a trip is
     * recording.
     */
    public void stopTripRecorder(final Context context, final StopReason stopReason) {
        synchronized (this.store) {
            // isRecordingTrip takes the same store monitor again, which Java allows because
            // monitors are reentrant.
            if (this.isRecordingTrip()) {
                final Intent intent = new Intent("stop_trp_immediate");
                intent.putExtra("stop_trp_immediate_rsn_key", stopReason);
                // setPackage limits delivery of the broadcast to receivers in this app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
