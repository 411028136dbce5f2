/*
 * Table mapping protobuf JavaType ordinals to case numbers: 1 for BYTE_STRING, 2 for MESSAGE and 3
 * for STRING; every other type stays 0, and a constant missing at runtime is skipped.
 */
package unnamed;

import com.google.protobuf.JavaType;

public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldJavaType = new int[JavaType.values().length];

    static {
        try {
            $SwitchMap$unnamed$FieldJavaType[JavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldJavaType[JavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldJavaType[JavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
