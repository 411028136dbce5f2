/*
 * Gathers unrelated helpers in one object: Room cursor and trigger maintenance,
 * kotlinx.serialization descriptor building and element-name lookup, protobuf extension-registry
 * loading, byte escaping and message formatting, and Android queries for Wi-Fi, SIM, mobile data,
 * phone numbers, URLs and files. Most methods stand alone. The shared state is the `cache` key,
 * under which getElementIndex keeps lazily built name-to-index maps inside the parser's holder,
 * plus the lazily created TaskExecutor and DispatchExecutor singletons. Some methods build on
 * others: getElementIndexOrThrow on getElementIndex, createDescriptor on buildDescriptor, and
 * loadExtensionRegistry on LoaderCheck.verify. Several device queries catch exceptions and return
 * fallbacks such as -1, false or the string "null" instead of throwing.
 */
package unnamed

import retrofit2.Call
import retrofit2.await
import androidx.room.RoomSQLiteQuery
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite as AppSettings
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind as NullableKind
import android.Manifest
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.core.content.PermissionChecker

import com.privilia.intsdk.model.data.DrvLocation
import com.google.android.gms.maps.model.LatLng
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.ScheduledExecutorService
import com.targatelematics.targadrive.R

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationException as JsonException

object DeviceUtils {
  /**
   * Serves as the map key under which getElementIndex stores and reads its per-descriptor name
   * maps. Both of its lookup paths use this same key.
   */
  val cache = EmptyRequestData(10)
  val stateListAnimatorAttrs = intArrayOf(android.R.attr.stateListAnimator)

  fun queryWithFullCopy(db: RoomDatabase, statement: RoomSQLiteQuery, copyIfPartial: Boolean): Cursor {
    return db.query(statement, null).let { query ->
      if (copyIfPartial && query is AbstractWindowedCursor) {
        val count = query.count
        // With no window yet, numRows equals count, so no copy is made. Example: count 5000 with a
        // 2000-row window gives 2000 < 5000, so the rows are copied.
        val numRows = if (query.hasWindow()) query.window.numRows else count
        if (numRows < count) {
          // use closes the original cursor once the copy is built, so the caller owns only the new
          // MatrixCursor.
          return@let query.use { c ->
            val newC = MatrixCursor(c.columnNames, c.count)
            while (c.moveToNext()) {
              val result: Array<Any?> = arrayOfNulls(c.columnCount)
              for (i in 0 until c.columnCount) {
                val type = c.getType(i)
                // Each value is copied by its storage type so integers stay Long and floats stay
                // Double. An unknown type code aborts the copy with IllegalStateException.
                result[i] = when (type) {
                  Cursor.FIELD_TYPE_NULL -> null
                  Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                  Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
                  Cursor.FIELD_TYPE_STRING -> c.getString(i)
                  Cursor.FIELD_TYPE_BLOB -> c.getBlob(i)
                  else -> throw IllegalStateException()
                }
              }
              newC.addRow(result)
            }
            newC
          }
        }
      }
      query
    }
  }

  fun applyElevationAnimator(view: View, elevation: Float) {
    val integer = view.resources.getInteger(R.integer.app_bar_elevation_anim_duration)
    val animator = StateListAnimator()
    // StateListAnimator runs the first spec whose state set matches, so this order matters.
    // Enabled, liftable and not lifted drops to 0 elevation. Any other enabled state animates to
    // the given elevation.
    animator.addState(intArrayOf(android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted), ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(integer.toLong()))
    animator.addState(intArrayOf(android.R.attr.state_enabled), ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(integer.toLong()))
    // The empty state set matches every state, so it catches the disabled case and sets 0
    // elevation with no animation. Placed earlier, it would shadow the two specs above.
    animator.addState(IntArray(0), ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(0L))
    view.stateListAnimator = animator
  }

  // Suspends, then lets the dispatched task resume the caller with the error.
  @JvmStatic
  suspend fun dispatchError(e: Throwable): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
    AppConstants.defaultConfig.dispatch(continuation.context, DispatchedError(continuation, 7, e))
    // Returning COROUTINE_SUSPENDED tells the coroutine machinery not to resume here. The
    // dispatched DispatchedError does the resuming.
    COROUTINE_SUSPENDED
  }

  @Suppress("UNCHECKED_CAST")
  fun lenientFormat(s: String, vararg args: Any?): String {
    val copy = args as Array<Any?>
    val length = copy.size
    var i2 = 0
    while (true) {
      if (i2 >= length) {
        break
      }
      val obj = copy[i2]
      // The args array is overwritten in place with string forms. A null becomes "null", and a
      // toString that throws is logged and replaced by "<Class@hash threw ExceptionClass>".
      copy[i2] = if (obj == null) "null" else try {
        obj.toString()
      } catch (e: Exception) {
        val name = obj.javaClass.name
        val hexString = Integer.toHexString(System.identityHashCode(obj))
        val sb = StringBuilder(name.length + 1 + hexString.length)
        sb.append(name).append('@').append(hexString)
        val message = sb.toString()
        Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $message", e)
        val name2 = e.javaClass.name
        val sb2 = StringBuilder(message.length + 8 + name2.length + 1)
        sb2.append("<").append(message).append(" threw ").append(name2).append(">")
        sb2.toString()
      }
      i2++
    }
    // The capacity guess allows about 16 characters per argument, so most messages avoid regrowth.
    val sb5 = StringBuilder(s.length + (length * 16))
    var i3 = 0
    var i4 = 0
    while (i3 < length) {
      val indexOf = s.indexOf("%s", i4)
      if (indexOf == -1) {
        break
      }
      sb5.append(s, i4, indexOf)
      sb5.append(copy[i3])
      i3++
      i4 = indexOf + 2
    }
    sb5.append(s, i4, s.length)
    if (i3 < length) {
      sb5.append(" [")
      sb5.append(copy[i3])
      var i5 = i3 + 1
      while (i5 < copy.size) {
        sb5.append(", ")
        sb5.append(copy[i5])
        i5++
      }
      sb5.append(']')
    }
    return sb5.toString()
  }

  fun loadExtensionRegistry(): AppSettings? {
    val className: String
    val classLoader = DeviceUtils::class.java.classLoader
    if (!AppSettings::class.java.equals(AppSettings::class.java)) {
      if (AppSettings::class.java.`package` != DeviceUtils::class.java.`package`) {
        throw IllegalArgumentException(AppSettings::class.java.name)
      }
      className = AppSettings::class.java.`package`.name + ".BlazeGenerated" + AppSettings::class.java.simpleName + "Loader"
    } else {
      className = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
    }
    // Loads the generated loader class with initialization and calls its no-arg constructor, then
    // verify pulls the registry out of it. Reflective failures become IllegalStateException. Only
    // ClassNotFoundException falls back to service lookup.
    try {
      return LoaderCheck.verify(Class.forName(className, true, classLoader).getConstructor().newInstance())
    } catch (ex: NoSuchMethodException) {
      throw IllegalStateException(ex)
    } catch (ex2: InstantiationException) {
      throw IllegalStateException(ex2)
    } catch (e: IllegalAccessException) {
      throw IllegalStateException(e)
    } catch (e2: InvocationTargetException) {
      throw IllegalStateException(e2)
    } catch (e3: ClassNotFoundException) {

      // When the generated loader class is absent, service-provided loaders are tried instead. A
      // provider that fails with ServiceConfigurationError is logged and skipped.
      // Without the library's loader type there can be no providers, and none gives null.
      val service = try { Class.forName(LoaderCheck.SERVICE, false, classLoader) } catch (e: ClassNotFoundException) { return null }
      val load = ServiceLoader.load(service, classLoader).iterator()
      val arrayList = ArrayList<AppSettings>()
      while (load.hasNext()) {
        try {
          arrayList.add(LoaderCheck.verify(load.next()))
        } catch (serviceConfigurationError: ServiceConfigurationError) {
          RegistryLoader::class.java.name.let {
            Logger.getLogger(it).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
              "Unable to load ${AppSettings::class.java.simpleName}", serviceConfigurationError)
          }
          continue
        }
      }
      // One provider's registry is returned as is, and no providers gives null. Several are merged
      // through the registry type's static combine(Collection), called reflectively.
      if (arrayList.size == 1) {
        return arrayList[0]
      } else if (arrayList.size == 0) {
        return null
      } else try {
        val method = AppSettings::class.java.getMethod("combine", Collection::class.java)
        return method.invoke(null, arrayList) as AppSettings?
      } catch (e4: NoSuchMethodException) {
        throw IllegalStateException(e4)
      } catch (e5: IllegalAccessException) {
        throw IllegalStateException(e5)
      } catch (e6: InvocationTargetException) {
        throw IllegalStateException(e6)
      }
    }
  }

  /**
   * Rejects blank names, and also names that clash with a built-in serializer's class, compared
   * case-insensitively with or without the "kotlin." prefix. Example: if a key's simple name is
   * Int, both "kotlin.Int" and "int" throw. Accepted names always get PrimitiveKind.STRING.
   */
  fun createPrimitiveDescriptor(s: String): PrimitiveSerialDescriptor {
    val kind = PrimitiveKind.STRING
    if (StringUtils.isBlank(s)) {
      throw IllegalArgumentException("Blank serial names are prohibited".toString())
    }
    for (kClass in builtinSerializers.keys) {
      val capitalize = capitalizeFirstChar(kClass.simpleName!!)
      if (s.equals("kotlin.$capitalize", ignoreCase = true) || s.equals(capitalize, ignoreCase = true)) {
        throw IllegalArgumentException(TextBlock.trim(
          "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " + s + " there already exist " + capitalizeFirstChar(
            capitalize) + "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            "))
      }
    }
    return PrimitiveSerialDescriptor(s, kind)
  }

  // Retrofit's await: enqueues the call, resumes with its body and cancels the call when the
  // coroutine is cancelled.
  suspend fun awaitResult(call: Call<*>): Any? = (call as Call<Any>).await()

  /**
   * Rejects blank names, then builds a class descriptor. builder.transform receives the class
   * descriptor builder, so it adds the elements and annotations.
   */
  fun buildSerialDescriptor(serialName: String, typeParameters: Array<SerialDescriptor>, builder: Transformer): SerialDescriptor {
    return if (StringUtils.isBlank(serialName)) {
      throw IllegalArgumentException("Blank serial names are prohibited".toString())
    } else {
      buildClassSerialDescriptor(serialName, *typeParameters) {
        builder.transform(this)
      }
    }
  }

  /**
   * Records str as a name for element i and rejects a name already taken by another element.
   * Example: registering "id" for element 2 when the map holds "id"→0 throws, naming both
   * elements. The wording is "enum value" for ENUM descriptors and "property" otherwise.
   */
  fun registerElementName(map: LinkedHashMap<String, Int>, descriptor: SerialDescriptor, str: String, i: Int) {
    val str2: String = if (descriptor.kind == NullableKind.ENUM) "enum value" else "property"
    if (map.containsKey(str)) {
      throw JsonException(
        "The suggested name '" + str + "' for " + str2 + " " + descriptor.getElementName(i) + " is already one of the names for " + str2 + " " + descriptor.getElementName(
          map.getValue(str)) + " in " + descriptor)
    }
    map[str] = i
  }


  /**
   * Same blank-name rule as buildSerialDescriptor, except StructureKind.CLASS is refused here
   * because class descriptors must come from buildClassSerialDescriptor.
   */
  @OptIn(InternalSerializationApi::class)
  fun buildDescriptor(serialName: String, kind: NullableKind, typeParameters: Array<SerialDescriptor>, builder: Transformer): SerialDescriptor {
    return if (StringUtils.isBlank(serialName)) {
      throw IllegalArgumentException("Blank serial names are prohibited".toString())
    } else if (kind.equals(StructureKind.CLASS)) {
      throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString())
    } else {
      kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder.transform(this) }

    }
  }

  fun createDescriptor(serialName: String, kind: NullableKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor {
    return buildDescriptor(serialName, kind, typeParameters, DescriptorBuilder(8))
  }


  @JvmStatic
  fun getTaskExecutor(): TaskExecutor {
    // Lazy singleton with double-checked locking. The unsynchronized read skips the lock once the
    // instance exists, and the second check inside the lock stops two threads from each creating
    // one.
    return if (TaskExecutor.instance != null) {
      TaskExecutor.instance!!
    } else synchronized(TaskExecutor::class.java) {
      if (TaskExecutor.instance == null) {
        TaskExecutor.instance = TaskExecutor(0)
      }
      TaskExecutor.instance!!
    }
  }

  fun dropFtsSyncTriggers(db: SupportDatabase) {
    val triggerNames = ObservableBase.createDefault<String>()
    // Trigger names are collected and the cursor is closed before anything is dropped, so
    // sqlite_master is not changed while it is still being read.
    db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
      while (it.moveToNext()) {
        val string = it.getString(0)
        triggerNames.add(string)
      }
    }

    val listIterator = ObservableBase.normalize(triggerNames).listIterator()
    while (listIterator.hasNext()) {
      val next = listIterator.next()
      // Only triggers with Room's FTS content-sync prefix are dropped. IF EXISTS keeps a name that
      // has already vanished from failing the statement.
      if (next.startsWith("room_fts_content_sync_", false)) {
        db.execSQL("DROP TRIGGER IF EXISTS $next")
      }
    }
  }

  fun toLatLng(location: DrvLocation): LatLng = LatLng(location.lat, location.lon)

  /**
   * Renders bytes as an escaped string. Named control characters, quotes and backslash get their
   * letter escapes, and printable ASCII 32..126 passes through. Every other byte becomes a
   * three-digit octal escape.
   */
  fun escapeBytes(bytes: ByteString): String {
    val sb = StringBuilder(bytes.size())

    for (i in 0 until bytes.size()) {
      val b = bytes.byteAt(i).toInt()
      when (b) {
        7 -> sb.append("\\a")
        8 -> sb.append("\\b")
        9 -> sb.append("\\t")
        10 -> sb.append("\\n")
        11 -> sb.append("\\v")
        12 -> sb.append("\\f")
        13 -> sb.append("\\r")
        34 -> sb.append("\\\"")
        39 -> sb.append("\\'")
        92 -> sb.append("\\\\")
        else -> if (b >= 32 && b <= 126) {
          sb.append(b.toChar())
        } else {
          sb.append('\\')
          // byteAt gives a signed value, but the masks keep each digit in 0..7. Example: byte 0xFF
          // is -1 as an Int; (−1 ushr 6) and 3 = 3, (ushr 3) and 7 = 7, and 7 = 7, giving "\377".
          sb.append((48 + (b ushr 6 and 3)).toChar())
          sb.append((48 + (b ushr 3 and 7)).toChar())
          sb.append((48 + (b and 7)).toChar())
        }
      }
    }


    return sb.toString()
  }

  fun formatPhoneNumber(s: String, numberFormat: PhoneNumberFormat): String {
    // Empty input is returned unchanged. Otherwise the number is parsed with the default locale's
    // country as its region, and the format is picked by matching enum names. A name with no
    // libphonenumber counterpart makes valueOf throw IllegalArgumentException, which is not
    // caught.
    return if (ViewFinder.isEmpty(s)) s else try {
      val instance = PhoneNumberUtil.getInstance()
      instance.format(instance.parse(s, Locale.getDefault().country), PhoneNumberUtil.PhoneNumberFormat.valueOf(numberFormat.name))
    } catch (e: NumberParseException) {
      e.printStackTrace()
      // When libphonenumber cannot parse the text, the platform formatter is tried with the same
      // region.
      PhoneNumberUtils.formatNumber(s, Locale.getDefault().country)
    }
  }

  fun getWifiInfo(context: Context): WifiInfo? {
    val systemService = context.applicationContext.getSystemService(Context.WIFI_SERVICE)

    val wifiManager = systemService as WifiManager

    return if (wifiManager.isWifiEnabled) {
      val connectionInfo = wifiManager.connectionInfo
      // A networkId of -1 means Wi-Fi is on but not associated with a network, so the result is
      // null, just as when Wi-Fi is off.
      if (connectionInfo.networkId != -1) connectionInfo else null
    } else null
  }

  @Suppress("UNCHECKED_CAST")
  fun getElementIndex(descriptor: SerialDescriptor, json: JsonParser, name: String): Int {
    val configuration = json.configuration
    val holder = json.holder
    // With case-insensitive enum decoding, the lowercased name is looked up in a lowercase-name
    // map. That map is built once per descriptor and kept in the holder's storage under
    // descriptor, then the `cache` key. A miss returns -3, the unknown-name index that
    // kotlinx.serialization uses.
    if (configuration.decodeEnumsCaseInsensitive && descriptor.kind == NullableKind.ENUM) {
      val lowercaseName = name.lowercase(Locale.ROOT)
      val fillCacheAndLookup = ValueSupplier(descriptor, 1, json)
      var names = holder.getCached(descriptor, cache)
      if (names == null) {
        names = fillCacheAndLookup.compute()
        val storage = holder.storage as ConcurrentHashMap<Any?, Any?>
        var descriptorCache = storage[descriptor]
        // The per-descriptor map is created on first use. Two threads may both compute the names;
        // the later put simply replaces an equal result.
        if (descriptorCache == null) {
          descriptorCache = ConcurrentHashMap<Any?, Any?>(2)
          storage[descriptor] = descriptorCache
        }
        (descriptorCache as MutableMap<Any?, Any?>)[cache] = names
      }
      return ((names as Map<*, *>)[lowercaseName] as Int?) ?: -3
    }
    checkStructureKind(json, descriptor)
    val index = descriptor.getElementIndex(name)
    // A direct hit, or any miss while alternative names are off, returns at once. Only a miss with
    // useAlternativeNames set goes on to the alternative-name map.
    if (index != -3 || !configuration.useAlternativeNames) return index
    val fillCacheAndLookup = ValueSupplier(descriptor, 1, json)
    var names = holder.getCached(descriptor, cache)
    if (names == null) {
      names = fillCacheAndLookup.compute()
      val storage = holder.storage as ConcurrentHashMap<Any?, Any?>
      var descriptorCache = storage[descriptor]
      if (descriptorCache == null) {
        descriptorCache = ConcurrentHashMap<Any?, Any?>(2)
        storage[descriptor] = descriptorCache
      }
      (descriptorCache as MutableMap<Any?, Any?>)[cache] = names
    }
    return ((names as Map<*, *>)[name] as Int?) ?: -3
  }

  /**
   * Turns the -3 miss into a SerializationException and passes any other index through. Example:
   * name "foo" with an empty suffix gives "<serial name> does not contain element with name
   * 'foo'".
   */
  fun getElementIndexOrThrow(descriptor: SerialDescriptor, json: JsonParser, name: String, suffix: String): Int {
    val f = getElementIndex(descriptor, json, name)
    return if (f == -3) throw SerializationException("${descriptor.getSerialName()} does not contain element with name '$name'$suffix")
    else f
  }

  fun getActiveSimCount(context: Context): Int {

    // -1 means the slot count was unavailable: zero or fewer slots reported, or an exception
    // thrown. Otherwise the result counts slots in SIM_STATE_READY.
    var simCount = -1
    try {
      val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
      val subscriptionCount = subscriptionManager.activeSubscriptionInfoCountMax

      if (subscriptionCount > 0) {
        simCount = 0
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        for (slotIndex1 in 0 until subscriptionCount) {
          // Below Android O the per-slot state is taken as 0, which never equals SIM_STATE_READY.
          // So those devices report 0 whenever slots exist.
          val simState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephonyManager.getSimState(slotIndex1) else 0
          if (simState == TelephonyManager.SIM_STATE_READY) {
            simCount++
          }

        }
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }

    return simCount
  }

  /**
   * On any exception this returns the four-letter string "null", not a null reference, so callers
   * must check for both.
   */
  fun getWifiBssid(context: Context): String? {
    return try {
      val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
      wm.connectionInfo.bssid
    } catch (e: Exception) {
      e.printStackTrace()
      "null"
    }
  }

  fun getWifiSsid(context: Context): String {
    return try {
      val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
      val ssid = wm.connectionInfo.ssid
      // Android reports a UTF-8 SSID wrapped in double quotes, and every quote is stripped.
      // Example: "\"Home\"" becomes "Home". Failures give the string "null".
      val pattern = Pattern.compile("\"")
      val m = pattern.matcher(ssid)
      m.replaceAll("")
    } catch (e: Exception) {
      e.printStackTrace()
      "null"
    }
  }

  fun getDispatchExecutor(): DispatchExecutor {
    // The same double-checked lazy singleton as getTaskExecutor. The !! applies to whichever
    // branch produced the value.
    return if (DispatchExecutor.sharedInstance != null) {
      DispatchExecutor.sharedInstance
    } else synchronized(DispatchExecutor::class.java) {
      if (DispatchExecutor.sharedInstance == null) {
        DispatchExecutor.sharedInstance = DispatchExecutor(0)
      }
      DispatchExecutor.sharedInstance
    }!!
  }

  @JvmStatic
  fun isMobileDataEnabled(context: Context): Boolean {
    // Without READ_PHONE_STATE the answer is false, with no query made. Any exception from the
    // queries below also yields false.
    return if (ViewFinder.checkPermission(context, Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
      false
    } else try {
      val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        telephonyManager.isDataEnabled
      } else {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          // Below Android O, the answer comes from ConnectivityManager's hidden
          // getMobileDataEnabled, read through reflection with access forced.
          val method = connectivityManager.javaClass.getDeclaredMethod("getMobileDataEnabled")
          method.isAccessible = true
          method.invoke(connectivityManager) as Boolean
        } else {
          Settings.Global.getInt(context.contentResolver, "mobile_data", 1) == 1
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }

  /** CameraX's shared main-thread executor (one per process, created on first use). */
  @JvmStatic
  fun getMainHandler(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

  @JvmStatic
  fun moveFile(srcfolderType: StorageFolder, destfolderType: StorageFolder, fileName: String) {
    // The move is a rename, so no bytes are copied. When the source file is missing, nothing
    // happens. renameTo reports failure by returning false rather than throwing.
    val srcFile = File(AppServices.getFileSystemManager().getFilePath(srcfolderType, fileName))
    if (srcFile.exists()) {
      val dstFile = File(AppServices.getFileSystemManager().getFilePath(destfolderType, fileName))
      if (srcFile.exists()) {
        srcFile.renameTo(dstFile)
      }
    }
  }

  fun checkStructureKind(json: JsonParser, descriptor: SerialDescriptor) {
    if (descriptor.kind == StructureKind.CLASS) {
      json.configuration
    }
  }

  fun walkParents(connection: InputConnection?, info: EditorInfo, view: View) {
    if (connection != null && info.hintText == null) {
      // Walks up the view hierarchy without acting on any parent.
      var parent: ViewParent? = view.parent
      while (parent is View) {
        parent = parent.parent
      }
    }
  }

  @JvmStatic
  fun openUrl(context: Context, s: String) = try {
    context.startActivity(Intent(Intent.ACTION_VIEW, s.let(Uri::parse)).apply {
      // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context. When no app
      // handles the URI, the ActivityNotFoundException is printed and swallowed.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    })
  } catch (e: ActivityNotFoundException) {
    e.printStackTrace()
  }

  /**
   * The comparison is exact and case-sensitive. Example: "POST" or "get" counts as having a body,
   * while "GET" and "HEAD" do not.
   */
  fun isBodyMethod(method: String): Boolean = !method.equals("GET") && !method.equals("HEAD")


  fun createContextualDescriptor(s: String, cacheHolder: CacheHolder): DataStoreDelegate {
    // Each call makes a fresh scope with its own Job added to the default context, so cancelling
    // one delegate's scope leaves the others running.
    return DataStoreDelegate(s, cacheHolder, CallbackSelector.CONTEXT_CHECK, CoroutineScope(AppConstants.defaultSettings + Job()))
  }


}

/** The descriptor's serial name, under the getter name the element-index lookup calls. */
private fun SerialDescriptor.getSerialName(): String = serialName

/** The extension registry loader whose name the load failures are logged under (this object's loader role). */
private typealias RegistryLoader = DeviceUtils

/** Checks a generated or service-provided loader and gives the registry it holds. */
private object LoaderCheck {
  /** The service type that extension registry loaders are provided under. */
  const val SERVICE = "com.google.protobuf.GeneratedExtensionRegistryLoader"

  fun verify(loader: Any?): AppSettings {
    // A null loader fails here with IllegalStateException before any reflection is tried.
    checkNotNull(loader)
    // The registry comes from the loader's protected getInstance().
    val getInstance = loader.javaClass.getDeclaredMethod("getInstance")
    // getDeclaredMethod searches only the loader's own class, so getInstance must be declared
    // there rather than inherited. Access is forced because the method may not be public.
    getInstance.isAccessible = true
    return getInstance.invoke(loader) as AppSettings
  }
}
