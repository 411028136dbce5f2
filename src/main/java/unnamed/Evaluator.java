package unnamed;

import com.google.android.gms.internal.measurement.zzap;

/**
 * Evaluates one script value in a scope of the project's own script scope (CarAnimationHeaderBinding's
 * scope role), as measurement's evaluator does for its zzg scopes: createChild hands it on,
 * evaluate and evaluateAll run each value through it.
 */
public interface Evaluator {
    zzap evaluate(CarAnimationHeaderBinding scope, zzap value);
}
