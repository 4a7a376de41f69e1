package androidx.navigation.fragment;

import android.view.View;
import app.measurement.ArrayValue;
import app.measurement.NumberValue;
import app.measurement.ObjectValue;
import app.measurement.Operator;
import app.measurement.StringValue;
import app.measurement.Value;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small helpers that the app's code reaches under this minified name.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The descendant of root (root included) with the given id, or null when there is none.
     */
    public static View k(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Throws unless the operation named name got exactly count arguments.
     */
    public static void L(String name, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s requires %d arguments, found %d", name, count, args.size()));
        }
    }

    /**
     * The operator of that name; an unknown name throws IllegalArgumentException.
     */
    public static Operator I(String name) {
        return Operator.valueOf(name);
    }

    /**
     * The number as a 32-bit signed integer: truncated, wrapped modulo 2^32; NaN and infinities give 0.
     */
    public static int x(double d) {
        return (int) (long) (d % 4294967296.0);
    }

    /**
     * The number as a 32-bit unsigned integer, 0 to 2^32 - 1.
     */
    public static long H(double d) {
        return x(d) & 0xFFFFFFFFL;
    }

    /**
     * The number truncated towards zero; NaN gives 0, infinities stay.
     */
    public static double o(Double d) {
        if (d.isNaN()) {
            return 0.0;
        }
        return d < 0 ? Math.ceil(d) : Math.floor(d);
    }

    /**
     * The object's properties as a Java map of strings, doubles, lists and maps (undefined is null).
     */
    public static Map<String, Object> K(ObjectValue object) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Value> entry : object.properties.entrySet()) {
            map.put(entry.getKey(), toJava(entry.getValue()));
        }
        return map;
    }

    private static Object toJava(Value value) {
        if (value instanceof NumberValue) {
            return value.getDouble();
        }
        if (value instanceof StringValue) {
            return value.getString();
        }
        if (value instanceof ObjectValue) {
            return K((ObjectValue) value);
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
    public static Value A(Object object) {
        if (object == null) {
            return Value.UNDEFINED;
        }
        if (object instanceof Value) {
            return (Value) object;
        }
        if (object instanceof Number) {
            return new NumberValue(((Number) object).doubleValue());
        }
        if (object instanceof String) {
            return new StringValue((String) object);
        }
        if (object instanceof List) {
            List<Value> values = new ArrayList<>();
            for (Object element : (List<?>) object) {
                values.add(A(element));
            }
            return new ArrayValue(values);
        }
        if (object instanceof Map) {
            ObjectValue value = new ObjectValue();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                value.properties.put(String.valueOf(entry.getKey()), A(entry.getValue()));
            }
            return value;
        }
        throw new IllegalArgumentException("Invalid value type: " + object.getClass().getName());
    }
}
