package unnamed

/** The type a resource value must have (AppUtils.validateType fixes it at the first value and checks the rest). */
interface ExpectedType
