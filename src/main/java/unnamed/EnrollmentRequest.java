package unnamed;

/** An enrollment-discounts request in flight: the handler that hears how it ended (MultiCallback2.onResponse). */
public class EnrollmentRequest {
    public Object handler;

    public EnrollmentRequest(Object handler) {
        this.handler = handler;
    }
}
