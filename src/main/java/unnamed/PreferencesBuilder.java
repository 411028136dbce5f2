package unnamed;

/**
 * Builder bound to the given preferences message; all behaviour is inherited.
 */
public final class PreferencesBuilder extends GeneratedMessageBuilder2 {
    public PreferencesBuilder(androidx.datastore.preferences.protobuf.d message) {
        super(message);
    }
}
