package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privilia.ui.activities.sendfeedback.SendFeedbackActivity
import com.targatelematics.targadrive.R
import java.util.Calendar

class InfoFragment : BaseFragment2() {

    lateinit var binding: FragmentInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is cleared before the parent's onCreate runs, so a resume before
        // setMenuVisibility(true) sends no event.
        isVisibleToUser = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewBindingInflater.inflate(
            inflater,
            R.layout.fragment_info, container, false,
        )

        // Ties data-binding updates to the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (isVisibleToUser) {
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "settings", "info", "view", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setAllowBackBtn(false)
        binding.toolbar.setTitle(R.string.main_screen_settings_title)
        // Fills the localized label with the short app name, a fixed version name and a fixed
        // build number.
        binding.versionText.text =
            String.format(
                requireContext().getString(R.string.settings_screen_app_version_formated_label),
                getString(R.string.common_app_name_short),
                "12.10.0",
                "268"
            )

        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

        if ((AppContainer.getInstance().featureFlags as FeatureFlags).showCopyright) {
            binding.copyrightText.text =
                """© $currentYear ${requireContext().getString(R.string.settings_screen_app_name_label)}"""
        }

        binding.callSupportButton.setOnClickListener(ClickHandler4(16, this))

        // The config decides the visibility either way, and each branch logs which choice was made
        // as a UI-customization analytics event.
        if ((AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().settings.supportFlags.showCallSupport){
            binding.callSupportButton.visibility = View.VISIBLE
            (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(AnalyticsEvent2.ui_customization, "Call Support Button is visible")
        }else{
            binding.callSupportButton.visibility = View.GONE
            (AppContainer.getInstance().appComponent as AppComponent).getAnalytics().log(AnalyticsEvent2.ui_customization, "Call Support Button is invisible")
        }

        // The contact-us row opens the feedback form.
        binding.contactUsButton.setOnClickListener { startActivity(Intent(requireContext(), SendFeedbackActivity::class.java)) }

        // Only hiding is done here. When the flag is on, the button keeps the visibility the
        // layout gives it.
        if (!(AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().settings.contactFlags.showContactUs){
            binding.contactUsButton.visibility = View.GONE
        }

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        isVisibleToUser = menuVisible
        if (menuVisible) {
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "settings", "info", "view", null)
        }
    }
}
