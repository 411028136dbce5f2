package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements ResponseHandler2, HttpResponseCallback {
   public final int kind;
   public final ApiClient2 client;

   public ResponseParser(ApiClient2 client, int kind) {
      this.kind = kind;
      this.client = client;
   }

   /** Kind 19 of SettingsDialogListener's engineer check: the callback its reply's outcome goes to. */
   public ResultCallback callback;

   public ResponseParser(int kind, ResultCallback callback) {
      this(null, kind);
      this.callback = callback;
   }

   /** Hands the reply's outcome to the callback: a reply read as true is a success, anything else a failure. */
   @Override
   public void onResult(UploadResult result) {
      if (Boolean.TRUE.equals(result.data)) {
         callback.onSuccess(result);
      } else {
         callback.onFailure(result);
      }
   }

   /** The form AppCoordinator's odometer calls use: the parse does not read the client. */
   public ResponseParser(int kind) {
      this(null, kind);
   }

   /**
    * Kind 0 reads a tag id, kind 1 reads crash update details, kind 20 the stack address, and every
    * other kind gives a success flag.
    */
   public final Object parseResponse(int statusCode, String body) throws JSONException {
      switch(this.kind) {
         case 0:
            String tagId = null;
            // A non-200 status, a null body or a missing "data" gives null. A body that isn't JSON
            // throws JSONException, and a missing tag_id gives "".
            if (statusCode == 200) {
               if (body == null) {
                  return null;
               }

               JSONObject response = new JSONObject(body);
               if (response.has("data")) {
                  tagId = response.getJSONObject("data").optString("tag_id");
               }
            }

            return tagId;
         case 1:
            CrashUpdateDetails details = null;
            if (statusCode == 200 && body != null) {
               Exception error;
               parse: {
                  JSONObject json;
                  CrashUpdateDetails parsed;
                  // Errors here are printed, not thrown. A body that can't be parsed gives null. A
                  // missing or non-integer field gives details where fields read before it keep
                  // their values and the rest stay 0.
                  try {
                     json = new JSONObject(body);
                     parsed = new CrashUpdateDetails();
                     parsed.confirmed = 0;
                     parsed.syncInterval = 0;
                  } catch (Exception e) {
                     error = e;
                     break parse;
                  }

                  try {
                     JSONObject data = json.getJSONObject("data");
                     parsed.confirmed = data.getInt("system_confirmed");
                     parsed.syncInterval = data.getInt("sync_interval_sec");
                     return parsed;
                  } catch (Exception e) {
                     error = e;
                     details = parsed;
                  }
               }

               error.printStackTrace();
            }

            return details;
         case 2:
            // True only for status 200 with a non-empty body; kind 2 and every other kind behave
            // the same.
            return statusCode == 200 && !StringChecks.isEmpty(body);
         case 20:
            // The sign-in's stack address: "data.stack_address" of a 200 reply, else null.
            if (statusCode != 200 || body == null) {
               return null;
            }
            return new JSONObject(body).getJSONObject("data").optString("stack_address");
         default:
            return statusCode == 200 && !StringChecks.isEmpty(body);
      }
   }
}
