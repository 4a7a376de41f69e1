/*
 * Has no instances. resolve keeps any number that ModeFilter accepts and turns every other into 0,
 * so afterward an unknown number and 0 look the same.
 */
package enums;

import app.measurement.ModeFilter;

public final class EnumNumbers {
    private EnumNumbers() {
    }

    /**
     * The mode number when it is one of the known modes (those ModeFilter accepts), else 0.
     */
    public static int resolve(int number) {
        return ModeFilter.INSTANCE.accepts(number) ? number : 0;
    }
}
