package unnamed

import android.os.Handler
import android.os.Looper
import com.targatelematics.targadrive.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The SMS-code login (the code screen's MultiTextWatcher): the code and the verification id are posted as JSON
 * through the given OkHttp client to the URL of string auth_login_url (empty unless set). The answer goes to the
 * RequestCallback on the main thread: a 2xx reply as success, anything else (an unusable URL too) as failure.
 */
class AuthApi(private val client: ApiClient2, private val kind: Int) {

    fun login(code: String, verificationId: String, callback: RequestCallback) {
        val main = Handler(Looper.getMainLooper())
        val body = JSONObject().put("code", code).put("verification_id", verificationId).toString()
        val request = try {
            Request.Builder()
                .url(AppServices.getAppContext().getString(R.string.auth_login_url))
                .post(body.toRequestBody(ApiClient2.JSON))
                .tag(String::class.java, "LoginApi")
                .build()
        } catch (e: IllegalArgumentException) {
            main.post { callback.onLoginResult(UploadResult(0, null, e.message)) }
            return
        }
        client.httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onLoginResult(UploadResult(0, null, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use { UploadResult(it.code, it.body?.string(), it.message) }
                main.post { callback.onLoginResult(result) }
            }
        })
    }
}
