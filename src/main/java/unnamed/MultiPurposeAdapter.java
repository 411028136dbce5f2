/*
 * One class serves several unrelated roles. Each constructor stores a kind code and a target
 * object, and each method casts target to the type it needs, so a mismatched target makes the cast
 * throw ClassCastException. The roles shown are collecting Room migrations in a map, applying
 * adapter updates and position shifts to a RecyclerView's attached and cached holders, writing
 * protobuf wire data through a CodedOutput, clearing restored app-id preferences, and handling
 * callbacks for avatar removal, request errors, location updates, device deletion and trip
 * termination. Among the methods, only onResult(UploadResult) reads kind.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.LocationBridge;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewBridge;

import com.privilia.intsdk.model.data.DrvLocation;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MultiPurposeAdapter implements ResultOutcomeHandler, SuspendBlock, ValueHandler, ErrorHandler, LocationListener2, HttpResponseCallback {
    /**
     * Role code. The dedicated constructors set 5, 11, 13, 15 or 16, and the other two store
     * whatever the caller passes. onResult(UploadResult) treats 1 specially and every other value
     * as the trip-termination case.
     */
    public final int kind;
    /**
     * Role-specific object that every method casts when used. Its type is fixed by the constructor
     * that set it, and the int-only constructor leaves it null for kind 10.
     */
    public Object target;

    public MultiPurposeAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10 leaves target null. Any other kind gets an empty LinkedHashMap, which is the shape
     * addMigrations requires.
     */
    public MultiPurposeAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                break;
            default:
                this.target = new LinkedHashMap();
                break;
        }
    }

    /**
     * Links both ways: target holds the output and output.wrapper points back here, so writeGroup
     * and writeMessage hand nested messages to the schema through output.wrapper and this same
     * adapter writes them. A null output throws NullPointerException before either link is made.
     */
    public MultiPurposeAdapter(CodedOutput output) {
        this.kind = 16;
        Charset charset = CharsetConstants.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Files in the no-backup directory are not restored by Android backup. A missing marker file
     * alongside non-empty preferences therefore means the preferences came back from a restore,
     * and they are cleared. Once the marker exists the constructor returns at once, so the check
     * runs only until the file is first created. If createNewFile returns false nothing is
     * cleared, and an IOException is only logged at debug level.
     */
    public MultiPurposeAdapter(Context context) {
        this.kind = 5;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupDir = androidx.core.content.ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            if (file.createNewFile()) {
                boolean hasEntries = true;
                synchronized (this) {
                    if (sharedPreferences.getAll().isEmpty()) {
                        hasEntries = false;
                    }
                }
                if (hasEntries) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit() writes synchronously, so the cleared state is stored before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Target is the view group's overlay, not the group itself.
     */
    public MultiPurposeAdapter(ViewGroup viewGroup) {
        this.kind = 11;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Preconditions.checkNotNull throws on a null source, so target is never null for kind 13.
     */
    public MultiPurposeAdapter(TaskCompletionSource resultCallback4) {
        this.kind = 13;
        Preconditions.checkNotNull(resultCallback4);
        this.target = resultCallback4;
    }

    /**
     * Same null rule as the kind 13 constructor.
     */
    public MultiPurposeAdapter(ApiClient apiClient) {
        this.kind = 15;
        Preconditions.checkNotNull(apiClient);
        this.target = apiClient;
    }

    /**
     * Joins the parts with fixed separators; for example, entity "a" and scope "b" give "a|T|b|*".
     * Null arguments become the text "null" through string concatenation.
     */
    public static String tokenKey(String entity, String scope) {
        return entity + "|T|" + scope + "|*";
    }

    /**
     * Requires target to be the LinkedHashMap from the int constructor. Migrations are grouped by
     * start version, and each group is a TreeMap keyed by end version so the ends stay sorted;
     * registering 1→2 and then 1→3 yields {1: {2: m12, 3: m13}}. A second migration with the same
     * start and end replaces the first after a warning is logged.
     */
    public void addMigrations(androidx.room.migration.Migration... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (androidx.room.migration.Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap migrationsByStart = (LinkedHashMap) this.target;
            Integer key = startVersion;
            Object existing = migrationsByStart.get(key);
            if (existing == null) {
                existing = new TreeMap<>();
                migrationsByStart.put(key, existing);
            }
            TreeMap migrationsByEnd = (TreeMap) existing;
            int endVersion = migration.endVersion;
            if (migrationsByEnd.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + migrationsByEnd.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            migrationsByEnd.put(endVersion, migration);
        }
    }

    /**
     * Translates an update command into the matching LayoutManager callback: 1 added, 2 removed, 4
     * updated, 8 moved, and any other command is ignored. For a move, itemCount is passed in the
     * target-position slot of onItemsMoved and the count is fixed at 1.
     */
    public void dispatchUpdate(AdapterUpdate update) {
        int cmd = update.cmd;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd == 8) {
                        recyclerView.getLayoutManager().onItemsMoved(recyclerView, update.positionStart, update.itemCount, 1);
                    }
                } else {
                    recyclerView.getLayoutManager().onItemsUpdated(recyclerView, update.positionStart, update.itemCount);
                }
            } else {
                recyclerView.getLayoutManager().onItemsRemoved(recyclerView, update.positionStart, update.itemCount);
            }
        } else {
            recyclerView.getLayoutManager().onItemsAdded(recyclerView, update.positionStart, update.itemCount);
        }
    }

    /**
     * Walks every attached child, hidden ones included, and skips holders that are removed or sit
     * at another position. The first visible match returns at once. Hidden matches are only
     * remembered, the last one winning, and that holder is returned only if it is no longer hidden
     * when rechecked after the loop; otherwise the result is null.
     */
    public RecyclerView.ViewHolder findViewHolder(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewBridge.getUnfilteredChildCount(recyclerView);
        RecyclerView.ViewHolder hiddenHolder = null;
        for (int index = 0; index < childCount; index++) {
            RecyclerView.ViewHolder holder = RecyclerViewBridge.getChildViewHolderInt(RecyclerViewBridge.getUnfilteredChildAt(recyclerView, index));
            if (holder != null && !RecyclerViewBridge.isRemoved(holder) && RecyclerViewBridge.position(holder) == position) {
                if (!RecyclerViewBridge.isHidden(recyclerView, holder.itemView)) {
                    return holder;
                }
                hiddenHolder = holder;
            }
        }
        if (hiddenHolder == null) {
            return null;
        }
        if (RecyclerViewBridge.isHidden(recyclerView, hiddenHolder.itemView)) {
            if (RecyclerViewBridge.isVerboseLoggingEnabled()) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
            return null;
        }
        return hiddenHolder;
    }

    /**
     * Renumbers attached and cached holders in the inclusive range between from and to. The holder
     * at from jumps by to - from, and every other holder in the range shifts one step toward
     * from's old slot. For from 2, to 5, the holder at 2 becomes 5 and those at 3, 4, 5 become 2,
     * 3, 4; for from 5, to 2, the holder at 5 becomes 2 and those at 2, 3, 4 become 3, 4, 5.
     */
    public void offsetPositionRecordsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewBridge.getUnfilteredChildCount(recyclerView);
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            RecyclerView.ViewHolder holder = RecyclerViewBridge.getChildViewHolderInt(RecyclerViewBridge.getUnfilteredChildAt(recyclerView, index));
            if (holder != null) {
                int position = RecyclerViewBridge.position(holder);
                if (position >= start && position <= end) {
                    if (RecyclerViewBridge.isVerboseLoggingEnabled()) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + index + " holder " + holder);
                    }
                    if (RecyclerViewBridge.position(holder) == from) {
                        RecyclerViewBridge.offsetPosition(holder, to - from, false);
                    } else {
                        RecyclerViewBridge.offsetPosition(holder, inBetweenOffset, false);
                    }
                    // Only attached holders set the structure-changed flag; cached holders are
                    // just renumbered.
                    RecyclerViewBridge.setStructureChanged(recyclerView, true);
                }
            }
        }
        RecyclerView.Recycler recycler = RecyclerViewBridge.recycler(recyclerView);
        ArrayList cachedViews = RecyclerViewBridge.cachedViews(recycler);
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            RecyclerView.ViewHolder cachedHolder = (RecyclerView.ViewHolder) cachedViews.get(index);
            if (cachedHolder != null) {
                int position = RecyclerViewBridge.position(cachedHolder);
                if (position >= start && position <= end) {
                    if (position == from) {
                        RecyclerViewBridge.offsetPosition(cachedHolder, to - from, false);
                    } else {
                        RecyclerViewBridge.offsetPosition(cachedHolder, inBetweenOffset, false);
                    }
                    if (RecyclerViewBridge.isVerboseLoggingEnabled()) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + index + " holder " + cachedHolder);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        RecyclerViewBridge.setItemsAddedOrRemoved(recyclerView, true);
    }

    /**
     * Target must be a ProfileAvatarViewModel and the result a Boolean. Either way the progress
     * state is set to null first. Failure then shows the network error strings. Success looks up
     * the current driver by GUID and, only if found, clears its avatar URL, launches a LaunchBlock
     * in the repository scope when the repository state holds a value, and sends a JSON request
     * through the network manager.
     */
    @Override
    public void onResult(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "result");
        boolean success = (Boolean) obj;
        ProfileAvatarViewModel viewModel = (ProfileAvatarViewModel) this.target;
        if (!success) {
            viewModel.setProgress(null);
            NetworkStatus networkStatus = viewModel.networkStatus;
            viewModel.showError(networkStatus.getString(R.string.network_error_message_title), networkStatus.getString(R.string.network_error_message_explanation_text));
        } else {
            viewModel.setProgress(null);
            UserItemRepository userItemRepository = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository();
            FeatureFlags3.getInstance();
            String driverGuid = AppServices.userData.getDriverGuid();
            Intrinsics.checkNotNullExpressionValue(driverGuid, "getDriverGUID(...)");
            DriverData driverData = userItemRepository.findByGuid(driverGuid);
            if (driverData != null) {
                driverData.setAvatarUrl(null);
                UserItemRepository viewModelRepository = viewModel.userRepository;
                Object value = ((kotlinx.coroutines.flow.StateFlow) viewModelRepository.state).getValue();
                if (value != null) {
                    LaunchBlock launchBlock = new LaunchBlock(viewModelRepository, value, null);
                    CameraPhotoHelper.launchAsync((CoroutineScope) viewModelRepository.scope, null, launchBlock, 3);
                }
                AppServices appServices = AppServices.INSTANCE;
                AppServices.getNetworkManager().requestWith(RequestType2.JSON).send();
            }
        }
    }

    /**
     * Takes no action; the value is only cast to Void.
     */
    @Override
    public void onNoResult(Object obj) {
        Void ignored = (Void) obj;
    }

    /**
     * Target must be a RequestTask. This task is cancelled first, then every task listed before it
     * in its request's task list. The loop stops on reaching this task, so later tasks are left
     * alone, and if the task is absent from the list every task is cancelled. Finally the task is
     * removed from the active set while the request's lock is held.
     */
    @Override
    public void onError(Throwable th) {
        RequestTask task = (RequestTask) this.target;
        task.cancel();
        HttpRequest httpRequest = task.request;
        for (RequestTask other : (ArrayList<RequestTask>) httpRequest.getTasks()) {
            if (other == task) {
                break;
            }
            other.cancel();
        }
        synchronized (httpRequest.lock) {
            ((LinkedHashSet) httpRequest.activeTasks).remove(task);
        }
    }

    /**
     * Forwards target to LocationBridge.completeTransport; the emitted value must be a TypedPair
     * or the cast throws.
     */
    @Override
    public void onEmit(Object obj) {
        TypedPair pair = (TypedPair) obj;
        LocationBridge.completeTransport(this.target);
    }

    /**
     * Marks holders whose position lies in the half-open range [positionStart, positionStart +
     * itemCount); positionStart 3 with itemCount 2 covers 3 and 4. Attached holders that are not
     * ignored get flags 2 and 1024 and dirty insets. Cached holders in range get flag 2 and are
     * recycled out of the cache.
     */
    public void markRangeChanged(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewBridge.getUnfilteredChildCount(recyclerView);
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = RecyclerViewBridge.getUnfilteredChildAt(recyclerView, index);
            RecyclerView.ViewHolder holder = RecyclerViewBridge.getChildViewHolderInt(child);
            if (holder != null && !RecyclerViewBridge.shouldIgnore(holder)) {
                int position = RecyclerViewBridge.position(holder);
                if (position >= positionStart && position < positionEnd) {
                    RecyclerViewBridge.addFlags(holder, 2);
                    RecyclerViewBridge.addFlags(holder, 1024);
                    RecyclerViewBridge.setInsetsDirty((RecyclerView.LayoutParams) child.getLayoutParams(), true);
                }
            }
        }
        RecyclerView.Recycler recycler = RecyclerViewBridge.recycler(recyclerView);
        ArrayList cachedViews = RecyclerViewBridge.cachedViews(recycler);
        // Iterating from the end keeps the indices not yet visited valid if recycling an entry
        // removes it from the list.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            RecyclerView.ViewHolder cachedHolder = (RecyclerView.ViewHolder) cachedViews.get(index);
            if (cachedHolder != null) {
                int position = RecyclerViewBridge.position(cachedHolder);
                if (position >= positionStart && position < positionEnd) {
                    RecyclerViewBridge.addFlags(cachedHolder, 2);
                    RecyclerViewBridge.recycleCachedViewAt(recycler, index);
                }
            }
        }
        RecyclerViewBridge.setItemsChanged(recyclerView, true);
    }

    /**
     * Shifts every holder at or after positionStart by itemCount; inserting 2 items at 4 moves the
     * holder at 4 to 6 and leaves the one at 3 alone. Ignored attached holders are skipped, while
     * cached holders are shifted without that check.
     */
    public void offsetPositionRecordsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = RecyclerViewBridge.getUnfilteredChildCount(recyclerView);
        for (int index = 0; index < childCount; index++) {
            RecyclerView.ViewHolder holder = RecyclerViewBridge.getChildViewHolderInt(RecyclerViewBridge.getUnfilteredChildAt(recyclerView, index));
            if (holder != null && !RecyclerViewBridge.shouldIgnore(holder) && RecyclerViewBridge.position(holder) >= positionStart) {
                if (RecyclerViewBridge.isVerboseLoggingEnabled()) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + index + " holder " + holder + " now at position " + (RecyclerViewBridge.position(holder) + itemCount));
                }
                RecyclerViewBridge.offsetPosition(holder, itemCount, false);
                RecyclerViewBridge.setStructureChanged(recyclerView, true);
            }
        }
        ArrayList cachedViews = RecyclerViewBridge.cachedViews(RecyclerViewBridge.recycler(recyclerView));
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            RecyclerView.ViewHolder cachedHolder = (RecyclerView.ViewHolder) cachedViews.get(index);
            if (cachedHolder != null && RecyclerViewBridge.position(cachedHolder) >= positionStart) {
                if (RecyclerViewBridge.isVerboseLoggingEnabled()) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + index + " holder " + cachedHolder + " now at position " + (RecyclerViewBridge.position(cachedHolder) + itemCount));
                }
                RecyclerViewBridge.offsetPosition(cachedHolder, itemCount, false);
            }
        }
        recyclerView.requestLayout();
        RecyclerViewBridge.setItemsAddedOrRemoved(recyclerView, true);
    }

    /**
     * Target is a View, and null does nothing. A text-editor view, or any view in edit mode, takes
     * focus itself; otherwise the root's currently focused view is used, falling back to the
     * root's content view. The ViewTask is posted only when the chosen view has window focus.
     */
    public void requestFocusAndPost() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focused;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ViewTask(20, focused));
        }
    }

    /**
     * Forwards each location with target as the Account2 argument.
     */
    @Override
    public void onLocationUpdate(DrvLocation drvLocation) {
        GeoTripManager.instance.sendLocationWithReason(drvLocation, (Account2) this.target);
    }

    /**
     * Kind 1 handles a device-deletion result, and every other kind handles a trip-termination
     * response. A checked JSONException from JSONObject.put, or any other throwable, is rethrown
     * unchanged through sneakyThrow rather than wrapped.
     */
    @Override
    public void onResult(UploadResult result) {
        try {
            switch (kind) {
                case 1: {
                    Intrinsics.checkNotNullParameter(result, "result");
                    Object value = result.data;
                    boolean deleted;
                    // A null result value counts as not deleted, and the listener is still told.
                    if (value == null) {
                        deleted = false;
                    } else {
                        deleted = (Boolean) value;
                    }
                    CallbackContext context = (CallbackContext) this.target;
                    Dispatcher manager = (Dispatcher) context.owner;
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    BleDevice device = (BleDevice) context.subject;
                    Intrinsics.checkNotNullParameter(device, "$device");
                    DeleteListener listener = (DeleteListener) context.callback;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    // On deletion, the device is removed from the list, the updated list is
                    // saved, and the tag, MAC and vehicle ids are logged.
                    if (deleted) {
                        ArrayList devices = (ArrayList) manager.getDevices();
                        MatchFunction matcher = new MatchFunction(2, device);
                        devices.removeIf(new PredicateAdapter(matcher));
                        manager.refreshDevices();
                        String tagId = device.tagId;
                        String vehicleId = device.vehicleID;
                        // The analytics payload carries the device's tag id, MAC and vehicle id
                        // and is logged as a tag-deletion event.
                        JSONObject object = new JSONObject();
                        object.put("tag_id", tagId);
                        object.put("mac", device.mac);
                        object.put("vehicle_id", vehicleId);
                        Analytics.getInstance().log(AnalyticsEvent2.ble_tag_deleted, object.toString());
                    }
                    // Called whether or not the deletion happened, with the same flag.
                    listener.onDeleted(deleted);
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(result, "result");
                    MainHolder handler = (MainHolder) this.target;
                    // Nothing happens when target or the response data is null.
                    if (handler != null) {
                        TerminationResult response = (TerminationResult) result.data;
                        if (response != null) {
                            TransitionTracker tracker = (TransitionTracker) handler.target;
                            Analytics logger = tracker.reporter;
                            AnalyticsEvent2 debug = AnalyticsEvent2.debug;
                            logger.log(debug, Strings.joinValues(response.terminate, response.timeout, "term status: ", ", timeout: "));
                            int status = response.terminate;
                            tracker.retryCount = status;
                            Analytics trackerLogger = tracker.reporter;
                            // Status 1 terminates the trip, 2 prolongs it, and any other value
                            // leaves the decision to the app. The status is stored in every case.
                            if (status != 1) {
                                if (status != 2) {
                                    trackerLogger.log(debug, "server resp, app decision - continue");
                                } else {
                                    // Timeout is in minutes, so a timeout of 15 stores 900000 ms
                                    // of extra time.
                                    tracker.extraMillis = TimeUnit.MINUTES.toMillis(response.timeout);
                                    trackerLogger.log(debug, "server resp, prolong trip");
                                }
                            } else {
                                trackerLogger.log(debug, "server resp, terminate trip");
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeInt32(int fieldNumber, int value) {
        ((CodedOutput) target).writeInt32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        ((CodedOutput) target).writeFixed64(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        ((CodedOutput) target).writeFixed32(fieldNumber, value);
    }

    /**
     * Zigzag example: 0→0, -1→1, 1→2, -2→3, so small magnitudes of either sign stay small as
     * unsigned varints.
     */
    public void writeSInt64(int fieldNumber, long value) {
        // zigzag encoding
        ((CodedOutput) target).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * Same mapping for 32 bits. The arithmetic shift by 31 yields all ones for negatives and zero
     * otherwise, so -1 becomes 1 and 1 becomes 2.
     */
    public void writeSInt32(int fieldNumber, int value) {
        // zigzag encoding
        ((CodedOutput) target).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    public void writeUInt64(int fieldNumber, long value) {
        ((CodedOutput) target).writeUInt64(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value) {
        ((CodedOutput) target).writeUInt32(fieldNumber, value);
    }

    /**
     * Takes the value before the field number, unlike the other writers. The raw bit pattern is
     * written as fixed 64-bit data, so NaN payloads and -0.0 are kept exactly.
     */
    public void writeDouble(double value, int fieldNumber) {
        CodedOutput output = (CodedOutput) this.target;
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Writes only a tag with protobuf wire type 4, end group; it pairs with an earlier
     * writeStartGroup for the same field.
     */
    public void writeEndGroup(int fieldNumber) {
        ((CodedOutput) target).writeTag(fieldNumber, 4);
    }

    /**
     * Float bits go out as fixed 32-bit data, mirroring writeDouble but with the usual argument
     * order.
     */
    public void writeFloat(int fieldNumber, float value) {
        CodedOutput output = (CodedOutput) this.target;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Enums take the int32 path, so negative values are written exactly as writeInt32 writes them.
     */
    public void writeEnum(int fieldNumber, int value) {
        ((CodedOutput) target).writeInt32(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) {
        ((CodedOutput) target).writeFixed64(fieldNumber, value);
    }

    /**
     * Brackets the message between start-group (type 3) and end-group (type 4) tags with no length
     * prefix. The schema writes the body through output.wrapper, which the CodedOutput constructor
     * pointed at this adapter.
     */
    public void writeGroup(int fieldNumber, Object value, MessageSchema2 schema) {
        ProtoMessage message = (ProtoMessage) value;
        CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Length-delimited field: a wire type 2 tag, then writeBytesNoTag supplies the bytes.
     */
    public void writeBytes(int fieldNumber, com.google.protobuf.ByteString bytes) {
        CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(bytes);
    }

    /**
     * Wire type 0 varint, where true and false fit in the single raw byte 1 or 0.
     */
    public void writeBool(int fieldNumber, boolean value) {
        CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeRawByte((byte) (value ? 1 : 0));
    }

    public void writeStartGroup(int fieldNumber) {
        ((CodedOutput) target).writeTag(fieldNumber, 3);
    }

    public void writeSFixed32(int fieldNumber, int value) {
        ((CodedOutput) target).writeFixed32(fieldNumber, value);
    }

    /**
     * Passes the value unchanged to the unsigned 64-bit writer, so negative values keep their
     * two's-complement bits instead of being zigzag-mapped as in writeSInt64.
     */
    public void writeInt64(int fieldNumber, long value) {
        ((CodedOutput) target).writeUInt64(fieldNumber, value);
    }

    /**
     * Length-delimited nested message: a type 2 tag, then the size from schema.getSerializedSize,
     * then the body written by the schema. The size must equal the bytes writeTo produces for the
     * prefix to be correct.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema2 schema) {
        ProtoMessage message = (ProtoMessage) value;
        CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(schema.getSerializedSize(message));
        schema.writeTo(message, output.wrapper);
    }

    /**
     * Erasure turns the cast to T into a no-op, so any throwable, checked or not, leaves here
     * unwrapped without a throws clause at the call site. It never returns; the RuntimeException
     * return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
