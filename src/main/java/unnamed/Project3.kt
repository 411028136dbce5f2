package unnamed

/** SystemUtils.scheduleWorkers' name for AppStatusReporter (the same static reportStatus()). */
typealias Project3 = AppStatusReporter
