/*
 * Gives one class several separate roles, chosen by which constructor or setup method filled its
 * seven untyped fields, and each method casts those fields to the types of its own role. In the
 * keyset role, setKeyUri and configure fill the fields, then getKeysetHandle reads a hex keyset
 * from SharedPreferences and either decrypts it with an Android Keystore AEAD, parses it as
 * cleartext, or creates, checks and stores a new one. In the container role, validateDependencies,
 * createEvents and collectRegistrationEvents fill maps from interface keys to providers and set
 * suppliers, which the lookup methods read. Other roles start and stop a list of trip event
 * sources, a step-counter sensor listener, a timed BLE scan that hands its results to waiting
 * callbacks, and an animator set.
 */
package unnamed

import androidx.core.os.HandlerCompat
import androidx.core.content.ContextCompat
import android.accounts.Account
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.animation.BaseInterpolator
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.components.MissingDependencyException
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import android.animation.AnimatorListenerAdapter
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.proto.EncryptedKeyset
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KeysetInfo
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.subtle.Hex
import com.google.firebase.components.Preconditions
import unnamed.Callback4 as SessionRequest

class ComponentRuntime : DependencyContainer, MonitoringSession {
    companion object {
        /**
         * Returned by getSetProvider for any key that has no registered set supplier, so that
         * lookup never yields null.
         */
        @JvmField
        val DEFAULT_PROVIDER = DefaultProvider(0)

        @JvmStatic
        @Throws(CharConversionException::class)
        fun readStoredKeyset(context: Context, keysetName: String?, prefFileName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            // A null file name selects the default shared preferences. Otherwise the named file is
            // opened with mode 0, which is MODE_PRIVATE.
            val sharedPreferences = if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            } else {
                applicationContext.getSharedPreferences(prefFileName, 0)
            }

            return try {
                val string = sharedPreferences.getString(keysetName, null) ?: return null
                Hex.decode(string)
            } catch (e: ClassCastException) {
                throw CharConversionException(StringFormat.concat("can't read keyset; the pref value ", keysetName, " is not a valid hex string"))
            } catch (e: IllegalArgumentException) {
                throw CharConversionException(StringFormat.concat("can't read keyset; the pref value ", keysetName, " is not a valid hex string"))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseKeyset(bytes: ByteArray): CaptureSetting {
            val keyset: Keyset
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            try {
                keyset = Keyset.parseFrom(byteArrayInputStream, ExtensionRegistryLite.getEmptyRegistry())
            } finally {
                byteArrayInputStream.close()
            }
            val handle = KeysetContainer.fromKeyset(keyset)
            return CaptureSetting(23, handle.keyset.toBuilder())
        }
    }

    /**
     * What each field holds depends on the role. For the keyset role, host is the Context, state
     * the keyset name, results the preference file name, handler the keystore key URI, listeners
     * the master-key cipher, active the key template createKeyset needs, and callback the
     * resulting keyset manager.
     */
    @JvmField
    var host: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var handler: Any? = null
    @JvmField
    var listeners: Any? = null
    @JvmField
    var active: Any? = null
    @JvmField
    var results: Any? = null
    @JvmField
    var callback: Any? = null

    /**
     * Stores the account and an unmodifiable view of the scopes, using the empty set when scopes
     * is null. results gets an unmodifiable copy, so later changes to the caller's set show in
     * state but not in results.
     */
    constructor(account: Account?, set: Set<Any?>?, merge: String?, reset: String?) {
        val signInDefaults = SignInDefaults.DEFAULT
        host = account
        val scopes: Set<Any?> = if (set == null) Collections.emptySet() else Collections.unmodifiableSet(set)
        state = scopes
        val map = Collections.emptyMap<Any?, Any?>()
        handler = merge
        listeners = reset
        active = signInDefaults
        val copy = HashSet(scopes)
        val iterator = map.values.iterator()
        if (iterator.hasNext()) {
            StringFormat.unexpected(iterator.next())
            throw NullPointerException()
        }
        results = Collections.unmodifiableSet(copy)
    }

    /**
     * Kind 5 sets up the step-detector role. Every other kind sets up the BLE-scan role.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            5 -> {
                host = Analytics.getInstance()
                state = StepEventSink()
                listeners = Any()
                active = AtomicBoolean(false)
                callback = StepSensorListener(2, this)
                // The safe cast leaves results null when no SensorManager is returned.
                // startStepDetector and stopStepDetector check for that before touching the
                // sensor.
                val systemService = context.getSystemService("sensor")
                val manager = if (systemService is SensorManager) systemService else null
                results = manager
                // 19 is the step counter sensor type
                handler = manager?.getDefaultSensor(19)
            }
            else -> {
                // BLE role: results collects scan results, handler posts the scan timeout on the
                // main thread, listeners flags a running scan, active holds the callbacks waiting
                // for results, and callback receives results from the scanner.
                host = context.getSystemService("bluetooth") as BluetoothManager
                results = Collections.synchronizedList(ArrayList<Any?>())
                handler = Handler(Looper.getMainLooper())
                listeners = AtomicBoolean(false)
                active = Collections.synchronizedList(ArrayList<Any?>())
                callback = ScanCallback2(this)
            }
        }
    }

    /**
     * Trip-monitoring role: state supplies the context and scope for each source, listeners is the
     * source list that start rebuilds, and active is the running flag.
     */
    constructor(tripState: TripStartState?, provider: ContextProvider?) {
        host = tripState
        state = provider
        listeners = ArrayList<Any?>()
        active = AtomicBoolean()
        callback = Any()
    }

    constructor()

    /**
     * A non-null URI here makes getKeysetHandle load or create a keystore master key and treat
     * stored bytes as encrypted.
     */
    fun setKeyUri(s: String) {
        if (!s.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        handler = s
    }

    fun configure(context: android.content.Context?, keysetName: String?, prefFileName: String?) {
        if (context == null) {
            throw IllegalArgumentException("need an Android context")
        }
        host = context
        state = keysetName
        results = prefFileName
    }

    @Synchronized
    @Throws(IOException::class)
    fun getKeysetHandle(): MainHolder {
        if (state as String? == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        synchronized(MainHolder.lock) {
            val storedKeyset = readStoredKeyset(host as android.content.Context, state as String, results as String?)
            if (storedKeyset == null) {
                if (handler as String? != null) {
                    val masterKey = loadMasterKey()
                    listeners = masterKey
                }
                val created = createKeyset()
                callback = created
            } else if (handler as String? != null) {
                callback = decryptKeyset(storedKeyset)
            } else {
                callback = parseKeyset(storedKeyset)
            }
            return MainHolder(this)
        }
    }

    @Throws(IOException::class)
    fun decryptKeyset(bytes: ByteArray): CaptureSetting {
        try {
            listeners = KeystoreClient(1).getAead(this.handler as String)
        } catch (e: GeneralSecurityException) {
            return parseKeysetFallback(bytes, e)
        } catch (e: ProviderException) {
            return parseKeysetFallback(bytes, e)
        }
        try {
            val handle = KeysetContainer.readEncrypted(StreamReader(7, ByteArrayInputStream(bytes)), listeners as TypedHolder?)
            return CaptureSetting(23, handle.keyset.toBuilder())
        } catch (e: IOException) {
            try {
                return parseKeyset(bytes)
            } catch (e2: IOException) {
                throw e
            }
        } catch (e: GeneralSecurityException) {
            try {
                return parseKeyset(bytes)
            } catch (e2: IOException) {
                throw e
            }
        }
    }

    /**
     * Logs the keystore failure only when the cleartext parse succeeds. Otherwise it rethrows e1,
     * the keystore error, so the caller sees why decryption was not possible.
     */
    private fun parseKeysetFallback(bytes: ByteArray, e1: Exception): CaptureSetting {
        try {
            val keysetManager = ComponentRuntime.parseKeyset(bytes)
            Log.w("m1", "cannot use Android Keystore, it'll be disabled", e1)
            return keysetManager
        } catch (e2: IOException) {
            throw e1
        }
    }

    /**
     * generated is true only when this call created the key. A key that can't be generated, or a
     * freshly generated key that can't be used, returns null, and the keyset is then stored
     * unencrypted. A key that already existed but can't be used throws KeyStoreException, which
     * escapes getKeysetHandle before createKeyset can write a new keyset under the same name.
     */
    fun loadMasterKey(): TypedHolder? {
        val keystoreClient = KeystoreClient(1)
        val generated: Boolean
        try {
            generated = KeystoreClient.generateKeyIfMissing(this.handler as String)
        } catch (e: GeneralSecurityException) {
            Log.w("m1", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            Log.w("m1", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        try {
            return keystoreClient.getAead(this.handler as String)
        } catch (e: GeneralSecurityException) {
            if (!generated) {
                throw KeyStoreException(StringFormat.concat("the master key ", this.handler as String, " exists but is unusable"), e)
            }
            Log.w("m1", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            if (!generated) {
                throw KeyStoreException(StringFormat.concat("the master key ", this.handler as String, " exists but is unusable"), e)
            }
            Log.w("m1", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
    }

    @Throws(IOException::class)
    fun createKeyset(): CaptureSetting {
        if (this.active as KeyTemplateValue? == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }
        val keysetManager = CaptureSetting(23, Keyset.newBuilder())
        val keyTemplate = this.active as KeyTemplateValue
        synchronized(keysetManager) {
            keysetManager.add(keyTemplate.template)
        }
        // The builder started empty, so the first KeyInfo belongs to the one key just added.
        // Traced: one key with id X gives primaryId X, and the loop below finds it at index 0.
        val primaryId = KeysetUtil.getKeysetInfo(keysetManager.getHandle().keyset).firstKeyInfo().getKeyId()
        synchronized(keysetManager) {
            var index = 0

            while (true) {
                // Running past the last key without a match throws instead of leaving the keyset
                // with no primary.
                if (index >= (keysetManager.builder as Keyset.Builder).instance.getKeyCount()) {
                    throw GeneralSecurityException("key not found: $primaryId")
                }
                val key = (keysetManager.builder as Keyset.Builder).instance.getKey(index)
                if (key.getKeyId() == primaryId) {
                    // Only an ENABLED key may become primary.
                    if (!key.getStatus().equals(KeyStatusType.ENABLED)) {
                        throw GeneralSecurityException("cannot set key as primary because it's not enabled: $primaryId")
                    }
                    val builder = keysetManager.builder as Keyset.Builder
                    builder.setPrimaryKeyId(primaryId)
                    break
                }
                index++
            }
        }
        val context = this.host as android.content.Context
        val keysetName = this.state as String?
        val prefFileName = this.results as String?
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        val applicationContext = context.applicationContext
        val edit = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }

        if (listeners as TypedHolder? != null) {
            val handle = keysetManager.getHandle()
            val cipher = listeners as TypedHolder
            // Encrypting and the check decrypt below use the same empty associated data.
            val associatedData = ByteArray(0)
            val keyset = handle.keyset
            val encrypted = cipher.encrypt(keyset.toByteArray(), associatedData)
            try {
                val decrypted = cipher.decrypt(encrypted, associatedData)
                val parsed = Keyset.parseFrom(decrypted, ExtensionRegistryLite.getEmptyRegistry())
                // Protobuf messages compare by content, so any difference after the round trip
                // stops the write.
                if (parsed != keyset) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // The stored EncryptedKeyset carries the ciphertext plus KeysetInfo, which describes
            // the keys without their key material.
            val encryptedBuilder = EncryptedKeyset.newBuilder()
            val encryptedBytes = ByteString.copyFrom(encrypted, 0, encrypted.size)
            encryptedBuilder.setEncryptedKeyset(encryptedBytes)
            val keysetInfo = KeysetUtil.getKeysetInfo(keyset)
            encryptedBuilder.setKeysetInfo(keysetInfo)
            // commit() writes synchronously and returns false on failure, which is turned into an
            // IOException. The keyset manager is returned only after a successful write.
            if (edit.putString(keysetName, Hex.encode(encryptedBuilder.build().toByteArray())).commit()) {
                return keysetManager
            }
            throw IOException("Failed to write to SharedPreferences")
        }
        if (edit.putString(keysetName, Hex.encode(keysetManager.getHandle().keyset.toByteArray())).commit()) {
            return keysetManager
        }
        throw IOException("Failed to write to SharedPreferences")
    }

    /**
     * Calls get() on every provider whose binding has instantiation 1, and on those with
     * instantiation 2 only when settingsGroup is true. Then it detaches the pending event queue
     * under its lock and sets the field to null, so the queue is taken only once.
     */
    fun initEagerComponents(components: Map<*, *>, settingsGroup: Boolean) {
        for (entry in components.entries) {
            val componentBinding = entry.key as ComponentBinding
            val provider = entry.value as DependencyProvider?
            val instantiation = componentBinding.instantiation
            if (instantiation == 1 || (instantiation == 2 && settingsGroup)) {
                provider!!.get()
            }
        }

        val errorCodeContainer = listeners as PendingHolder
        var consentQueue: Collection<*>? = null
        synchronized(errorCodeContainer) {
            val queue = errorCodeContainer.pendingEvents
            if (queue != null) {
                errorCodeContainer.pendingEvents = null
            }
            consentQueue = queue
        }

        if (consentQueue != null) {
            val iterator = consentQueue!!.iterator()
            if (iterator.hasNext()) {
                StringFormat.unexpected(iterator.next())
                throw NullPointerException()
            }
        }
    }

    @Synchronized
    override fun getProviderByKey(key: DependencyKey?): DependencyProvider? {
        // A null key is rejected by Preconditions. An unknown key returns null, which getLazyByKey
        // turns into an empty ResultHolder.
        Preconditions.checkNotNull(key, "Null interface requested.")
        val store = state as HashMap<DependencyKey?, DependencyProvider?>
        return store[key]
    }

    /**
     * Does nothing while already running. The source list is cleared and rebuilt on each start, so
     * stop followed by start creates new sources. Each source is initialized and then begun, in
     * the order it was added.
     */
    override fun start() {
        val atomicBoolean = this.active as AtomicBoolean
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true)
            val list = this.listeners as ArrayList<Any>
            list.clear()
            val provider = this.state as ContextProvider
            list.add(TripEventReporter(provider.context, provider.scope, this, 1))
            list.add(TripEventReporter(provider.context, provider.scope, this, 0))
            list.add(TripEventReporter(provider.context, provider.scope, this, 2))
            list.add(TripEventReporter(provider.context, provider.scope, this, 3))
            list.add(TripEventReporter(provider.context, provider.scope, this, 4))
            list.add(WifiScanner(provider.context, provider.scope, this))
            list.add(AudioRouteMonitor(provider.context, provider.scope, this))
            list.add(CarConnectionListener(provider.context, provider.scope, this))
            list.add(ActivityMonitor(provider.context, provider.scope, this))
            val tripContext = provider.context
            val tripScope = provider.scope
            val tripState = this.host as TripStartState
            list.add(TouchMonitor(tripState, tripContext, tripScope, this))
            val monitorContext = provider.context
            val monitorScope = provider.scope
            val cacheHolder = CacheHolder(15, this)
            list.add(CallbackMonitor(monitorContext, monitorScope, this, cacheHolder))
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val source = iterator.next() as RouteEventSource
                source.initialize()
                source.begin()
            }
        }
    }

    /**
     * Walks every dependency of every binding in host. A set dependency (kind 2) with no supplier
     * gets an empty concurrent one in results. A missing kind 1 dependency throws
     * MissingDependencyException. Any other missing kind gets an empty ResultHolder in state, for
     * example kind 0 on key K. If createEvents later finds K already present, it adds a ResultTask
     * pairing that holder with the real provider.
     */
    fun validateDependencies() {
        for (bindingKey in (this.host as HashMap<*, *>).keys) {
            val componentBinding = bindingKey as ComponentBinding
            for (dependency in componentBinding.dependencies as Set<DependencyEntry>) {
                val kind = dependency.kind
                val isSetDependency = if (kind == 2) 1 else 0
                val dependencyKey = dependency.key
                if (isSetDependency != 0) {
                    val hashMap = this.results as HashMap<DependencyKey?, LazySetSupplier>
                    if (!hashMap.containsKey(dependencyKey)) {
                        val emptySet = Collections.emptySet<DependencyProvider>()
                        val supplier = LazySetSupplier()
                        supplier.cachedSet = null
                        supplier.providerSet = Collections.newSetFromMap(ConcurrentHashMap())
                        supplier.providerSet.addAll(emptySet)
                        hashMap[dependencyKey] = supplier
                        continue
                    }
                }
                // A kind 2 key that already had a supplier also reaches this check, but
                // requiredKind 2 then adds nothing to state.
                val hashMap2 = this.state as HashMap<DependencyKey?, DependencyProvider?>
                if (!hashMap2.containsKey(dependencyKey)) {
                    val requiredKind = dependency.kind
                    if (requiredKind == 1) {
                        throw MissingDependencyException("Unsatisfied dependency for component $componentBinding: $dependencyKey")
                    }
                    if (requiredKind != 2) {
                        hashMap2[dependencyKey] = ResultHolder(ResultHolder.DEFAULT_HANDLER, ResultHolder.EMPTY_PROVIDER)
                    }
                }
            }
        }
    }

    /**
     * For each type 0 binding, every provided interface absent from state is mapped straight to
     * the binding's provider. An interface already present gets a ResultTask with code 16 instead.
     * The tasks are returned to the caller, and state is changed directly.
     */
    fun createEvents(list: ArrayList<*>): ArrayList<Any> {
        val toAdd = ArrayList<Any>()
        for (item in list) {
            val componentBinding = item as ComponentBinding
            if (componentBinding.type == 0) {
                val providers = this.host as HashMap<ComponentBinding, DependencyProvider?>
                val provider = providers[componentBinding]
                for (dependencyKey in componentBinding.providedInterfaces as Set<DependencyKey>) {
                    val hashMap = this.state as HashMap<DependencyKey, DependencyProvider?>
                    if (!hashMap.containsKey(dependencyKey)) {
                        hashMap[dependencyKey] = provider
                    } else {
                        // The existing entry must be a ResultHolder, such as the placeholder
                        // validateDependencies inserts.
                        val existing = hashMap[dependencyKey] as ResultHolder?
                        toAdd.add(ResultTask(existing, 16, provider))
                    }
                }
            }
        }
        return toAdd
    }

    /**
     * Groups the providers of all bindings with non-zero type by the interface key they provide. A
     * key with no supplier in results gets a new supplier holding the whole group. An existing
     * supplier gets one ResultTask with code 17 per provider. Traced: bindings A and B both
     * provide K; if K is new, one supplier holds both providers and no tasks result; if K already
     * has a supplier, two tasks are returned.
     */
    fun collectRegistrationEvents(): ArrayList<Any> {
        val list2 = ArrayList<Any>()
        val hashMap = HashMap<DependencyKey, HashSet<DependencyProvider?>>()
        val registerEvents = this.host as HashMap<ComponentBinding, DependencyProvider?>
        for (entry in registerEvents.entries) {
            val key = entry.key
            if (key.type == 0) {
                continue
            }
            val provider = entry.value
            for (dependencyKey in key.providedInterfaces as Set<DependencyKey>) {
                if (!hashMap.containsKey(dependencyKey)) {
                    hashMap[dependencyKey] = HashSet<DependencyProvider?>()
                }
                val set = hashMap[dependencyKey] as MutableSet<DependencyProvider?>
                set.add(provider)
            }
        }

        for (entry2 in hashMap.entries) {
            val key2 = entry2.key
            val idSet = entry2.value
            val hashMap2 = this.results as HashMap<DependencyKey, LazySetSupplier?>
            if (!hashMap2.containsKey(key2)) {
                val supplier = LazySetSupplier()
                supplier.cachedSet = null
                // Backed by a ConcurrentHashMap, so the set can be changed from several threads
                // without an outside lock.
                supplier.providerSet = Collections.newSetFromMap(ConcurrentHashMap())
                supplier.providerSet.addAll(idSet)
                hashMap2[key2] = supplier
                continue
            }
            val existingSupplier = hashMap2[key2] as LazySetSupplier?
            for (providerHolder in idSet) {
                list2.add(ResultTask(existingSupplier, 17, providerHolder))
            }
        }

        return list2
    }

    /** The events a source reports, handed on like notifyComponents. */
    fun onEvents(list: ArrayList<*>) {
        notifyComponents(list)
    }

    /**
     * results holds the target set by onRequest. It is null before that call and after onDestroy,
     * and in either case the list is dropped.
     */
    fun notifyComponents(list: ArrayList<*>) {
        val handlerTarget = this.results as TypedHolder?
        handlerTarget?.dispatch(list)
    }

    @Synchronized
    override fun getSetProvider(key: DependencyKey?): DependencyProvider {
        val map = this.results as HashMap<DependencyKey?, LazySetSupplier?>
        var supplier: DependencyProvider? = map[key] as LazySetSupplier?
        if (supplier == null) {
            supplier = DEFAULT_PROVIDER
        }
        return supplier
    }

    /**
     * The session request is kept in handler, and every current source is told it changed. Before
     * the first start the list is empty, so no source hears of it.
     */
    override fun onDataReady(a: SessionRequest?) {
        this.handler = a
        val iterator = (this.listeners as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val source = next as RouteEventSource
            source.onSessionChanged()
        }
    }

    /**
     * An unknown key yields an empty ResultHolder. A ResultHolder is returned as it is, and any
     * other provider is wrapped in a new ResultHolder.
     */
    override fun getLazyByKey(key: DependencyKey?): DeferredDependency {
        val p = getProviderByKey(key)
        if (p == null) {
            return ResultHolder(ResultHolder.DEFAULT_HANDLER, ResultHolder.EMPTY_PROVIDER)
        }
        if (p is ResultHolder) {
            return p
        }
        return ResultHolder(null, p)
    }

    /**
     * Ends each source but keeps the list. start replaces it on the next run.
     */
    override fun stop() {
        val atomicBoolean = this.active as AtomicBoolean
        if (atomicBoolean.get()) {
            atomicBoolean.set(false)
            val iterator = (this.listeners as ArrayList<*>).iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val source = next as RouteEventSource
                source.end()
            }
        }
    }

    override fun onRequest(q: TypedHolder?) {
        this.results = q
    }

    @Synchronized
    fun startStepDetector() {
        synchronized(listeners!!) {
            if (!(this.active as AtomicBoolean).get()) {
                val pinger = this.host as Analytics
                val obj = JSONObject()
                obj.put("action", "start")
                pinger.track(AnalyticsEvent2.step_detector, obj.toString())
                val sensorManager = this.results as SensorManager?
                if (sensorManager != null && sensorManager.registerListener(this.callback as StepSensorListener, this.handler as Sensor?, 0)) {
                    (this.state as StepEventSink).emit(StepSensorEvent(StepSensorType.START))
                    val atomicBoolean = this.active as AtomicBoolean
                    atomicBoolean.set(true)
                }
            }
        }
    }

    @Synchronized
    fun stopStepDetector(b: Boolean?) {
        synchronized(listeners!!) {
            if ((this.active as AtomicBoolean).get()) {
                val pinger = this.host as Analytics
                val obj = JSONObject()
                obj.put("action", "stop")
                b?.let {
                    obj.put("status", if (it) "detected" else "not_detected")
                }
                pinger.track(AnalyticsEvent2.step_detector, obj.toString())
                val sensorManager = this.results as SensorManager?
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this.callback as StepSensorListener)
                    (this.state as StepEventSink).emit(StepSensorEvent(StepSensorType.STOP))
                    val atomicBoolean = this.active as AtomicBoolean
                    atomicBoolean.set(false)
                }
            }
        }
    }

    /**
     * Adds consumer to the waiting callbacks unless an equal one is already there. A scan starts
     * only when BLE is present, the adapter is enabled, the permission check passes and no scan is
     * running. A consumer added during a running scan receives that scan's results.
     */
    fun startBleScan(context: Context, durationMillis: Long, scanMode: ScanModeOption, list: ArrayList<ScanFilter>?, consumer: ListCallback?) {
        val consumers = this.active as MutableList<ListCallback?>
        synchronized(consumers) {
            var alreadyRegistered = 0
            for (existing in this.active as List<ListCallback?>) {
                if (existing != null && existing == consumer) {
                    alreadyRegistered = 1
                }
            }
            if (alreadyRegistered == 0) {
                (this.active as MutableList<ListCallback?>).add(consumer)
            }
            val enabled = if (context.packageManager.hasSystemFeature("android.hardware.bluetooth_le")) {
                val adapter = (this.host as BluetoothManager).adapter
                adapter != null && adapter.isEnabled
            } else {
                false
            }
            // From API 31 the BLUETOOTH_SCAN permission must be granted (checkSelfPermission
            // returns 0 for granted). Below API 31 this check always passes.
            val canScan = if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != 0) 0 else 1
            if (enabled && canScan != 0) {
                if (!(this.listeners as AtomicBoolean).get()) {
                    (this.listeners as AtomicBoolean).set(true)
                    (this.results as MutableList<*>).clear()
                    val adapter = (this.host as BluetoothManager).adapter
                    this.state = adapter?.bluetoothLeScanner
                    // Map the requested mode to the ScanSettings scan mode values
                    val mode = when (scanMode) {
                        ScanModeOption.LOW_LATENCY -> 2
                        ScanModeOption.LOW_POWER -> 0
                        ScanModeOption.BALANCED -> 1
                        ScanModeOption.OPPORTUNISTIC -> -1
                    }
                    val settings = ScanSettings.Builder().setScanMode(mode).setReportDelay(0L).build()
                    val bluetoothLeScanner = this.state as BluetoothLeScanner?
                    bluetoothLeScanner?.startScan(list, settings, this.callback as ScanCallback2)
                    // After durationMillis, a MultiTaskRunnable is posted to the main-thread
                    // handler with the token "ble_scan". stopBleScan removes it again.
                    HandlerCompat.postDelayed(this.handler as Handler, MultiTaskRunnable(2, this), "ble_scan", durationMillis)
                }
            } else {
                // deliverScanResults acts only while a scan is running. With none running, the
                // consumer just stays in the list until a later scan ends.
                deliverScanResults()
            }
        }
    }

    /**
     * Only while a scan is running: it stops the scan, gives each non-null consumer a snapshot of
     * the results, then clears the consumers and the results and resets the flag, so the next
     * startBleScan begins a new scan.
     */
    fun deliverScanResults() {
        val consumers = this.active as List<*>
        synchronized(consumers) {
            if ((this.listeners as AtomicBoolean).get()) {
                stopBleScan()
                for (consumer in this.active as List<ListCallback?>) {
                    if (consumer != null) {
                        val resultsFound = this.results as List<*>
                        consumer.onListReady(CollectionsUtil.snapshot(resultsFound))
                    }
                }
                (this.active as MutableList<*>).clear()
                (this.results as MutableList<*>).clear()
                (this.listeners as AtomicBoolean).set(false)
            }
        }
    }

    fun stopBleScan() {
        val handler = this.handler as Handler
        // A null token removes every pending callback and message, including the scan timeout.
        handler.removeCallbacksAndMessages(null)
        val bluetoothAdapter = (this.host as BluetoothManager).adapter
        // stopScan is only called while the adapter is enabled.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            val bluetoothLeScanner = this.state as BluetoothLeScanner?
            bluetoothLeScanner?.stopScan(this.callback as ScanCallback2)
        }
    }

    /**
     * Drops the dispatch target and the session request, so notifyComponents does nothing
     * afterwards.
     */
    override fun onDestroy() {
        this.results = null
        this.handler = null
    }

    /**
     * A new AnimatorSet replaces the one held in handler, and the previous set is not cancelled.
     * All extra animators play together with the first, for duration l, with the given
     * interpolator and the listener held in callback.
     */
    fun playAnimators(interpolator: BaseInterpolator, l: Long, animator: ValueAnimator, vararg animators: ValueAnimator) {
        val animatorSet = AnimatorSet()
        this.handler = animatorSet
        animatorSet.duration = l
        (this.handler as AnimatorSet).interpolator = interpolator
        (this.handler as AnimatorSet).addListener(this.callback as AnimatorListenerAdapter?)
        val playBuilder = (this.handler as AnimatorSet).play(animator)
        for (valueAnimator in animators) {
            playBuilder.with(valueAnimator)
        }
        (this.handler as AnimatorSet).start()
    }
}

/** The keyset a handle holds (Tink's CleartextKeysetHandle.getKeyset). */
private val KeysetHandle.keyset: Keyset
    get() = CleartextKeysetHandle.getKeyset(this)

/** The keyset built so far. */
private val Keyset.Builder.instance: Keyset
    get() = build()

/**
 * Throws if the keyset info has no keys. createKeyset calls it only after adding one key.
 */
private fun KeysetInfo.firstKeyInfo(): KeysetInfo.KeyInfo = getKeyInfo(0)

/** The two sets of a set dependency's supplier, under the names the container gives them. */
private var LazySetSupplier.cachedSet: MutableSet<Any?>?
    get() = instances as MutableSet<Any?>?
    set(value) {
        instances = value
    }

private var LazySetSupplier.providerSet: MutableSet<Any?>
    get() = suppliers as MutableSet<Any?>
    set(value) {
        suppliers = value
    }

/** The step detector's event stream and the lock its start and stop hold (kind 5). */
val ComponentRuntime.source: Any?
    get() = state

/**
 * The lock object that startStepDetector and stopStepDetector synchronize on. It throws if
 * listeners is null.
 */
val ComponentRuntime.lock: Any
    get() = listeners!!
