package unnamed;

/**
 * Maps each EnrollmentRequestType ordinal to a case number from 1 to 4; any ordinal not set here
 * stays 0.
 */
public abstract class EnrollmentRequestTypeMap {
	public static final int[] $SwitchMap$unnamed$EnrollmentRequestType = new int[EnrollmentRequestType.values().length];

	static {
		// If a constant is missing at run time, NoSuchFieldError is swallowed so the remaining
		// constants still get their numbers.
		try {
			$SwitchMap$unnamed$EnrollmentRequestType[EnrollmentRequestType.ENROLLMENT_DATA_REQUEST_TYPE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$EnrollmentRequestType[EnrollmentRequestType.ENROLLMENT_DRIVERS_REQUEST_TYPE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$EnrollmentRequestType[EnrollmentRequestType.ENROLLMENT_VEHICLES_REQUEST_TYPE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$EnrollmentRequestType[EnrollmentRequestType.ENROLLMENT_DISCOUNTS_REQUEST_TYPE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
