/*
 * Builds a settings screen with two switches, a title bar and a clickable text row. onCreateView
 * inflates the layout, checks that every required child view exists, and stores six of them in a
 * StateHolder assigned to binding. onViewCreated then reads binding to set up the action bar, load
 * each switch's stored value and attach listeners that write changes back. One setting goes
 * through ApiClient and the other through the app's StorageManager under a string key. The
 * insights row is hidden when the camera config turns that feature off.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.privilia.views.DefaultActionBar
import com.privilia.views.DrivewayCardView
import com.targatelematics.targadrive.R

/**
 * Keeps no switch values of its own; both are re-read from ApiClient and storage each time the
 * view is created.
 */
class SettingsFragment : BaseFragment2() {
    /**
     * Created lazily on first access and scoped to this fragment's lifecycle.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Assigned only in onCreateView, which either sets it or throws, so onViewCreated can read it
     * directly; reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StateHolder

    /**
     * Set at construction, before any lifecycle callback runs.
     */
    init {
        usesOwnLayout = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned view is the layout's own root and is not
        // attached; the container argument is ignored and the fragment framework attaches the
        // returned view itself.
        val view = layoutInflater.inflate(R.layout.fragment_settings, null)
        // id of the view looked up last, reported when that view is missing
        var id = R.id.action_bar
        // Each lookup runs only if the previous one succeeded, so the first missing view ends the
        // chain with id still holding that view's ID.
        val actionBar = ViewBindings.findChildViewById<DefaultActionBar>(view, R.id.action_bar)
        if (actionBar != null) {
            id = R.id.divider1
            val divider = ViewBindings.findChildViewById<LinearLayout>(view, R.id.divider1)
            if (divider != null) {
                id = R.id.driving_events_warning
                val drivingEventsWarning = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.driving_events_warning)
                if (drivingEventsWarning != null) {
                    id = R.id.driving_events_warning_switch
                    val drivingEventsWarningSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.driving_events_warning_switch)
                    if (drivingEventsWarningSwitch != null) {
                        id = R.id.driving_insights
                        val drivingInsights = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.driving_insights)
                        if (drivingInsights != null) {
                            id = R.id.driving_insights_switch
                            val drivingInsightsSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.driving_insights_switch)
                            if (drivingInsightsSwitch != null) {
                                id = R.id.explanation_text
                                val explanationText = ViewBindings.findChildViewById<TextView>(view, R.id.explanation_text)
                                if (explanationText != null) {
                                    id = R.id.play_sound_text
                                    val playSoundText = ViewBindings.findChildViewById<TextView>(view, R.id.play_sound_text)
                                    if (playSoundText != null) {
                                        id = R.id.settings_card
                                        // The divider, the warning row, the card, the container
                                        // and the explanation and title texts are only checked for
                                        // presence; none of them is kept in binding.
                                        val settingsCard = ViewBindings.findChildViewById<DrivewayCardView>(view, R.id.settings_card)
                                        if (settingsCard != null) {
                                            id = R.id.settings_container
                                            val settingsContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.settings_container)
                                            if (settingsContainer != null) {
                                                id = R.id.title_text
                                                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                                                if (titleText != null) {
                                                    id = R.id.title_text2
                                                    val titleText2 = ViewBindings.findChildViewById<TextView>(view, R.id.title_text2)
                                                    if (titleText2 != null) {
                                                        // Throws ClassCastException if the layout's root
                                                        // element is not a ConstraintLayout.
                                                        val root = view as ConstraintLayout
                                                        // onViewCreated reaches these six views through
                                                        // StateHolder's fields, casting each back to the
                                                        // widget type it needs.
                                                        binding = StateHolder(
                                                            root,
                                                            actionBar,
                                                            drivingEventsWarningSwitch,
                                                            drivingInsights,
                                                            drivingInsightsSwitch,
                                                            playSoundText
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
        // For example, if driving_insights is absent, id still equals R.id.driving_insights here,
        // and the message ends with that ID's full resource name in the
        // package:id/driving_insights form.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Each switch gets setChecked before its listener is attached, so loading the stored value
     * does not fire the listener and write the same value straight back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.primary as DefaultActionBar).setTitle(R.string.settings_screen_title)
        (binding.primary as DefaultActionBar).setBackBtnClickListener(View.OnClickListener {
            // Sends the back arrow through the activity's dispatcher, so any registered back
            // callbacks run just as they do for the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        (binding.tertiary as SwitchCompat).setChecked(ApiClient.isDrivingEventsWarningEnabled())
        (binding.tertiary as SwitchCompat).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Each toggle is passed to ApiClient at once; there is no separate save step.
                ApiClient.setDrivingEventsWarningEnabled(isChecked)
            }
        })
        (binding.quinary as SwitchCompat).setChecked(
            (AppContainer.getInstance().storage as StorageManager).getBoolean("stg_drv_inst_ntf_enbl", true)
        )
        (binding.quinary as SwitchCompat).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            // Writes under the same key that was read above; that read defaults to true, so the
            // switch shows as on until the user first changes it.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                (AppContainer.getInstance().storage as StorageManager).putBoolean("stg_drv_inst_ntf_enbl", isChecked, false)
            }
        })
        (binding.secondary as TextView).setOnClickListener(ActionClickListener2())
        // hide the driving insights row when the feature is turned off
        if (!(AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().features.drivingInsights.enabled) {
            (binding.quaternary as ConstraintLayout).setVisibility(8)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
