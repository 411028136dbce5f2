/*
 * Bridges a wrapped content payload and a listener to the platform View receive-content calls. It
 * unwraps the payload on the way in and re-wraps the platform's result on the way out.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
   public static ContentInfoWrapper performReceiveContent(View view, ContentInfoWrapper payload) {
      ContentInfo wrapped = payload.compat.unwrap();
      Objects.requireNonNull(wrapped);
      ContentInfo info = (ContentInfo)wrapped;
      ContentInfo received = view.performReceiveContent(info);
      // A null result from the view turns into a null return for the caller.
      if (received == null) {
         payload = null;
      } else if (received != info) {
         payload = new ContentInfoWrapper(new CaptureSetting(received));
      }

      return payload;
   }

   public static void setReceiveContentListener(View view, String[] mimeTypes, ContentReceiveListener listener) {
      if (listener == null) {
         // A null listener is passed through as null instead of being wrapped in an adapter.
         view.setOnReceiveContentListener(mimeTypes, null);
      } else {
         view.setOnReceiveContentListener(mimeTypes, new ReceiveContentListenerAdapter(listener));
      }

   }

   public static String[] getReceiveContentMimeTypes(View view) {
      return view.getReceiveContentMimeTypes();
   }
}
