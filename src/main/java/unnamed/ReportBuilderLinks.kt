package unnamed

/**
 * TaskRunnable4 kind 17 hands the entry on untyped; it maps an OutputSpec to its OutputEdge, as ReportBuilder's
 * linkConsumer reads it.
 */
@Suppress("UNCHECKED_CAST")
fun ReportBuilder.linkConsumer(parentNode: OutputEdge, entry: Map.Entry<*, *>) =
    linkConsumer(parentNode, entry as Map.Entry<OutputSpec, OutputEdge>)
