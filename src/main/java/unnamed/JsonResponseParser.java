/*
 * Uses Gson to deserialize a response body into the type given by BtDevicesTypeToken2, but only
 * for code 200. Any other code, a null body or a parse failure returns null.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonResponseParser implements ResponseHandler2 {
   @Override
   public final Object parseResponse(int code, String body) {
      Object receiver = null;
      if (code == 200 && body != null) {
         try {
            Type type = (new BtDevicesTypeToken2()).getType();
            receiver = new Gson().fromJson(body, type);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return receiver;
   }
}
