/*
 * Callback for an HttpCall that receives either the response or the IOException.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCallback
{
    void onReady(HttpCall t, HttpResponse response) throws FileNotFoundException;

    void onFailure(HttpCall t, IOException e);
}
