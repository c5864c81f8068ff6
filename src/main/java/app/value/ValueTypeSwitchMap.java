/*
 * Maps each listed preferences ValueCase to switch numbers 1 through 8, from BOOLEAN to
 * VALUE_NOT_SET; any case not listed keeps 0.
 */
package app.value;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

public abstract class ValueTypeSwitchMap {
    public static final int[] valueTypeMap;

    static {
        // No NoSuchFieldError is caught here, so a missing constant's error escapes the static
        // initializer.
        int[] iArr = new int[ValueCase.values().length];
        iArr[ValueCase.BOOLEAN.ordinal()] = 1;
        iArr[ValueCase.FLOAT.ordinal()] = 2;
        iArr[ValueCase.DOUBLE.ordinal()] = 3;
        iArr[ValueCase.INTEGER.ordinal()] = 4;
        iArr[ValueCase.LONG.ordinal()] = 5;
        iArr[ValueCase.STRING.ordinal()] = 6;
        iArr[ValueCase.STRING_SET.ordinal()] = 7;
        iArr[ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        valueTypeMap = iArr;
    }
}
