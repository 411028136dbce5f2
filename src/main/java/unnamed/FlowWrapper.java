/*
 * Wraps an upstream FlowSource together with the default key selector and equivalence comparator.
 * For each collection, collect builds a ValueWrapper holding the UNSET marker and a
 * FilteringCollector given this wrapper and the downstream collector, then collects upstream into
 * it. A suspended upstream returns COROUTINE_SUSPENDED to the caller; otherwise collect finishes
 * with Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowWrapper implements Flow
{
    public final BinaryOperation policy;
    public final Transformer scope;
    public final Flow upstream;

    public FlowWrapper( final FlowSource upstream ) {
        DefaultFlowFunctions keySelector = DefaultFlowFunctions.KEY_SELECTOR;
        DefaultFlowComparators comparator = DefaultFlowComparators.EQUIVALENCE;
        this.upstream = upstream;
        this.scope = keySelector;
        this.policy = comparator;
    }

    @Override
    public final Object collect( final kotlinx.coroutines.flow.FlowCollector collector, final Continuation continuation ) {
        // A fresh holder on each collect call means repeated or concurrent collections never share
        // this holder.
        final ValueWrapper wrapper = new ValueWrapper();
        wrapper.value = ExtensionRegistryDefaults.UNSET;
        final FilteringCollector filteringCollector = new FilteringCollector(this, wrapper, collector);
        final Object result = this.upstream.collect(filteringCollector, continuation);
        if ( result == CoroutineSingletons.COROUTINE_SUSPENDED ) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
