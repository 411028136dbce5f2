package unnamed;

/** The signed-in driver as the tag screen sends them: their guid (user id) and the enrollment (token) they drive on. */
public final class UserSession {
    public static final UserSession instance = new UserSession();

    public static UserSession current() {
        return instance;
    }

    public String getUserId() {
        return AppServices.getUserData().getDriverGuid();
    }

    public String getAuthToken() {
        return AppServices.getUserData().getEnrollmentId();
    }
}
