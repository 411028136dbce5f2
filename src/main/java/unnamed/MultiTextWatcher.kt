/*
 * Handles text changes for several screens in one TextWatcher. The integer type picks the
 * behaviour, and each branch casts the untyped target to the class it expects. onTextChanged acts
 * only for types other than 0 to 3, treating target as a SearchView: it refreshes the search
 * buttons and filters a country list. afterTextChanged covers types 0 to 3: a four-digit
 * verification code that starts a login, a text search over a configuration view, clearing an
 * EditText error, and enabling a country selector's action button. A target of the wrong class
 * makes the cast throw.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.privilia.ui.activities.tools.ConfigMngr

/**
 * [TextWatcher] shared by several screens: [type] selects the behaviour and [target]
 * is the object the watcher works on.
 */
class MultiTextWatcher(val type: Int, val target: Any) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0, 1, 2, 3 -> {
            }
            else -> {
                val searchView = target as SearchView
                // Copies the field's current text into userQuery so the update calls below see the
                // new text.
                searchView.userQuery = searchView.searchSrcTextView.text
                val isEmpty = TextUtils.isEmpty(searchView.userQuery)
                // The submit button is enabled only for non-empty text.
                searchView.updateSubmitButton(!isEmpty)
                var voiceBtnVisibility = View.GONE
                // The voice button is shown only when voice search is enabled, the view is not iconified and the text is empty.
                if (searchView.voiceButtonEnabled && !searchView.isIconified && isEmpty) {
                    searchView.goButton.visibility = View.GONE
                    voiceBtnVisibility = View.VISIBLE
                }
                searchView.voiceButton.visibility = voiceBtnVisibility
                searchView.updateCloseButton()
                searchView.updateSubmitArea()
                // Filters only when the text differs from oldQueryText, the last seen text, so repeated
                // notifications with equal text skip filtering.
                if (searchView.onQueryChangeListener != null && !TextUtils.equals(s, searchView.oldQueryText)) {
                    val listener = searchView.onQueryChangeListener!!
                    val text = s.toString()
                    // Expects the query listener to be a CountrySelectorDialog whose list adapter
                    // is an ArrayAdapter. A null constraint clears the filter, so an empty query
                    // shows the whole list.
                    val dialog = listener as CountrySelectorDialog
                    if (!PermissionUtils.isEmpty(text)) {
                        (dialog.listView.adapter as ArrayAdapter<*>).filter.filter(text)
                    } else {
                        (dialog.listView.adapter as ArrayAdapter<*>).filter.filter(null)
                    }
                }
                // Stored after filtering so that the comparison above sees the previous text on
                // the next call.
                searchView.oldQueryText = s.toString()
            }
        }
    }

    /**
     * Nothing is done before a change, whatever the type.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> {
                // Type 0 needs at least four code fields, because indices 0 to 3 are read below.
                val fragment = target as VerifyCodeFragment
                // Focus the first field that doesn't hold a digit yet
                var i = 0
                while (i < fragment.codeFields.size) {
                    if (!BitmapUtils.isDigits(fragment.codeFields[i].text.toString())) {
                        fragment.codeFields[i].requestFocus()
                        break
                    }
                    i++
                }
                // Stops until each of the first four fields holds digits. By then the loop above
                // has already moved focus to the first field that does not.
                if (!BitmapUtils.isDigits(fragment.codeFields[0].text.toString()) || !BitmapUtils.isDigits(fragment.codeFields[1].text.toString()) || !BitmapUtils.isDigits(fragment.codeFields[2].text.toString()) || !BitmapUtils.isDigits(fragment.codeFields[3].text.toString())) {
                    return
                }
                BitmapUtils.hideKeyboard(fragment.requireActivity())
                val context = fragment.context
                if (context != null) {
                    val cm =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = cm.activeNetworkInfo
                    // Only a connected or connecting active network reaches the login. A null
                    // context or no network falls through to the connection dialog below.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        val presenter = fragment.presenter
                        presenter.showLoading()
                        val codeFields = (presenter.owner as VerifyCodeFragment).codeFields
                        // The code is the four fields joined in order, so "1","2","3","4" gives
                        // "1234". The fields are read through presenter.owner, which is cast back
                        // to VerifyCodeFragment.
                        val code =
                            codeFields[0].text.toString() + codeFields[1].text.toString() + codeFields[2].text.toString() + codeFields[3].text.toString()

                        val analytics = AppContainer.getInstance().appComponent as AppComponent
                        analytics.getAnalytics().log(
                            AnalyticsEvent2.app_login_request, presenter.verificationId as String
                        )

                        val request = AuthApi(
                            AppServices.getNetworkManager().getClient(RequestType2.JSON_NO_AUTH), 0
                        )
                        // The result goes to a RequestCallback for this presenter, and the return
                        // skips the no-connection handling below.
                        request.login(code, presenter.verificationId as String, RequestCallback(presenter))
                        return
                    }
                }
                fragment.connectionDialog.show(fragment.requireActivity())
                ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.screen_view,
                    "no_connection",
                    "app_assistance",
                    "view",
                    null
                )
            }
            1 -> {
                val manager = target as ConfigMngr
                // Any edit restarts navigation at the first match.
                manager.currentMatch = 0
                if (editable!!.toString().isNotEmpty()) {
                    manager.searchText = editable.toString()
                    // If findAll returns [12, 40], for example, the match at 12 is highlighted. An
                    // empty result, or a negative first position, leaves nothing highlighted.
                    manager.matchPositions = ConfigMngr.findAll(
                        manager.configText,
                        manager.searchText
                    )
                    if (manager.matchPositions!!.size > 0) {
                        val idx = manager.matchPositions!![manager.currentMatch]
                        if (idx >= 0) {
                            manager.highlightMatch(idx, manager.searchText)
                        }
                    }
                } else {
                    // Empty text drops the match list and resets the view to the plain configText.
                    manager.matchPositions = null
                    manager.configView.setText(manager.configText)
                }
                // Runs for both empty and non-empty text, so the shown count follows
                // matchPositions.
                ConfigMngr.updateFoundCount(manager)
            }
            2 -> {
                val editText = target as EditText
                // Clears a shown error once the field holds text. An empty field keeps its error.
                if (!PermissionUtils.isEmpty(editText.error) && !PermissionUtils.isEmpty(editText.text)) {
                    editText.error = null
                }
            }
            3 -> {
                val view = target as CountrySelectorView
                // editable must not be null here, and any non-zero length activates the button.
                val hasText = editable!!.length > 0
                view.actionButton.setActive(hasText)
            }
        }
    }
}
