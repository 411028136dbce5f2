/*
 * Builds the account-info screen: it inflates the layout, checks that both the container and the
 * action bar exist, wraps the root and the bar in `binding`, and on a first creation puts a
 * `SettingsPersonalFragment` into the container. The title and the back button are set on every
 * view creation. The child fragment is added only when there is no saved state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.privilia.main_activity.tabs.settings.SettingsPersonalFragment
import com.privilia.views.DefaultActionBar
import com.targatelematics.targadrive.R
import unnamed.BaseFragment as BasePageFragment
import unnamed.SharedHelper as AccountInfoBinding

class AccountInfoFragment : BasePageFragment() {
    lateinit var binding: AccountInfoBinding

    init {
        // Lazy owner lookup and view model class; neither result is used
        val ownerProducer = { this }
        lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        AccountInfoViewModel::class
        usesOwnLayout = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so `container` plays no part in how the root is laid out.
        val view = layoutInflater.inflate(R.layout.fragment_account_info, null)
        // `missingId` always holds the ID of the lookup being tried, so the exception names the
        // first view that is absent.
        var missingId = R.id.account_info_container
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.account_info_container) != null) {
            missingId = R.id.action_bar
            val bar = ViewBindings.findChildViewById<DefaultActionBar>(view, R.id.action_bar)
            if (bar != null) {
                // The cast requires the layout's root to be a `ConstraintLayout`; any other root
                // throws `ClassCastException`.
                val layout = view as ConstraintLayout
                binding = AccountInfoBinding(layout, bar)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.delegate as DefaultActionBar).setTitle(R.string.account_info_screen_title)
        (binding.delegate as DefaultActionBar).setBackBtnClickListener { activity?.onBackPressed() }
        // With saved state, the child fragment manager restores the previous child, so replacing
        // it again would discard that restored instance.
        if (savedInstanceState != null) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = SettingsPersonalFragment()
        val arguments = Bundle()
        arguments.putBoolean("hide_key", false)
        fragment.setArguments(arguments)
        transaction.replace(R.id.account_info_container, fragment, null)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
