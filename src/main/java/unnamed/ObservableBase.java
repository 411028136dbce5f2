package unnamed;

import kotlinx.serialization.KSerializer;
import io.reactivex.plugins.RxJavaPlugins;
import androidx.lifecycle.ReportFragment;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.core.provider.FontRequest;
import androidx.core.content.res.FontResourcesParserCompat;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.TooltipCompat;
import kotlin.ranges.IntRange;
import androidx.lifecycle.LifecycleRegistry;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import io.reactivex.Observer;
import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.targatelematics.targadrive.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract source whose subscribe wraps subscribeActual with error handling; the static helpers
 * below do not use instance state.
 */
public abstract class ObservableBase {
    /** The auto-reset permission state TaskKind sets (ObservableBase.getInstance().setAutoResetApplied). */
    public static AutoResetState getInstance() {
        return AutoResetState.INSTANCE;
    }

    public static final KSerializer[] emptySerializers = new KSerializer[0];
    public static final WorkerPool smallPool = new WorkerPool(5);

    /**
     * This method takes some [textMap] value and looks it up in the provided [stringMap].
     * Returns the [resultArray] entry at the matching index, or null if no matching string is found.
     */
    public static String mapValue(String textMap, String[] stringMap, String[] resultArray) {
        // Only indices present in both arrays are compared, so with 3 keys and 2 results the third
        // key can never match.
        int minLength = Math.min(stringMap.length, resultArray.length);

        for (int i = 0; i < minLength; i++) {
            String mapped = stringMap[i];
            boolean areEqual;

            // A null textMap matches a null key; with duplicate keys the first index wins.
            if (textMap == null && mapped == null) {
                areEqual = true;
            } else if (textMap == null) {
                areEqual = false;
            } else {
                areEqual = textMap.equals(mapped);
            }

            if (areEqual) {
                return resultArray[i];
            }
        }

        // Null means no match, but a matching key whose result entry is null also returns null.
        return null;
    }

    public static final void launchInScope(Object value, SuspendBlock block) {
        CoroutineDispatcher dispatcher = AppConstants.defaultConfig;
        // A new scope is built from UiDispatcherHolder.dispatcher on every call; block and value
        // travel together in a SendBlock.
        CameraPhotoHelper.launchAsync(ScopeFactory.createScope(UiDispatcherHolder.dispatcher), null,
                new SendBlock(block, value, null), 3);
    }

    /**
     * Lock order is coordinator, then AppCoordinator.LOCK, then the listener set;
     * registerTripStateListener also takes LOCK before the set, so keep that order.
     */
    public static final void unregisterTripStateListener(TrackingCallbacks listener) {
        boolean debug = BuildConfig.debug;
        ValidationUtils.trackMethod("unregisterTripStateListener", null);
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        synchronized (coordinator) {
            synchronized (AppCoordinator.LOCK) {
                MultiRoleAdapter adapter = (MultiRoleAdapter) coordinator.vehicleRepo;
                if (listener != null) {
                    // The set is iterated and changed under its own monitor; other code touching
                    // it must hold the same monitor.
                    synchronized ((Set) adapter.target) {
                        Iterator iterator = ((Set) adapter.target).iterator();

                        while (iterator.hasNext()) {
                            TrackingCallbacks registered = (TrackingCallbacks) iterator.next();
                            // Matches by identity, not equals, and removes at most one entry.
                            if (registered == listener) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    // A null listener removes nothing; this call only fails if the adapter itself
                    // is null.
                    adapter.getClass();
                }
            }

        }
    }

    public static final byte[] toAsciiBytes(String text) {
        try {
            // keeps the checked catch clause below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Characters outside ASCII become the charset's replacement byte, so "é" turns into
            // one '?' byte; a null text throws NullPointerException.
            Charset charset = Charset.forName("ASCII");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
            byte[] bytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            return bytes;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }

    public static List singletonList2(Object value) {
        // The list is immutable and may hold a null value.
        List list = Collections.singletonList(value);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    /** Kotlin's listOf(element): the one-element list singletonList2 gives. */
    public static List listOf(Object value) {
        return singletonList2(value);
    }

    public static final TaggedHolder getComplianceMonitor2() {
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        // The cast throws ClassCastException if handler holds another type; a null handler reaches
        // the named null check.
        TaggedHolder monitor = (TaggedHolder) coordinator.handler;
        Intrinsics.checkNotNullExpressionValue(monitor, "getComplianceMonitor(...)");
        return monitor;
    }

    public static final PlayCoreAdapter getConfigurator2() {
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        PlayCoreAdapter configurator = (PlayCoreAdapter) coordinator.repository;
        boolean debug = BuildConfig.debug;
        // The call is recorded before the null check, so it is logged even when configurator is
        // null.
        ValidationUtils.trackMethod("getConfigurator", configurator, new Object[]{null});
        Intrinsics.checkNotNullExpressionValue(configurator, "getConfigurator(...)");
        return configurator;
    }

    public static final SessionController getSessionManager2() {
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        SessionController sessionManager = (SessionController) coordinator.discountWithSupport;
        Intrinsics.checkNotNullExpressionValue(sessionManager, "getSessionManager(...)");
        return sessionManager;
    }

    /**
     * Same lock order as unregisterTripStateListener: AppCoordinator.LOCK, then the set's monitor.
     */
    public static final void registerTripStateListener(TrackingCallbacks listener) {
        boolean debug = BuildConfig.debug;
        ValidationUtils.trackMethod("registerTripStateListener", null, listener);
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        synchronized (AppCoordinator.LOCK) {
            MultiRoleAdapter adapter = (MultiRoleAdapter) coordinator.vehicleRepo;
            if (listener != null) {
                synchronized ((Set) adapter.target) {
                    Iterator iterator = ((Set) adapter.target).iterator();
                    boolean alreadyRegistered = false;

                    while (iterator.hasNext()) {
                        TrackingCallbacks registered = (TrackingCallbacks) iterator.next();
                        // Skips the add when this exact instance is already present; Set.add on
                        // its own rejects only an equal one.
                        if (registered == listener) {
                            alreadyRegistered = true;
                            break;
                        }
                    }

                    if (!alreadyRegistered) {
                        ((Set) adapter.target).add(listener);
                    }
                }
            } else {
                // A null listener registers nothing; this call only fails if the adapter itself is
                // null.
                adapter.getClass();
            }

        }
    }

    /**
     * The class lock serializes concurrent calls; lookup and file errors from
     * FeatureFlags3.initialize reach the caller.
     */
    public static final synchronized void initialize(Context context)
            throws PackageManager.NameNotFoundException, FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        FeatureFlags3.initialize(context);
    }

    /**
     * Callers only ever see NullPointerException: an NPE passes through as is, any other Throwable
     * goes to RxErrorHandler first and then becomes the cause of a new NPE.
     */
    public void subscribe(Observer observer2) {
        ObjectHelper.requireNonNull(observer2, "observer is null");

        try {
            this.subscribeActual(observer2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    /**
     * Receives a non-null observer; anything thrown here is handled by subscribe.
     */
    public abstract void subscribeActual(Observer observer);

    /**
     * The message is formatted only when the tag is loggable, so a format that does not fit arg
     * fails only then.
     */
    public static void logDebug(String tag, String format, Object arg) {
        String safeTag = tagFor(tag);
        if (Log.isLoggable(safeTag, Log.DEBUG)) {
            Log.d(safeTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String msg, Exception e) {
        String safeTag = tagFor(tag);
        if (Log.isLoggable(safeTag, Log.ERROR)) {
            Log.e(safeTag, msg, e);
        }
    }

    /**
     * Log.isLoggable rejects tags over 23 characters before API 26, so the prefixed tag is cut
     * there. A null tag throws.
     */
    public static String tagFor(String tag) {
        String fullTag = "TRuntime.".concat(tag);
        // The 9-character prefix leaves 14 for tag: "LocationService" becomes
        // "TRuntime.LocationServic", and tags sharing their first 14 characters collide.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && fullTag.length() > 23) {
            // MAX CHARS FOR TAG IN API <26
            return fullTag.substring(0, 23);
        }
        return fullTag;
    }

    public abstract void emitValue(unnamed.Observer target, Object value);

    /**
     * Does nothing unless the activity implements EventSourceProvider; the instanceof on the
     * provider only filters out a null one.
     */
    public static void dispatchEvent(Activity activity, Lifecycle.Event lifecycleEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleEvent, "event");
        if (activity instanceof EventSourceProvider) {
            LifecycleRegistry tracker = ((EventSourceProvider) activity).getProvider();
            if (tracker instanceof LifecycleRegistry) {
                tracker.handleLifecycleEvent(lifecycleEvent);
            }
        }
    }

    /**
     * An empty pattern always matches, even against an empty array.
     */
    public static final boolean startsWith(byte[] byteArray, byte[] pattern) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        return matchesAt(0, byteArray, pattern);
    }

    /**
     * startIndex must not be negative. A 4-byte array, 2-byte pattern and startIndex 3 give end 5,
     * so the result is false.
     */
    public static final boolean matchesAt(int startIndex, byte[] byteArray, byte[] pattern) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(pattern, "pattern");

        int endIndex = pattern.length + startIndex;
        int length = byteArray.length;
        if (endIndex > length) {
            return false;
        }

        // Create a range for iterating over the pattern array
        Iterable patternRange = new IntRange(0, pattern.length - 1);
        // For an empty pattern the range 0..-1 is empty, the loop is skipped and the result is
        // true.
        if (!(patternRange instanceof Collection) || !((Collection<?>) patternRange).isEmpty()) {
            Iterator iterator = patternRange.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                if (byteArray[startIndex + index] != pattern[index]) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Expects the parser before the root tag. Returns a FontFamilyResult when attributes 0, 4 and
     * 5 are all set, otherwise an ItemArray of the font children, or null when there are none.
     */
    public static FontResourcesParserCompat.FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int type;
        // Advance to the first start tag
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Skip non start-tag events
        }

        // Fail if no start tag was found
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        // Check the tag name and process accordingly
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            // Indices follow the order of androidx.core.R.styleable.FontFamily; all values are
            // read before recycle, and integers 2 and 3 default to 1 and 500.
            TypedArray attributes = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamily);

            String stringAttr0 = attributes.getString(0);
            String stringAttr4 = attributes.getString(4);
            String stringAttr5 = attributes.getString(5);
            int arrayResId = attributes.getResourceId(1, 0);
            int intAttr2 = attributes.getInteger(2, 1);
            int intAttr3 = attributes.getInteger(3, 500);
            String stringAttr6 = attributes.getString(6);
            attributes.recycle();

            // A missing attribute 0, 4 or 5 sends the family down the child-list path, even when
            // the other two are set.
            if (stringAttr0 == null || stringAttr4 == null || stringAttr5 == null) {
                // Proceed with other attributes and parse "font" entries
                List entries = new ArrayList();

                // Reads children until the family's end tag; non-font children are skipped with
                // their whole subtree.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (parser.getName().equals("font")) {
                            TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamilyFont);

                            // Each value prefers the higher index and falls back to the lower one
                            // when absent: 8/1, 6/2, 9/3, 7/4 and 5/0. flagSet is true only for
                            // the value 1.
                            int firstIntIndex = fontAttributes.hasValue(8) ? 8 : 1;
                            int firstInt = fontAttributes.getInt(firstIntIndex, 400);
                            boolean flagSet = 1 == fontAttributes.getInt(fontAttributes.hasValue(6) ? 6 : 2, 0);
                            int secondIntIndex = fontAttributes.hasValue(9) ? 9 : 3;
                            int stringIndex = fontAttributes.hasValue(7) ? 7 : 4;
                            String stringValue = fontAttributes.getString(stringIndex);
                            int secondInt = fontAttributes.getInt(secondIntIndex, 0);
                            int resourceIndex = fontAttributes.hasValue(5) ? 5 : 0;
                            int resourceId = fontAttributes.getResourceId(resourceIndex, 0);
                            String resourceString = fontAttributes.getString(resourceIndex);
                            fontAttributes.recycle();

                            // Skip to end of the "font" tag
                            while (parser.next() != XmlPullParser.END_TAG) {
                                skipElement(parser);
                            }

                            entries.add(new FontResourcesParserCompat.FontFileResourceEntry(resourceString, firstInt, flagSet, stringValue, secondInt, resourceId));
                        } else {
                            skipElement(parser);
                        }
                    }
                }

                if (!entries.isEmpty()) {
                    return new FontResourcesParserCompat.FontFamilyFilesResourceEntry((FontResourcesParserCompat.FontFileResourceEntry[]) entries.toArray(new FontResourcesParserCompat.FontFileResourceEntry[0]));
                }
            } else {
                // Handle font families where attributes are set
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipElement(parser);
                }

                // An arrayResId of 0 yields an empty list.
                List arrays = loadStringArrays(resources, arrayResId);
                return new FontResourcesParserCompat.ProviderResourceEntry(new FontRequest(stringAttr0, stringAttr4, stringAttr5, arrays), intAttr2, intAttr3, stringAttr6);
            }
        } else {
            skipElement(parser);
        }

        return null;
    }

    /**
     * A null owner stores null under the key, replacing any earlier owner.
     */
    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Below API 26 any pending handler for this view is dropped first. Empty or null text also
     * clears the view's long-click and hover listeners, including ones the caller set.
     */
    public static void setTooltipText(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(text);
        } else {
            TooltipCompat.setTooltipText(view, text);
        }
    }

    /**
     * A missing prefix gives UNEXPECTED_INPUT; any failure after it, such as fewer than three
     * parts, gives INCOMPLETE_INPUT. Part 2 is formatted and passed first, then parts 0 and 1.
     */
    public static ParseResult parseAckResponse(String response) {
        // Ensure the response is not null
        Intrinsics.checkNotNullParameter(response, "response");
        // Check if it contains the expected prefix "+ACK:P,1"
        if (!CameraPhotoHelper.containsResponsePrefix(response, "+ACK:P,1")) {
            return new ParseFailure(ParseErrorKind.UNEXPECTED_INPUT);
        }

        // Split the response by the prefix and expected segments
        List<String> parts = CameraPhotoHelper.splitResponse(response, "+ACK:P,1");

        try {
            String part0 = parts.get(2);
            String formattedMacAddress = CameraPhotoHelper.formatMacAddress(part0);
            SuccessResult successResult = new SuccessResult(new DeviceInfo(formattedMacAddress, parts.get(0), parts.get(1)));
            return successResult;
        } catch (Exception e) {
            // Return incomplete input error if parsing fails
            return new ParseFailure(ParseErrorKind.INCOMPLETE_INPUT);
        }
    }

    /**
     * Seals the builder even when it is empty; callers must use the return value, since an empty
     * builder gives back builder.EMPTY.
     */
    public static <E> List<E> normalize(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <E> List<E> createDefault() {
        return CollectionsKt.createListBuilder(10);
    }

    /**
     * Repeat calls add at most one report fragment, because executePendingTransactions commits it
     * at once and the next lookup sees it. On API 29+ each call also registers another
     * LifecycleCallbacks.
     */
    public static void registerLifecycleDispatcher(Activity activity) {
        // Check that the activity is not null
        Intrinsics.checkNotNullParameter(activity, "activity");

        // If API level 29+ is being used, register activity lifecycle callbacks
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            ReportFragment.LifecycleCallbacks dispatcher = new ReportFragment.LifecycleCallbacks();
            activity.registerActivityLifecycleCallbacks(dispatcher);
        }

        // Get the FragmentManager and check if the report_fragment_tag fragment exists
        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment reportFragment = fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");

        if (reportFragment == null) {
            // If the fragment doesn't exist, add it using a transaction
            fragmentManager.beginTransaction()
                    .add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();

            // Execute any pending transactions
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Returns a list of lists of decoded byte arrays. Id 0 or an empty typed array give an empty
     * list.
     */
    public static List loadStringArrays(Resources resources, int arrayResId) {
        if (arrayResId == 0) {
            return Collections.emptyList();
        } else {
            TypedArray typedArray = resources.obtainTypedArray(arrayResId);

            Object loaded;
            try {
                if (typedArray.length() == 0) {
                    return Collections.emptyList();
                }

                ArrayList result = new ArrayList();
                String[] singleArray;
                // When element 0 has type 1, every element is read as the id of a string array and
                // zero ids are skipped; otherwise arrayResId itself is one string array.
                if (TypedArrayHelper.getResourceType(typedArray, 0) == 1) {
                    // Iterate through the typed array
                    for (int index = 0; index < typedArray.length(); ++index) {
                        int resourceId = typedArray.getResourceId(index, 0);
                        if (resourceId != 0) {
                            // Retrieve and decode string arrays from resources
                            String[] strings = resources.getStringArray(resourceId);
                            ArrayList decoded = new ArrayList();

                            for (String encoded : strings) {
                                // Flag 0 is Base64.DEFAULT; malformed input throws
                                // IllegalArgumentException out of this method after the array is
                                // recycled.
                                byte[] bytes = Base64.decode(encoded, 0);
                                decoded.add(bytes);
                            }

                            result.add(decoded);
                        }
                    }
                } else {
                    // Handle case where only one string array is retrieved
                    singleArray = resources.getStringArray(arrayResId);
                    ArrayList decoded = new ArrayList();

                    for (String encoded : singleArray) {
                        byte[] bytes = Base64.decode(encoded, 0);
                        decoded.add(bytes);
                    }

                    result.add(decoded);
                }

                loaded = result;
            } finally {
                // Also runs on the early empty return.
                typedArray.recycle();
            }


            return (List) loaded;
        }
    }

    /**
     * A missing key and unreadable stored JSON both yield an empty list, so the two cannot be told
     * apart; a stored JSON null makes Gson return null.
     */
    public static ArrayList loadBtColEvents() {
        Type type = new BtEventListToken().getType();

        try {
            // Get the stored BT events from storage
            String jsonEvents = AppServices.storageManager.get("pref_bt_col_events");

            if (jsonEvents == null) {
                // Return an empty ArrayList if no data is stored
                return new ArrayList<>();
            } else {
                // Parse the JSON string into an ArrayList
                return (ArrayList) AppServices.gson.fromJson(jsonEvents, type);
            }
        } catch (Exception e) {
            // Print the stack trace in case of an exception
            e.printStackTrace();

            // Return an empty ArrayList in case of an error
            return new ArrayList<>();
        }
    }

    /**
     * Call with the parser on a START_TAG; returns on its matching END_TAG. Depth 1 counts the
     * open tag: from <a> in <a><b/></a>, b raises depth to 2, its end and a's end bring it to 0.
     */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // Track the depth of nested tags
        int depth = 1;

        while (depth > 0) {
            // Move to the next event in the parser
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    // When a start tag is encountered, increase the depth
                    depth++;
                    break;

                case XmlPullParser.END_TAG:
                    // When an end tag is encountered, decrease the depth
                    depth--;
                    break;
            }
        }
    }

}
