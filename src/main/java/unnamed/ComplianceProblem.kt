package unnamed

/** The compliance problem a notification is about; NO_PROBLEM gives the general compliance notification. */
enum class ComplianceProblem {
    NO_PROBLEM
}
