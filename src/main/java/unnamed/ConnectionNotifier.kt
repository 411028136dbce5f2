/*
 * Bundles several unrelated callbacks behind one untyped delegate and one boolean flag. Each
 * method casts delegate to the type it needs (a car-awareness notifier, a bottom-sheet behavior, a
 * toolbar action bar, a temp-file record, a character buffer or an auth request) and reads or
 * flips inProgress in its own way. The car-connection reply closes the connection dialogs on the
 * main thread and clears the stored notification state. The insets handler pads a bottom sheet,
 * the menu callbacks forward to the window callback, and the file callbacks decide which files to
 * delete. The write methods append numbers or quoted, escaped strings to a buffer, and
 * requestActivation posts a JSON body to the activate endpoint.
 */
package unnamed

import androidx.appcompat.app.AlertDialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils.RelativePadding as ViewPadding
import com.privilia.intsdk.SdkConfigManager
import unnamed.DeviceSensorsFooter as ExceptionSuppressor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.gson.stream.JsonWriter
import com.targatelematics.targadrive.R
import java.io.File
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

class ConnectionNotifier : InsetsListener, ConnectionListener, MenuPresenter.Callback, StreamCallback {

    /**
     * Object the callbacks act on. The constructor that is used fixes its type, and each method
     * that casts it throws ClassCastException when it holds another type.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Its meaning depends on the caller. It marks a reply being awaited in showConnectionResult,
     * demo mode in requestActivation, and a re-entry guard in onCloseMenu. It marks a tracked temp
     * file in the file callbacks and the gesture-inset switch in onApplyWindowInsets.
     */
    @JvmField
    var inProgress = false

    /**
     * Used with a DeviceTripHelper for matchesAt, where value becomes the answer whenever the
     * helper gives no decision.
     */
    constructor(helper: DeviceTripHelper, value: Boolean) {
        this.delegate = helper
        inProgress = value
    }

    /**
     * The flag starts set for a DialogBuilder delegate.
     */
    constructor(builder: DialogBuilder) {
        this.delegate = builder
        inProgress = true
    }

    /**
     * The flag starts clear.
     */
    constructor(obj: Any?) {
        this.delegate = obj
    }

    constructor() {}


    fun isInProgress(): Boolean = inProgress


    fun markInProgress() {
        inProgress = true
    }

    /**
     * Handles the car-connection reply. When called off the main thread, it re-posts itself to the
     * main looper and returns, so the dialog work below only ever runs on the main thread.
     */
    override fun showConnectionResult(connected: Boolean) {
        // The replies come on the API client's thread; the dialogs are the main thread's.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showConnectionResult(connected) }
            return
        }
        // The flag is read once into a local after the thread hop.
        val inProgress = inProgress
        val manager = delegate as CarAwarenessNotifier

        if (inProgress && connected) {
            // Confirmed while waiting - dismiss all car connection dialogs
            val ui = manager.mCarConnectionUiController.get() as CarConnectionUi?
            if (ui != null) {
                // Both branches dismiss the same four dialogs: the store's holder dialog, the
                // progress dialog after its spinner animation is stopped, and the dialogs of the
                // first and second holders.
                val store = ui.secureStore
                (store.holder as Dialog).dismiss()
                val progressDialog = (store.listener as DialogHolder).target as Dialog
                val progressView = progressDialog.findViewById<ImageView>(R.id.iv_spinner)
                // The !! throws when the progress dialog has no iv_spinner view.
                progressView!!.clearAnimation()
                progressDialog.dismiss()
                val first = ui.firstHolder
                (first.dialog as Dialog).dismiss()
                val second = ui.secondHolder
                (second.dialog as Dialog).dismiss()
            }
        } else {
            // Dismiss the dialogs and show the result message
            val text = if (connected) R.string.connection_confirmed_screen_wont_ask_text else R.string.network_error_permanent_message_text
            // This branch runs when no reply was awaited or the reply is not connected. A
            // connected reply shows the confirmed text; a failed one shows the permanent
            // network-error text.
            val ui = manager.mCarConnectionUiController.get() as CarConnectionUi?
            if (ui != null) {
                val store = ui.secureStore
                (store.holder as Dialog).dismiss()
                val progressDialog = (store.listener as DialogHolder).target as Dialog
                val progressView = progressDialog.findViewById<ImageView>(R.id.iv_spinner)
                progressView!!.clearAnimation()
                progressDialog.dismiss()
                val first = ui.firstHolder
                (first.dialog as Dialog).dismiss()
                val second = ui.secondHolder
                (second.dialog as Dialog).dismiss()
                // The store also carries the Context used to build the result dialog.
                val ctx = store.store as Context
                val builder = AlertDialog.Builder(ctx)
                builder.setMessage(ctx.getString(text))
                builder.setCancelable(false)
                val string = ctx.getString(R.string.common_ok_button)
                // The OK listener gets the same store that keeps the new dialog as its holder.
                val okListener = DialogClickListener3(0, store)
                builder.setPositiveButton(string, okListener)
                // Keeping the shown dialog in store.holder lets a later reply dismiss it along
                // with the others.
                store.holder = builder.show()
            }
        }
        // Reset the stored notification state in every case
        val time: Long = 0L
        val storage = manager.storageManager
        // Whichever branch ran, the car notification time is set to zero and the pop-up connection
        // JSON is replaced. Gson serialises a null as the text null.
        storage.putValue("p_car_notif__t", time, false)
        val emptyJson = AppServices.getGson().toJson(null as Any?)
        storage.putValue("p_car_pop_conn__j", emptyJson, false)
    }

    /**
     * A null sequence, a negative i, or an i past the end throws IllegalArgumentException. For a
     * length of 5, i = 5 passes and i = 6 throws. With a helper, direction 0 gives true and 1
     * gives false. Any other value, or no helper, falls back to the flag.
     */
    fun matchesAt(sequence: CharSequence?, i: Int): Boolean {
        if (sequence == null || i < 0 || sequence.length - i < 0) throw IllegalArgumentException()
        val helper = delegate as DeviceTripHelper? ?: return isInProgress()
        return when (helper.getTextDirection(sequence, i)) {
            0 -> true
            1 -> false
            else -> isInProgress()
        }
    }

    /**
     * Applies the insets to a BottomSheetBehavior delegate as padding and margins on the view. It
     * returns the same insets object it was given.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, padding: ViewPadding): WindowInsetsCompat {
        val systemBars = insets.getInsets(7)
        val gestureInsets = insets.getInsets(32)
        val behavior = delegate as BottomSheetBehavior<*>
        // The systemBars top inset is stored in behavior.w on every call.
        behavior.w = systemBars.top
        val isRtl = ViewUtils.isLayoutRtl(view)
        var bottomPadding = view.paddingBottom
        val leftPadding = view.paddingLeft
        val rightPadding = view.paddingRight
        if (behavior.o) {
            // With behavior.o set, bottom padding becomes insets.systemWindowInsetBottom plus padding.bottom and is cached in
            // behavior.v. Otherwise the view's current bottom padding is kept.
            behavior.v = insets.systemWindowInsetBottom
            bottomPadding = behavior.v + padding.bottom
        }
        val padLeft = behavior.p
        val start = padding.start
        val end = padding.end
        // With behavior.p set, left padding is the stored start padding (the end padding in RTL)
        // plus the systemBars left inset. For example, start 16, end 8 and left inset 24 give 40
        // in LTR and 32 in RTL. Otherwise the view's current left padding stays.
        val paddingLeft = if (padLeft) {
            (if (isRtl) end else start) + systemBars.left
        } else leftPadding
        // behavior.q does the same for the right side, with start and end swapped.
        val paddingRight = if (behavior.q) {
            (if (isRtl) start else end) + systemBars.right
        } else rightPadding
        val paddingBottom = bottomPadding
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Under behavior.s, t and u, the left, right and top margins follow the matching
        // systemBars inset. Each margin counts as changed only when its value differs.
        val marginChanged = if (behavior.s) {
            if (marginLayoutParams.leftMargin != systemBars.left) { marginLayoutParams.leftMargin = systemBars.left; true } else false
        } else false
        val marginChanged2 = if (behavior.t) {
            if (marginLayoutParams.rightMargin != systemBars.right) { marginLayoutParams.rightMargin = systemBars.right; true } else false
        } else false
        val marginChanged3 = if (behavior.u) {
            if (marginLayoutParams.topMargin != systemBars.top) { marginLayoutParams.topMargin = systemBars.top; true } else false
        } else false
        // layoutParams is reassigned only after a real change, so unchanged insets do not request
        // a new layout.
        if (marginChanged || marginChanged2 || marginChanged3) {
            view.layoutParams = marginLayoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // With the flag set, the gesture insets' bottom value goes into behavior.m.
        if (inProgress) {
            behavior.m = gestureInsets.bottom
        }
        // J() runs only when v or m may have been updated above.
        if (behavior.o || inProgress) {
            behavior.J()
        }
        return insets
    }

    fun resetInProgress() {
        inProgress = false
    }

    fun clearInProgress() {
        inProgress = false
    }

    /**
     * Acts on an auth outcome for a RequestCallback delegate and does nothing when delegate is
     * null. Each branch clears the owner's busy flag. The two failure branches first report the
     * matching ConnectionFailure to the listener.
     */
    fun onAuthResult(vt: AuthResult) {
        val request = delegate as RequestCallback? ?: return
        val listener = request.listener as ActivationListener
        val owner = request.owner as SessionController
        val driverId = request.driverId as String
        val busy = owner.dataStore as AtomicBoolean

        when (vt) {
            AuthResult.NOT_ELIGIBLE -> {
                listener.onResult(ConnectionFailure.INVALID_LICENSE_NOT_ELIGIBLE)
                busy.set(false)
            }
            AuthResult.REGISTRATION_FAILED -> {
                listener.onResult(ConnectionFailure.DRIVER_ID_REGISTRATION_FAILED)
                busy.set(false)
            }
            AuthResult.APPROVED -> {
                // The id travels in a wrapper, so ProcessDriverAction receives whichever value is
                // chosen below.
                val wrapper = ValueWrapper()
                wrapper.value = driverId

                // Outside SDK mode, the stored driver id replaces the requested one. An empty
                // string is used when no id is stored.
                if (!SdkConfigManager.getInstance().isSdkMode()) {
                    val storedId = AppServices.getUserData().getDriverId()
                    wrapper.value = storedId ?: ""
                }

                val holder = owner.holder
                if (holder != null) {
                    val loader = holder as DrivingStatsLoader
                    val current = wrapper.value
                    // When the loader holds a different id, the file system manager is reset and
                    // ClearSessionAction is launched. Both launches are asynchronous, so the
                    // clearing starts first but is not awaited.
                    if (loader.driverId != current) {
                        AppServices.getFileSystemManager().reset()
                        val scope = CoroutineScopeFactory.scopeFor(AppConstants.defaultConfig)
                        CameraPhotoHelper.launchAsync(scope, null, ClearSessionAction(2, null), 3)
                    }
                }
                val scope = CoroutineScopeFactory.scopeFor(AppConstants.defaultConfig)
                CameraPhotoHelper.launchAsync(scope, null, ProcessDriverAction(owner, wrapper, listener, null), 3)
                // busy is cleared once processing is launched, not when it finishes.
                busy.set(false)
            }
        }
    }

    fun onEnter() {}

    fun onExit() {}

    /**
     * The flag makes a nested call return at once while a close is under way. The method dismisses
     * the action menu and any showing overflow popup, then reports panel 108 closed to the window
     * callback.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        if (inProgress) { // already closing
            return
        }
        inProgress = true
        val actionBar = delegate as ToolbarActionBar
        val actionMenuView: ActionMenuView? = actionBar.e.decorView.menuView
        if (actionMenuView != null) {
            val presenter = actionMenuView.k0
            if (presenter != null) {
                presenter.dismissMenu()
                val popup = presenter.overflow
                if (popup != null && popup.isShowing()) {
                    popup.popupDialog.dismiss()
                }
            }
        }
        val listener = actionBar.windowCallback
        listener.onPanelClosed(108, menu)
        inProgress = false
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val actionBar = delegate as ToolbarActionBar
        val listener = actionBar.windowCallback
        // Only reports the submenu to the window callback; the submenu itself is not touched here.
        listener.onMenuOpened(108, menu)
        return true
    }

    /**
     * Sets the flag when the record's temp file is created. Once the flag is set, later calls
     * change nothing.
     */
    override fun onFileCreated(file: File) {
        if (inProgress) {
            return
        }
        val record = delegate as TempFileRecord
        if (file == record.tempFile) {
            inProgress = true
        }
    }

    /**
     * While the flag is clear, any file other than the primary file is deleted. Cleaning up the
     * temp file while the flag is set keeps that file and clears the flag.
     */
    override fun cleanupFile(file: File) {
        val record = delegate as TempFileRecord
        val primaryFile = record.primaryFile
        if (primaryFile != file && !inProgress) {
            file.delete()
        }
        if (inProgress && file == record.tempFile) {
            inProgress = false
        }
    }

    /**
     * With the flag clear, every stale file is deleted. Otherwise an untagged file is deleted. A
     * .tmp tag (compared by reference) keeps the file while it is young enough. Any other tag goes
     * to the check with whether it is .cnt, and the file is kept.
     */
    override fun onStaleFile(file: File) {
        if (!inProgress) {
            file.delete()
            return
        }
        val record = delegate as TempFileRecord
        val pair = TempFileRecord.findTag(record, file)
        if (pair != null) {
            val str = pair.first as String
            if (str !== ".tmp") {
                CoroutineFailureHandler.check(str === ".cnt")
                return
            }
            val lastModified = file.lastModified()
            // For example, with maxAgeMillis at 60000, a file modified 30 s ago is kept and one
            // modified 90 s ago is deleted.
            if (lastModified > System.currentTimeMillis() - TempFileRecord.maxAgeMillis) {
                return
            }
        }
        file.delete()
    }

    /**
     * The byte, short and int writers widen to Long and append the decimal text, so -5 is written
     * as "-5".
     */
    fun writeByte(b: Byte) {
        val writer = delegate as DialogBuilder
        val obj = b.toLong().toString()
        writer.append(obj)
    }

    fun writeChar(c: Char) {
        val writer = delegate as DialogBuilder
        // Reserves one slot, then stores c at position and advances position by one.
        writer.ensureCapacity(writer.position, 1)
        val charArray = writer.data as CharArray
        val p = writer.position
        writer.position = p + 1
        charArray[p] = c
    }

    fun writeEscapedString(value: String) {
        val writer = delegate as DialogBuilder
        // Reserves room for the text plus both quotes. The escaping path below reserves more as
        // escapes make the text longer.
        val valueLength = value.length + 2
        writer.ensureCapacity(writer.position, valueLength)
        val data = writer.data as CharArray
        val quotePos = writer.position
        val startPos = quotePos + 1
        data[quotePos] = '"'

        val length = value.length
        value.toCharArray(data, startPos, 0, length)
        val end = length + startPos

        var index = startPos
        while (index < end) {
            val textEscapeCode = EscapeTables.escapeCodes
            val c = data[index].code
            // A character is left as it is when its code lies past the end of the escape table or
            // maps to 0.
            if (c >= textEscapeCode.size || textEscapeCode[c] == 0.toByte()) {
                index++
                continue
            }
            // A character needs escaping: rewrite the rest of the string with escapes
            val v = value.length
            // Rewrites from the first character that needs escaping, reading from value rather
            // than the buffer. Code 1 writes the table's full escape string. Any other nonzero
            // code writes a backslash followed by that code as a char. Characters with code 0 or
            // beyond the table are copied.
            for (charIndex in index - startPos until v) {
                writer.ensureCapacity(index, 2)
                val charAtChar = value[charIndex]
                val b2 = EscapeTables.escapeCodes
                val charAtCode = charAtChar.code
                if (charAtCode < b2.size) {
                    val escCode = b2[charAtCode].toInt()
                    if (escCode != 0) {
                        if (escCode == 1) {
                            val esc = EscapeTables.escapeStrings[charAtCode]!!
                            writer.ensureCapacity(index, esc.length)
                            val charArray3 = writer.data as CharArray
                            esc.toCharArray(charArray3, index, 0, esc.length)
                            index += esc.length
                            writer.position = index
                            continue
                        }
                        val charArray4 = writer.data as CharArray
                        charArray4[index] = '\\'
                        charArray4[index + 1] = escCode.toChar()
                        index += 2
                        writer.position = index
                        continue
                    }
                    val charArray6 = writer.data as CharArray
                    charArray6[index] = charAtChar
                    index++
                } else {
                    val charArray7 = writer.data as CharArray
                    charArray7[index] = charAtChar
                    index++
                }
            }
            // Closing quote after the escaped text
            writer.ensureCapacity(index, 1)
            val charArray8 = writer.data as CharArray
            charArray8[index] = '"'
            writer.position = index + 1
            return
        }
        // No character needed escaping, so the closing quote goes right after the copied text.
        data[end] = '"'
        writer.position = end + 1
    }

    fun writeInt(i: Int) {
        val writer = delegate as DialogBuilder
        val obj = i.toLong().toString()
        writer.append(obj)
    }

    fun writeLong(l: Long) {
        val writer = delegate as DialogBuilder
        writer.append(l.toString())
    }

    fun writeString(v: String) {
        val writer = delegate as DialogBuilder
        writer.append(v)
    }

    fun writeShort(s: Short) {
        val writer = delegate as DialogBuilder
        val obj = s.toLong().toString()
        writer.append(obj)
    }

    /**
     * Posts an activation request to activate. When the flag is set (demo), the token is sent as
     * Guid together with the bundle, license-check and demo headers. Otherwise the token is the
     * Authorization header. The reply goes through the parser to a MultiCallback2 that wraps the
     * request and a SubscriptionTask.
     */
    fun requestActivation(context: Context, token: String) {
        val licenseCheck = SdkConfigManager.getInstance().configFileContent
        val packageName = AppServices.appContext.packageName
        val demo = isInProgress()
        val request = ActivationRequest(token, licenseCheck, packageName, demo)

        val task = SubscriptionTask(this, token, context)
        val parser = ApiResponseParser(AppServices.networkManager.createClient(RequestType2.JSON_NO_AUTH), 0)
        val callback = MultiCallback2(request, 29, task)

        val map = HashMap<String, String>()
        if (demo) {
            map.put("Bundle-Name", packageName)
            map.put("License-Check", licenseCheck)
            map.put("Demo-Sdk", "1")
            map.put("Guid", token)
        } else {
            map.put("Authorization", token)
        }

        val writer = StringWriter()
        val jsonWriter = JsonWriter(writer)
        // Failures while building the body are only printed. The post still goes out with whatever
        // JSON was written before the failure.
        try {
            jsonWriter.beginObject()
            AddressUtils.writeAddressInfo(jsonWriter)
            jsonWriter.name("format_ver").value("6")
            val telephonyManager = AppServices.getAppContext().getSystemService("phone") as TelephonyManager
            val networkCountry = telephonyManager.getNetworkCountryIso()
            // A JSONException here skips the remaining fields, but the object is still ended and
            // closed.
            try {
                AppServices.getApplicationApi().getDriverInfo().writeJson(jsonWriter)
                jsonWriter.name("time").value(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                jsonWriter.name("brand").value(Build.BRAND)
                jsonWriter.name("country").value(networkCountry)
                jsonWriter.name("carrier").value(SystemUtils.getCarrierName(AppServices.getAppContext()))
                jsonWriter.name("locale").value(AppServices.getAppContext().getResources().getConfiguration().getLocales().get(0).getDisplayName())
                jsonWriter.name("lang").value(AppServices.getAppContext().getResources().getConfiguration().getLocales().get(0).getISO3Language())
                ExceptionSuppressor.writeFooter(jsonWriter)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonWriter.endObject()
            jsonWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = writer.toString()

        val holder = TypedHolder(6, callback)
        ApiClient.post(parser.client, "activate", map, body, "AuthActivateApi", parser, holder)
    }

    companion object {
        /**
         * Logs a failed call with its HTTP code and a JSON block of details. An id longer than six
         * characters is masked, so "ABCDEFGHI" becomes "ABC...GHI". An id of six characters or
         * fewer is logged whole.
         */
        @JvmStatic
        fun logFailure(code: Int, context: Context, event: String?, tag: String?) {
            // Keep only the first and last three characters of the id
            var maskedTag = tag
            if (maskedTag != null && maskedTag.length > 6) {
                maskedTag = maskedTag.substring(0, 3) + "..." + maskedTag.substring(maskedTag.length - 3)
            }
            val diagList = SdkConfigManager.getInstance().configFileContent
            SdkConfigManager.getInstance()
            val certificateHash = CoroutineScopeFactory.getCertificateHash(context)
            val eventData = JSONObject()
            try {
                eventData.put("HTTP_error_code", code)
                eventData.put("bundle_id", context.getPackageName())
                eventData.put("driver_id", maskedTag)
                eventData.put("license_hash", diagList)
                eventData.put("certificate_hash", certificateHash)
            } catch (e: JSONException) {
            }
            Log.e("ValraZoSDK", "$event failed $code. Details: $eventData")
        }
    }
}
