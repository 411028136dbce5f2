/*
 * Routes a view click to one of several screen actions picked by the integer action code fixed at
 * construction, with target and payload carrying the objects that action works on. The
 * constructors only store this triple, and onClick casts target and payload to the types its
 * branch expects. A listener whose objects don't match its code therefore fails with a cast error
 * only when it is clicked. The branches open crash-kit forms, send an SMS invite, offer a photo
 * source, post a trip e-mail export, close popups, forward a menu selection or start an intent,
 * and every branch returns once its work is done.
 */
package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.privilia.ui.crsh_kit.CrashKitActivity
import com.privilia.ui.crsh_kit.fragment.PolicyAccidentsFragment
import com.targatelematics.targadrive.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Click listener shared by several screens; [action] selects what a click does.
 */
class MultiClickListener : View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 6 and CLOSE_POPUP each have their own case, and any other
     * value takes the intent-launching branch.
     */
    @JvmField
    val action: Int
    /**
     * The object the branch acts on, such as an adapter, a screen, a popup holder, or for the
     * default branch the Intent to start.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?

    constructor(action: Int, payload: Any?, target: Any?, unused: Boolean) {
        this.action = action
        this.payload = payload
        this.target = target
    }

    /**
     * Stores the same triple as the four-argument form with target first; neither checks that
     * target and payload fit the action.
     */
    constructor(target: Any?, action: Int, payload: Any?) {
        this.action = action
        this.target = target
        this.payload = payload
    }

    /**
     * The close button of a full-screen popup; [popupKind] names which holder [target] is: 5 the
     * distraction explanation (PopupHolder), 7 the trip e-mail export (EmailDialogState), 8 the
     * export success popup (SharedHolder2). A click dismisses that popup.
     */
    constructor(popupKind: Int, target: Any?) {
        this.action = CLOSE_POPUP
        this.target = target
        this.payload = popupKind
    }

    /**
     * Fixes the menu action 6 and builds the MenuItemBundle once from the holder's view context
     * and menu, so every click forwards that same object.
     */
    constructor(menuHolder: MenuHolder) {
        val context = menuHolder.view.context
        val menu = menuHolder.menu
        this.action = 6
        this.target = menuHolder
        this.payload = MenuItemBundle(context, menu)
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val multiTypeAdapter = this.target as MultiTypeAdapter

                // The adapter's listener may be null, and then the click does nothing.
                val holder = multiTypeAdapter.listener as MainHolder?
                if (holder != null) {
                    val fragment = holder.fragment as PolicyAccidentsFragment
                    val activity = fragment.activity
                    // The marker's key becomes the "accident_id" extra that CrashKitActivity is
                    // opened with.
                    fragment.startActivity(
                        Intent(activity, CrashKitActivity::class.java)
                            .putExtra("accident_id", (this.payload as MapMarkerData).key)
                    )
                }
                return
            }
            1 -> {
                val inviteScreen = this.target as InviteScreen
                inviteScreen.trackEvent("invite_tapped")
                val item = this.payload as SecureStore
                // The item's state is used as the SMS recipient in the smsto: URI.
                val intentUri = Uri.parse("smsto:" + (item.state as String))
                val context = AppContainer.getInstance().context as Context
                val configHolder = AppContainer.getInstance().configStore as TaggedHolder

                var sb = configHolder.cameraConfig.settings.invite.message

                // Placeholders are replaced only in a non-empty template: the text_fname string
                // becomes item.store and the download-link string becomes the configured invite
                // link.
                if (!ViewFinder.isNullOrEmpty(sb)) {
                    sb = sb.replace(context.getString(R.string.text_fname), item.store as String)
                        .replace(context.getString(R.string.text_app_download_link), configHolder.cameraConfig.settings.invite.link)
                }

                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = intentUri
                intent.putExtra("sms_body", sb)
                // Checking resolveActivity first means a device without an SMS app only logs the
                // fact instead of throwing.
                if (intent.resolveActivity(inviteScreen.requireActivity().packageManager) != null) {
                    inviteScreen.startActivity(intent)
                } else {
                    Log.d("HomeInviteUserDialog", "No SMS application available")
                }
                return
            }
            2 -> {
                val multiTypeAdapter2 = this.target as MultiTypeAdapter
                val holder = multiTypeAdapter2.listener as DialogHolder?
                if (holder != null) {
                    val crashKitReviewFragment = holder.target as CrashKitReviewFragment
                    // A witness opens in their own form, as on the people step.
                    if ((this.payload as AccidentItem).involvement == Involvement.OTHER) {
                        val addOtherFragment = AddOtherFragment()
                        addOtherFragment.contact = this.payload
                        (crashKitReviewFragment.activity as CrashKitActivity).pushFragment(addOtherFragment, AddOtherFragment::class.java.simpleName)
                        return
                    }
                    // Both paths open the driver form in edit mode; in review mode fieldsEditable
                    // is also cleared, so the fields show without being changeable.
                    if (!crashKitReviewFragment.isReviewMode) {
                        val crashKitActivity = crashKitReviewFragment.activity as CrashKitActivity
                        val addDriverFragment = AddDriverFragment()
                        addDriverFragment.driver = this.payload as AccidentItem
                        addDriverFragment.editMode = true
                        crashKitActivity.pushFragment(addDriverFragment, AddDriverFragment::class.java.simpleName)
                    } else {
                        val crashKitActivity2 = crashKitReviewFragment.activity as CrashKitActivity
                        val addDriverFragment2 = AddDriverFragment()
                        addDriverFragment2.driver = this.payload as AccidentItem
                        addDriverFragment2.editMode = true
                        addDriverFragment2.fieldsEditable = false
                        crashKitActivity2.pushFragment(addDriverFragment2, AddDriverFragment::class.java.simpleName)
                    }
                }
                return
            }
            3 -> {
                // The dialog payload may be null, and then only onAccept runs; otherwise the sheet
                // is dismissed before the callback.
                val bottomSheetDialog = this.payload as Dialog?
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss()
                }
                val sheetCallbacks = this.target as SheetCallbacks
                sheetCallbacks.onAccept()
                return
            }
            4 -> {
                val multiTypeAdapter3 = this.target as MultiTypeAdapter

                val accountInfoBinding = multiTypeAdapter3.listener as FragmentScrollCallback?
                if (accountInfoBinding != null) {
                    val accidentsScreen = (accountInfoBinding.fragment as ReportFragment).holder.host as ReportFragment
                    val hostActivity = accidentsScreen.activity
                    // The payload string is handed to PhotoDeleteCallback together with the screen
                    // that started the photo-source dialog.
                    CameraPhotoHelper.showPhotoSourceDialog(hostActivity, accidentsScreen.activity!!.supportFragmentManager, PhotoDeleteCallback(accidentsScreen, 1, this.payload as String), false)
                }
                return
            }
            5 -> {
                val emailDialogState = this.target as EmailDialogState
                val hostActivity2 = emailDialogState.activity as FragmentActivity
                val inputMethodManager = hostActivity2.getSystemService("input_method") as InputMethodManager
                val emailEditText = emailDialogState.emailInput as EditText
                // The keyboard is hidden before validation, so it is closed whether an error or
                // the progress popup follows.
                inputMethodManager.hideSoftInputFromWindow(emailEditText.windowToken, 0)
                val email = (emailDialogState.emailInput as EditText).text.toString()
                val isNullOrEmpty = ViewFinder.isNullOrEmpty(email)
                val hostActivity3 = this.payload as FragmentActivity?
                if (!isNullOrEmpty && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    if (hostActivity3 != null) {
                        val connectivityManager = hostActivity3.getSystemService("connectivity") as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        // A null activeNetworkInfo means no default network, which counts as
                        // offline.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                            val popupHelper = ProgressPopup(hostActivity2, emailDialogState.anchor as View)
                            emailDialogState.popupHelper = popupHelper
                            popupHelper.showPopup()
                            (emailDialogState.popup as PopupWindow).contentView!!.requireViewById<View>(R.id.button_send).isClickable = false
                            val apiClient = AppServices.networkManager.getClient(RequestType2.JSON)
                            val callbackHolder = PushAckCallback(apiClient, 1)
                            val string = "MailTripsApi"
                            val actionDispatcher = ActionDispatcher(12, this)
                            val json = JSONObject()
                            // A failed put is only printed, and the body is then built from
                            // whatever the object holds.
                            try {
                                json.put("email", email)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            val jsonBody = json.toString()
                            // Posts the JSON body to "mailme" with no extra headers under the
                            // "MailTripsApi" tag; the reply goes to callbackHolder and to
                            // PermissionHelper, which wraps an ActionDispatcher holding this
                            // listener.
                            ApiClient.post(callbackHolder.client, "mailme", HashMap<String, String>(), jsonBody, string, callbackHolder, PermissionHelper(22, actionDispatcher))
                            return
                        }
                    }
                    // The error popup is shown through runOnUiThread, with both texts read from
                    // the payload activity.
                    hostActivity2.runOnUiThread(ShowErrorRunnable(emailDialogState, hostActivity3!!.getString(R.string.no_internet_error_message_title), hostActivity3.getString(R.string.no_internet_error_explanantion_text), 5))
                    return
                }
                hostActivity2.runOnUiThread(ShowErrorRunnable(emailDialogState, hostActivity3!!.getString(R.string.common_error_label), hostActivity3.getString(R.string.export_data_popup_alert_text), 5))
                return
            }
            CLOSE_POPUP -> {
                // The payload holds the popupKind from the two-argument constructor; 5 and 7 are
                // matched, and any other value is treated as kind 8.
                when (this.payload as Int) {
                    5 -> (this.target as PopupHolder).parent!!.dismiss()
                    7 -> ((this.target as EmailDialogState).popup as PopupWindow).dismiss()
                    // DispatchTask case 11 shows the success popup from primary.
                    else -> ((this.target as SharedHolder2).primary as PopupWindow).dismiss()
                }
                return
            }
            6 -> {
                val menuHolder = this.target as MenuHolder
                val windowCallback: Window.Callback? = menuHolder.callback
                // The selection reaches the window callback only while the panel is open and a
                // callback is set, always with feature id 0.
                if (windowCallback != null && menuHolder.isPanelOpen) {
                    windowCallback.onMenuItemSelected(0, this.payload as MenuItemBundle)
                }
                return
            }
            else -> {
                // The payload context starts the target intent; if no activity can handle it, the
                // failure is logged rather than thrown.
                try {
                    (this.payload as Context).startActivity(this.target as Intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e)
                }
                return
            }
        }
    }

    companion object {
        /** The action of the two-argument (popup close) form. */
        const val CLOSE_POPUP = -1
    }
}
