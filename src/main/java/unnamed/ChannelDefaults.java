/*
 * Holds a singleton instance and the default channel buffer size, read from the system property
 * kotlinx.coroutines.channels.defaultBuffer with default 64 and accepted range 1 to 2147483646.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {
    public static final ChannelDefaults instance;
    public static final int defaultBuffer;

    static {
        ChannelDefaults defaultVar = new ChannelDefaults();
        instance = defaultVar;
        defaultBuffer = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    }
}
