package unnamed

/**
 * SystemUtils' standby scheduling: WorkPolicyHelper, whose scheduleStandbyReset queues the standby reset run
 * (enqueueStandby).
 */
typealias ScanControlInteractor = WorkPolicyHelper

fun WorkPolicyHelper.Companion.enqueueStandby(replaceMode: ReplaceMode?) = scheduleStandbyReset(replaceMode)
