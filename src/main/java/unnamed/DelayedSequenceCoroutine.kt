package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The send-feedback action's coroutine (SendFeedbackClickListener launches it when a text is
 * sent; the post itself hands its answer to no one): the sending progress (RequestStatus.PROGRESS
 * in the view model's successData shows the progress popup), a pause, then the progress ends
 * (RequestStatus.SUCCESS hides the popup) and errorData shows the feedback-sent dialog.
 */
class DelayedSequenceCoroutine(
    @JvmField val viewModel: FeedbackViewModel,
    @JvmField val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            viewModel.successData.postValue(RequestStatus.PROGRESS)
            kotlinx.coroutines.delay(1000L)
            viewModel.successData.postValue(RequestStatus.SUCCESS)
            viewModel.errorData.postValue(true)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
