/*
 * Retrofit interface that fetches, through a suspend call, the drivers of one enrollment.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path

interface EnrollmentDriversService {
    @GET("enrollments/{enrollmentId}/drivers")
    suspend fun getEnrollmentDrivers(@Path("enrollmentId") enrollmentId: String): RemoteDataList<DriverData>
}
