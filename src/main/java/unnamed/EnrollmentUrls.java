/*
 * Builds relative paths under an enrollment resource: one path per sub-path, each with an optional
 * suffix appended, or the resource root alone.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class EnrollmentUrls {
    public static LinkedList<String> buildEnrollmentPaths(EnrollmentUrls urls, String enrollmentId, String resource, List<String> subPaths, String suffix, int defaults) {
        // Bits 8 and 16 of defaults mean the caller omitted subPaths and suffix, so each is then
        // treated as null.
        if ((defaults & 8) != 0) {
            subPaths = null;
        }

        if ((defaults & 16) != 0) {
            suffix = null;
        }

        urls.getClass();
        LinkedList<String> paths = new LinkedList<>();
        // For example, id 42, resource trips, sub-paths [a] and suffix x give
        // enrollments/42/trips/a/x.
        String enrollmentRoot = "enrollments/".concat(enrollmentId) + '/' + resource;
        if(subPaths != null) {
            for (String subPathItem : subPaths) {
                String tripPath = enrollmentRoot + '/' + subPathItem;
                if(suffix != null) {
                    paths.add(tripPath + '/' + suffix);
                } else {
                    paths.add(tripPath);
                }
            }
            // An empty sub-path list falls back to the root path, so the returned list is never
            // empty.
            if(paths.isEmpty()) {
                paths.add(enrollmentRoot);
            }
        } else {
            paths.add(enrollmentRoot);
        }

        return paths;
    }
}
