/*
 * Collects static helpers alongside abstract key and UTF-8 operations left for subclasses. Many
 * static methods are precondition checks that throw IllegalArgumentException,
 * NullPointerException, IllegalStateException or IndexOutOfBoundsException with formatted
 * messages. Others check a component list for duplicate providers and dependency cycles, escape
 * bytes as text, compute padded frame lengths, validate camera lenses and read Android values. Two
 * helpers keep static state across calls: getNavigatorName caches names per class, and trackMethod
 * counts calls in MethodTrackingState to pause tracing. The methods are independent apart from
 * checkPositionIndexes building messages through badPositionIndex.
 */
package unnamed;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraValidator;

import com.google.common.base.Strings;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class ValidationUtils {
    /**
     * Volatile, so a value written on one thread is visible to reads on any other.
     */
    public static volatile SharedState sharedState;
    /**
     * Named marker instances; each is a separate object even though several share the same
     * arguments.
     */
    public static final LocationNotifier COMPLETING_ALREADY = new LocationNotifier("COMPLETING_ALREADY", 2);
    public static final LocationNotifier COMPLETING_WAITING_CHILDREN = new LocationNotifier("COMPLETING_WAITING_CHILDREN", 2);
    public static final LocationNotifier COMPLETING_RETRY = new LocationNotifier("COMPLETING_RETRY", 2);
    public static final LocationNotifier TOO_LATE_TO_CANCEL = new LocationNotifier("TOO_LATE_TO_CANCEL", 2);
    public static final LocationNotifier SEALED = new LocationNotifier("SEALED", 2);
    /**
     * Two preset EmptyState instances differing only in their boolean flag.
     */
    public static final EmptyState EMPTY_NEW = new EmptyState(false);
    public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

    /**
     * The Class argument is ignored.
     */
    public ValidationUtils(Class type) {}

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both bounds are inclusive: value 5 with lower 0, upper 3 and valueName count throws "count
     * is out of range of [0, 3] (too high)".
     */
    public static void checkArgumentInRange(int value, int lower, int upper, String valueName) {
        if (value < lower) {
            Locale locale = Locale.US;
            String message = valueName + " is out of range of [" + lower + ", " + upper + "] (too low)";
            throw new IllegalArgumentException(message);
        }
        if (value > upper) {
            Locale locale = Locale.US;
            String message = valueName + " is out of range of [" + lower + ", " + upper + "] (too high)";
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNonNegative(int value) {
        // Zero passes; only negative values throw, and without a message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    // Topological sort over the component graph; whatever cannot be sorted is part of a cycle.
    public static void detectCycles(ArrayList components) {
        // Phase one indexes providers by interface key; isSet is the opposite of isValue, so a
        // value component's key rejects a second provider while other keys collect several.
        int size = components.size();
        HashMap map = new HashMap<>(size);
        Iterator iterator = components.iterator();
        int processed;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // processed is zeroed on every pass, so it is 0 when the sort below begins counting.
            processed = 0;
            if (!hasNext) {
                break;
            }
            Component component = (Component) iterator.next();
            ComponentNode node = new ComponentNode(component);
            for (Qualified key : (Set<Qualified>) component.getProvidedInterfaces()) {
                boolean isSet = !component.isValue();
                InterfaceKey dependencyKey = new InterfaceKey(key, isSet);
                if (!map.containsKey(dependencyKey)) {
                    map.put(dependencyKey, new HashSet<>());
                }
                Set providers = (Set) map.get(dependencyKey);
                // Example: two value components both providing interface X throw "Multiple
                // components provide X." before any edge is built.
                if (!providers.isEmpty() && !isSet) {
                    String message = "Multiple components provide " + key + ".";
                    throw new IllegalArgumentException(message);
                }
                providers.add(node);
            }
        }
        Iterator valuesIterator = map.values().iterator();
        while (valuesIterator.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) valuesIterator.next()) {
                for (Dependency dependency : (Set<Dependency>) node.component.getDependencies()) {
                    // Only direct-injection dependencies become edges, so other dependency kinds
                    // can never close a cycle.
                    if (dependency.isDirectInjection()) {
                        boolean isSet = dependency.isSet();
                        Qualified anInterface = dependency.getInterface();
                        Set providers = (Set) map.get(new InterfaceKey(anInterface, isSet));
                        // An interface nobody provides adds no edge here and is not reported.
                        if (providers == null) {
                            continue;
                        }
                        for (ComponentNode provider : (Set<ComponentNode>) providers) {
                            node.dependencies.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet nodes = new HashSet<>();
        for (Set providers : (Collection<Set>) map.values()) {
            nodes.addAll(providers);
        }
        HashSet roots = new HashSet<>();
        // Roots are nodes nothing depends on; they can be removed first.
        for (ComponentNode node : (HashSet<ComponentNode>) nodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        // Removing a node deletes it from each dependency's dependents, and a dependency left with
        // none becomes a new root; this empties the dependents sets, so the graph is consumed.
        while (!roots.isEmpty()) {
            ComponentNode node = (ComponentNode) roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // The count of removed nodes is compared with the size of the input list, not with the
        // number of graph nodes; equality means no cycle.
        if (processed == components.size()) {
            return;
        }
        ArrayList cycle = new ArrayList<>();
        // Example: if A depends on B and B on A, neither is ever a root, processed stays 0 against
        // a size of 2, and both land in the exception; a leftover node with no dependencies of its
        // own is left out of the report.
        for (ComponentNode node : (HashSet<ComponentNode>) nodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new DependencyCycleException(cycle);
    }

    // Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes.
    public static String escapeBytes(ByteString input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte value = input.byteAt(i);
            // Bytes are signed here; 34, 39 and 92 are the ASCII codes of double quote, single
            // quote and backslash, each escaped with a backslash.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    // Printable ASCII from space to tilde is copied as is.
                                    if (value >= 32 && value <= 126) {
                                        builder.append((char) value);
                                        break;
                                    }
                                    // Everything else becomes three octal digits of the low 8
                                    // bits: byte -1 gives \377, byte 0 gives \000 and byte 127
                                    // gives \177.
                                    builder.append('\\');
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) ((value >>> 3 & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public static final String getDeviceAddress(BluetoothGatt gatt) {
        Intrinsics.checkNotNullParameter(gatt, "<this>");
        BluetoothDevice device = gatt.getDevice();
        if (device != null) {
            String address = device.getAddress();
            if (address != null) {
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                String upperCase = address.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                return upperCase;
            }
        }
        // An empty string, never null, stands for a missing device or address.
        return "";
    }

    private static final LinkedHashMap navigatorNames = new LinkedHashMap();

    public static String getNavigatorName(Class navigatorClass) {
        LinkedHashMap names = navigatorNames;
        // Cached names skip reflection; a class without a usable name is not cached, so each later
        // call throws again.
        String name = (String) names.get(navigatorClass);
        if (name == null) {
            Navigator.Name annotation = (Navigator.Name) navigatorClass.getAnnotation(Navigator.Name.class);
            if (annotation != null) {
                name = annotation.value();
            } else {
                name = null;
            }
            // A missing annotation and an empty annotation value are both rejected with the
            // class's simple name in the message.
            if (name == null || name.length() <= 0) {
                String message = "No @Navigator.Name annotation found for ".concat(navigatorClass.getSimpleName());
                throw new IllegalArgumentException(message.toString());
            }
            names.put(navigatorClass, name);
        }
        Intrinsics.checkNotNull(name);
        return name;
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        return ViewModelKt.getViewModelScope(viewModel);
    }

    // Removes the padding length from the frame length when the PADDED flag (0x8) is set.
    public static int lengthWithoutPadding(int length, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) {
            // The extra byte taken off is the pad-length field itself, which is neither payload
            // nor padding.
            length--;
        }
        // Example: length 10, flags 8, padding 4 returns 9 - 4 = 5; padding 10 exceeds the
        // remaining 9 and throws IOException.
        if (padding > length) {
            throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length " + length);
        }
        return length - padding;
    }

    public static void trackMethod(String method, Object output, Object... inputs) {
        // Two gates, a feature flag and a debug setting from the service locator; either one off
        // makes the call a no-op.
        if (!FeatureFlags3.isEnabled()) {
            return;
        }
        ServiceLocator locator = ServiceLocator.INSTANCE;
        if (!ServiceLocator.get().getConfiguration().features.debug.trackMethods) {
            return;
        }
        long elapsedSincePause = SystemClock.elapsedRealtime() - MethodTrackingState.pausedAt;
        long pauseWindow = TimeUnit.MINUTES.toMillis(10L);
        long threadId = 0L;
        int index = 0;
        // Within 10 minutes of pausedAt this block is skipped, so a pause set here leaves active
        // false for that long and calls are dropped.
        if (elapsedSincePause > pauseWindow) {
            MethodTrackingState.active = true;
            // Too many calls within a short time pause the tracking.
            if (MethodTrackingState.callCount > 150L) {
                // Example: after 151 counted calls, a call 8 s after windowStart pauses tracing;
                // at 30 s it only starts a new window with the count back at 0.
                if (SystemClock.elapsedRealtime() - MethodTrackingState.windowStart < TimeUnit.SECONDS.toMillis(10L)) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, "methods tracking was paused");
                    MethodTrackingState.active = false;
                    MethodTrackingState.pausedAt = SystemClock.elapsedRealtime();
                }
                MethodTrackingState.windowStart = SystemClock.elapsedRealtime();
                MethodTrackingState.callCount = 0L;
            }
        }
        if (MethodTrackingState.active) {
            MethodTrackingState.callCount += 1L;
            String outputText;
            // Outputs are summarised rather than dumped: lists show only their size, and types
            // other than String, Boolean and Number print as Object.
            if (output == null) {
                outputText = "null";
            } else if (output instanceof List) {
                outputText = "List[" + ((List) output).size() + "]";
            } else if (output instanceof String) {
                outputText = (String) output;
            } else if (output instanceof Boolean) {
                outputText = Boolean.toString(((Boolean) output).booleanValue());
                Intrinsics.checkNotNull(outputText);
            } else if (output instanceof Number) {
                outputText = ((Number) output).toString();
            } else {
                outputText = "Object";
            }
            StringBuilder builder = new StringBuilder();
            int length = inputs.length;
            for (; index < length; index++) {
                Object input = inputs[index];
                // Each input is followed by ", "; non-null inputs other than strings, numbers
                // included, print as Object.
                if (input instanceof String) {
                    builder.append((String) input);
                } else if (input == null) {
                    builder.append("null");
                } else {
                    builder.append("Object");
                }
                builder.append(", ");
            }
            if (builder.length() == 0) {
                builder.append("none, ");
            }
            String name;
            // On the main looper the thread id stays 0 and the name is main; elsewhere the real id
            // and name are logged.
            if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                threadId = Thread.currentThread().getId();
                name = Thread.currentThread().getName();
            } else {
                name = "main";
            }
            // Example: method load, output a 3-element list and inputs "a", 5 on the main thread
            // log "m:load, i:a, Object,  o:List[3] tid:0 tn:main".
            Analytics.getInstance().log(AnalyticsEvent2.track_method, "m:" + method + ", i:" + builder + " o:" + outputText + " tid:" + threadId + " tn:" + name);
        }
    }

    public static final Object unboxState(Object state) {
        StateBox box;
        // A StateBox with a non-null inner state is replaced by that state; anything else,
        // including null, is returned unchanged.
        if (state instanceof StateBox) {
            box = (StateBox) state;
        } else {
            box = null;
        }
        if (box != null) {
            IncompleteState inner = box.state;
            if (inner != null) {
                state = inner;
            }
        }
        return state;
    }

    public static void verifyCameraLensFacing(Context context, CoreRepository coreRepository, CameraSelector cameraSelector) throws CameraValidator.CameraIdListIncorrectException {
        Integer lensFacingInteger;
        // With a selector, its lens facing decides which side is checked; if that value is null or
        // unreadable the check is skipped with only a log entry.
        if (cameraSelector != null) {
            try {
                lensFacingInteger = cameraSelector.getLensFacing();
                if (lensFacingInteger == null) {
                    Logger.i("CameraValidator",
                            "No lens facing info in the availableCamerasSelector, don't verify the camera lens facing.");
                    return;
                }
            } catch (IllegalStateException e) {
                Logger.e("CameraValidator",
                        "Cannot get lens facing from the availableCamerasSelector don't verify the camera lens facing.",
                        e);
                return;
            }
        } else {
            lensFacingInteger = null;
        }
        Logger.d("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE + ", lensFacingInteger: " + lensFacingInteger);
        PackageManager packageManager = context.getPackageManager();
        try {
            // 1 and 0 are the back and front lens-facing values paired with DEFAULT_BACK_CAMERA
            // and DEFAULT_FRONT_CAMERA; the null-selector test comes first so a null lens facing
            // is never unboxed, and a null selector checks both sides.
            if (packageManager.hasSystemFeature("android.hardware.camera") && (cameraSelector == null || lensFacingInteger.intValue() == 1)) {
                Iterator iterator = CameraSelector.DEFAULT_BACK_CAMERA.filter(coreRepository.getCameras()).iterator();
                // If the device declares the feature but the repository holds no matching camera,
                // the thrown IllegalArgumentException is caught below and converted.
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("No available camera can be found");
                }
                CameraInternal camera = (CameraInternal) iterator.next();
            }
            if (packageManager.hasSystemFeature("android.hardware.camera.front")
                    && (cameraSelector == null || lensFacingInteger.intValue() == 0)) {
                Iterator iterator = CameraSelector.DEFAULT_FRONT_CAMERA.filter(coreRepository.getCameras()).iterator();
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("No available camera can be found");
                }
                CameraInternal camera = (CameraInternal) iterator.next();
            }
            return;
        } catch (IllegalArgumentException e) {
            Logger.w("CameraValidator", "Camera LensFacing verification failed, existing cameras: " + coreRepository.getCameras());
            // Rethrown as CameraIdListIncorrectException carrying the current camera count and the
            // original cause.
            throw new CameraValidator.CameraIdListIncorrectException("Expected camera missing from device.", coreRepository.getCameras().size(), e);
        }
    }

    public static void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1; example messages are "index (-1) must not be
        // negative" and, for index 5 with size 5, "index (5) must be less than size (5)".
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                // A negative size with a non-negative index is reported as
                // IllegalArgumentException; 15 is the length of the "negative size: " prefix and
                // presizes the builder.
                int capacity = String.valueOf(size).length() + 15;
                String sizeMessage = new StringBuilder(capacity).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Positions may equal size; the message names the first bad part in the order start, end,
        // then their ordering, e.g. start 2, end 1, size 5 gives "end index (1) must not be less
        // than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    public static String badPositionIndex(int index, int size, String description) {
        // Called only for an out-of-range position: a negative index is reported first, then a
        // negative size throws, else the index is above size.
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            int capacity = String.valueOf(size).length() + 15;
            String sizeMessage = new StringBuilder(capacity).append("negative size: ").append(size).toString();
            throw new IllegalArgumentException(sizeMessage);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Subclasses supply the key handling and UTF-8 operations below; nothing in this class calls
     * them.
     */
    public abstract ProtoMessage createKey(ProtoMessage keyFormat);

    public abstract String decodeUtf8(byte[] bytes, int index, int size);

    public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);

    public abstract Map keyFormats();

    public abstract ProtoMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException;

    public abstract int validateUtf8(byte[] bytes, int index, int limit);

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public ValidationUtils() {}
}
