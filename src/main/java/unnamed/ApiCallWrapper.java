package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the given message to the GeneratedMessageLite.Builder constructor and adds nothing else.
 */
public final class ApiCallWrapper
    extends GeneratedMessageLite.Builder {

    public ApiCallWrapper(GeneratedMessageLite rollupConfig) {
        super(rollupConfig);
    }
}
