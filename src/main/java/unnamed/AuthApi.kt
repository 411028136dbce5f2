package unnamed

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * The SMS-code login (the code screen's MultiTextWatcher): the code is posted as JSON through the given client,
 * which joins the path to the stored stack address, to the verification's own step (verify/<verification id>,
 * as the phone step posts to verify). A 2xx reply carries the registration token the activation is made with;
 * the answer goes to the RequestCallback on the main thread.
 */
class AuthApi(private val client: ApiClient2, private val kind: Int) : ResponseHandler2 {

    override fun parseResponse(statusCode: Int, body: String?): Any? {
        if (statusCode != 200 || body == null) {
            return null
        }
        return JSONObject(body).getJSONObject("data").getString("token")
    }

    fun login(code: String, verificationId: String, callback: RequestCallback) {
        val main = Handler(Looper.getMainLooper())
        val body = JSONObject().put("code", code).put("verification_id", verificationId).toString()
        ApiClient.post(client, "verify/$verificationId", HashMap(), body, "LoginApi", this) { result ->
            main.post { callback.onLoginResult(result) }
        }
    }
}
