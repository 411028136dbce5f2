/*
 * Gathers unrelated static helpers in one companion object: reading an emoji metadata table from a
 * memory-mapped font, writing Parcel fields behind id-and-length headers, choosing a serialization
 * write mode, parsing Cache-Control headers, and app housekeeping such as battery-driven tracking
 * toggles, data wipes, worker scheduling and recursive file deletion or syncing. The Parcel
 * writers share one pattern: beginObjectHeader writes a header with a zero length placeholder and
 * returns where the body starts, the body is written, then finishObjectHeader goes back and
 * patches in the length, so the two calls must be paired on the same Parcel. Most app helpers read
 * and write keyed values through AppServices.storageManager, so their results depend on what other
 * helpers stored earlier; for example, updateBatteryState calls restoreFinishedState and flips a
 * stored flag. The abstract instance methods at the end declare compare-and-set and linking
 * operations that subclasses implement.
 */
package unnamed

import unnamed.ContextualDescriptors as FileFilters
import androidx.emoji2.text.flatbuffer.MetadataList
import unnamed.AppUtils3 as TaskScheduler
import com.privilia.common_workers.DiscountNotifWorker
import com.privilia.common_workers.SurveyFetchWorker
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

import okhttp3.Headers
import okhttp3.CacheControl

import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PruneWorkRunnable
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.EdgeEffect
import com.valrazo.infrastructure.workers.BaseWorker
import com.privilia.intsdk.SdkConfigManager
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Enumeration
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import org.json.JSONException
import org.json.JSONObject
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi31
import androidx.core.widget.EdgeEffectCompat as EdgeEffectLegacy
import kotlinx.serialization.descriptors.PolymorphicKind
// Guava AbstractFuture's private listener and waiter nodes, which the future helpers below hold as Any
import kotlin.Any as Expected
import kotlin.Any as Waiter
import kotlin.Any

/** The serializers module and configuration of a Json instance. */
private val Json.module
    get() = serializersModule

/**
 * Shortcut to the Json configuration; getSerialKind reads allowStructuredMapKeys through it.
 */
private val Json.config
    get() = configuration

/**
 * The only instance members are the abstract operations at the end; every helper lives in the
 * companion and needs no instance.
 */
abstract class SystemUtils {

    companion object {

        @JvmField
        val lruCache = SizedCache(12)

        @JvmStatic
        fun readTableMetadata(buffer: MappedByteBuffer): MetadataList {
            // 对字体文件进行检查。
            val byteBuffer = buffer.duplicate()
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte version field of the sfnt offset table to reach the table count.
            byteBuffer.position(byteBuffer.position() + 4);
            // Reads the count as an unsigned 16-bit value; more than 100 tables is treated as an
            // unreadable file rather than looped over.
            val tableCount = byteBuffer.short.toInt() and 0xFFFF
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the three 16-bit search fields that follow the count, leaving the position at
            // the first table record.
            byteBuffer.position(byteBuffer.position() + 6)
            var metadataIndex = -1L
            for (i in 0 until tableCount) {
                val tag = byteBuffer.int
                // Each record is 16 bytes: tag, a skipped checksum, the offset, and a skipped
                // length; e.g. the third record starts 12 + 2 * 16 = 44 bytes in.
                byteBuffer.position(byteBuffer.position() + 4)
                // The mask reads the offset as unsigned, so it can never collide with the -1 "not
                // found" marker.
                val offset = (byteBuffer.int.toLong() and 0xFFFFFFFFL)
                byteBuffer.position(byteBuffer.position() + 4)
                // 'meta' table tag
                if (1835365473 == tag) {
                    // Keeps the table's absolute offset from the start of the buffer and stops at
                    // the first matching record.
                    metadataIndex = offset
                    break
                }
            }
            if (metadataIndex != -1L) {
                // The relative step lands exactly on metadataIndex, the start of the found table.
                byteBuffer.position(byteBuffer.position() + (metadataIndex - byteBuffer.position()).toInt())
                // Skips 12 bytes of the table's own header to reach its entry count.
                byteBuffer.position(byteBuffer.position() + 12)
                // The entry count is read unsigned and, unlike tableCount, is not bounded, so the
                // loop ends on a match or when a read runs past the buffer's limit.
                val tableEntryCount = (byteBuffer.int.toLong() and 0xFFFFFFFFL)
                for (i in 0 until tableEntryCount) {
                    // Each entry is 12 bytes: tag, an offset relative to the table start, and a
                    // third int that is read only to advance.
                    val tag = byteBuffer.int
                    val offset = (byteBuffer.int.toLong() and 0xFFFFFFFFL)
                    byteBuffer.int
                    // 'Emji' or 'emji' entry tag
                    if (1164798569 == tag || 1701669481 == tag) {
                        // Entry offsets are relative to the table, so adding metadataIndex gives
                        // the absolute position; e.g. a table at 1000 with an entry offset of 24
                        // lands at 1024.
                        byteBuffer.position((offset + metadataIndex).toInt())
                        // From here on the data is little-endian; the table starts at the current
                        // position plus the first int.
                        return MetadataList.getRootAsMetadataList(byteBuffer)
                    }
                }
            }

            // Reached when either no table record or no entry matched, so both failures report the
            // same message.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun saveRecentList(recentList: ArrayList<Any?>) {
            // An empty list deletes the key instead of storing "[]", so loadRecentList sees
            // nothing stored and returns a fresh empty list in both cases.
            if (recentList.isEmpty()) AppServices.storageManager.remove("tr_sp_l_re_q") else
                AppServices.storageManager.put("tr_sp_l_re_q", AppServices.gson.toJson(recentList), false)
        }

        @JvmStatic
        fun getSerialKind(json: Json, desc: SerialDescriptor): WriteMode {
            // Polymorphic kinds are checked first; the SECOND kind writes as a list, the THIRD
            // kind inspects its first element, and every other kind writes as an object.
            return when (desc.kind) {
                is PolymorphicKind -> WriteMode.POLY_OBJ
                MotionStrategy.SECOND -> WriteMode.LIST
                MotionStrategy.THIRD -> {
                    // Element 0 is the key descriptor; inline wrappers around it are stripped
                    // first so the check sees the underlying kind.
                    val keyDesc = unwrapNullable(desc.getElementDescriptor(0), json.module)
                    // Keys of a BaseHolder kind or NULLABLE_KEY give MAP; any other key kind is
                    // written as a flat LIST only when structured map keys are allowed, otherwise
                    // the exception from invalidKind is thrown.
                    when (keyDesc.kind) {
                        is BaseHolder, NullableKind.NULLABLE_KEY -> WriteMode.MAP
                        else -> if (json.config.allowStructuredMapKeys) WriteMode.LIST else throw DispatchedTaskUtils.invalidKind(keyDesc)
                    }
                }
                else -> WriteMode.OBJ
            }
        }

        @JvmStatic
        fun writeBundle(dest: Parcel, index: Int, value: Bundle?) {
            // A null value writes nothing, not even the header, so the field id is simply absent
            // from the Parcel.
            if (value == null) {
                return
            }

            // p is the body start returned by beginObjectHeader and must be passed unchanged to
            // finishObjectHeader.
            val p = beginObjectHeader(dest, index)
            dest.writeBundle(value)
            finishObjectHeader(dest, p)
        }

        @JvmStatic
        fun writeFloat(out: Parcel, index: Int, value: Float?) {
            if (value == null) {
                return
            }

            // The payload has a fixed size of 4 bytes, so the short header carries that size and
            // nothing needs back-patching.
            writeSmallHeader(out, index, 4)
            out.writeFloat(value)
        }

        @JvmStatic
        fun writeBinder(out: Parcel, index: Int, value: IBinder?) {
            if (value == null) {
                return
            }

            val start = beginObjectHeader(out, index)
            out.writeStrongBinder(value)
            finishObjectHeader(out, start)
        }

        @JvmStatic
        fun writeParcelable(out: Parcel, index: Int, value: Parcelable?, flags: Int) {
            // The body is whatever writeToParcel produces with the caller's flags; its length is
            // measured afterwards by finishObjectHeader.
            if (value == null) return
            val start = beginObjectHeader(out, index)
            value.writeToParcel(out, flags)
            finishObjectHeader(out, start)
        }

        @JvmStatic
        fun writeString(out: Parcel, index: Int, value: String?) {
            if (value == null) {
                return
            }

            val start = beginObjectHeader(out, index)
            out.writeString(value)
            finishObjectHeader(out, start)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, index: Int, list: List<String?>?) {
            if (list == null) {
                return
            }
            val p = beginObjectHeader(parcel, index)
            // writeStringList writes its own count and elements, all inside the measured body.
            parcel.writeStringList(list)
            finishObjectHeader(parcel, p)
        }

        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            index: Int,
            array: Array<Parcelable?>?,
            flags: Int,
        ) {
            if (array == null) {
                return
            }

            val p = beginObjectHeader(parcel, index)

            // Writes the element count first; each element then gets a 0 for null, or a 1 that is
            // later overwritten with the element's byte length.
            parcel.writeInt(array.size)
            for (`val` in array) {
                if (`val` == null) {
                    parcel.writeInt(0)
                } else {
                    val p1 = parcel.dataPosition()
                    parcel.writeInt(1)
                    val p2 = parcel.dataPosition()
                    `val`.writeToParcel(parcel, flags)
                    val p3 = parcel.dataPosition()
                    // Rewinds to the marker slot, stores the element's size p3 - p2, then returns
                    // to the end; e.g. an element that writes 24 bytes leaves 24 where the 1 was.
                    parcel.setDataPosition(p1)
                    parcel.writeInt(p3 - p2)
                    parcel.setDataPosition(p3)
                }
            }
            finishObjectHeader(parcel, p)
        }

        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            index: Int,
            list: List<Parcelable?>?,
        ) {
            if (list == null) {
                return
            }
            val p = beginObjectHeader(parcel, index)
            // Same layout as writeParcelableArray, except elements are always written with flags
            // 0.
            val N = list.size
            parcel.writeInt(N)
            for (i in 0..<N) {
                val `val` = list[i]
                if (`val` == null) {
                    parcel.writeInt(0)
                } else {
                    val p1 = parcel.dataPosition()
                    parcel.writeInt(1)
                    val p2 = parcel.dataPosition()
                    `val`.writeToParcel(parcel, 0)
                    val p3 = parcel.dataPosition()
                    parcel.setDataPosition(p1)
                    parcel.writeInt(p3 - p2)
                    parcel.setDataPosition(p3)
                }
            }

            finishObjectHeader(parcel, p)
        }

        /**
         * Writes a two-int header: the field id with its high 16 bits all set (index or -0x10000,
         * i.e. 0xFFFF0000), unlike writeSmallHeader, which puts the size in those bits, followed
         * by a length slot. It returns the position where the body starts.
         */
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, index: Int): Int {
            // Reserve space for the header.  We'll fill it in when we're done.
            parcel.writeInt(index or -0x10000)
            // This zero is the length placeholder, sitting exactly 4 bytes before the returned
            // body start.
            parcel.writeInt(0)

            return parcel.dataPosition()
        }

        /**
         * Patches the placeholder at preBodyPos - 4 with the body length and restores the write
         * position; e.g. a body from 100 to 140 stores 40 at position 96 and leaves the position
         * at 140.
         */
        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, preBodyPos: Int) {
            val p = parcel.dataPosition()
            parcel.setDataPosition(preBodyPos - 4)
            parcel.writeInt(p - preBodyPos)
            parcel.setDataPosition(p)
        }

        /**
         * index is ORed with the shifted size, so it must fit in 16 bits; e.g. index 3 with size 4
         * gives 0x00040003.
         */
        @JvmStatic
        fun writeSmallHeader(parcel: Parcel, index: Int, sizeCoded: Int) {
            // Field id in the low 16 bits, payload size in the high 16 bits.
            parcel.writeInt(
                index or (sizeCoded shl 16),
            )
        }

        /**
         * Null values are stored as empty strings so every key appears in the output. If
         * JSONObject.put rejects a value, such as a non-finite Double, the error is printed and an
         * empty string is returned instead of partial JSON.
         */
        @JvmStatic
        fun mapToJsonString(map: HashMap<String, Any?>): String {
            var jsonObject = JSONObject()
            var res: String = ""
            try {
                for (key in map.keys) {
                    var value = if (map[key] == null) "" else map[key]!!
                    jsonObject.put(key, value)
                }
                res = jsonObject.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return res
        }

        /**
         * Returns true when tracking may run: always in SDK mode or when the battery check is
         * disabled, otherwise when the level meets the threshold, getChargingState returns 1, or
         * the level is -1. E.g. with threshold 20, level 15 and not charging gives false; level 15
         * while charging gives true.
         */
        @JvmStatic
        fun shouldTrackBattery(context: Context?, data: TripConfig2): Boolean {
            if (SdkConfigManager.getInstance().isSdkMode) return true
            val detection = data.detection
            if (!detection.batteryLevel.enabled) {
                return true
            }
            // context is dereferenced only from here on, so a null context is tolerated only when
            // SDK mode or a disabled check returns first.
            val currentBatteryLevel = BatteryUtils.getNativeBatteryPercent(context!!)
            val minimumBatteryLevel = detection.batteryLevel.threshold

            return currentBatteryLevel >= minimumBatteryLevel
                    || BatteryUtils.getChargingState(context!!) == 1
                    || currentBatteryLevel == -1
        }

        /**
         * Checks for the NULLABLE kind before inlining: such a descriptor is passed to
         * FileFilters.validate and returned as is. Inline descriptors are unwrapped recursively
         * through element 0 until a non-inline one remains.
         */
        @JvmStatic
        fun unwrapNullable(
            descriptor: SerialDescriptor,
            module: SerializersModule,
        ): SerialDescriptor {
            return when {
                descriptor.kind == NullableKind.NULLABLE -> {
                    FileFilters.validate(descriptor)
                    descriptor
                }
                descriptor.isInline -> unwrapNullable(descriptor.getElementDescriptor(0), module)
                else -> descriptor
            }
        }

        @JvmStatic
        fun updateBatteryState(context: Context, configData: TripConfig2) {
            // SDK mode leaves both tracking and the stored flag untouched.
            if (SdkConfigManager.getInstance().isSdkMode) return
            val trackBattery = shouldTrackBattery(context.applicationContext, configData)
            // The flag holds the previous trackBattery result and defaults to true, so the start
            // and stop calls below fire only when the result changes.
            val stopTrackingForBattery =
                AppServices.storageManager.getBoolean("tr_re_all_b_bat", true)

            if (trackBattery) {
                // A change from false to true calls stop, records the normal-battery event and
                // restores the finished state; e.g. stored false with battery now above the
                // threshold takes this path.
                if (!stopTrackingForBattery) {
                    AppServices.applicationApi.stop()
                    AnalyticsManager.getInstance().track(AnalyticsEvent.app_battery_normal)
                    restoreFinishedState()
                }
            } else {
                // A change from true to false calls start with the application context and records
                // the low-battery event.
                if (stopTrackingForBattery) {
                    AppServices.applicationApi.start(context.applicationContext)
                    AnalyticsManager.getInstance().track(AnalyticsEvent.app_battery_low)
                }
            }

            // Writes only on a change, which keeps the flag matching the branch just taken for the
            // next call.
            if (stopTrackingForBattery != trackBattery) {
                AppServices.storageManager.put("tr_re_all_b_bat", trackBattery, false)
            }
        }

        @JvmStatic
        fun clearAppData() {
            // The app instance id, the debug server type and the host URL are read before the wipe
            // and written back after it, so these reads must stay ahead of the clears.
            val appInstanceId = AppServices.storageManager.getString("pref_app_inc_id")
            // When no type was stored, the type with id 0 is carried over.
            val previousServerType = ServerType.getTypeById(
                AppServices.storageManager.getInt("prf_dbg_dmn_api_type_k", 0)
            )
            val previousHostUrl = AppServices.hostUrl
            val securePreferences = AppServices.storageManager.securePreferences
            if (securePreferences != null) {
                (securePreferences.prefs as SharedPreferences).edit().clear().apply()
            }
            val sessionManager = SessionManager2.getDefaultInstance()
            // Tokens are nulled in memory and removed from token storage under tokenLock, so code
            // holding the same lock never sees them half cleared.
            synchronized(SessionManager2.tokenLock) {
                sessionManager.accessToken = null
                sessionManager.refreshToken = null
                sessionManager.tokenStorage.remove("sc_access_token_key")
                sessionManager.tokenStorage.remove("sc_refresh_token_key")
            }
            // Empties all four request managers so no queued request outlives the wipe.
            AppServices.networkManager.fileUploadRQManager.clear()
            AppServices.networkManager.gZipRQManager.clear()
            AppServices.networkManager.jsonRQManager.clear()
            AppServices.networkManager.jsonNoAuthRQManager.clear()
            CameraPhotoHelper.launchAsync(ScopeFactory.createScope(AppConstants.defaultConfig), null, ClearAppDataTask(2, null), 3)
            // The discounts the syncs hold in memory go with the stored ones (DiscountsSync.clear).
            ServiceLocator.clearLazyData(ServiceLocator.analyticsLazy)

            // Written back after every clear so the wipe cannot erase them.
            AppServices.storageManager.put("pref_app_inc_id", appInstanceId, false)
            AppServices.storageManager.put("prf_dbg_dmn_api_type_k", previousServerType.getValue(), false)
            AppServices.storageManager.put("stack_storage", previousHostUrl, false)
        }

        /**
         * Deletes children before their directory, because a non-empty directory cannot be
         * deleted; a directory whose listing returns null ends the method silently without
         * deleting anything.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                val files = file.listFiles() ?: return
                for (child in files) {
                    deleteRecursively(child)
                }
            }

            // Deleting an entry needs write access to its directory, so the parent is made
            // writable first; a failure there is only logged and the delete is still tried.
            val parent = file.parentFile
            if (parent != null && !parent.canWrite()) {
                if (!parent.setWritable(true)) {
                    Log.e("SysUtil", "Enable write permission failed: $parent")
                }
            }
            // A failed delete counts as an error only if the file still exists, so a file that has
            // already disappeared is not reported.
            if (!file.delete() && file.exists()) {
                throw IOException("Could not delete file $file")
            }
        }

        /**
         * Forces every regular file under file to storage, skipping paths that end in "_lock";
         * unlike deleteRecursively, an unlistable directory throws.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun syncFilesRecursively(file: File) {
            if (file.isDirectory) {
                val files = file.listFiles() ?: throw IOException("cannot list directory $file")
                for (child in files) {
                    syncFilesRecursively(child)
                }
            } else {
                if (!file.path.endsWith("_lock")) {
                    // Opened read-only just to obtain a descriptor; use closes it even when sync
                    // throws.
                    RandomAccessFile(file, "r").use { raf ->
                        raf.fd.sync()
                    }
                }
            }
        }

        /**
         * Creates a new id when none is stored or when the "pref_rst_dt_strg" flag is true or
         * absent, then clears that flag so later calls keep the id; the id is "ap_" plus the 32
         * hex digits of a random UUID in upper case.
         */
        @JvmStatic
        fun generateAppIncId() {
            val appInstanceId = AppServices.storageManager.getString("pref_app_inc_id")

            // Generate app instance id
            if (appInstanceId == null ||
                (AppServices.getStorageManager().prefs as SharedPreferences).getBoolean("pref_rst_dt_strg", true)
            ) {
                AppServices.storageManager.put(
                    "pref_app_inc_id",
                    "ap_" + UUID.randomUUID().toString().replace("-", "").uppercase(
                        Locale.getDefault()
                    ), false
                )
                (AppServices.getStorageManager().prefs as SharedPreferences).edit().putBoolean("pref_rst_dt_strg", false).apply()
            }
            // Reloads from storage so AppInstance matches the stored value whether or not a new id
            // was just made.
            AppInstance.instanceId = AppServices.storageManager.getString("pref_app_inc_id")
        }

        /**
         * Only the three plain rotations give a non-zero angle; NORMAL, UNDEFINED and every other
         * value, including flip and transpose orientations, map to 0.
         */
        @JvmStatic
        fun exifOrientationToDegrees(exifOrientation: Int): Int {
            return when (exifOrientation) {
                ExifInterface.ORIENTATION_NORMAL -> 0
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_UNDEFINED -> 0
                else -> 0
            }
        }

        @SuppressLint("MissingPermission")
        @JvmStatic
        fun requestBluetoothDevices(
            context: Context?,
            timeout: Long,
            listener: BtDeviceListener,
        ) {
            // adapter?.isEnabled != true covers both a missing adapter (null) and a disabled one,
            // and the listener gets an empty list at once.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter?.isEnabled != true ||
                !FileUtil.isLocationAvailable(context)
            ) {
                listener.onDevicesFound(ArrayList<Any>())
                return
            }
            val scanner = ConnectedDevicesScanner.INSTANCE
            val scanContext = context!!
            // Scan results are forwarded through a BtScanResultHandler that wraps the caller's
            // listener.
            val callback = object : BtScanCallback {
                override fun onDevicesFound(devices: ArrayList<BluetoothDevice>) {
                    BtScanResultHandler(0, listener).onDevicesFound(devices)
                }

            }
            // Locks the shared scanner so the permission check and addConsumer happen as one step
            // against other callers.
            synchronized(scanner) {
                // Below API 31 no BLUETOOTH_CONNECT check is made; from 31 on, any result other
                // than 0 (granted) delivers an empty list through the same callback path.
                if (Build.VERSION.SDK_INT < 31 ||
                    ViewFinder.checkSelfPermission(scanContext, "android.permission.BLUETOOTH_CONNECT") == 0
                ) {
                    scanner.addConsumer(timeout, scanContext, callback)
                } else {
                    callback.onDevicesFound(ArrayList())
                }
            }
        }

        @JvmStatic
        fun getEdgeEffectDistance(
            effect: EdgeEffect,
        ): Float {
            // Below API 31 this reports 0 rather than querying the effect.
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.EdgeEffectCompat.getDistance(
                    effect
                )
            } else {
                0f
            }
        }

        @JvmStatic
        fun getCarrierName(context: Context): String {
            // "phone" is the value of Context.TELEPHONY_SERVICE.
            val manager = context.getSystemService("phone") as TelephonyManager
            return manager.networkOperatorName
        }

        /**
         * Consumes the stored finish state: the key is removed whether or not parsing succeeded,
         * and a geo update is triggered only when a non-null object was parsed, so malformed JSON
         * is printed and dropped.
         */
        @JvmStatic
        fun restoreFinishedState() {
            val serializedFinishObject = AppServices.storageManager.getString("trp_fnsh_st_obj")
            var finishStateObject: FinishState? = null
            if (!ViewFinder.isNullOrEmpty(serializedFinishObject)) {
                try {
                    finishStateObject = AppServices.gson.fromJson(
                        serializedFinishObject, ResponseTypeToken().type
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            AppServices.storageManager.remove("trp_fnsh_st_obj")
            if (finishStateObject != null) {
                GeoTripManager.triggerGeoUpdateWithReason(
                    AppServices.appContext,
                    Account2.CHARGING
                )
            }
        }

        @JvmStatic
        fun isApiAtLeast26(): Boolean {
            // O is API level 26.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        }

        @JvmStatic
        @Throws(IOException::class)
        fun hasStoredNativeLibs(
            ctx: Context?,
            version: Int,
        ): Boolean {
            // With version 2, the APK at sourceDir decides: the first entry whose name ends in
            // ".so" and contains "/lib" gives true only if it is stored uncompressed, and no such
            // entry gives false.
            return if (version == 2) {
                // use closes the zip file even if reading the entries throws.
                ZipFile(File(ctx!!.applicationInfo.sourceDir)).use { zf ->
                    val entries: Enumeration<out ZipEntry> = zf.entries()
                    var hasLib = false
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        if (entry != null && entry.name.endsWith(".so") && entry.name.contains("/lib")) {
                            // Only the first native library entry decides the result.
                            hasLib = entry.method == ZipEntry.STORED
                            break
                        }
                    }
                    hasLib
                }
            } else {
                // Any other version checks that FLAG_EXTRACT_NATIVE_LIBS is clear in the
                // application flags; a null context gives false.
                ctx != null && (ctx.applicationInfo.flags and
                        ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS) == 0
            }
        }

        @JvmStatic
        fun loadRecentList(): ArrayList<Any?> {
            val recentList = ArrayList<Any?>()
            val recentListJson = AppServices.storageManager.getString("tr_sp_l_re_q")
            if (!ViewFinder.isNullOrEmpty(recentListJson)) {
                try {
                    val type = RecentListToken().type
                    return AppServices.gson.fromJson(recentListJson, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            return recentList
        }

        @JvmStatic
        fun applyFontWeightAdjustment(config: Configuration, typeface: Typeface?): Typeface? {
            // Needs API 31, a defined non-zero adjustment and a typeface; otherwise it returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && config.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && config.fontWeightAdjustment != 0 && typeface != null) {
                // The adjusted weight is clamped to 1..1000; e.g. 400 + 300 gives 700, and 900 +
                // 300 gives 1000.
                val weight: Int = (typeface.weight + config.fontWeightAdjustment).coerceIn(
                    1, 1000
                )
                val italic = typeface.isItalic
                return Typeface.create(typeface, weight, italic)
            }
            return null
        }

        /**
         * Status reporting and the location and mobile-data syncs run on every call; the worker
         * enqueues happen only while the feature flag is on, and the trip uploader is started
         * either way.
         */
        @JvmStatic
        fun scheduleWorkers() {
            Project3.reportStatus()
            TaskScheduler.syncLocationState(AppServices.appContext)
            TaskScheduler.syncMobileDataState(AppServices.appContext)
            if (FeatureFlags3.isFeatureEnabled()) {
                // Each enqueue call gets its own mode, mixing KEEP and SOFT_REPLACE, plus flag
                // arguments.
                val keep = ReplaceMode.KEEP
                TaskScheduler.enqueueTransitionRestart(keep)
                if (SurveyTask.isAppInfoSyncDue()) {
                    TaskScheduler.enqueueWork(ReplaceMode.SOFT_REPLACE)
                }
                TaskScheduler.enqueueSoftReplace(false)
                TaskScheduler.startPeriodicScheduler(ReplaceMode.SOFT_REPLACE, 0)
                ScanControlInteractor.enqueueStandby(keep)
                TaskScheduler.enqueueIfNeeded()
                TaskScheduler.enqueueKeepFlag(true)
                TaskScheduler.enqueueKeep()
                TaskScheduler.enqueueRefresh(ReplaceMode.SOFT_REPLACE)
                // The periodic work of the survey invite and of the estimated discount's notification.
                WorkerRun(SurveyFetchWorker::class.java, "SurveyFetchWorker_periodic").startDaily()
                WorkerRun(DiscountNotifWorker::class.java, "DiscountNotifWorker_periodic").startDaily()
            }
            AnalyticsServices.tripUploader.value.start()
        }

        /**
         * Under the feature flag, this cancels two works by name and queues a prune of finished
         * work on WorkManager's task thread before enqueueing the replacements; checkTransitionApi
         * runs whatever the flag.
         */
        @JvmStatic
        fun rescheduleWorkers() {
            if (FeatureFlags3.isFeatureEnabled()) {
                val context = AppServices.appContext
                BaseWorker.cancelWorkByName(context, "TransitionApiRestartWorker")
                BaseWorker.cancelWorkByName(context, "PeriodicExecutionWorker")
                val scheduler = WorkManagerImpl.getInstance(context)
                val pruneTask = PruneWorkRunnable(scheduler)
                // The prune is only queued, so it may run after the enqueues below have started.
                scheduler.workTaskExecutor.executeOnTaskThread(pruneTask)
                TaskScheduler.enqueueWork(ReplaceMode.KEEP)
                ScanControlInteractor.enqueueStandby(ReplaceMode.SOFT_REPLACE)
                TaskScheduler.enqueueIfNeeded()
                TaskScheduler.enqueueConditional(false, ReplaceMode.SOFT_REPLACE)
                TaskScheduler.enqueueTransitionRestart(ReplaceMode.KEEP)
            }
            BaseObservable.checkTransitionApi()
        }

        /**
         * From API 31, returns the distance the effect actually consumed; below 31, applies the
         * pull and reports all of deltaDistance as consumed.
         */
        @JvmStatic
        fun pullEdgeEffect(
            effect: EdgeEffect,
            deltaDistance: Float,
            pixels: Float,
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                // Both aliases name EdgeEffectCompat; only the version branch differs.
                EdgeEffectApi31.onPullDistance(effect, deltaDistance, pixels)
            } else {
                EdgeEffectLegacy.onPull(
                    effect,
                    deltaDistance,
                    pixels
                )
                deltaDistance
            }
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            var noCache = false
            var noStore = false
            // -1 marks a numeric directive that never appeared.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            var canUseHeaderValue = true
            var headerValue: String? = null

            var i = 0
            val size: Int = headers.size
            while (i < size) {
                val name = headers.name(i)
                val value = headers.value(i)

                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue != null) {
                        // Multiple cache-control headers means we can't use the raw value.
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    // Other headers are skipped without being parsed.
                    i++
                    continue
                }


                // Scans one header value token by token; e.g. "no-cache, max-age=60" sets noCache
                // and then maxAgeSeconds to 60.
                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    // The directive name ends at '=', ',' or ';'.
                    while (pos < value.length && !"=,;".contains(value[pos])) {
                        pos++
                    }
                    // The name is trimmed, so spaces after a comma do not break the match.
                    val directive = value.substring(tokenStart, pos).trim()

                    val parameter: String?

                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') { // no parameter
                        // No parameter: pos++ steps past the separator, or past the end, which
                        // also ends the loop.
                        pos++
                        parameter = null
                    } else { // parameter is in the form [token | "quoted-string"]
                        // Steps past '=' and then skips leading spaces and tabs before the
                        // parameter.
                        pos++
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }

                        // A quoted parameter runs to the next '"'; e.g. max-age="60" yields 60,
                        // with pos just past the closing quote.
                        if (pos < value.length && value[pos] == '\"') { // quoted string
                            val parameterStart = pos + 1
                            pos = value.indexOf('\"', parameterStart)
                            parameter = value.substring(parameterStart, pos)
                            pos++ // consume the closing '"'
                        } else { // unquoted string
                            val parameterStart = pos
                            // An unquoted parameter runs to the next ',' or ';', and the separator
                            // is consumed at the start of the next token.
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }


                    // Names match case-insensitively, unknown names are ignored, and a repeated
                    // numeric directive overwrites the earlier value.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = HttpMethod.parseIntOrDefault(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = HttpMethod.parseIntOrDefault(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // max-stale passes Int.MAX_VALUE as its fallback where the other numeric
                        // directives pass -1.
                        maxStaleSeconds = HttpMethod.parseIntOrDefault(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = HttpMethod.parseIntOrDefault(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
                i++
            }


            val finalHeaderValue: String? = if(canUseHeaderValue) headerValue else null
            return CacheControl(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                finalHeaderValue
            )
        }

    }

    /**
     * Abstract hooks for subclasses: each cas method takes a node and the expected and replacement
     * values for one of its slots, and the two setters link a waiter to the next one or record its
     * owning thread.
     */
    abstract fun casNode(
        node: Node,
        expected: Expected,
        update: Expected,
    ): Boolean

    abstract fun casObject(node: Node, expected: Any?, update: Any?): Boolean

    abstract fun casField(
        node: Node,
        expected: Waiter,
        update: Waiter,
    ): Boolean

    abstract fun setNext(waiter: Waiter, next: Waiter)

    abstract fun setOwnerThread(
        waiter: Waiter,
        thread: Thread,
    )
}
