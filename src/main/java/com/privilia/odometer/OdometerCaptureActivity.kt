/*
 * Screen for photographing the odometer and typing the mileage of one vehicle. onCreate sets the
 * unit label from the app locale, puts a camera fragment in frag_container and logs whether camera
 * permissions are granted. initViews binds OdometerSubmitViewModel and routes its loading, error
 * and event LiveData to OdometerResultHandler. Both setting hasPhoto and a change of mileageInput
 * push a value into eventChannel, and setHomeButtonEnabled enables submit only when a reading and
 * a photo both exist.
 */
package com.privilia.odometer

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R
import org.json.JSONObject
import unnamed.ActivityOdometerCaptureBinding
import unnamed.Analytics
import unnamed.AnalyticsEvent2
import unnamed.AppContainer
import unnamed.LocaleManager
import unnamed.CameraCaptureListener
import unnamed.ClickHandler4
import unnamed.CropFragment
import unnamed.Dispatcher
import unnamed.LocaleUnits
import unnamed.FocusChangeHandler
import unnamed.HostFragment
import unnamed.ObserverAdapter
import unnamed.OdometerCaptureView
import unnamed.OdometerResultHandler
import unnamed.OdometerSubmitViewModel
import unnamed.SingleVehicleActivity

class OdometerCaptureActivity : SingleVehicleActivity(), CameraCaptureListener, OdometerCaptureView {
  lateinit var cameraCaptureFragment: HostFragment
  lateinit var progressDialogMangingHelper: Dispatcher
  lateinit var cropImageFragment: CropFragment
  override fun getLayoutId(): Int = R.layout.activity_odometer_capture
  var hasPhoto: Boolean = false
    set(value) {
      field = value
      // A photo taken is an event of the screen (eventChannel), as each change of the reading typed is.
      (viewModel as OdometerSubmitViewModel).eventChannel.value = value
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // These are assigned before super.onCreate, so they already hold these values while the base
    // class's onCreate runs.
    cachedLabel = "vehicle_mileage"
    cachedSubtitle = "digital_glovebox"
    super.onCreate(savedInstanceState)

    // getStringExtra returns null when the extra is absent, and that null is stored as is.
    vehicleId = intent.getStringExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID")
    val screen = binding as ActivityOdometerCaptureBinding
    screen.editText.onFocusChangeListener =
        FocusChangeHandler(
            2,
            this,
        )

    val locale = (AppContainer.getInstance().localeManager as LocaleManager).getAppLocale()

    // Metric locales get the km label; every other locale gets the mile label.
    screen.titleText.text =
        getText(
            if (LocaleUnits.usesMetric(locale)) {
              R.string.unit_representation_metric_km
            } else {
              R.string.unit_representation_metric_mile
            })

    screen.actionBar.setBackBtnClickListener(ClickHandler4(20, this))
    screen.actionBar.setTitle(R.string.odometer_verify_mileage_screen_title)

    showCameraFragment()

    val json = JSONObject()
    json.put("vehicle_id", vehicleId)
    // 1 when every camera permission is already granted, 0 otherwise
    val cameraPermission =
        if (HostFragment.REQUIRED_PERMISSIONS.all {
              ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) 1 else 0
    json.put("camera_perm", cameraPermission)
    Analytics.getInstance().logEvent(AnalyticsEvent2.odometer_capture, json.toString())
  }

  override fun initViews() {
    val screen = binding as ActivityOdometerCaptureBinding
    // A ViewModelProvider scoped to this activity returns the same instance after a configuration
    // change, so its LiveData state survives rotation.
    val viewModel = ViewModelProvider(this)[OdometerSubmitViewModel::class.java]
    (binding as ActivityOdometerCaptureBinding).viewModel = viewModel
    this.viewModel = screen.viewModel
    this.progressDialogMangingHelper = Dispatcher(this)
    val submitViewModel = screen.viewModel
    if (submitViewModel != null) {
      submitViewModel
          .loadingState
          .observe(this, ObserverAdapter(24, OdometerResultHandler(this, 0)))
      submitViewModel
          .errorState
          .observe(this, ObserverAdapter(24, OdometerResultHandler(this, 1)))
      submitViewModel
          .eventChannel
          .observe(this, ObserverAdapter(24, OdometerResultHandler(this, 2)))
      // Each new mileage value sets eventChannel to true. That is the same channel hasPhoto
      // writes, so both inputs reach the observer registered just above.
      submitViewModel.mileageInput.observe(this) { submitViewModel.eventChannel.value = true }
      this.progressDialogMangingHelper.observeViewModel(submitViewModel, this, screen.root)
    }
  }

  /**
   * Despite its name, this drives the submit button. For example, text "45210" with hasPhoto false
   * leaves it disabled; it is enabled only once both are true.
   */
  override fun setHomeButtonEnabled(hasPhoneNumber: Boolean) {
    val screen = binding as ActivityOdometerCaptureBinding
    screen.submitButton.isEnabled = hasPhoneNumber && hasPhoto
  }

  /** Re-applies the submit button's state from the mileage entered so far (OdometerResultHandler mode 2). */
  fun refreshState() {
    val screen = binding as ActivityOdometerCaptureBinding
    // An empty field counts as no reading, whatever hasPhoto holds.
    setHomeButtonEnabled(screen.editText.text.isNotEmpty())
  }

  /**
   * Each call builds a new HostFragment, and replace removes whatever frag_container holds, such
   * as a crop view. A plain commit throws if called after the activity state is saved.
   */
  fun showCameraFragment() {
    cameraCaptureFragment =
        HostFragment().apply {
          arguments =
              Bundle().apply {
                putBoolean(
                    "CameraSelectorType",
                    false,
                )
              }
        }
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.frag_container, cameraCaptureFragment, "camera_view")
    transaction.commit()
  }

  fun onCropCancelled() {
    // Retaking the photo puts a new camera in frag_container in place of the crop view.
    showCameraFragment()
  }

  /**
   * JSONObject.put with a null value removes the key, so a null photo or error is left out of the
   * logged payload rather than sent as null.
   */
  fun sendOdometerCaptured(photo: String?, error: String?, fileSize: Long) {
    val json =
        JSONObject().apply {
          put("vehicle_id", vehicleId)
          put("photo", photo)
          put("file_size", fileSize)
          put("error", error)
        }
    Analytics.getInstance().logEvent(AnalyticsEvent2.odometer_captured, json.toString())
  }
}
