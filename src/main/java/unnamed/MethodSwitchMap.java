package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The case number of each GeneratedMessageLite.MethodToInvoke in the generated messages' dynamicMethod. */
public final class MethodSwitchMap {
    public static final int[] VALUES = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        VALUES[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        VALUES[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        VALUES[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        VALUES[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        VALUES[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        VALUES[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        VALUES[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }
}
