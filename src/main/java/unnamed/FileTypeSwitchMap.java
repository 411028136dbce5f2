package unnamed;

public abstract class FileTypeSwitchMap {
	/**
	 * Maps each FileType ordinal to a case number from 1 to 8; constants not listed stay 0.
	 */
	public static final int[] $SwitchMap$unnamed$FileType = new int[FileType.values().length];

	static {
		// Each entry has its own guard, so a missing constant leaves only its slot at 0 and class
		// initialization still completes.
		try {
			$SwitchMap$unnamed$FileType[FileType.TRIP_INFO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.PING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.HF.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.CRASH.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.RESEARCH.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.APPS_INFO.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.CPU_FREQ.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$FileType[FileType.EXT_DEVICE_TRIP.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
