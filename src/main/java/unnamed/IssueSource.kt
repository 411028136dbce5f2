package unnamed

import java.util.LinkedList

/**
 * Told the device's restriction states and the permission states each time the compliance
 * monitor sees either list change (or is asked to report anyway).
 */
interface IssueSource {
    fun collectIssues(deviceState: LinkedList<ValueHolder>, operationalState: LinkedList<FlaggedValue>)
}
