package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privilia.main_activity.tabs.settings.SettingsAdditionalFragment
import androidx.viewbinding.ViewBindings
import com.privilia.views.DefaultActionBar
import com.targatelematics.targadrive.R
import java.util.Calendar

class MoreTabFragment : BaseFragment2() {

    /**
     * Set only when onCreateView succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTabMoreBinding

    init {
        val ownerProducer = { this }
        lazy(LazyThreadSafetyMode.NONE) { ownerProducer().viewModelStore }
        MoreTabViewModel::class
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's layout_* attributes are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_tab_more, null)
        // Every required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.account_info_card
        if (ViewBindings.findChildViewById<CardView>(view, R.id.account_info_card) != null) {
            missingId = R.id.account_info_card_button
            val accountInfoButton =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.account_info_card_button)
            if (accountInfoButton != null) {
                missingId = R.id.account_info_card_container
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.account_info_card_container) != null) {
                    missingId = R.id.action_bar
                    val actionBar = ViewBindings.findChildViewById<DefaultActionBar>(view, R.id.action_bar)
                    if (actionBar != null) {
                        missingId = R.id.app_version
                        val appVersion = ViewBindings.findChildViewById<TextView>(view, R.id.app_version)
                        if (appVersion != null) {
                            missingId = R.id.call_support_button
                            val callSupportButton =
                                ViewBindings.findChildViewById<Button>(view, R.id.call_support_button)
                            if (callSupportButton != null) {
                                missingId = R.id.copyright
                                val copyright = ViewBindings.findChildViewById<TextView>(view, R.id.copyright)
                                if (copyright != null) {
                                    missingId = R.id.imageView14
                                    // Some views, such as these images and the containers, are
                                    // only checked for presence and are not kept in the binding.
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView14) != null) {
                                        missingId = R.id.imageView16
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView16) != null) {
                                            missingId = R.id.info_card_container
                                            if (ViewBindings.findChildViewById<FrameLayout>(
                                                    view, R.id.info_card_container) != null) {
                                                missingId = R.id.linearLayout7
                                                if (ViewBindings.findChildViewById<LinearLayout>(
                                                        view, R.id.linearLayout7) != null) {
                                                    missingId = R.id.settings_button
                                                    val settingsButton = ViewBindings.findChildViewById<ConstraintLayout>(
                                                        view, R.id.settings_button)
                                                    if (settingsButton != null) {
                                                        missingId = R.id.settings_card
                                                        if (ViewBindings.findChildViewById<CardView>(
                                                                view, R.id.settings_card) != null) {
                                                            missingId = R.id.settings_card_container
                                                            if (ViewBindings.findChildViewById<FrameLayout>(
                                                                    view, R.id.settings_card_container) != null) {
                                                                // Assumes the layout's root is a ConstraintLayout;
                                                                // any other root throws ClassCastException.
                                                                val root = view as ConstraintLayout
                                                                binding = FragmentTabMoreBinding(
                                                                    root, accountInfoButton, actionBar, appVersion,
                                                                    callSupportButton, copyright, settingsButton
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing id is turned into its resource name for the message, and the method throws
        // instead of returning a view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child fragment goes into info_card_container, which onCreateView has already checked
        // for. It is added only while the container holds no child, so a restored child is reused.
        val transaction = childFragmentManager.beginTransaction()
        val settingsAdditionalFragment = SettingsAdditionalFragment()
        val bundle = Bundle()
        // Tells the embedded settings fragment to hide, through its "hide_key" argument.
        bundle.putBoolean("hide_key", true)
        settingsAdditionalFragment.arguments = bundle
        // A new fragment is built on every call, but it is added only when the container is empty.
        // The transaction is committed either way, even when it holds nothing.
        if (childFragmentManager.findFragmentById(R.id.info_card_container) == null) {
            transaction.add(R.id.info_card_container, settingsAdditionalFragment, null)
        }
        transaction.commit()

        (binding.actionBar as DefaultActionBar).setTitle(R.string.more_screen_title)
        (binding.actionBar as DefaultActionBar).setAllowActionBtn(false)
        (binding.actionBar as DefaultActionBar).setAllowBackBtn(false)

        (binding.callSupportButton as Button).setOnClickListener(MoreTabClickListener(this, 2))
        // Visibility follows the call-support flag in the config, and each branch logs a
        // ui_customization event naming the state it chose.
        if ((AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().ui.callSupport.enabled) {
            (binding.callSupportButton as Button).visibility = View.VISIBLE
            (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(
                AnalyticsEvent2.ui_customization, "Call Support Button is visible")
        } else {
            (binding.callSupportButton as Button).visibility = View.GONE
            (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(
                AnalyticsEvent2.ui_customization, "Call Support Button is invisible")
        }

        (binding.appVersion as TextView).text = String.format(
            resources.getString(R.string.settings_screen_app_version_formated_label),
            getString(R.string.common_app_name_short),
            "12.10.0",
            "268"
        )

        // The year comes from the device clock each time the view is created.
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        if ((AppContainer.getInstance().featureFlags as FeatureFlags).showCopyright) {
            val tag: String = "© $year ${resources.getString(R.string.settings_screen_app_name_label)}"
            (binding.copyright as TextView).text = tag
        }

        (binding.accountInfoButton as ConstraintLayout).setOnClickListener(MoreTabClickListener(this, 1))
        (binding.settingsButton as ConstraintLayout).setOnClickListener(MoreTabClickListener(this, 0))
    }
}
