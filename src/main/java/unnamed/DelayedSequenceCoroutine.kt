package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The send-feedback action's coroutine (SendFeedbackClickListener launches it when a text is
 * sent): puts the sending progress (RequestStatus.PROGRESS) into the view model's successData,
 * which shows the progress popup.
 */
class DelayedSequenceCoroutine(
    @JvmField val viewModel: FeedbackViewModel,
    @JvmField val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.successData.postValue(RequestStatus.PROGRESS)
        return Unit
    }
}
