/*
 * Merges every source in the store that accepts the spec into one flow and sends its output to the
 * sink. Each accepting source is wrapped as a channel-backed flow that suspends when its buffer
 * overflows. The combined runner is deduplicated unless it already holds a single value, and is
 * then attached with the spec.
 */
package unnamed

internal suspend fun filterSpec(
    store: MultiRoleAdapter,
    spec: MatchSpec,
    sink: EventSink,
) {
    val flows: List<FlowSource> = (store.target as List<Filterable>)
        .filter { it.accepts(spec) }
        .map { source ->
            ChannelBlockFlow(
                FlowCollectorCoroutine(
                    source,
                    null
                ),
                EmptyContext.instance,
                -2,
                OverflowPolicy.SUSPEND
            )
        }
    val flowArray = (ListUtils.toList(flows) as Collection<FlowSource>).toTypedArray()
    val runner = CoroutineRunner(1, flowArray)
    var flow: FlowSource = runner
    // Only wrap sources that do not already hold a single current value
    if (flow !is ValueHolderFlow) {
        flow = DistinctFlow(runner)
    }
    flow.attach(SuspendInvoker(sink, 2, spec))
}
