/*
 * Hosts the feedback-sending screen: it builds a FeedbackViewModel for the current driver,
 * subscribes one SendFeedbackCallback to each of the view model's LiveData streams, and wires the
 * action bar's back and send buttons to SendFeedbackClickListener instances. Changes to the view
 * model's LiveData then drive the activity through those callbacks. A back press is turned into a
 * cancelData or closeData signal instead of closing the screen directly. The plain system back
 * behaviour is reachable only through invokeSuperOnBackPressed.
 */
package com.privilia.ui.activities.sendfeedback

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.targatelematics.targadrive.R
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Analytics
import unnamed.AppServices
import unnamed.AnalyticsEvent
import unnamed.TypedBindingActivity as BindingActivity
import unnamed.CountdownTimer
import unnamed.FeedbackScreenBinding
import unnamed.FeedbackViewModel
import unnamed.FeedbackViewModelFactory
import unnamed.ObserverAdapter
import unnamed.SendFeedbackCallback
import unnamed.SendFeedbackClickListener
import unnamed.ServiceLocator
import unnamed.ProgressPopup
import unnamed.TaskRunnable
import unnamed.driverGuid

class SendFeedbackActivity : BindingActivity<FeedbackScreenBinding>() {

    /**
     * While true, onBackPressed ignores the press entirely, so no analytics event and no cancel or
     * close signal is emitted.
     */
    val finishing = AtomicBoolean(false)
    lateinit var feedbackViewHelper: ProgressPopup
    lateinit var loaderHelper: CountdownTimer

    override fun onBackPressed() {
        if (!finishing.get()) {
            Analytics.getInstance().trackEvent(
                    AnalyticsEvent.user_action,
                    cachedLabel, cachedSubtitle, "tap", "cancel_tapped")

            // There is no super call here: the screen stays open until an observer reacts to
            // cancelData or closeData.
            binding.viewModel?.run {
                val text = textData.value
                // Null or blank text counts as nothing to lose; for example "   " sets closeData,
                // while "hi" sets cancelData.
                if (text != null && text.isNotBlank()) {
                    cancelData.value = true

                } else {
                    closeData.value = true
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_send_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory receives the driver GUID from AppServices.userData, and ViewModelProvider
        // keeps the same view model across configuration changes.
        binding.viewModel = ViewModelProvider(
            this,
            FeedbackViewModelFactory(3, AppServices.userData.driverGuid)
        )[FeedbackViewModel::class.java]

        // screen and category reported with analytics events
        cachedLabel = "feedback"
        cachedSubtitle = "feedback"

        loaderHelper = CountdownTimer()

        val contentView = findViewById<View>(R.id.activity_send_feedback)
        feedbackViewHelper = ProgressPopup(this, contentView)

        // wire callbacks
        binding.viewModel?.let { viewModel ->
            viewModel.subjectData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 0)))
            viewModel.attachmentData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 1)))
            viewModel.validationData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 2)))
            viewModel.sendingData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 3)))
            viewModel.successData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 4)))
            viewModel.errorData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 5)))
            viewModel.cancelData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 6)))
            viewModel.closeData.observe(this, ObserverAdapter(8, SendFeedbackCallback(this, 7)))
        }

        // wire actions
        with(binding.actionBar) {
            setBackBtnClickListener(
                SendFeedbackClickListener(this@SendFeedbackActivity, 0))
            setTitle(R.string.send_feedback_screen_title)
            setActionBtnImage(R.drawable.toolbar_send_btn_image)
            setActionBtnClickListener(
                SendFeedbackClickListener(this@SendFeedbackActivity, 1))

            // The send button is visible from the start but begins disabled at half opacity, so
            // something else must enable it.
            setAllowActionBtn(true)
            setActionBtnActive(false)
        }

        // This is deferred by 100 ms through the content view's message queue rather than run
        // directly inside onCreate.
        binding.contentView.postDelayed(TaskRunnable(binding.feedbackInput, 28, this), 100)
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Lets code outside the class reach the plain system back behaviour that onBackPressed
         * deliberately skips.
         */
        @JvmStatic
        fun invokeSuperOnBackPressed(instance: SendFeedbackActivity) = instance.superOnBackPressed()
    }
}
