package unnamed;

public abstract class LookupModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$LookupMode = new int[LookupMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$LookupMode[LookupMode.CLASS_LOOKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
