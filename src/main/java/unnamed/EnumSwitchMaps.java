/*
 * Holds three lookup tables that turn enum ordinals into small fixed case numbers, for
 * PhoneNumberUtil.PhoneNumberType, PhoneNumberFormat and
 * Phonenumber.PhoneNumber.CountryCodeSource. Each table is an int array sized to the enum's
 * current value count and indexed by ordinal(). The listed constants get 1, 2, 3 and so on in the
 * order written, and any constant not listed keeps 0. Switch code reads table[constant.ordinal()]
 * and branches on that number, so the cases stay stable even if the enum's ordinals shift.
 */
package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public abstract class EnumSwitchMaps {
    /**
     * Sized from values(), so every ordinal of PhoneNumberUtil.PhoneNumberType is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$PhoneNumberType = new int[PhoneNumberUtil.PhoneNumberType.values().length];
    /**
     * Blank final, assigned once in the static block and sized from PhoneNumberFormat's own
     * values().
     */
    public static final int[] $SwitchMap$unnamed$PhoneNumberFormat;
    /**
     * Case numbers for country-code source: FROM_NUMBER_WITH_PLUS_SIGN is 1, FROM_NUMBER_WITH_IDD
     * 2, FROM_NUMBER_WITHOUT_PLUS_SIGN 3, FROM_DEFAULT_COUNTRY 4.
     */
    public static final int[] $SwitchMap$unnamed$CountryCodeSource;

    static {
        try {
            // PREMIUM_RATE gets case 1 whatever its ordinal is; for example, if its ordinal were
            // 5, slot 5 would hold 1.
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.PREMIUM_RATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Each store has its own catch of NoSuchFieldError. A constant absent at run time then
        // leaves only its slot at 0, and the static initializer and class loading still complete.
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.TOLL_FREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.FIXED_LINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.SHARED_COST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.VOIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.PERSONAL_NUMBER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.PAGER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.UAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            // VOICEMAIL is the last listed type, case 11; any other PhoneNumberType constant keeps
            // 0 and falls to the default branch.
            $SwitchMap$unnamed$PhoneNumberType[PhoneNumberUtil.PhoneNumberType.VOICEMAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Set here inside the static block, after the PhoneNumberUtil.PhoneNumberType entries, because the blank
        // final must be assigned exactly once.
        $SwitchMap$unnamed$PhoneNumberFormat = new int[PhoneNumberFormat.values().length];
        try {
            // The format cases are E164 1, INTERNATIONAL 2, RFC3966 3 and NATIONAL 4, independent
            // of the order of that enum's ordinals.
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
        // Sized from CountryCodeSource.values(), so every ordinal is a valid index and an unlisted
        // source reads as 0.
        $SwitchMap$unnamed$CountryCodeSource = new int[Phonenumber.PhoneNumber.CountryCodeSource.values().length];
        try {
            $SwitchMap$unnamed$CountryCodeSource[Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITH_PLUS_SIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CountryCodeSource[Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITH_IDD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CountryCodeSource[Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITHOUT_PLUS_SIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CountryCodeSource[Phonenumber.PhoneNumber.CountryCodeSource.FROM_DEFAULT_COUNTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
