package unnamed;

import android.os.RemoteException;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;
import androidx.car.app.utils.RemoteUtils;

/**
 * What a request hands its answer to, by kind. Kind 3: a crash report upload, with the crash
 * manager, the report data and the report id. Kind 12: the success answer of a car host call (the
 * host's done-callback, the call's value and the call name). Kind 18: a driver activation, with
 * the caller's result listener, the session controller that asked and the driver id. The one-slot
 * form keeps the screen state that waits for the answer.
 */
public final class RequestCallback implements RemoteUtils.RemoteCall {
    public final int kind;
    public final Object manager;
    public final Object reportData;
    public final Object reportId;

    public RequestCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.manager = first;
        this.reportData = second;
        this.reportId = third;
    }

    public RequestCallback(Object target) {
        this(target, null, null, 0);
    }

    public Object getListener() {
        return manager;
    }

    public Object getOwner() {
        return reportData;
    }

    public Object getDriverId() {
        return reportId;
    }

    /**
     * Kind 12: the value goes to the host as a bundle; a value that cannot be bundled is reported
     * to the host as the call's failure instead. A dead host connection is left to dispatchCallToHost.
     */
    @Override
    public Object call() throws RemoteException {
        IOnDoneCallback callback = (IOnDoneCallback) manager;
        try {
            callback.onSuccess(Bundleable.create(reportData));
        } catch (BundlerException e) {
            RemoteUtils.sendFailureResponseToHost(callback, (String) reportId, e);
        }
        return null;
    }
}
