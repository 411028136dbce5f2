package unnamed

import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.PerfMetric

/*
 * TaskRunnable4 kinds 20-22 are firebase-perf's TransportManager.log runnables (trace, network request and gauge
 * metric): the metric goes into a new PerfMetric and the manager logs it for the app's process state.
 */

/** The builder's copy of its message before a write (GeneratedMessageLite.Builder.copyOnWrite, protected). */
fun PerfMetric.Builder.copyOnWrite() {
    LibraryFields.call(this, "copyOnWrite")
}

/** Logs the metric for the process state on the calling thread (TransportManager's private syncLog). */
fun TransportManager.send(metric: PerfMetric.Builder, state: ApplicationProcessState) {
    LibraryFields.call(this, "syncLog", metric, state)
}
