/*
 * Binder interface that is handed either an error bundle or a result bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback5 extends IInterface {
   void onErrorReceived(Bundle bundle);

   void onResultReceived(Bundle bundle);
}
