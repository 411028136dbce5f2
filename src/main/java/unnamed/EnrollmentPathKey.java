package unnamed;

/**
 * Names a synced list by its enrollment path: "enrollments/{session id}/{resource}[/{subPath}/{suffix}]"
 * (a suffix always follows a sub-path, "null" when the sub-path is unset),
 * as MasterKey and VehicleRecallKey name the vehicle records.
 */
public final class EnrollmentPathKey implements NamedItem {
    public final String resource;
    public final String subPath;
    public final String suffix;

    public EnrollmentPathKey(String resource, String subPath, String suffix) {
        this.resource = resource;
        this.subPath = subPath;
        this.suffix = suffix;
    }

    @Override
    public final String getName3() {
        EnrollmentUrls urls = ServiceLocator.getLogger();
        String sessionId = ServiceLocator.getSessionId();
        return (String) EnrollmentUrls.buildEnrollmentPaths(urls, sessionId != null ? sessionId : "", this.resource,
                this.suffix != null ? ObservableBase.singletonList2(this.subPath) : null, this.suffix, 0).get(0);
    }
}
