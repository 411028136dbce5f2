/*
 * Bundles many unrelated interface implementations in one class, where the integer code picks the
 * branch for methods that serve more than one role. readSettingValue returns a boolean or numeric
 * flag chosen by code. start runs either a remote command list (code 11) or a survey response
 * upload (any other code), reporting the outcome through the supplied helper. The file helpers
 * open truncating sinks, empty directory trees and replace files by rename. The companion holds
 * preset instances, length-prefixed protocol encoding, a routine that clears tokens, stored keys
 * and two stores before broadcasting a fixed intent, and a copy of trip history.
 */
package unnamed

import com.privilia.core.driving.helpers.BaseTripData as ActiveFrame
import androidx.work.NetworkType
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import okhttp3.Protocol

import android.content.Context
import android.content.Intent
import com.privilia.core.common.wrk.FreqLocationSyncWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.targatelematics.targadrive.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.RequestType2 as HttpMethod

/**
 * Multi-purpose implementation whose behaviour is selected by [code].
 */
class TaskKind(val code: Int) :
    SettingValueSupplier,
    AutoResetPermissionTexts,
    FileSystemOperations,
    ResponseHandler2,
    WorkerTask,
    AccountInfo,
    Callback2,
    NamedItem,
    ValueMapper {
    /**
     * Unchecked cast: null passes through, and a non-null argument that is not a PopupModel throws
     * ClassCastException.
     */
    override fun mapValue(o: Any?): PopupModel? {
        return o as PopupModel?
    }

    /**
     * Only code 2 gets a fixed name; every other code uses the inherited toString.
     */
    override fun toString(): String = when (code) {
        2 -> "FileSystem.SYSTEM"
        else -> super.toString()
    }

    override fun getAutoResetDescriptionAltRes(): Int =
        R.string.main_screen_home_alert_auto_reset_permission_description_text

    override fun getAutoResetPreviewTitleRes(): Int =
        R.string.main_screen_home_popup_auto_reset_permission_title

    override fun getAutoResetTitleRes(): Int =
        R.string.main_screen_home_alert_auto_reset_permission_title

    /**
     * Same effect as applyAutoReset: both only set the auto-reset-applied flag to true.
     */
    override fun applyAutoResetAgain() {
        ObservableBase.getInstance().setAutoResetApplied(true)
    }

    override fun getAutoResetPreviewTextRes(): Int =
        R.string.main_screen_home_popup_auto_reset_permission_preview_text

    override fun getId2(): String {
        return "FreqLocationSyncWorker_periodic"
    }

    override fun getName3(): String {
        // Takes the first path the logger builds for the session id and "discounts"; a missing
        // session id is passed as an empty string, and the call needs at least one path back.
        return ServiceLocator.getLogger().buildEnrollmentPaths(ServiceLocator.getSessionId().orEmpty(), "discounts", null).get(0)
    }

    /**
     * Returns true only for status 200 with a body whose data.success is true; any other status, a
     * null body or a JSON error (printed, not rethrown) gives false.
     */
    override fun parseResponse(i: Int, s: String?): Any? {
        var success = false
        if (i == 200 && s != null) {
            try {
                success = JSONObject(s).getJSONObject("data").getBoolean("success")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return success
    }

    override fun getName2(): String {
        return "FreqLocationSyncWorker_one_time"
    }

    /**
     * Codes 25 and 26 give Booleans, 27 and the default give Ints narrowed from Longs, and 28
     * gives the raw Long.
     */
    override fun readSettingValue(): Any? = when (code) {
        25 -> {
            // The cast result is discarded; it calls the supplier and throws ClassCastException if
            // the result is not the expected impl type, before the flag is read.
            ClientFlags.supplier.get() as ClientFlagsImpl
            val result = ClientFlagsImpl.enabled.get() as Boolean
            result
        }
        26 -> {
            ServiceFlags.supplier.get() as ServiceFlagsImpl
            val result = ServiceFlagsImpl.enabled.get() as Boolean
            result
        }
        27 -> {
            MeasurementFlags.supplier.get() as MeasurementFlagsImpl
            // toInt keeps the low 32 bits, so a limit of 2147483648 would come back as
            // -2147483648.
            val result = (MeasurementFlagsImpl.countLimit.get() as Long).toInt()
            result
        }
        28 -> {
            MeasurementFlags.supplier.get() as MeasurementFlagsImpl
            val result = MeasurementFlagsImpl.durationLimit.get() as Long
            result
        }
        else -> {
            MeasurementFlags.supplier.get() as MeasurementFlagsImpl
            val result = MeasurementFlagsImpl.sizeLimit.get() as Long
            result.toInt()
        }
    }

    override fun getAutoResetDescriptionRes(): Int =
        R.string.main_screen_home_popup_auto_reset_permission_description_text

    /**
     * Builds a one-time FreqLocationSyncWorker request under the same name getName2 returns,
     * requiring a connected network, with the other flags off, no content URI triggers and no
     * initial delay.
     */
    override fun getPreferences(): OneTimeWorkRequest {
        return WorkRequests.oneTimeBuilder(FreqLocationSyncWorker::class.java, "FreqLocationSyncWorker_one_time")
            .setConstraints(
                Constraints(
                    NetworkType.CONNECTED,
                    false,
                    false,
                    false,
                    false,
                    -1L,
                    -1L,
                    emptySet()
                )
            )
            .setInitialDelay(0L, TimeUnit.SECONDS)
            .build()
    }

    /**
     * No periodic request is offered, so callers must handle null.
     */
    override fun getRepository(): PeriodicWorkRequest? {
        return null
    }

    override fun cancel() {
    }

    override fun reset() {
    }

    override fun applyAutoReset() {
        ObservableBase.getInstance().setAutoResetApplied(true)
    }

    /**
     * Each path that returns normally posts exactly one status to jj; an exception from the send
     * propagates without one.
     */
    override fun start(context: Context, input: Data?, jj: PermissionHelper) {
        when (code) {
            11 -> if (input != null) {
                // A missing key or a value that is not a String array gives null, which posts
                // FAILED.
                val commands = input.keyValueMap["commands_key"] as? Array<String>

                if (commands != null && commands.isNotEmpty()) {
                    for (cmd in commands) {
                        if (!PermissionUtils.isEmpty(cmd)) {
                            // The result is unused; this throws unless the container's command
                            // filter is a non-null CommandFilter.
                            AppContainer.getInstance().commandFilter as CommandFilter
                            if (!PermissionUtils.isEmpty(cmd)) {
                                // Command "1" posts logger task 9 to the logger's handler, "2"
                                // requests a geo update, and other commands are ignored but still
                                // end in SUCCESS.
                                when (cmd) {
                                    "1" -> {
                                        val logger = EventLogger.getInstance()
                                        logger.handler.post(LoggerTask(9, logger))
                                    }
                                    "2" -> GeoTripManager.triggerGeoUpdateWithReason(AppServices.appContext, ChargingState.ENGINEERING)
                                }
                            }
                        }
                    }
                    jj.postStatus(TaskResult.SUCCESS)
                } else {
                    jj.postStatus(TaskResult.FAILED)
                }
            } else {
                jj.postStatus(TaskResult.FAILED)
            }
            else -> {
                if (input != null) {
                    val surveyId: String? = input.keyValueMap["survey_id"] as? String
                    // Missing or wrongly typed values default to 0, so an absent response type is
                    // sent as "accept" and an absent timestamp as 0.
                    val responseType: Int = input.keyValueMap["c_response_type"] as? Int ?: 0
                    val timeStampUtc: Long = input.keyValueMap["interaction_ts"] as? Long ?: 0L
                    if (surveyId != null) {
                        val api = SurveyUpdateApi(29, AppServices.networkManager.getClient(HttpMethod.JSON))
                        val paramsJsonObject = JSONObject()
                        try {
                            // For example, 1 gives "pending", 2 gives "decline", and 0 or 5 give
                            // "accept".
                            val statusString = when (responseType) {
                                1 -> "pending"
                                2 -> "decline"
                                else -> "accept"
                            }
                            paramsJsonObject.put("client_response", statusString)
                            paramsJsonObject.put("interaction_timestamp", timeStampUtc)
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                        val params = paramsJsonObject.toString()
                        // Sends to surveys/<id> with an empty map; the cast throws if the API's
                        // client is not an ApiClient2.
                        val response = (api.client as ApiClient2).send("surveys/$surveyId", HashMap(), params, "SurveyUpdateApi", api)
                        // The body must be a Boolean: false posts RETRY, while a missing survey id
                        // counts as SUCCESS because there is nothing to send.
                        val success = response.body as Boolean
                        if (success) {
                            jj.postStatus(TaskResult.SUCCESS)
                        } else {
                            jj.postStatus(TaskResult.RETRY)
                        }
                    } else {
                        jj.postStatus(TaskResult.SUCCESS)
                    }
                } else {
                    jj.postStatus(TaskResult.FAILED)
                }
            }
        }
    }

    /** Opens a truncating sink on [file], creating missing parent directories on the second try. */
    @Throws(FileNotFoundException::class)
    fun createFileWriter(file: File): StreamSink {
        return try {
            StreamSink(FileOutputStream(file, false), 1, okio.Timeout())
        } catch (e: FileNotFoundException) {
            // The mkdirs result is ignored; if the parent still cannot be made, the second open
            // throws FileNotFoundException to the caller.
            file.parentFile.mkdirs()
            StreamSink(FileOutputStream(file, false), 1, okio.Timeout())
        }
    }

    /**
     * Empties the directory depth first but leaves the directory itself; the first failed delete
     * throws, possibly after part of the tree is gone.
     */
    @Throws(IOException::class)
    fun deleteRecursively(directory: File) {
        // listFiles gives null for a non-directory or unreadable path, so both are rejected here.
        val files = directory.listFiles() ?: throw IOException("not a readable directory: $directory")
        for (file in files) {
            if (file.isDirectory) {
                // Children are removed first because File.delete fails on a non-empty directory.
                deleteRecursively(file)
            }
            if (!file.delete()) {
                throw IOException("failed to delete $file")
            }
        }
    }

    @Throws(IOException::class)
    fun moveTo(from: File, to: File) {
        // The existing target is removed before the rename; the two steps are separate, so a
        // failed rename leaves nothing at the target.
        deleteOrThrow(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    @Throws(IOException::class)
    fun deleteOrThrow(file: File) {
        // A failed delete is accepted when the file no longer exists, so a missing target is not
        // an error.
        if (!file.delete() && file.exists()) throw IOException("failed to delete $file")
    }

    fun fileExists(file: File): Boolean {
        return file.exists()
    }

    companion object {
        @JvmField
        var instance: TaskKind? = null

        /**
         * Preset instances for codes 1 to 4; only code 2 has a custom toString.
         */
        @JvmField
        val KIND_ONE = TaskKind(1)
        @JvmField
        val KIND_TWO = TaskKind(2)
        @JvmField
        val KIND_THREE = TaskKind(3)
        @JvmField
        val KIND_FOUR = TaskKind(4)

        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        /** Names of the given protocols, leaving out HTTP/1.0. */
        @JvmStatic
        fun filterProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // Input order is kept, e.g. [http/1.0, h2, http/1.1] yields [h2, http/1.1].
            return protocols.filter { it != Protocol.HTTP_1_0 }
                    .mapTo(ArrayList()) { it.toString() }
        }

        /** Encodes the protocol names, each prefixed with its length. */
        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val result = okio.Buffer()
            for (protocol in filterProtocolNames(protocols)) {
                // Writes one length byte, then the UTF-8 name, e.g. h2 becomes 0x02 'h' '2'; the
                // char count matches the byte count for these ASCII names and must stay below 256.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Drains the whole buffer into one array.
            return result.readByteArray(result.size)
        }

        /**
         * Removes the messaging token and the stored keys, clears two stores, then broadcasts; the
         * store clears run in launched coroutines, so they may still be running when the broadcast
         * is sent.
         */
        @JvmStatic
        fun initServices() {
            val messaging = FirebaseMessaging.getInstance()
            // With no token this completes at once; otherwise a new network-io thread deletes it.
            messaging.deleteToken()
            Analytics.removeValue(Analytics.KEY_AUTH_TOKEN)
            Analytics.removeValue(Analytics.KEY_REFRESH_TOKEN)
            // Each store is cleared only if its container entry is non-null; an entry of another
            // type throws ClassCastException.
            val dispatcher = AppContainer.getInstance().dispatcher as Dispatcher?
            if (dispatcher != null) {
                val dataStore = dispatcher.dataStore
                // Main.immediate runs the clear at once when already on the main thread; otherwise
                // it is posted to the main thread.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    dataStore.clear()
                }
            }
            val tipBinding = AppContainer.getInstance().tipBinding as TipBinding?
            if (tipBinding != null) {
                val tipStore = tipBinding.getTipStore()
                // This store is cleared on its own scope rather than on the main dispatcher.
                tipStore.scope.launch {
                    tipStore.clear()
                }
            }
            Analytics.removeValue(Analytics.KEY_USER_ID)
            Analytics.removeValue(Analytics.KEY_SESSION_ID)
            Analytics.removeValue(Analytics.KEY_DEVICE_ID)
            Analytics.removeValue(Analytics.KEY_PROFILE)
            Analytics.removeValue(Analytics.KEY_SETTINGS)
            // The cast throws if the container's context entry is not a Context.
            LocalBroadcaster.getInstance(AppContainer.getInstance().context as Context)
                .sendBroadcast(Intent("com.privilia.core.log.out.drw.action"))
        }

        @JvmStatic
        fun snapshotHistory(): ArrayList<ActiveFrame> {
            // Copies the trips into a new ArrayList, so the caller can change the list without
            // affecting what getAllTrips returned.
            return ArrayList(AppServices.tripStorageRepo.getAllTrips())
        }
    }
}
