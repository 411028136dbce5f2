package unnamed

/** The enrollment paths for a resource (and its sub-paths), without a suffix: EnrollmentUrls.buildEnrollmentPaths with
 *  the suffix left to its default. */
fun EnrollmentUrls.buildEnrollmentPaths(enrollmentId: String, resource: String, subPaths: List<String>?): List<String> =
    EnrollmentUrls.buildEnrollmentPaths(this, enrollmentId, resource, subPaths, null, 16)
