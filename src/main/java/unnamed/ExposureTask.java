/*
 * Runs one measurement call for an id, chosen by the operation code. Code 0 sets the user id with
 * the task's timestamp, code 1 begins an ad unit exposure, and any other code ends it, the last
 * two with elapsedRealtime.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;

public final class ExposureTask extends BaseTask {
    public final int operation;
    public final String id;
    public final AdUnitOwner owner;

    public ExposureTask(AdUnitOwner adUnitOwner, String str, int i) {
        super(adUnitOwner, true);
        this.operation = i;
        this.id = str;
        this.owner = adUnitOwner;
    }

    @Override // unnamed.BaseTask
    public final void execute() throws RemoteException {
        switch (this.operation) {
            case 0:
                MeasurementService measurementService = this.owner.measurementService;
                // Preconditions.checkNotNull throws NullPointerException when the owner has no
                // measurement service, so no call is made.
                Preconditions.checkNotNull(measurementService);
                measurementService.setUserId(this.id, this.timestamp);
                return;
            case 1:
                MeasurementService measurementService2 = this.owner.measurementService;
                Preconditions.checkNotNull(measurementService2);
                measurementService2.beginAdUnitExposure(this.id, this.elapsedRealtime);
                return;
            // Codes 2 and above, and negative codes, all end the exposure.
            default:
                MeasurementService measurementService3 = this.owner.measurementService;
                Preconditions.checkNotNull(measurementService3);
                measurementService3.endAdUnitExposure(this.id, this.elapsedRealtime);
                return;
        }
    }
}
