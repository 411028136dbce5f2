/*
 * Shows one vehicle's details, keyed by the vehicle id read from the fragment arguments in
 * onCreateView. That id selects the view model, the stored image, the odometer readings and the
 * overview rows, so onCreateView must run before onResume or any click handler. Each resume
 * refills the odometer rows, the submission date, the state-driven card visibility and the
 * camera-config controls, reloads the image, and observes the overview again. onViewCreated wires
 * the observers and click handlers once per view, and any non-null emission from the shared view
 * source reruns the odometer display. The editable flag, set from the enabled state, is read when
 * the status image opens the vehicle editor.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privilia.plan_info.PlansInfoData
import com.privilia.plan_info.plans.PAYDPlan
import com.targatelematics.targadrive.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Vehicle detail screen: odometer readings, submission date, photo and upload controls, the
 * odometer capture and history, and links to help and disclaimer pages.
 */
class CarInfoFragment  : BaseFragment3<PolicyAgentBinding>() {


    /**
     * Read by the status image click when it calls editVehicle. updateOdometerDisplay sets it to
     * true for ENABLED and DISABLED, and to false for SUSPENDED and NOT_APPLICABLE.
     */
    @JvmField
    var editable = true
    /**
     * Set in onCreateView from the VEHICLE_ID argument; reading it before then, or when the
     * fragment has no arguments, throws because it is lateinit. A missing key becomes the string
     * "null" through toString() rather than staying null.
     */
    lateinit var vehicleId: String

    /**
     * Rebuilt around the avatar image each time the view is created; onResume loads the vehicle's
     * image through it.
     */
    private var vehicleImageController: SecureStore2<*,*,*>? = null
    /**
     * Holds the overview source now observed, so the next resume can detach it before it fetches a
     * new one.
     */
    private var overviewBuffer: EventBuffer<*>? = null
    /**
     * The popup dialog
     */
    lateinit var popupDialog: CarPopupDialog
    /**
     * Read once when the fragment is constructed. It chooses the tinted placeholder, the event
     * popups, the screen title and which of the glovebox or details sections is shown.
     */
    private val digitalGlovebox : Boolean = (AppContainer.getInstance().featureFlags as FeatureFlags).showLegacyVehicleInfo

    override fun getLayoutId(): Int = R.layout.car_info_fragment


    /**
     * Every result goes to both the shared handler and the image picker, each given this fragment
     * and the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResultHandler.handle(this, requestCode, resultCode, data)
        VehicleImagePicker.onActivityResult(this, requestCode, resultCode, data)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The base class creates the view; binding is used only after this call, and the return
        // relies on the result being non-null.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        vehicleImageController = SecureStore2<Any?, Any?, Any?>(binding.avatarImage)

        // Without arguments, neither vehicleId nor binding.vm is set, so the later vm block in
        // onViewCreated is skipped.
        arguments?.let {
            vehicleId = it.getString("VEHICLE_ID").toString()
            // The factory carries the vehicle id, so the view model in this fragment's store is
            // built for this vehicle.
            binding.setVm(
                ViewModelProvider(
                    viewModelStore,
                    VehicleViewModelFactory(vehicleId = vehicleId),
                    defaultViewModelCreationExtras
                )[CarInfoViewModel::class.java]
            )
        }
        return view!!
    }

    /**
     * backPressed is set before the activity is finished.
     */
    override fun onBackPressed() {
        backPressed = true
        activity?.finish()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the readings, the date and the state-driven visibility pick up
        // any change made while the fragment was paused.
        updateOdometerDisplay()
        // The vehicle's image, at its address, into the image view through the view's load manager (as AvatarView).
        UriUtils.parseUriOrNull(ServiceLocator.getSecureStorage().findItemById(vehicleId)?.defaultImage?.imageUrl)
            ?.let { vehicleImageController?.loadImage(it, CoreHelper(6, this)) } ?: run { binding.avatarImage.controller = null }
        // The vehicle's overview (its record read by TaskProvider kind 0), read again on each resume so a plate saved on
        // its own screen shows (CarInfoActivity keeps its one page): the
        // details rows and, for a vehicle with a tag, the BLE tag card.
        val overview = ViewModelProvider(this)[VehicleOverviewViewModel::class.java].also { it.repository = vehicleId }
        // Observers on the old source are removed first; otherwise each resume would add one more
        // observer, and showOverview would run once for every earlier resume.
        overviewBuffer?.removeObservers(viewLifecycleOwner)
        overviewBuffer = (TaskProvider(0, overview).get() as EventBuffer<*>)
        overviewBuffer?.observe(viewLifecycleOwner, Observer { showOverview(it as VehicleOverviewUiModel) })
    }

    /**
     * Every odometer row is reset to "-" first, so a vehicle with no readings shows dashes rather
     * than leftover values. The coverage row is not reset and keeps its text when there is no plan
     * date.
     */
    private fun updateOdometerDisplay() {

        binding.policyNumberText.setText("-")
        binding.effectiveDateText.setText("-")
        binding.detailsText.setText("-")
        val odometerReadings = FeatureFlags3.getInstance().getOdometerReadings(vehicleId)
        val locale: Locale = (AppContainer.getInstance().localeManager as LocaleManager).getAppLocale()
        // Reading 0 fills the distance and date rows, formatted with the app locale.
        if (odometerReadings.isNotEmpty()) {
            val readingKm: Int = odometerReadings.get(0).odometerDistanceKm
            val distanceStr: String = (AppContainer.getInstance().localeManager as LocaleManager).formatDistance(requireContext(), readingKm)
            binding.policyNumberText.setText(distanceStr)
            val odometerTs: Date = odometerReadings.get(0).odometerTs
            val odometerTsStr: String =
                DateUtils.formatMediumDate(odometerTs, locale)
            binding.effectiveDateText.setText(odometerTsStr)
            // The difference row needs a second reading. For example, readings of 12500 and 12000
            // km show 500 km; with only one reading the row stays "-".
            if (odometerReadings.size > 1) {
                val readingKm2: Int = odometerReadings.get(1).odometerDistanceKm
                val diffStr: String = (AppContainer.getInstance().localeManager as LocaleManager).formatDistance(requireContext(), readingKm - readingKm2)
                binding.detailsText.setText(diffStr)
            }
        }
        val plansInfo: PlansInfoData = (AppContainer.getInstance().plansHolder as ProxyHolder).loadPlansInfo()
        val ocPlan: PAYDPlan? = plansInfo.paydPlan
        // The next submission date uses the medium style of the app locale in UTC. This way an
        // instant stored at UTC midnight shows the same calendar day whatever the device time zone
        // is.
        if (ocPlan != null) {
            val nextSubmission: Date? = ocPlan.odometerNextSubmission
            if (nextSubmission != null) {
                val timeZone = TimeZone.getTimeZone("UTC")
                val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
                dateFormat.timeZone = timeZone
                val nextSubmissionStr: String = dateFormat.format(nextSubmission.time)
                binding.coverageText.setText(nextSubmissionStr)
            }
        }
        val state: EnabledState = FeatureFlags3.getInstance().getOdometerEnabledState(
            vehicleId
        )
        // Each state sets the actions and the card visibility. DISABLED changes only the actions,
        // so the contact, primary and footer cards keep whatever the previous state or the layout
        // gave them.
        when (state) {
            EnabledState.ENABLED -> {
                setActionsEnabled(true)
                binding.contactLayout.visibility = View.GONE
                binding.primaryCard.visibility = View.INVISIBLE
                binding.footerLayout.visibility = View.VISIBLE
                editable = true
            }
            EnabledState.DISABLED -> {
                setActionsEnabled(false)
                editable = true
            }
            EnabledState.SUSPENDED -> {
                binding.contactLayout.visibility = View.VISIBLE
                binding.primaryCard.visibility = View.VISIBLE
                setActionsEnabled(true)
                editable = false
            }
            EnabledState.NOT_APPLICABLE -> {
                binding.contactLayout.visibility = View.GONE
                binding.primaryCard.visibility = View.GONE
                binding.footerLayout.visibility = View.INVISIBLE
                setActionsEnabled(false)
                editable = false
            }
        }
        // The photo card, photo actions and upload controls follow the remote camera config flags.
        // uploadEnabled both shows the hint and makes the upload button clickable, whether or not
        // showUploadButton displays that button.
        val cameraConfig: RemoteAppConfig = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig()
        val flags: FrameFlags2 = cameraConfig.features.flags
        binding.photoSection.visibility = AppUtils3.visibilityFlag(flags.showPhotoCard)
        binding.photoActions.visibility = AppUtils3.visibilityFlag(flags.showPhotoActions)
        binding.photoButton.visibility = AppUtils3.visibilityFlag(flags.showPhotoActions)
        binding.uploadButton.visibility = AppUtils3.visibilityFlag(flags.showUploadButton)
        val uploadEnabled: Boolean = flags.uploadEnabled
        binding.uploadHint.visibility = AppUtils3.visibilityFlag(uploadEnabled)
        binding.uploadButton.isClickable = uploadEnabled
        binding.summaryLayout.visibility = AppUtils3.visibilityFlag((AppContainer.getInstance().featureFlags as FeatureFlags).showVehicleChassis)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before the event observer below, which hides it and shows messages through it.
        popupDialog = CarPopupDialog(activity, binding.root)

        // In glovebox mode the placeholder is the large car icon tinted in the secondary colour.
        // If the drawable cannot be loaded, the run block returns and the placeholder is left
        // unchanged.
        if (digitalGlovebox) {
            context?.run {
                val myRes = resources
                val myTheme = theme
                val myDrawable =
                    ResourcesCompat.getDrawable(myRes, R.drawable.car_icon_large, myTheme) ?: return@run
                DrawableCompat.setTint(
                    myDrawable,
                    ContextCompat.getColor(
                        binding.avatarImage.getContext(),
                        R.color.secondaryColor
                    )
                )
                // With SRC_ATOP the tint is drawn only over the icon's opaque pixels, so the icon
                // keeps its shape.
                DrawableCompat.setTintMode(myDrawable, PorterDuff.Mode.SRC_ATOP)
                val hierarchy = binding.avatarImage.hierarchy
                hierarchy.setPlaceholderImage(myDrawable)
            }
        }

        // bindLifecycle gets the fragment's lifecycle, while the LiveData observers use the view's
        // lifecycle and stop when the view is destroyed.
        binding.vm?.let {
            it.bindLifecycle(lifecycle)
            it.statusLiveData.observe(
                viewLifecycleOwner,
                Observer { msg ->
                    binding.header.headerTitle.text = msg
                }
            )
            // Only in glovebox mode. The popup is hidden on every event, an event with no content
            // returns at that point, and any other value leaves the popup hidden.
            if (digitalGlovebox) it.eventLiveData.observe(viewLifecycleOwner, Observer { event ->
                popupDialog.hide()
                when (event.peekContent() ?: return@Observer) {
                    VehicleViewModel.EVENT_TOAST -> {
                        popupDialog.showShortToast("Add Media")
                    }
                    VehicleViewModel.EVENT_DIALOG -> {
                        popupDialog.show("Switch Vehicle")
                    }
                }
            })
        }

        (FeatureFlags3.getInstance().view as EventBuffer<*>).observe(viewLifecycleOwner, Observer { list ->
            if (list == null) return@Observer
            // Any non-null list reruns the whole display, not only the odometer rows.
            updateOdometerDisplay()

        })

        // The action button is active but shown only when the additional-info flag is on, and the
        // back button is hidden.
        binding.actionBar.actionBtnActive = true
        binding.actionBar.allowActionBtn = (AppContainer.getInstance().featureFlags as FeatureFlags).showAdditionalInfoButtons
        binding.actionBar.allowBackBtn = false

        if (digitalGlovebox) {
            binding.actionBar.setTitle(R.string.digital_glovebox_screen_title)
        } else {
            binding.actionBar.setTitle(R.string.vehicle_details_screen_title)
        }

        // With the my-car flag on, the action opens MyCarActivity and keeps this screen open;
        // otherwise it finishes the activity.
        binding.actionBar.setActionBtnClickListener {
            if ((AppContainer.getInstance().featureFlags as FeatureFlags).showMyCar) {
                val intent: Intent = Intent(activity, MyCarActivity::class.java)
                startActivity(intent)
            } else {
                activity?.finish()
            }
        }

        // The BLE tag card (tag_section) opens the tag screen for this vehicle.
        binding.secondaryCard.setOnClickListener(VehicleClickListener(this, 4))
        // The editable value is read at click time, so whichever enabled state was applied last
        // decides it.
        binding.statusImage.setOnClickListener { v: View? ->
            editVehicle(
                vehicleId,
                editable
            )
        }
        // The capture button opens the odometer capture, the mileage report the vehicle's readings.
        binding.headerLayout.setOnClickListener(VehicleClickListener(this, 1))
        binding.coverageLayout.setOnClickListener(VehicleClickListener(this, 0))
        // A German app language opens the German disclaimer page and every other language opens
        // the default page, both passed through addLocalIfNotConsentUrl.
        binding.disclaimerText.setOnClickListener {
            if ((AppContainer.getInstance().localeManager as LocaleManager).getLanguageCode() == "de") {
                (context as Context).startActivity(
                    AppWebView.getIntent(
                        LinkUtils.addLocalIfNotConsentUrl(Constants.DE_DISCLAIMER_URL),
                        true
                    )
                )
            } else {
                (context as Context).startActivity(
                    AppWebView.getIntent(
                        LinkUtils.addLocalIfNotConsentUrl(Constants.DISCLAIMER_URL),
                        true
                    )
                )
            }
        }

        binding.disclaimerText.setOnClickListener {
            if ((AppContainer.getInstance().localeManager as LocaleManager).getLanguageCode() == "de") {
                (context as Context).startActivity(
                    AppWebView.getIntent(
                        LinkUtils.addLocalIfNotConsentUrl(Constants.DE_DISCLAIMER_URL),
                        true
                    )
                )
            } else {
                (context as Context).startActivity(
                    AppWebView.getIntent(
                        LinkUtils.addLocalIfNotConsentUrl(Constants.DISCLAIMER_URL),
                        true
                    )
                )
            }
        }

        // A help page starting with http opens directly, using its pinned form when one exists.
        // Otherwise the address is the main website (or the default when that does not start with
        // http), then "/", then the help page or "help". For example, a main website W with no
        // help page gives W/help.
        binding.helpButton.setOnClickListener {
            val helpPage = (AppContainer.getInstance().featureFlags as FeatureFlags).helpPage as String?
            if (helpPage != null && helpPage.startsWith("http")) {
                val pinnedUrl: String? = LinkUtils.getPinnedUrl(helpPage)
                if (pinnedUrl != null) {
                    (context as Context).startActivity(AppWebView.getIntent(pinnedUrl, true))
                } else {
                    (context as Context).startActivity(AppWebView.getIntent(helpPage, true))
                }
            } else {
                // Any exception while the fallback address is built or opened is printed, and the
                // tap does nothing more.
                try {
                    val url = if ((AppContainer.getInstance().featureFlags as FeatureFlags).mainWebsite.startsWith("http")) {
                            (AppContainer.getInstance().featureFlags as FeatureFlags).mainWebsite
                        } else {
                            Constants.DEFAULT_MAIN_WEBSITE
                        } + "/" + ((AppContainer.getInstance().featureFlags as FeatureFlags).helpPage ?: "help")
                    (context as Context).startActivity(
                        AppWebView.getIntent(
                            LinkUtils.addLocalIfNotConsentUrl(url),
                            true
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Nothing happens once the fragment has no context; otherwise a retry is scheduled through
        // the upload service.
        binding.uploadButton.setOnClickListener(View.OnClickListener { view: View? ->
            val ctx: Context? = getContext()
            if (ctx == null) return@OnClickListener
            AppContainer.getInstance().uploadService.scheduleRetry(ctx, 0, true)
        })
        // The vehicle's photo: taken or picked (and cropped) to upload, or its current image deleted.
        binding.photoButton.setOnClickListener {
            // The last argument is true only when the stored default image has a non-empty
            // address. A vehicle with no stored item passes a null image id.
            val image = ServiceLocator.getSecureStorage().findItemById(vehicleId)?.defaultImage
            VehicleImagePicker.showSourceDialog(vehicleId, image?.id, this, !image?.imageUrl.isNullOrEmpty())
        }


        // Exactly one of the glovebox and details sections is left visible.
        if (digitalGlovebox) {
            binding.gloveboxSection.visibility = View.VISIBLE
            binding.detailsSection.visibility = View.GONE
        } else {
            binding.gloveboxSection.visibility = View.GONE
            binding.detailsSection.visibility = View.VISIBLE
        }
    }

    /**
     * The binding names do not match the fields. Make and model go to phoneText, year to
     * emailText, chassis number to summaryText, VIN to footerText and plate to paymentText. The
     * tag card shows only when the tag is enabled.
     */
    private fun showOverview(overview: VehicleOverviewUiModel) {
        binding.phoneText.text = overview.makeAndModel
        binding.emailText.text = overview.year
        binding.summaryText.text = overview.chassisNumber
        binding.footerText.text = overview.vin
        binding.paymentText.text = overview.licensePlate
        binding.secondaryCard.visibility = AppUtils3.visibilityFlag(overview.isTagEnabled)
    }

    /**
     * Enables or disables the capture header and tints its title and logo in the accent3 colour
     * when enabled, white when not. It is called only from the enabled-state branches.
     */
    private fun setActionsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.headerLayout.isEnabled = true
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent3Color
                )
            )
            binding.logoImage.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent3Color
                )
            )
        } else {
            binding.headerLayout.isEnabled = false
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.logoImage.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }


}
