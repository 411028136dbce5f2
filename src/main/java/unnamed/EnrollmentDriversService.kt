package unnamed

/**
 * Suspending call that returns the drivers list for one enrollment id.
 */
interface EnrollmentDriversService {
    @bP("enrollments/{enrollmentId}/drivers")
    suspend fun getEnrollmentDrivers(@mi0("enrollmentId") enrollmentId: String): RemoteDataList<EnrollmentDriver>
}
