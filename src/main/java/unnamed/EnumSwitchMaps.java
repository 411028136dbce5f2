package unnamed;

/**
 * Lookup tables from enum ordinal to a small case number, one array per enum. A slot holds 0 when
 * its constant has no mapping.
 */
public abstract class EnumSwitchMaps {
    /**
     * Sized from values(), so every ordinal of PhoneNumberType is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$PhoneNumberType = new int[PhoneNumberType.values().length];
    public static final int[] $SwitchMap$unnamed$PhoneNumberFormat;
    public static final int[] $SwitchMap$unnamed$CountryCodeSource;

    static {
        // Each store has its own try. A constant missing at run time raises NoSuchFieldError for
        // that entry only, which leaves its slot at 0 and still fills the rest.
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.PREMIUM_RATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.TOLL_FREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.FIXED_LINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.FIXED_LINE_OR_MOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.SHARED_COST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.VOIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.PERSONAL_NUMBER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.PAGER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.UAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberType.VOICEMAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Set here inside the static block, after the PhoneNumberType entries, because the blank
        // final must be assigned exactly once.
        $SwitchMap$unnamed$PhoneNumberFormat = new int[PhoneNumberFormat.values().length];
        try {
            $SwitchMap$unnamed$PhoneNumberFormat[PhoneNumberFormat.E164.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberFormat[PhoneNumberFormat.INTERNATIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberFormat[PhoneNumberFormat.RFC3966.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberFormat[PhoneNumberFormat.NATIONAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Case numbers 1 to 4 follow the order written here, not the enum's declaration order.
        $SwitchMap$unnamed$CountryCodeSource = new int[CountryCodeSource.values().length];
        try {
            $SwitchMap$unnamed$CountryCodeSource[CountryCodeSource.FROM_NUMBER_WITH_PLUS_SIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CountryCodeSource[CountryCodeSource.FROM_NUMBER_WITH_IDD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CountryCodeSource[CountryCodeSource.FROM_NUMBER_WITHOUT_PLUS_SIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CountryCodeSource[CountryCodeSource.FROM_DEFAULT_COUNTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
