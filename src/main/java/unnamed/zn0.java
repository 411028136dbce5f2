package unnamed;

/**
 * Switch map of ProtobufDataEncoder over the field's integer encoding: DEFAULT 1, SIGNED 2, FIXED 3.
 */
public final class zn0 {
    public static final int[] $SwitchMap$unnamed$rn0;

    static {
        int[] map = new int[IntegerEncoding.values().length];
        $SwitchMap$unnamed$rn0 = map;
        map[IntegerEncoding.DEFAULT.ordinal()] = 1;
        map[IntegerEncoding.SIGNED.ordinal()] = 2;
        map[IntegerEncoding.FIXED.ordinal()] = 3;
    }
}
