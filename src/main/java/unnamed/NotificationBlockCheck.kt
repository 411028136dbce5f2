/*
 * Checks for TypeMatcher that ignore both argument lists and return a value chosen by type2. Type
 * 0 returns true when the app's notifications are blocked, that is, when they are not permitted
 * or, from Android O on, when either the normal channel or the trip channel has importance NONE.
 * Every other type2 returns whether SurveyManager says a survey should show.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.privilia.utils.SurveyManager
import java.util.LinkedList

class NotificationBlockCheck(
    matcherType: DeviceProperty,
    val type2: Int
) : TypeMatcher(matcherType) {
    override fun matches(obj: LinkedList<Any>, objArray: LinkedList<Any?>): Boolean {
        return when (type2) {
            0 -> {
                val appContext = AppContainer.getInstance().context as Context
                val isPermitted =
                    PermissionUtil.isNotificationPermitted(NotificationHelper(appContext).notificationManager)
                val isOn = if (isPermitted) {
                    // Notification channels exist only from Android O on. Below that, being
                    // permitted counts as on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val drvNotificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val normalChannel = ChannelUtil.getChannel(drvNotificationManager)
                        val tripStartedChannel = ChannelUtil.getTripChannel(drvNotificationManager)
                        when {
                            normalChannel.importance == NotificationManager.IMPORTANCE_NONE -> false
                            tripStartedChannel.importance == NotificationManager.IMPORTANCE_NONE -> false
                            else -> true
                        }
                    }else{
                        true
                    }
                }else{
                    false
                }
                // The match is inverted, so the check is true when notifications are off.
                !isOn
            }
            else -> SurveyManager.shouldShowSurvey(AppContainer.getInstance().context as Context)
        }
    }
}
