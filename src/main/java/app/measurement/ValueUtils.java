/*
 * Static helpers between script values and Java: argument-count checks, integer conversions with
 * wrap-around, and recursive conversion between Value trees and plain Java lists and maps.
 * toJavaMap and toValue recurse through nested arrays and objects, and each maps undefined to or
 * from null.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Argument checks and number and value conversions for the script's functions and operators.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    /**
     * Throws unless the operation named name got exactly count arguments.
     */
    public static void checkArgumentCount(String name, int count, List<?> args) {
        // Requiring 2 arguments and getting 3 throws with the message "name requires 2 arguments,
        // found 3".
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s requires %d arguments, found %d", name, count, args.size()));
        }
    }

    /**
     * The number as a 32-bit signed integer: truncated, wrapped modulo 2^32; NaN and infinities give 0.
     */
    public static int toInt32(double d) {
        // % keeps the sign and gives NaN for infinities, (long) truncates and turns NaN into 0,
        // and the int cast keeps the low 32 bits: 4294967297.5 gives 1, and 2147483648 gives
        // -2147483648.
        return (int) (long) (d % 4294967296.0);
    }

    /**
     * The number as a 32-bit unsigned integer, 0 to 2^32 - 1.
     */
    public static long toUint32(double d) {
        // Reads the int's bits as unsigned: -1 gives 4294967295.
        return toInt32(d) & 0xFFFFFFFFL;
    }

    /**
     * The number truncated towards zero; NaN gives 0, infinities stay.
     */
    public static double toInteger(Double d) {
        if (d.isNaN()) {
            return 0.0;
        }
        // ceil for negatives and floor otherwise both move toward zero: -2.7 gives -2 and 2.7
        // gives 2.
        return d < 0 ? Math.ceil(d) : Math.floor(d);
    }

    /**
     * The object's properties as a Java map of strings, doubles, lists and maps (undefined is null).
     */
    public static Map<String, Object> toJavaMap(ObjectValue object) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Value> entry : object.properties.entrySet()) {
            // Both maps are HashMaps, so property order is not kept.
            map.put(entry.getKey(), toJava(entry.getValue()));
        }
        return map;
    }

    private static Object toJava(Value value) {
        // Undefined, control signals and any other kind fall through to null.
        if (value instanceof NumberValue) {
            return value.getDouble();
        }
        if (value instanceof StringValue) {
            return value.getString();
        }
        // A NativeFunction is an ObjectValue, so it becomes a map of its properties.
        if (value instanceof ObjectValue) {
            return toJavaMap((ObjectValue) value);
        }
        if (value instanceof ArrayValue) {
            List<Object> list = new ArrayList<>();
            for (Value element : ((ArrayValue) value).values) {
                list.add(toJava(element));
            }
            return list;
        }
        return null;
    }

    /**
     * A Java value as a script value: null is undefined, numbers, strings, lists and maps convert,
     * any other type throws IllegalArgumentException.
     */
    public static Value toValue(Object object) {
        if (object == null) {
            return Value.UNDEFINED;
        }
        // Values pass through unchanged, not copied.
        if (object instanceof Value) {
            return (Value) object;
        }
        if (object instanceof Number) {
            // Any Number, Integer or Long included, becomes a double, so a long beyond 2^53 loses
            // precision.
            return new NumberValue(((Number) object).doubleValue());
        }
        if (object instanceof String) {
            return new StringValue((String) object);
        }
        if (object instanceof List) {
            List<Value> values = new ArrayList<>();
            for (Object element : (List<?>) object) {
                values.add(toValue(element));
            }
            return new ArrayValue(values);
        }
        if (object instanceof Map) {
            ObjectValue value = new ObjectValue();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Keys become text through String.valueOf, so a null key becomes "null", and keys
                // 1 and "1" collide, with the entry met later in iteration winning.
                value.properties.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return value;
        }
        throw new IllegalArgumentException("Invalid value type: " + object.getClass().getName());
    }
}
