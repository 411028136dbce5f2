package unnamed

import android.content.Intent
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity

/** Intents that open an address in the app's web view screen. */
object AppWebView {
    @JvmStatic
    fun getIntent(url: String, newTask: Boolean): Intent {
        val intent = Intent(AppContainer.getInstance().context, SimpleWebViewActivity::class.java)
        intent.putExtra(SimpleWebViewActivity.URL, url)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
