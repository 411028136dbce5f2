/*
 * Packs many separate helpers into one class. Each constructor fixes kind and fills the four
 * generic Object fields with that role's state, and each method casts those fields as the matching
 * kind expects. Kind 1 decrypts streaming AES-GCM segments once initSegment has derived a key from
 * the header, and kind 9 groups keyset primitives by their output prefix. Kind 11 queues lifecycle
 * messages and sends them in batches, and kind 12 caches corrected camera output sizes. Other
 * kinds bind a tip card's views, fetch an image, run a task list, route work through serial
 * executors, or pick the most urgent device property from a sorted list.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.workaround.OutputSizesCorrector;
import com.google.crypto.tink.monitoring.MonitoringAnnotations;
import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilia.bestdriver.data.model.DiscountPreviewData;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Hkdf;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequest.RequestLevel;
import com.facebook.common.internal.Objects;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class ServiceHolder2 implements SegmentDecrypter, DataReadyListener, ObjectSupplier {
    /**
     * getInstance creates this as a kind-0 instance, which takes the default branch of the int
     * constructor, so only source is set, to an empty ArrayDeque.
     */
    public static ServiceHolder2 instance;
    // Selects which role this instance plays; the meaning of the other fields depends on it.
    public final int kind;
    /**
     * These slots hold different things per kind. For kind 1 after initSegment, for example, cache
     * holds the 7 header bytes after the salt, owner the derived AES key, store the Cipher, and
     * source the streaming parameters.
     */
    public Object cache;
    public Object owner;
    public Object source;
    public Object store;
    /** Kind 6 (the driving tip card's binding): the card's root view. */
    public FrameLayout root;

    /**
     * Kind 1 starts with only the streaming parameters, so initSegment must run before
     * decryptSegment to fill cache, owner and store.
     */
    public ServiceHolder2(AesGcmHkdfStreaming a3) {
        this.kind = 1;
        this.source = a3;
    }

    /**
     * Kind 2 keeps the context in store and the filter config in cache, and gives the receiver in
     * source a reference to this instance.
     */
    public ServiceHolder2(final Context context, final FilterConfig cache) {
        this.kind = 2;
        this.owner = "";
        this.source = new DispatchingReceiver(9, (Object)this);
        this.store = context;
        this.cache = cache;
    }

    /**
     * Kind 4 builds the sorted property list before subscribing, so source already holds it when
     * the first issue-store event reaches the callback, and cache keeps the observer passed to
     * subscribe.
     */
    public ServiceHolder2(final ComplianceNotifier complianceNotifier) {
        this.kind = 4;
        this.owner = complianceNotifier;
        this.store = new IssueStore();
        this.initProperties();
        final Scheduler scheduler = ProviderRegistry.defaultProvider;
        // Events are produced on ProviderRegistry.defaultProvider and delivered on the main
        // thread. Next values go through CallbackWrapper bound to this instance, errors go to
        // ActionHolder, and completion does nothing.
        final Observable stream = ((EventEmitter)complianceNotifier.issueStore).subscribeOn(scheduler).observeOn(SchedulerProvider.mainThread());
        final CallbackWrapper callback = new CallbackWrapper(5, this);
        final ConsumerAdapter onNextHandler = new ConsumerAdapter(6, callback);
        final ActionHolder errorAction = new ActionHolder(0);
        final ConsumerAdapter onExceptionHandler = new ConsumerAdapter(7, errorAction);
        final Action onComplete = Functions.EMPTY_ACTION;
        final CallbackObserver cache = new CallbackObserver(onNextHandler, onExceptionHandler, onComplete);
        stream.subscribe(cache);
        this.cache = cache;
    }

    /**
     * Kind 5 serves notifyOnDataReady, and store must hold at least two strings, which are passed
     * in order to the notification.
     */
    public ServiceHolder2(final DialogHolder source, final Context owner, final String[] store, final PermissionHelper cache) {
        this.kind = 5;
        this.source = source;
        this.owner = owner;
        this.store = store;
        this.cache = cache;
    }

    /**
     * Kind 6 is a view binding: owner is the title, store the text, cache the close button and
     * source the content frame, in the order inflate passes them.
     */
    public ServiceHolder2(final FrameLayout frameLayout, final TextView owner, final TextView store, final ImageView cache, final FrameLayout source) {
        this.kind = 6;
        this.root = frameLayout;
        this.owner = owner;
        this.store = store;
        this.cache = cache;
        this.source = source;
    }

    /** Kind 6: inflates the driving tip card (DrivingTipFragment): root, title, text, close button and content. */
    public static ServiceHolder2 inflate(android.view.LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(com.targatelematics.targadrive.R.layout.fragment_driving_tip, null, false);
        return new ServiceHolder2(root, (TextView) root.findViewById(com.targatelematics.targadrive.R.id.driving_tip_title),
                (TextView) root.findViewById(com.targatelematics.targadrive.R.id.driving_tip_text),
                (ImageView) root.findViewById(com.targatelematics.targadrive.R.id.close_x),
                (FrameLayout) root.findViewById(com.targatelematics.targadrive.R.id.driving_tip_content));
    }

    /** Kind 6: the card's close button. */
    public ImageView getCloseX() {
        return (ImageView) cache;
    }

    /**
     * Kind 7 leaves cache null, and get passes it to fetchDecodedImage alongside the request and
     * request level.
     */
    public ServiceHolder2(final ImagePipeline owner, final ImageRequest store, final RequestLevel source) {
        this.kind = 7;
        this.owner = owner;
        this.store = store;
        this.cache = null;
        this.source = source;
    }

    /**
     * Kind 8 builds the repository in source lazily, through LazyValueSupplier, when getValue2
     * first reads it; cache is a coroutine scope on the IO dispatcher with a CoroutineErrorHandler
     * added.
     */
    public ServiceHolder2(final MultiRoleAdapter multiRoleAdapter, final NetworkManager owner, final StorageManager store) {
        this.kind = 8;
        this.owner = owner;
        this.store = store;
        this.cache = ScopeFactory.create(ActionBar2.combine(new NoRetryHandler(null), AppConstants.ioDispatcher).with(new CoroutineErrorHandler()));
        this.source = FileUtil.createSynchronizedLazy(new LazyValueSupplier(this, 2, multiRoleAdapter));
    }

    /**
     * Kind 9 sets store to the prefix-to-entries map, which addPrimitive needs to be non-null;
     * owner is the given class, and cache stays null until a primary entry is added.
     */
    public ServiceHolder2(final Class store) {
        this.kind = 9;
        this.store = new ConcurrentHashMap();
        this.owner = store;
        this.source = MonitoringAnnotations.EMPTY;
    }

    /**
     * Kind 11 uses cache as a bounded queue of at most 20 pending messages, and gives the
     * connection in source a reference to this instance.
     */
    public ServiceHolder2(final CoroutineContext owner) {
        this.kind = 11;
        this.owner = owner;
        this.cache = new LinkedBlockingDeque(20);
        this.source = new LifecycleConnection(0, this);
    }

    /**
     * Kind 12 uses cache to memoize corrected output sizes per format, and owner wraps the stream
     * configuration map that getOutputSizes2 queries.
     */
    public ServiceHolder2(final StreamConfigurationMap map, final OutputSizesCorrector store) {
        this.kind = 12;
        this.cache = new HashMap();
        this.source = new HashMap();
        new HashMap();
        this.owner = new ComponentListener(map);
        this.store = store;
    }

    /**
     * Only 3 and 13 get their own setup; any other value, including 0 from getInstance, gets only
     * an empty ArrayDeque in source.
     */
    public ServiceHolder2(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                this.store = null;
                this.cache = new ArrayList<Object>();
                this.source = null;
                this.owner = "";
                return;
            }
            case 13: {
                // Kind 13: processQueue takes tasks from the head of the synchronized list in
                // owner, and clears the pending work of the main-thread Handler in store once that
                // list is empty.
                this.owner = Collections.synchronizedList(new ArrayList<Object>());
                this.store = new Handler(Looper.getMainLooper());
                this.cache = new AtomicBoolean();
                return;
            }
            default: {
                this.owner = null;
                this.store = null;
                this.cache = null;
                this.source = new ArrayDeque();
                return;
            }
        }
    }

    /**
     * Kind 10 keeps the serializer in store and caches its descriptor's serial name in owner.
     */
    public ServiceHolder2(final KSerializer store) {
        this.kind = 10;
        this.cache = "";
        this.source = "";
        this.store = store;
        this.owner = store.getDescriptor().getSerialName();
    }

    /**
     * Kind 14 wraps the given pool in SerialExecutor2 (owner), which SerialExecutor in store wraps
     * again; cache is a main-thread Handler used by MainThreadExecutor in source.
     */
    public ServiceHolder2(final ExecutorService executorService) {
        this.kind = 14;
        this.cache = new Handler(Looper.getMainLooper());
        this.source = new MainThreadExecutor(4, this);
        final SerialExecutor2 owner = new SerialExecutor2(executorService);
        this.owner = owner;
        this.store = new SerialExecutor(owner);
    }

    // Returns the message with the given code that has the latest timestamp, or null if none matches.
    public static final Message findLatestMessage(final ServiceHolder2 serviceHolder2, final ArrayList list, final int what) {
        // Messages are first filtered by what, and every list element must be a Message or the
        // cast fails.
        final ArrayList<Message> matching = new ArrayList<Message>();
        for (final Object next : list) {
            if (((Message)next).what == what) {
                matching.add((Message)next);
            }
        }
        final Iterator<Message> iterator = matching.iterator();
        Message latest = null;
        search: {
            if (iterator.hasNext()) {
                latest = iterator.next();
                if (iterator.hasNext()) {
                    long latestWhen = latest.getWhen();
                    do {
                        final Message candidate = iterator.next();
                        final long when = candidate.getWhen();
                        Message message = latest;
                        // The strict comparison keeps the earlier message when timestamps tie:
                        // with whens 5, 9 and 9, the first message with 9 is returned.
                        if (latestWhen < when) {
                            latestWhen = when;
                            message = candidate;
                        }
                        latest = message;
                    } while (iterator.hasNext());
                }
                break search;
            }
            // Reached only when no message has the requested what.
            latest = null;
        }
        return latest;
    }

    /**
     * Synchronized so that concurrent first calls still create one shared instance.
     */
    public static synchronized ServiceHolder2 getInstance() {
        if (ServiceHolder2.instance == null) {
            ServiceHolder2.instance = new ServiceHolder2(0);
        }
        return ServiceHolder2.instance;
    }

    /**
     * Replaces source with a new list ordered by KindComparator(11). getPrimaryProperty scans that
     * order and returns the first eligible entry, and both methods synchronize on this instance.
     */
    public synchronized void initProperties() {
        this.source = CollectionsKt.sortedWith((Iterable)ListUtils.asList(new PropertyEntry[] { new PropertyEntry(DeviceProperty.Permission_Mandatory, 1, true), new PropertyEntry(DeviceProperty.Battery_Optimization, 3, true), new PropertyEntry(DeviceProperty.PSM, 4, true), new PropertyEntry(DeviceProperty.Location_Services, 6, true), new PropertyEntry(DeviceProperty.Bg_Data_Restriction, 9, false), new PropertyEntry(DeviceProperty.MobileData, 8, false), new PropertyEntry(DeviceProperty.Notifications, 5, false), new PropertyEntry(DeviceProperty.Wifi, 11, false), new PropertyEntry(DeviceProperty.Wifi_Scanning, 10, false), new PropertyEntry(DeviceProperty.AutoResetPermission, 12, false), new PropertyEntry(DeviceProperty.Survey, 21, false) }), new KindComparator(11));
    }

    /**
     * Kind 9 only, and a null store counts as already built. A key needs at least one non-null
     * primitive and ENABLED status; its entry is appended to the list for its prefix, so keys that
     * share a prefix keep their insertion order.
     */
    public void addPrimitive(final Object fullPrimitive, final Object primitive, final Keyset.Key key, final boolean primary) throws GeneralSecurityException {
        if (this.store == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive != null || primitive != null) {
            if (key.getStatus() != KeyStatusType.ENABLED) {
                throw new GeneralSecurityException("only ENABLED key is allowed");
            }
            final ConcurrentHashMap store = (ConcurrentHashMap)this.store;
            final Integer keyId = key.getKeyId();
            Integer idRequirement;
            // RAW keys are parsed with no ID requirement; every other prefix type requires the
            // key's own ID.
            if (key.getOutputPrefixType() == OutputPrefixType.RAW) {
                idRequirement = null;
            }
            else {
                idRequirement = keyId;
            }
            final TripListener2 parsedKey = KeyParserRegistry.global.parseKey(FactoryRegistry.createSerialization(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(), key.getOutputPrefixType(), idRequirement));
            byte[] prefix;
            switch (key.getOutputPrefixType()) {
                case LEGACY:
                case CRUNCHY:
                    // Five bytes: a marker byte followed by the key ID in big-endian order. For
                    // key ID 42 this gives 01 00 00 00 2A under TINK and 00 00 00 00 2A under
                    // LEGACY or CRUNCHY.
                    prefix = ByteBuffer.allocate(5).put((byte)0).putInt(key.getKeyId()).array();
                    break;
                case TINK:
                    prefix = ByteBuffer.allocate(5).put((byte)1).putInt(key.getKeyId()).array();
                    break;
                case RAW:
                    // Every RAW key gets the same ResultUtils.EMPTY prefix bytes.
                    prefix = ResultUtils.EMPTY;
                    break;
                default:
                    throw new GeneralSecurityException("unknown output prefix type");
            }
            final Delegate delegate = new Delegate(fullPrimitive, primitive, prefix, key.getStatus(), key.getOutputPrefixType(), key.getKeyId(), key.getKeyData().getTypeUrl(), parsedKey);
            final ArrayList list = new ArrayList();
            list.add(delegate);
            final byte[] outputPrefix = delegate.outputPrefix;
            byte[] copy;
            if (outputPrefix != null) {
                // The map key gets its own copy of the prefix, so it does not share the array held
                // by the delegate.
                copy = Arrays.copyOf(outputPrefix, outputPrefix.length);
            }
            else {
                copy = null;
            }
            final PrefixKey prefixKey = new PrefixKey(copy);
            // A one-element list is stored first. If a list already existed for this prefix, it is
            // replaced with the old entries plus this one, and both lists are wrapped read-only.
            final List previous = (List)store.put(prefixKey, Collections.unmodifiableList((List<?>)list));
            if (previous != null) {
                final ArrayList combined = new ArrayList();
                combined.addAll(previous);
                combined.add(delegate);
                store.put(prefixKey, Collections.unmodifiableList((List<?>)combined));
            }
            // Only one primary is allowed: a second call with primary set throws, but its entry
            // has already been added to the map.
            if (primary) {
                if (this.cache != null) {
                    throw new IllegalStateException("you cannot set two primary primitives");
                }
                this.cache = delegate;
            }
            return;
        }
        throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
    }

    /**
     * Kind 14: the task runs through the serial executor that wraps the given pool.
     */
    public void execute2(final Runnable runnable) {
        ((SerialExecutor2)this.owner).execute(runnable);
    }

    @Override
    public synchronized void decryptSegment(final ByteBuffer ciphertext, final int segmentNr, final boolean isLastSegment, final ByteBuffer plaintext) throws GeneralSecurityException {
        final GCMParameterSpec spec = (GCMParameterSpec) LibraryFields.call(AesGcmHkdfStreaming.class, "paramsForSegment", (byte[])this.cache, (long) segmentNr, isLastSegment);
        ((Cipher)this.store).init(Cipher.DECRYPT_MODE, (SecretKeySpec)this.owner, spec);
        ((Cipher)this.store).doFinal(ciphertext, plaintext);
    }

    @Override
    public Object get() {
        // Kind 7: fetches the decoded image for the stored request at the stored request level,
        // with the last two arguments null.
        return ((ImagePipeline)this.owner).fetchDecodedImage((ImageRequest)this.store, this.cache, (RequestLevel)this.source, null, null);
    }

    public UserItemRepository getValue2() {
        // Kind 8: reads the repository from the lazy holder created in the constructor.
        return (UserItemRepository)((SynchronizedLazy)this.source).getValue();
    }

    /** MultiPurposeAdapter's name for getValue2. */
    public UserItemRepository getUserItemRepository() {
        return getValue2();
    }

    @Override
    public void initSegment(final ByteBuffer byteBuffer, final byte[] array) throws GeneralSecurityException {
        synchronized (this) {
            if (byteBuffer.remaining() == ((AesGcmHkdfStreaming)this.source).getHeaderLength()) {
                if (byteBuffer.get() == ((AesGcmHkdfStreaming)this.source).getHeaderLength()) {
                    this.cache = new byte[7];
                    final byte[] salt = new byte[(int) LibraryFields.get(this.source, "keySizeInBytes")];
                    byteBuffer.get(salt);
                    byteBuffer.get((byte[])this.cache);
                    final AesGcmHkdfStreaming params = (AesGcmHkdfStreaming)this.source;
                    final byte[] derivedKey = Hkdf.computeHkdf((String) LibraryFields.get(params, "hkdfAlg"), (byte[]) LibraryFields.get(params, "ikm"), salt, array, (int) LibraryFields.get(params, "keySizeInBytes"));
                    this.owner = new SecretKeySpec(derivedKey, "AES");
                    // A new AES/GCM/NoPadding cipher is created here, and decryptSegment
                    // initializes it with the derived key for each segment.
                    this.store = (Cipher)EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
                    return;
                }
                throw new GeneralSecurityException("Invalid ciphertext");
            }
            else {
                throw new InvalidAlgorithmParameterException("Invalid header length");
            }
        }
    }

    @Override
    public void notifyOnDataReady(final Object o) {
        final DiscountPreviewData discountPreviewData = (DiscountPreviewData)o;
        if (discountPreviewData != null && discountPreviewData.getDiscountState() != QualifierMode.UNQUALIFIED && discountPreviewData.getFeatureDiscount() != null) {
            if (!ServiceLocator.isSessionActive()) {
                ((StorageManager)AppContainer.getInstance().storage).putFlag("p_q_disc_nf_dl_key");
                final String[] array = (String[])this.store;
                final String s = array[0];
                final String s2 = array[1];
                final Context context = (Context)this.owner;
                BitFlags.showNotification(context, s, s2);
            }
        }
        final PermissionHelper cache = (PermissionHelper)this.cache;
        if (cache != null) {
            cache.postStatus(TaskResult.SUCCESS);
        }
    }

    public Size[] getOutputSizes2(final int i) {
        // Kind 12: a cached format returns a clone, so callers cannot change the cached array, and
        // an entry stored as null returns null.
        final HashMap cache = (HashMap)this.cache;
        if (cache.containsKey(i)) {
            if (cache.get(Integer.valueOf(i)) == null) {
                return null;
            }
            return ((Size[])cache.get(Integer.valueOf(i))).clone();
        }
        final Size[] outputSizes = ((StreamConfigurationMap)((ComponentListener)this.owner).target).getOutputSizes(i);
        // Only non-empty results are corrected by applyQuirks and cached. Null or empty ones are
        // logged and returned uncorrected, so the next call queries the map again.
        if (outputSizes != null && outputSizes.length != 0) {
            final Size[] sizes = ((OutputSizesCorrector)this.store).applyQuirks(outputSizes, i);
            cache.put(i, sizes);
            return (Size[])sizes.clone();
        }
        LogHelper.warnWithTag("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + i);
        return outputSizes;
    }

    /**
     * Returns the first entry in list order that is active and either mandatory or not dismissed,
     * so a dismissed mandatory entry still wins; DeviceProperty.Nothing is returned when none
     * qualifies.
     */
    public synchronized DeviceProperty getPrimaryProperty() {
        for (final PropertyEntry entry : (List<PropertyEntry>)this.source) {
            if (entry.active && (entry.mandatory || !entry.dismissed)) {
                return entry.property;
            }
        }
        return DeviceProperty.Nothing;
    }

    public boolean hasNetworkStatePermission(final Context context) {
        if (this.cache == null) {
            // Checked once and kept in cache as a Boolean, where null means not yet checked and 0
            // is PackageManager.PERMISSION_GRANTED.
            this.cache = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        final boolean booleanValue = (boolean)this.cache;
        // The debug message is logged again on every call while the permission is missing.
        if (!booleanValue && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (boolean)this.cache;
    }

    /**
     * Follows the same pattern as hasNetworkStatePermission, but the result is cached in store
     * instead of cache.
     */
    public boolean hasWakeLockPermission(final Context context) {
        if (this.store == null) {
            this.store = (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        final boolean booleanValue = (boolean)this.store;
        if (!booleanValue && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (boolean)this.store;
    }

    /**
     * Kind 13: if tasks remain, the head task is removed and started with a MultiTaskHandler for
     * this instance. Otherwise store's pending callbacks and messages are cleared and
     * WatchdogRunnable is posted to the main thread.
     */
    public void processQueue() {
        final List list = (List)this.owner;
        if (list.isEmpty()) {
            ((Handler)this.store).removeCallbacksAndMessages(null);
            new Handler(Looper.getMainLooper()).post(new WatchdogRunnable(this, 1));
            return;
        }
        ((TripListener)list.remove(0)).start(new MultiTaskHandler(5, this));
    }

    /**
     * Kind 11: offer never blocks, so once 20 messages are queued, further ones are logged and
     * dropped.
     */
    public void enqueueMessage(final Message message) {
        final LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque)this.cache;
        if (linkedBlockingDeque.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + linkedBlockingDeque.size());
        }
        else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
        }
    }

    /**
     * Kind 11: drains all queued messages, appends a new one with what set to n and zero
     * arguments, and sends the batch in that order from a coroutine launched on owner's context.
     */
    public void sendMessageCode(final int n) {
        final ArrayList<Message> list = new ArrayList<Message>();
        ((LinkedBlockingDeque)this.cache).drainTo(list);
        final Message message = Message.obtain((Handler)null, n, 0, 0);
        list.add(message);
        CameraPhotoHelper.launchAsync(ScopeFactory.create((CoroutineContext)this.owner), null, new SendMessagesTask(this, list, null), 3);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 7: {
                final Objects.ToStringHelper helper = Objects.toStringHelper(this);
                helper.add("uri", ((ImageRequest)this.store).getSourceUri());
                final String string = helper.toString();
                return string;
            }
        }
    }
}
