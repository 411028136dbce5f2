package unnamed;

/**
 * Mutable encoder fields; the two static key sets are encoded once at class load.
 */
public final class ResponseKeys {

    public ValueEncoder nameEncoder;
    public ValueEncoder valueEncoder;
    public ValueEncoder lengthEncoder;
    public ValueEncoder flagEncoder;
    public ListTypeFactory typeField;
    public static final CoreRepository efKey = CoreRepository.encodeJsonStrings("ef");
    public static final CoreRepository nmAndValueKeys = CoreRepository.encodeJsonStrings("nm", "v");
}
