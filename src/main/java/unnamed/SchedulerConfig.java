/*
 * Holds a clock and a map from priority to PriorityConfig, and computes a retry delay that grows
 * with the attempt number i, kept at or above the time left until l and capped by the priority's
 * maxDelay.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig
{
	public final Clock clock;
	
	public final Map values;
	
	public SchedulerConfig(Clock clock, HashMap map)
	{
		this.clock = clock;
		values = map;
	}

	public final long computeDelay(JobPriority jobinfo, long l, int i)
	{
		// l0 is the time from now until l; min is applied last, so maxDelay wins even over l0.
		long l0 = l - clock.now();
		PriorityConfig backoffvalues = (PriorityConfig) 
			values.get(jobinfo);
		long l2 = backoffvalues.base;
		// The priority must be present in values or backoffvalues is null. Example: base 1000 and
		// i=3 give d = ln 10000 / ln 2000 ≈ 1.21, so 9*1000*1.21 ≈ 10905 before clamping. For i=1
		// the log term is -0.0, d becomes 1, and the raw delay is just the base.
		double d = Math.max(1.0D, 
			Math.log(10000D) / Math.log((l2 > 1 ? l2 : 2L) * 
			(i - 1)));
		return Math.min(
			Math.max((long) (Math.pow(3D, i - 1) * (double) l2 * d), 
				l0), 
			backoffvalues.maxDelay);
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		if(obj == this)
		{
			return true;
		}
		if(obj instanceof SchedulerConfig)
		{
			SchedulerConfig schedulerconfig = (SchedulerConfig)obj;
			Clock clock = schedulerconfig.clock;
			return this.clock.equals(clock) && 
				values.equals(schedulerconfig.values);
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public final int hashCode()
	{
		int i = clock.hashCode();
		return (i ^ 0xf4243) * 1000003 ^ 
			values.hashCode();
	}
	
	@Override
	public final String toString()
	{
		return 
			(new StringBuilder(
				"SchedulerConfig{clock=")).append(clock)
				.append(", values=")
				.append(values).append("}").toString();
	}
}
