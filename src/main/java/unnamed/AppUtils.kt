/*
 * Gathers stateless helpers in one object: argument, state and thread checks that throw on
 * failure; conversion of loose values into Uris; SQLite table checks that create a missing table,
 * add missing columns and tighten file permissions; and copying of map state between option
 * Bundles through a nested "map_state" Bundle. It also holds RecyclerView scrollbar metrics
 * computed from the first and last laid-out children, plus camera rotation, package signature, JWT
 * payload and app launch helpers. Beyond the three shared instances held in its fields it keeps no
 * state, and the map state getter and setter share the same nested key layout.
 */
package unnamed

import androidx.camera.core.Logger

import com.google.android.gms.tasks.TaskCompletionSource

import kotlin.coroutines.CoroutineContext
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Surface
import android.view.View

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status

import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineExceptionHandler

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import androidx.recyclerview.widget.OrientationHelper
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.State as ItemCounter
import unnamed.MeasurementLogger as AudienceContext

object AppUtils {

    @JvmField
    val sharedGeofenceManager = GeofenceManager(13)

    @JvmField
    val sharedAction = IndexedAction(22)

    /**
     * The geofence store (GeofenceManager's shared instance): the regions registered now, read and
     * replaced by GeoTripManager, the trip-end tail and the geofence updates.
     */
    @JvmField
    val primaryKey: GeofenceManager = GeofenceManager.getInstance()

    @JvmStatic
    fun Any?.toUri(): Uri {
        return try {
            when {
                this == null -> Uri.EMPTY
                this is Uri -> this
                this is Int -> Uri.parse("res:///$this")
                this is File -> Uri.fromFile(this)
                else -> {
                    // Any other type fails this cast, and the catch below turns that into
                    // Uri.EMPTY.
                    val uriString = this as String
                    val res = try {
                        uriString.toInt()
                    } catch (e: NumberFormatException) {
                        -1
                    }
                    when {
                        // A string that parses to -1 is treated like a non-number and falls
                        // through to the prefix and path checks.
                        res != -1 -> Uri.parse("res:///$res")
                        StringPrefixes.startsWith(uriString, "http://", false) || StringPrefixes.startsWith(uriString, "https://", false) -> Uri.parse(uriString)
                        // Only substrings are tested, so a relative name such as a/data/x also
                        // becomes a file Uri.
                        StringSearch.contains(uriString, "mnt/") || StringSearch.contains(uriString, "storage/") || StringSearch.contains(uriString, "data/") -> Uri.fromFile(File(uriString))
                        StringSearch.contains(uriString, "asset") -> Uri.parse("asset:///$uriString")
                        else -> Uri.EMPTY
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Uri.EMPTY
        }
    }

    /**
     * Completes the TaskCompletionSource from a Status: the result on success, otherwise an
     * ApiException, or its ResolvableApiException subclass so the caller can start the resolution.
     */
    @JvmStatic
    fun deliverResult(status: Status, result: Any?, resultListener: TaskCompletionSource<Any?>) {
        // A non-positive status code is success; otherwise a non-null resolution makes the failure
        // resolvable.
        if (status.statusCode <= 0) {
            resultListener.setResult(result)
            return
        }
        resultListener.setException(
            if (status.resolution != null) ResolvableApiException(status) else ApiException(
                status
            )
        )
    }

    /**
     * Maps the four Surface rotation constants to 0, 90, 180 or 270 degrees; any other value
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
        return if (surfaceRotation == Surface.ROTATION_0) {
            0
        } else if (surfaceRotation == Surface.ROTATION_90) {
            90
        } else if (surfaceRotation == Surface.ROTATION_180) {
            180
        } else if (surfaceRotation == Surface.ROTATION_270) {
            270
        } else {
            throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
        }
    }

    /**
     * Reads one Parcelable from the nested "map_state" Bundle that putMapStateParcelable writes,
     * returning null when that Bundle or the key is missing. This object's class loader is set on
     * both the outer and nested Bundle before reading so that Parcelable classes can be
     * unmarshalled; checkNotNull throws NullPointerException if there is none.
     */
    @JvmStatic
    fun getMapStateParcelable(key: String, options: Bundle): Parcelable? {
        val classLoader = AppUtils::class.java.classLoader
        checkNotNull(classLoader)
        options.setClassLoader(classLoader)
        val mapStateBundle = options.getBundle("map_state") ?: return null
        mapStateBundle.setClassLoader(classLoader)
        return mapStateBundle.getParcelable(key)
    }

    /**
     * Returns the table's column names by running a query with LIMIT 0: no rows come back, but the
     * cursor still reports every column. The cursor is closed even if reading the names throws.
     * The table name is inserted into the SQL as given.
     */
    @JvmStatic
    fun getColumnNames(db: SQLiteDatabase, table: String): HashSet<String> {
        val columns: HashSet<String> = HashSet<String>()
        val cursor: Cursor = db.rawQuery("SELECT * FROM $table LIMIT 0", null)
        try {
            Collections.addAll(columns, *cursor.columnNames)
        } finally {
            cursor.close()
        }
        return columns
    }

    /**
     * Makes the database file readable and writable by its owner only: read and write are first
     * cleared for everyone, then granted back with the owner-only flag. Each step the file system
     * refuses is logged as a warning and the next step still runs, so a failure leaves the file in
     * whatever partial state was reached.
     */
    @JvmStatic
    fun restrictDatabasePermissions(audience: AudienceContext, db: SQLiteDatabase) {
        val path: String = db.path
        val storageMode = StorageMode.DEFAULT
        val ioType = FileIoType.RAW_FILE_IO_TYPE
        // Set file permissions on raw file.
        val file = File(path)
        if (!file.setReadable(false, false)) {
            audience.warningLog.log("Failed to turn off database read permission")
        }
        if (!file.setWritable(false, false)) {
            audience.warningLog.log("Failed to turn off database write permission")
        }
        if (!file.setReadable(true, true)) {
            audience.warningLog.log("Failed to turn on database read permission for owner")
        }
        if (!file.setWritable(true, true)) {
            audience.warningLog.log("Failed to turn on database write permission for owner")
        }
    }

    /**
     * Makes sure a table exists and has the expected columns. It looks the name up in
     * SQLITE_MASTER and runs createTableSql when no row comes back or the lookup fails. It then
     * removes each required column from the set of actual columns, throwing if one is absent; runs
     * the add statement for each optional column in checkInfoForUpgrade that is absent; and only
     * logs the columns still left over. A SQLiteException from the column phase is logged as an
     * error and rethrown.
     */
    @JvmStatic
    fun verifyTable(
        reader: AudienceContext,
        database: SQLiteDatabase,
        tableName: String,
        createTableSql: String,
        columnsSql: String,
        checkInfoForUpgrade: Array<String>?
    ) {
        val logger = reader.warningLog

        var cursor: Cursor? = null
        var shouldCreateTable = false
        try {
            cursor =
                database.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(tableName), null, null, null)

            // moveToFirst is false on an empty result, so no matching row means the table must be
            // created.
            shouldCreateTable = !cursor.moveToFirst()
        } catch (e: SQLiteException) {
            logger.logPair(tableName, e, "Error querying for table")
            shouldCreateTable = true
        } finally {
            cursor?.close()
        }
        if (shouldCreateTable) {
            database.execSQL(createTableSql)
        }
        try {
            val columns: MutableSet<String> = getColumnNames(database, tableName)

            // The list is split on bare commas with no trimming, so "a,b" checks a and b, while
            // "a, b" looks for a column named " b".
            for (column in Pattern.compile(",").split(columnsSql)) {
                // Removing rather than just checking leaves only unmatched columns in the set,
                // which is what the extra-column log below reports.
                if (!columns.remove(column)) {
                    throw SQLiteException(
                        "Table " + tableName + " is missing required column: " + column
                    )
                }
            }
            if (checkInfoForUpgrade != null) {
                // Pairs of column name and the statement that adds the column when it is missing
                var i = 0
                // The array must have an even length, since the name at i pairs with the statement
                // at i + 1. For ["c", "ALTER TABLE t ADD COLUMN c"], the statement runs only if c
                // is not already a column.
                while (i < checkInfoForUpgrade.size) {
                    if (!columns.remove(checkInfoForUpgrade[i])) {
                        database.execSQL(checkInfoForUpgrade[i + 1])
                    }
                    i += 2
                }
            }
            if (!columns.isEmpty()) {
                logger.logPair(
                    tableName,
                    TextUtils.join(", ", columns),
                    "Table has extra columns. table, columns"
                )
            }
        } catch (e: SQLiteException) {
            reader.errorLog.logValue(tableName, "Failed to verify columns on table that was just created")
            throw e
        }
    }

    /**
     * Copies the three map-state Parcelables (MapOptions, StreetViewPanoramaOptions, camera), the
     * position string and the low-bit ambient flag from one Bundle to another, each only when
     * present in the source. If either Bundle is null nothing happens, and keys absent from the
     * source are left untouched in the target.
     */
    @JvmStatic
    fun copyMapOptions(fromOptions: Bundle?, toOptions: Bundle?) {
        if (fromOptions == null || toOptions == null) {
            return
        }

        getMapStateParcelable("MapOptions", fromOptions)?.let {
            putMapStateParcelable(toOptions, "MapOptions", it)
        }

        getMapStateParcelable("StreetViewPanoramaOptions", fromOptions)?.let {
            putMapStateParcelable(toOptions, "StreetViewPanoramaOptions", it)
        }

        getMapStateParcelable("camera", fromOptions)?.let {
            putMapStateParcelable(toOptions, "camera", it)
        }

        if (fromOptions.containsKey("position")) {
            toOptions.putString("position", fromOptions.getString("position"))
        }

        if (fromOptions.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            toOptions.putBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                fromOptions.getBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false
                )
            )
        }
    }

    /**
     * Stores a Parcelable under the given key in the nested "map_state" Bundle, creating that
     * Bundle when absent and putting it back into options, so earlier entries in it are kept.
     */
    @JvmStatic
    fun putMapStateParcelable(options: Bundle, key: String, parcelable: Parcelable) {
        val classLoader = AppUtils::class.java.classLoader
        checkNotNull(classLoader)
        options.setClassLoader(classLoader)
        val mapStateBundle: Bundle = options.getBundle("map_state") ?: Bundle()
        mapStateBundle.setClassLoader(classLoader)
        mapStateBundle.putParcelable(key, parcelable)
        options.putBundle("map_state", mapStateBundle)
    }

    /**
     * Throws IllegalArgumentException when expression is false; a null message becomes the text
     * "null" through toString. The message comes first here, unlike in checkArgumentFormatted.
     */
    @JvmStatic
    fun checkArgumentWithMessage(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message.toString())
        }
    }

    @JvmStatic
    fun requireTrue(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Formats the message only when the check fails, so String.format runs just on the error path;
     * for example (false, "size %d", 3) throws with "size 3".
     */
    @JvmStatic
    fun checkArgumentFormatted(
        expression: Boolean, errorMessageTemplate: String,
        vararg errorMessageArgs: Any?
    ) {
        if (!expression) {
            throw IllegalArgumentException(
                String.format(
                    errorMessageTemplate,
                    *errorMessageArgs
                )
            )
        }
    }

    /**
     * Throws IllegalStateException unless the calling thread's Looper is the handler's Looper,
     * compared by identity. The message names both threads, e.g. "Must be called on main thread,
     * but got worker thread.", or says null current looper when the caller has no Looper.
     */
    @JvmStatic
    fun checkHandlerLooper(handler: Handler) {
        val currentLooper: Looper? = Looper.myLooper()
        if (currentLooper !== handler.looper) {
            var threadName: String? = "null current looper"
            if (currentLooper != null) {
                threadName = currentLooper.thread.name
            }
            throw IllegalStateException(
                Strings.concat(
                    "Must be called on ",
                    handler.looper.thread.name,
                    " thread, but got ",
                    threadName,
                    "."
                )
            )
        }
    }

    /**
     * Throws with the given message unless called on the main Looper's thread; a thread without a
     * Looper also fails, since myLooper is then null.
     */
    @JvmStatic
    fun checkMainThread(message: String?) {
        if (Looper.getMainLooper() !== Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Checks that a resource value's type matches the type settled so far and returns the type to
     * carry forward. With existingType null the expected type is adopted; once it is set it must
     * be the same instance as expectedType, else an XmlPullParserException names both types and
     * appends value.data. Passing the result back in on each call makes all later values agree
     * with the first.
     */
    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun validateType(
        value: TypedValue, existingType: ExpectedType?,
        expectedType: ExpectedType, expectedTypeName: String?,
        actualType: String?
    ): ExpectedType? {
        var existingType = existingType
        if (existingType != null && existingType !== expectedType) {
            throw XmlPullParserException(
                Strings.builderOf(
                    "Type is ",
                    expectedTypeName,
                    " but found ",
                    actualType,
                    ": "
                )
                    .append(value.data).toString()
            )
        }
        if (existingType == null) {
            existingType = expectedType
        }
        return existingType
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; whitespace-only strings pass.
     */
    @JvmStatic
    fun checkNotEmpty(string: String?) {
        if (TextUtils.isEmpty(string)) {
            throw IllegalArgumentException("Given String is empty or null")
        }
    }

    @JvmStatic
    fun checkNotEmptyWithMessage(string: String?, errorMessage: String?) {
        if (TextUtils.isEmpty(string)) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    /**
     * Fails only when the current thread has a Looper and that thread's name is exactly
     * GoogleApiHandler; threads without a Looper always pass.
     */
    @JvmStatic
    fun checkNotGoogleApiThread() {
        val current: Looper? = Looper.myLooper()
        if (current != null) {
            val name: String = current.thread.name
            if ("GoogleApiHandler" == name) {
                throw IllegalStateException(
                    "Must not be called on GoogleApiHandler thread."
                )
            }
        }
    }

    /**
     * The mirror of checkMainThread: throws on the main thread and passes on any other, including
     * threads with no Looper.
     */
    @JvmStatic
    fun checkNotMainThread(message: String?) {
        if (Looper.getMainLooper() === Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?) {
        if (reference == null) {
            throw NullPointerException("null reference")
        }
    }

    @JvmStatic
    fun checkNotNullWithMessage(obj: Any?, message: String?) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message.toString())
        }
    }

    /**
     * Returns 0 when there are no children, no items or either child is null. Without limit it
     * counts adapter positions inclusively between the two children, e.g. positions 3 and 7 give
     * 5. With limit it instead returns the pixel span from the start of referenceChild to the end
     * of endChild, capped at the helper's total space, e.g. 500 - 100 = 400 capped to 350, so the
     * two modes return different units.
     */
    @JvmStatic
    fun countVisibleItems(
        adapterHelper: ItemCounter,
        orientationHelper: OrientationHelper,
        referenceChild: View?,
        endChild: View?,
        layoutManager: LayoutManager,
        limit: Boolean
    ): Int {
        if (layoutManager.childCount() == 0 || adapterHelper.itemCount() == 0 || referenceChild == null || endChild == null) {
            return 0
        }
        if (!limit) {
            return Math.abs(
                layoutManager.getPosition(
                    referenceChild
                ) - layoutManager.getPosition(
                    endChild
                )
            ) + 1
        } else {
            val minDistance: Int = orientationHelper.endOf(endChild) - orientationHelper.startOf(referenceChild)
            return Math.min(orientationHelper.totalSpace(), minDistance)
        }
    }

    /**
     * Estimates the scrollbar offset from the two children. itemsBefore counts items ahead of the
     * visible range: the smaller position normally, or the items after the larger position when
     * reverseLayout. Without smooth scrolling that count is returned as it is; with it, the count
     * is scaled by the average laid-out size per item, and the part of referenceChild scrolled
     * past the start padding is added. Example: positions 10 and 14, start -30, end 470, padding 0
     * give itemsBefore 10, average 500 / 5 = 100 and result 1000 + 30 = 1030; reversed with 100
     * items, itemsBefore is 100 - 14 - 1 = 85.
     */
    @JvmStatic
    fun computeScrollOffset(
        adapterHelper: ItemCounter,
        orientationHelper: OrientationHelper,
        referenceChild: View?,
        endChild: View?,
        layoutManager: LayoutManager,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
    ): Int {
        if (layoutManager.childCount() == 0 || adapterHelper.itemCount() == 0 || referenceChild == null || endChild == null) {
            return 0
        }
        val minPosition: Int = Math.min(
            layoutManager.getPosition(referenceChild),
            layoutManager.getPosition(endChild)
        )
        val maxPosition: Int = Math.max(
            layoutManager.getPosition(referenceChild),
            layoutManager.getPosition(endChild)
        )
        val itemsBefore: Int = if (reverseLayout) {
            Math.max(0, adapterHelper.itemCount() - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore
        }
        val laidOutArea: Int = Math.abs(orientationHelper.endOf(endChild) - orientationHelper.startOf(referenceChild))
        val itemRange: Int = Math.abs(
            layoutManager.getPosition(referenceChild) - layoutManager.getPosition(endChild)
        ) + 1
        val avgSizePerRow: Float = laidOutArea.toFloat() / itemRange
        return Math.round(itemsBefore * avgSizePerRow + (orientationHelper.startPadding() - orientationHelper.startOf(referenceChild)))
    }

    /**
     * Estimates the total scroll range: the raw item count without smooth scrolling, otherwise the
     * average size per laid-out item times the item count, truncated to an Int. Example: a span of
     * 500 over positions 10..14 gives 100 per item, so 100 items give 10000.
     */
    @JvmStatic
    fun computeScrollRange(
        adapterHelper: ItemCounter,
        orientationHelper: OrientationHelper,
        referenceChild: View?,
        endChild: View?,
        layoutManager: LayoutManager,
        smoothScrollbarEnabled: Boolean
    ): Int {
        if (layoutManager.childCount() == 0 || adapterHelper.itemCount() == 0 || referenceChild == null || endChild == null) {
            return 0
        }
        if (!smoothScrollbarEnabled) {
            return adapterHelper.itemCount()
        }
        // smooth scrollbar enabled. estimate the range from the average row size
        val laidOutArea: Int = orientationHelper.endOf(endChild) - orientationHelper.startOf(referenceChild)
        val itemRange: Int = Math.abs(
            layoutManager.getPosition(referenceChild) - layoutManager.getPosition(endChild)
        ) + 1
        val avgSizePerRow: Float = laidOutArea.toFloat() / itemRange
        return (avgSizePerRow * adapterHelper.itemCount()).toInt()
    }

    @JvmStatic
    fun enumEntries(entries: Array<Enum<*>>): EnumEntriesList {
        return EnumEntriesList(entries)
    }

    /**
     * Both class lookups cast the reference to ClassBasedDeclarationContainer, so any other
     * KClassRef fails with ClassCastException.
     */
    @JvmStatic
    fun getJavaClass(klass: KClassRef): Class<*> {
        return (klass as ClassBasedDeclarationContainer).underlyingClass()
    }

    /**
     * Returns the wrapper class for a primitive class, e.g. int gives Integer and void gives Void;
     * non-primitive classes come back unchanged.
     */
    @JvmStatic
    fun getBoxedJavaClass(sz: KClassRef): Class<*> {
        val jClass = (sz as ClassBasedDeclarationContainer).underlyingClass()
        if (!jClass.isPrimitive) return jClass
        return when (jClass.name) {
            "double" -> Double::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> jClass
        }
    }

    /**
     * Returns the middle dot-separated segment of a JWT, decoded from URL-safe Base64 and parsed
     * as UTF-8 JSON, or null when the input is null or any step fails, such as fewer than two
     * segments, bad Base64 or invalid JSON. For "h.p.s" only p is decoded; the header and
     * signature are never read.
     */
    @JvmStatic
    fun decodeJwtPayload(jwt: String?): JSONObject? {
        if (jwt == null) return null

        try {
            val parts = jwt.split("\\.".toRegex())

            val payloadJson = String(Base64.decode(parts.toTypedArray()[1], Base64.URL_SAFE), StandardCharsets.UTF_8)

            return JSONObject(payloadJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the SHA-1 digest of the package's signing certificate, or null when the package has
     * no signature or more than one, or when no SHA-1 MessageDigest can be obtained. A missing
     * package is not caught here and surfaces as NameNotFoundException.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningCertSha1(context: Context, packageName: String): ByteArray? {
        val packageInfo = com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getPackageInfo(packageName, 64)
        val signatures = packageInfo.signatures

        if (signatures == null || signatures.size != 1) {
            return null
        }

        var msgDigest: MessageDigest? = null
        // Tries up to two times to get the digest; a NoSuchAlgorithmException both times leaves
        // msgDigest null.
        for (i in 0..1) {
            msgDigest = null
            try {
                msgDigest = MessageDigest.getInstance("SHA1")
                if (msgDigest != null) {
                    break
                }
            } catch (e: NoSuchAlgorithmException) {
                // do nothing
            }
        }

        if (msgDigest == null) {
            return null
        }

        return msgDigest.digest(signatures[0].toByteArray())
    }

    /**
     * Combines two rotations into the rotation to apply to an image. When isOppositeFacing the
     * destination is subtracted, with 360 added so that inputs in 0..359 never give a negative
     * remainder; otherwise the two are added. Example: source 90 and destination 270 give 180 when
     * opposite and 0 otherwise. The inputs and result are logged only when debug logging is on for
     * the CameraOrientationUtil tag.
     */
    @JvmStatic
    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        isOppositeFacing: Boolean,
        sourceRotationDegrees: Int
    ): Int {
        val result: Int
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360
        }
        if (Logger.isDebugEnabled(
                "CameraOrientationUtil"
            )
        ) {
            Logger.d(
                "CameraOrientationUtil",
                ("getRelativeImageRotation: destRotationDegrees="
                        + destRotationDegrees
                        + ", sourceRotationDegrees="
                        + sourceRotationDegrees
                        + ", isOppositeFacing="
                        + isOppositeFacing
                        + ", result="
                        + result)
            )
        }
        return result
    }

    /**
     * Returns the default sensor's resolution for the type, or 0 when the device has no such
     * sensor.
     */
    @JvmStatic
    fun getSensorResolution(context: Context, sensorType: Int): Float {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(sensorType)

        if (sensor != null) {
            return sensor.resolution
        }

        return 0f
    }

    /**
     * Passes a coroutine failure to the exception handler found in the context under
     * GeofenceManager.TYPE_1, or to CoroutineFailureHandler.handleUncaught when there is none. If
     * looking up or running that handler throws, the same exception is passed on unchanged, while
     * any other throwable is wrapped in a RuntimeException with the original added as suppressed,
     * so neither is lost.
     */
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        // Prefer the exception handler installed in the context
        try {
            (context.get(GeofenceManager.TYPE_1) as CoroutineExceptionHandler?)?.let { handler ->
                handler.handleException(context, exception)
                // This returns from handleCoroutineException itself, so the fallback below is
                // skipped once a handler has run.
                return
            }
        } catch (t: Throwable) {
            val result = if (exception === t) exception
            else RuntimeException("Exception while trying to handle coroutine exception", t).also { Throwables.addSuppressed(it, exception) }
            CoroutineFailureHandler.handleUncaught(context, result)
            return
        }
        CoroutineFailureHandler.handleUncaught(context, exception)
    }

    /** The code screen's entered code (DispatchTask5 task 15) when it is the four digits its fields take, else null. */
    @JvmStatic
    fun lookup(code: String?): String? =
        if (code != null && code.length == 4 && BitmapUtils.isDigits(code)) code else null

    /**
     * Tells whether a byte is not a UTF-8 continuation byte: continuation bytes, 10xxxxxx, are
     * -128..-65 as signed bytes. For example 0x41 (65) and 0xC3 (-61) give true, while 0xA9 (-87)
     * gives false.
     */
    @JvmStatic
    fun isUtf8StartByte(b: Byte): Boolean {
        return b > -65
    }

    /**
     * Starts an activity of the package and reports whether one was started, returning false at
     * once if the package is not installed. Each named activity is tried in order as an explicit
     * new-task intent, skipping names that resolve to no activity, and the first one that starts
     * ends the loop. If none starts, the package's launch intent is tried, and an exception there
     * leaves the result false.
     */
    @JvmStatic
    fun launchAppActivity(
        context: Context,
        packageName: String,
        activityNames: Array<String>
    ): Boolean {
        val pm: PackageManager = context.getPackageManager()
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        var success = false
        if (activityNames.isNotEmpty()) {
            val iterator = AppUtil.wrapArray(activityNames)
            while (iterator.hasNext()) {
                val activity = iterator.next() as String
                val intent = Intent()
                intent.setComponent(ComponentName(packageName, activity))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val resolveInfoList: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
                val resolveCount = resolveInfoList.size
                // A start that throws is printed and the loop moves on to the next name.
                if (resolveCount > 0) {
                    try {
                        context.startActivity(intent)
                        success = true
                        break
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (!success) {
            val intent = context.getPackageManager().getLaunchIntentForPackage(packageName)
            try {
                context.startActivity(intent)
                success = true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return success
    }
}
