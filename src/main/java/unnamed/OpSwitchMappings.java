/*
 * Builds a table that lets switch statements over GeneratedMessageLite.MethodToInvoke use fixed
 * case labels, indexed by the constant's ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class OpSwitchMappings {

    /**
     * Maps GeneratedMessageLite.MethodToInvoke ordinals to case labels 1 to 7. Constants not listed keep 0.
     */
    public static final int[] $SwitchMap$unnamed$OP = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each entry has its own try. A constant missing from the runtime enum throws
        // NoSuchFieldError, which skips only that entry and leaves its slot at 0, the default
        // case, while the other entries still fill in.
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OP[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
