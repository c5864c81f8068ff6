package app.value;

import app.data.store.ValueType;

public abstract class ValueTypeSwitchMap {
    public static final int[] valueTypeMap;

    static {
        // Sized to the full enum so every ordinal can be used as an index; any constant not listed
        // below reads as 0.
        int[] iArr = new int[ValueType.values().length];
        // Each type gets its own case number from 1 to 8, keyed by ordinal, so reordering the enum
        // needs no change here.
        iArr[ValueType.BOOLEAN.ordinal()] = 1;
        iArr[ValueType.FLOAT.ordinal()] = 2;
        iArr[ValueType.DOUBLE.ordinal()] = 3;
        iArr[ValueType.INTEGER.ordinal()] = 4;
        iArr[ValueType.LONG.ordinal()] = 5;
        iArr[ValueType.STRING.ordinal()] = 6;
        iArr[ValueType.STRING_SET.ordinal()] = 7;
        iArr[ValueType.VALUE_NOT_SET.ordinal()] = 8;
        valueTypeMap = iArr;
    }
}
