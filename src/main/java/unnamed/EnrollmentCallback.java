package unnamed;

/**
 * Told the reply of an enrolment request (TypedHolder.requestEnrollment: the enrolment's data, drivers, vehicles,
 * their images or recalls); MainHolder kind 17 hands the reply on to it.
 */
public interface EnrollmentCallback extends HttpResponseCallback {
}
