package unnamed

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privilia.engagement.EngagementActivity

/**
 * The home campaign card's view model (CampaignFragment): a tap on the card starts the engagement session, the
 * challenges screen (EngagementActivity, the screen ClickHandler4 9 opens for this card); [sessionEndedLiveData]
 * true closes the card's host screen. No code shown ends a session, so nothing posts true yet.
 */
class CampaignViewModel : ViewModel() {
    @JvmField
    val sessionEndedLiveData = MutableLiveData<Boolean>()

    fun startSession() {
        val context = AppContainer.getInstance().context
        val intent = Intent(context, EngagementActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
