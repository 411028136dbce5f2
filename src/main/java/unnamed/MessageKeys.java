package unnamed;

public abstract class MessageKeys {
    public static final CoreRepository EFFECT_NAMES;
    public static final CoreRepository TYPE_VALUE_NAMES;

    static {
        EFFECT_NAMES = CoreRepository.encodeJsonStrings("ef");
        TYPE_VALUE_NAMES = CoreRepository.encodeJsonStrings("ty", "v");
    }
}
