package unnamed;

import android.os.RemoteException;

/**
 * The remote side a closed dialog (TaggedHolder.onClose, the kinds other than 15) reports its result
 * to: it sends the result for the target, with the task the reply completes.
 */
public interface ResultSender {
    void sendResult(ResultTarget target, boolean result, ResultCallback4 callback) throws RemoteException;
}
