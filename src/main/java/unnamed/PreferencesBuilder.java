/*
 * Builder over a datastore protobuf message that only passes the message to its superclass.
 */
package unnamed;

public final class PreferencesBuilder extends GeneratedMessageBuilder {
    public PreferencesBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
