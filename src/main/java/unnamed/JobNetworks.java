/*
 * Returns the network assigned to a job, read from its JobParameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworks {
	public static Network getJobNetwork(JobParameters params) {
		return params.getNetwork();
	}
}
