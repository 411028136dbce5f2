package unnamed;

/**
 * Passes the given message to the MessageLiteBuilder constructor and adds nothing else.
 */
public final class ApiCallWrapper
    extends MessageLiteBuilder {

    public ApiCallWrapper(GeneratedMessage rollupConfig) {
        super(rollupConfig);
    }
}
