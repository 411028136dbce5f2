package unnamed;

/**
 * Switch map of ProtobufDataEncoder over the field's integer encoding: DEFAULT 1, SIGNED 2, FIXED 3.
 */
public final class IntegerEncodingSwitchMap {
    public static final int[] $SwitchMap$unnamed$IntegerEncoding;

    static {
        int[] map = new int[IntegerEncoding.values().length];
        $SwitchMap$unnamed$IntegerEncoding = map;
        map[IntegerEncoding.DEFAULT.ordinal()] = 1;
        map[IntegerEncoding.SIGNED.ordinal()] = 2;
        map[IntegerEncoding.FIXED.ordinal()] = 3;
    }
}
