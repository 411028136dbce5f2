/*
 * A Supplier whose get runs one of four tasks chosen by caseIndex, each casting source and extra
 * to the types it needs. The tasks remove a WorkManager constraint listener, choose view-model
 * creation extras, build a digit-count error message, or build a preferences DataStore file. Cases
 * 0 to 2 match their index exactly, and any other index runs the DataStore case.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Set;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import kotlin.Unit;

public final class ResultTask extends AbstractFunction implements Supplier {
    // selects which of the merged tasks this instance runs
    public final int caseIndex;
    public final Object extra;
    public final Object source;

    public ResultTask(Object source, int caseIndex, Object extra) {
        super(0);
        this.caseIndex = caseIndex;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0: {
                // The tracker, its lock and its listener set are private, so they are read by
                // field name through LibraryFields.
                ConstraintTracker constraintTracker = (ConstraintTracker) LibraryFields.get(this.source, "tracker");
                ConstraintListener constraintListener = (ConstraintListener) this.extra;
                constraintTracker.getClass();
                RuntimeChecks.checkParameterNotNull(constraintListener, "listener");
                synchronized (LibraryFields.get(constraintTracker, "lock")) {
                    // Tracking stops only when this call actually removed the listener and left
                    // the set empty, so removing an unregistered listener never stops it.
                    if (((Set) LibraryFields.get(constraintTracker, "listeners")).remove(constraintListener) && ((Set) LibraryFields.get(constraintTracker, "listeners")).isEmpty())
                        constraintTracker.stopTracking();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Uses the owner's location source when the owner is a DataSourceHolder that has
                // one. Otherwise it falls back to the fragment's default creation extras.
                ViewModelStoreOwner dataSource = (ViewModelStoreOwner) ((ValueProvider4) this.extra).getValue();
                DataSourceHolder dataSourceHolder1;
                if (dataSource instanceof DataSourceHolder) {
                    dataSourceHolder1 = (DataSourceHolder) dataSource;
                } else {
                    dataSourceHolder1 = null;
                }
                ExtrasBase locSrc;
                if (dataSourceHolder1 != null) {
                    locSrc = dataSourceHolder1.getLocationSource();
                } else {
                    locSrc = null;
                }
                if (locSrc != null) {
                    return locSrc;
                }
                return ((FragmentBase) this.source).getDefaultViewModelCreationExtras();
            }
            case 2:
                // For example, a source value of 3 gives "Only found 3 digits in a row, but need
                // to parse " followed by the result of getWhatThisExpects.
                return "Only found " + ((SerializableInt) this.source).value + " digits in a row, but need to parse " + LibraryFields.call(this.extra, "getWhatThisExpects");
            default:
                Context applicationContext = (Context) this.source;
                RuntimeChecks.checkNotNullNamed(applicationContext, "applicationContext");
                String name = ((DataStoreDelegate) this.extra).name;
                RuntimeChecks.checkParameterNotNull(name, "name");
                String strConcat = RuntimeChecks.concat(".preferences_pb", name);
                RuntimeChecks.checkParameterNotNull(strConcat, "fileName");
                // The file sits under the application context's files directory. Its name joins
                // the store name, ".preferences_pb" and "datastore/" through RuntimeChecks.concat.
                return new File(applicationContext.getApplicationContext().getFilesDir(), RuntimeChecks.concat(strConcat, "datastore/"));
        }
    }
}
