/*
 * Receives one Bundle over a binder call and hands it to a thread blocked in awaitResult.
 * onTransact accepts only code 1, reads the Bundle and passes it to onBundleReceived, which stores
 * it, sets received and notifies under the result lock. extractValue then takes the "r" entry as a
 * chosen type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultReceiver extends BinderStub implements EventCallback2 {
	public boolean received;
	public final AtomicReference result = new AtomicReference<>();

	public BundleResultReceiver() {
		super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
	}

	/**
	 * Returns null for a null bundle or a missing "r" entry; a value of another type is logged and
	 * the ClassCastException is rethrown.
	 */
	public static Object extractValue(Bundle bundle, Class clazz) {
		if (bundle != null) {
			Object value = bundle.get("r");
			if (value != null) {
				try {
					return clazz.cast(value);
				} catch (ClassCastException e) {
					Log.w("AM",
							"Unexpected object type. Expected, Received: " + clazz.getCanonicalName() + ", "
							+ value.getClass().getCanonicalName(), e);
					throw e;
				}
			}
		}
		return null;
	}

	/**
	 * Unmarshals a transaction and dispatches it to the matching interface method.
	 */
	@Override
	public final boolean onTransact(final int code, final Parcel data, final Parcel reply) {
		if (code != 1) {
			return false;
		} else {
			Bundle parcelable = (Bundle) ParcelUtils2.createParcelable(data, Bundle.CREATOR);
			ParcelUtils2.enforceNoDataAvail(data);
			this.onBundleReceived(parcelable);
			reply.writeNoException();
			return true;
		}
	}

	public final Bundle awaitResult(long millis) {
		synchronized (this.result) {
			// The received flag skips the wait when the result came first; an interrupt yields
			// null, and a timeout returns whatever is stored, possibly null.
			if(!received) {
				try {
					this.result.wait(millis);
				} catch (InterruptedException ex) {
					return null;
				}
			}
			return (Bundle) this.result.get();
		}
	}

	@Override
	public final void onBundleReceived(Bundle bundle) {
		synchronized (this.result) {
			try {
				this.result.set(bundle);
				this.received = true;
			} finally {
				this.result.notify();
			}
		}
	}
}
