package unnamed;

import androidx.arch.core.util.Function;

/**
 * A mapping function (androidx's Function, as LiveData transformations and WorkManager's work-info mapper take it):
 * MultiModeHandler's apply converts by kind.
 */
public interface ResultMapper extends Function<Object, Object> {
}
