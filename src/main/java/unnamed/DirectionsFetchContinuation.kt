/*
 * Fetches a driving route between the builder's origin and destination and cuts it short where it
 * first comes near the destination. It checks in order for connectivity, then for both end points,
 * then for a response with points. The first failed check reports a ValidationResult with the
 * start time and returns null.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.privilia.intsdk.model.data.DrvLocation
import java.util.HashMap

internal suspend fun fetchDirections(startTime: Long, args: ReportBuilder): DirectionsResponse? {
    val networkInfo = (AppServices.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    val hasInternet = networkInfo != null && networkInfo.isConnectedOrConnecting
    if (!hasInternet) {
        ThemeAttributes3.report(ValidationResult.NO_INTERNET, startTime)
        return null
    }

    val start = args.origin as DrvLocation?
    val end = args.destination as DrvLocation?

    if (start == null || end == null) {
        ThemeAttributes3.report(ValidationResult.MISSING_POINT, startTime)
        return null
    }

    val client = AppServices.getNetworkManager().getClient(RequestType2.JSON)
    val extra = SharedHelper(11)

    extra.target = RoutingProvider.API_GOOGLE
    // The provider selects the URL form. Google takes "lat,lon" pairs as query parameters, and
    // OSRM takes "lon,lat" pairs joined by a semicolon in the path.
    val isGoogle = args.provider == RoutingProvider.API_GOOGLE

    val endpoint = if (isGoogle) {
        "directions/google/json?origin=${start.lat},${start.lon}&destination=${end.lat},${end.lon}&sensor=false&mode=driving&alternatives=false"
    } else {
        "directions/osrm/${start.lon},${start.lat};${end.lon},${end.lat}?geometries=polyline"
    }

    val response = client.get(
        endpoint, HashMap(), "CompensationApi", extra
    ).data as DirectionsResponse?

    if (response == null || response.points == null) {
        ThemeAttributes3.report(ValidationResult.EMPTY, startTime)
        return null
    }

    var points = response.points

    points?.let {
        // Finds the first point within 100 of the destination, in the units
        // ClientUtils.distanceBetween returns. If no point is that close the result is -1, and the
        // route is left as it is.
        val idx = it.indexOfFirst { p -> ClientUtils.distanceBetween(p.lat, p.lon, end.lat, end.lon) <= 100 }
        // Trimming happens only when a match exists and it is not the last point. With 5 points
        // and idx 2, points 0 to 2 are kept and the destination is appended, giving 4 points.
        if (idx in 0 until (it.size - 1)) {
            val trimmed = ArrayList(it.subList(0, minOf(idx + 1, it.size - 1)))
            trimmed.add(end)
            points = trimmed
        }
    }

    response.points = points

    // An empty route is still returned after it is reported as EMPTY. Callers must therefore check
    // the points themselves.
    if (points.isNullOrEmpty()) {
        ThemeAttributes3.report(ValidationResult.EMPTY, startTime)
    }

    return response
}
