package unnamed;

/**
 * The activity-recognition source's event stream (ProxyHolder's activity role keeps it in secondary): TripRecorder3
 * ends it with complete() at the trip's end, as it does the step counter's stream (SensorStream).
 */
public class ServiceState extends StepEventSink {
}
