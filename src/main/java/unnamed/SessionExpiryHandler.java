/*
 * OkHttp interceptor that passes each request on unchanged and then reacts to 403 and 401
 * responses. For a 403 it reads a copy of the body and takes optional "message" and "code" strings
 * from it as JSON. When FeatureFlags3 is enabled, it then logs a logout analytics event, logs out
 * the session, stores both strings and tells the session manager's target why the session ended.
 * For a 401 it starts a refresh-token call only when no refresh is flagged as running. The
 * response itself is always returned to the caller.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.json.JSONObject;

public final class SessionExpiryHandler implements Interceptor {
   /**
    * Guards the 403 handling; the 401 path synchronizes on the interceptor itself rather than on
    * this object.
    */
   public final Object lock = new Object();
   public final AtomicBoolean refreshInProgress = new AtomicBoolean(false);

   public final void parseErrorResponse(String content) {
      // Both strings default to empty. Empty content, missing keys or unparseable JSON leave them
      // empty, and an empty code falls to the default branch in handleServerError.
      String code = "";
      String message = code;

      try {
         if(!TextUtils.isEmpty(content)) {
            JSONObject json = new JSONObject(content);
            if(json.has("message")) {
               message = json.getString("message");
            }

            if(json.has("code")) {
               code = json.getString("code");
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Runs logout handling for concurrent 403 responses one at a time.
      synchronized(this.lock) {
         if(FeatureFlags3.isEnabled()) {
            handleServerError(code, message);
         }
      }

   }

   public static void handleServerError(String code, String message) {
      String reason;
      // For example, "#403003" yields "reason:expired", while an empty or unlisted code yields
      // "reason:other".
      switch(code) {
      case "#403001":
         reason = "reason:closed";
         break;
      case "#403003":
         reason = "reason:expired";
         break;
      case "#403004":
         reason = "reason:multiple_devices";
         break;
      default:
         reason = "reason:other";
         break;
      }

      Analytics analytics = Analytics.getInstance();
      AnalyticsEvent2 event = AnalyticsEvent2.logout;
      analytics.logEvent(event, reason);
      ObservableBase.getSessionManager2().logout();
      AppServices services = AppServices.INSTANCE;
      AppServices.getStorageManager().putValue("srv_msg_key", message, false);
      AppServices.getStorageManager().putValue("srv_code_key", code, false);
      MultiCallback2 callback;
      // Only "#403004" and "#403001" get their own end reason. Every other code, including
      // "#403003", is reported as an expired session, and no callback is made when the target is
      // null.
      if(code.equals("#403004")) {
         callback = (MultiCallback2)ObservableBase.getSessionManager2().target;
         if(callback != null) {
            callback.onSessionEnded(SessionEndReason.ENDED_BY_LOGGED_IN_ELSEWHERE);
         }
      } else if(code.equals("#403001")) {
         callback = (MultiCallback2)ObservableBase.getSessionManager2().target;
         if(callback != null) {
            callback.onSessionEnded(SessionEndReason.ENDED_USER_ACCOUNT_CLOSED);
         }
      } else {
         callback = (MultiCallback2)ObservableBase.getSessionManager2().target;
         if(callback != null) {
            callback.onSessionEnded(SessionEndReason.ENDED_SESSION_EXPIRED);
         }
      }

   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      int status = response.code();
      if(status == 403) {
         // peekBody reads a copy, so the response returned below still has an unread body for the
         // caller.
         String body = response.peekBody(Long.MAX_VALUE).string();
         this.parseErrorResponse(body);
      } else if(status == 401) {
         // only one token refresh is started at a time
         synchronized(this) {
            // While the flag stays true, further 401 responses start no refresh; the refresh's
            // outcome (SharedHelper type 29) clears it.
            if(!this.refreshInProgress.get()) {
               this.refreshInProgress.set(true);
               AppServices services = AppServices.INSTANCE;
               ApiClient2 request = AppServices.getNetworkManager().getClient(RequestType2.JSON_REFRESH_TKN);
               ApiResponseParser task = new ApiResponseParser(request, 0);
               ApiClient.get(request, "refresh_token", new HashMap(), "RefreshTokenApi", task, new SharedHelper(29, this));
            }
         }
      }

      return response;
   }
}
