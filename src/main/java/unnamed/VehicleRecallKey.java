package unnamed;

/**
 * Names the recall records of one vehicle: their enrollment path ".../vehicles/{vehicleId}/recalls",
 * as MasterKey names its service records. vehicleId is set after construction.
 */
public final class VehicleRecallKey implements NamedItem {
    public String vehicleId;

    @Override
    public final String getName3() {
        EnrollmentUrls urls = ServiceLocator.getLogger();
        String sessionId = ServiceLocator.getSessionId();
        return (String) EnrollmentUrls.buildEnrollmentPaths(urls, sessionId != null ? sessionId : "", "vehicles", ObservableBase.singletonList2(this.vehicleId), "recalls", 32).get(0);
    }
}
