package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.common.ConnectionResult;

/**
 * Work posted to a handler, by kind. Kind 13: the service-binding report of a Google API connection
 * (TripDataExporter.onReportServiceBinding posts it on the API manager's handler), handed to the connection of
 * the exporter's key.
 */
public final class ScheduledTaskTwo implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ScheduledTaskTwo(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 4: a font request's typeface (arg) handed to its FontsContractCompat callback (target) on the callback's
     * handler (CoreRepository.postResult).
     */
    public ScheduledTaskTwo(Object target, int kind, Object arg) {
        this(kind, target, arg, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) arg);
                return;
            case 13:
                ((TripDataExporter) target).dispatchEvent((ConnectionResult) arg);
                return;
        }
    }
}
