package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * One holder class serving several roles, chosen by kind as the code's other multi-role classes
 * are: 8 is the application's session-end handler (DriverApplication.scheduler, handed to the
 * session manager's MultiCallback2), 14 the implementation for Android releases below SDK 33 set
 * on the SdkAwareHolder, 10, 17 and 27 carry the reply target of an API call (the call's callback,
 * the enrolment request, the trip termination state). Built from a keyset builder (ComponentRuntime)
 * it is the keyset handle that getKeysetHandle returns; lock is the monitor that builder holds
 * while it reads or creates the stored keyset. fragment and tracker hold the screen and the
 * status tracker a role reports to.
 */
public final class MainHolder implements HttpResponseCallback {
    public static final Object lock = new Object();

    public final int kind;
    public final Object target;
    public Object fragment;
    public Object tracker;

    public MainHolder(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public MainHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The keyset handle of the given keyset builder. */
    public MainHolder(Object keysetManager) {
        this.kind = 0;
        this.target = keysetManager;
    }

    /** Kind 14: the app's own package, read with the int flags form (releases below SDK 33). */
    public PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /** Kind 17: the enrolment request's reply, handed on to the request's callback; kind 10: the car-connection add's. */
    @Override
    public void onResult(UploadResult result) {
        if (kind == 17) {
            ((EnrollmentCallback) target).onResult(result);
        }
        if (kind == 10) {
            ((CarConnectionCallback) target).onResult(result);
        }
    }
}
