package unnamed;

public abstract class MessageTypeSwitchMap {
	/**
	 * Maps each MessageType ordinal to a case number from 1 to 8; constants not listed stay 0.
	 */
	public static final int[] $SwitchMap$unnamed$MessageType = new int[MessageType.values().length];

	static {
		// Each entry has its own guard, so a missing constant leaves only its slot at 0 and class
		// initialization still completes.
		try {
			$SwitchMap$unnamed$MessageType[MessageType.TRIP_INFO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.PING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.HF.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.CRASH.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.RESEARCH.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.APPS_INFO.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.CPU_FREQ.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$MessageType[MessageType.EXT_DEVICE_TRIP.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
