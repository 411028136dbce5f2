package unnamed;

/** Gives the measurement config the app id it reads its flags for. */
public interface AppIdSource {
    String getAppId();
}
