package com.privilia.intsdk;

/**
 * Holds whether the low-battery check before a trip start is bypassed; it is not unless set.
 */
public final class CommonUtilsBattery {
    private static final CommonUtilsBattery INSTANCE = new CommonUtilsBattery();

    private volatile boolean batteryCheckBypassed;

    public static CommonUtilsBattery getInstance() {
        return INSTANCE;
    }

    public boolean isBatteryCheckBypassed() {
        return batteryCheckBypassed;
    }
}
