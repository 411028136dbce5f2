package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/**
 * The case numbers MultiModeHelper.readPreferences switches on, indexed by the ordinal of a stored
 * preference value's case. A case left at 0 (bytes) has no branch there.
 */
public final class ValueCaseMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[PreferencesProto.Value.ValueCase.values().length];

    static {
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
        $EnumSwitchMapping$0[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 8;
    }
}
