/*
 * Tests the script runtime. It checks the bitwise and numeric operator groups, scope lookup and
 * assignment, how a block stops on a ControlSignal, and the built-in functions for require, event
 * logging and app metadata. It also checks how the undefined value converts. All evaluation goes
 * through an ExecutionScope whose evaluator returns each value unchanged, so operands are just the
 * literals passed.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import api.ApiRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ScriptRuntimeTest {
    // Expressions here are literals: evaluating one gives it back.
    private final ExecutionScope scope = new ExecutionScope(null, (s, value) -> value);

    /**
     * The n and s helpers wrap raw numbers and strings as script values for operator arguments.
     */
    private static Value n(double d) {
        return new NumberValue(d);
    }

    private static Value s(String text) {
        return new StringValue(text);
    }

    /**
     * Evaluates the operator in the given group and reads the result as a double.
     */
    private double num(OperatorBase group, String operator, Value... args) {
        return group.evaluate(operator, this.scope, Arrays.asList(args)).getDouble();
    }

    @Test
    public void operatorsComputeOnTheirOperands() {
        // Group 0 is bitwise and group 1 is numeric; each rejects the other group's operators.
        OperatorFunction bitwise = new OperatorFunction(0);
        // 12 is 1100 and 10 is 1010, so AND gives 1000 (8), OR gives 1110 (14) and XOR gives 0110
        // (6).
        assertEquals(8, num(bitwise, "BITWISE_AND", n(12), n(10)), 0);
        assertEquals(14, num(bitwise, "BITWISE_OR", n(12), n(10)), 0);
        assertEquals(6, num(bitwise, "BITWISE_XOR", n(12), n(10)), 0);
        // 5.7 truncates to 5, and ~5 is -6.
        assertEquals(-6, num(bitwise, "BITWISE_NOT", n(5.7)), 0);
        // Counts are masked to 0-31, and operands wrap to 32 bits.
        assertEquals(2, num(bitwise, "BITWISE_LEFT_SHIFT", n(1), n(33)), 0);
        // 2^32 + 5 wraps to 5 in 32 bits, and 5 AND 255 is 5.
        assertEquals(5, num(bitwise, "BITWISE_AND", n(4294967296.0 + 5), n(255)), 0);
        // The signed shift keeps the sign: -16 >> 2 is -4.
        assertEquals(-4, num(bitwise, "BITWISE_RIGHT_SHIFT", n(-16), n(2)), 0);
        // A count of 32 masks to 0, and -1 read as unsigned 32 bits is 4294967295.
        assertEquals(4294967295.0, num(bitwise, "BITWISE_UNSIGNED_RIGHT_SHIFT", n(-1), n(32)), 0);
        // NaN and infinity both convert to 0 before the OR.
        assertEquals(0, num(bitwise, "BITWISE_OR", n(Double.NaN), n(Double.POSITIVE_INFINITY)), 0);

        OperatorFunction numeric = new OperatorFunction(1);
        assertEquals(5, num(numeric, "ADD", n(2), n(3)), 0);
        assertEquals(2, num(numeric, "SUBTRACT", n(5), n(3)), 0);
        assertEquals(12, num(numeric, "MULTIPLY", n(4), n(3)), 0);
        // Division by zero gives infinity rather than throwing.
        assertEquals(Double.POSITIVE_INFINITY, num(numeric, "DIVIDE", n(1), n(0)), 0);
        // The remainder takes the dividend's sign: -7 mod 3 is -1.
        assertEquals(-1, num(numeric, "MODULUS", n(-7), n(3)), 0);
        assertEquals(-4, num(numeric, "NEGATE", n(4)), 0);
        // POST_INCREMENT yields its operand's value, 7.
        assertEquals(7, num(numeric, "POST_INCREMENT", n(7), n(8)), 0);
        assertEquals(7, num(numeric, "PRE_DECREMENT", n(7)), 0);
        List<Value> joined = Arrays.asList(s("a"), n(1));
        // A string operand turns ADD into concatenation, and 1.0 formats as "1".
        assertEquals("a1", numeric.evaluate("ADD", this.scope, joined).getString());
        joined = Arrays.asList(Value.UNDEFINED, n(2.5));
        // Undefined converts to "undefined" when concatenated.
        assertEquals("undefined2.5", numeric.evaluate("ADD", this.scope, joined).getString());
    }

    @Test
    public void badOperatorCallsThrow() {
        OperatorFunction bitwise = new OperatorFunction(0);
        // The wrong number of operands and an unknown operator name both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> num(bitwise, "BITWISE_AND", n(1)));
        assertThrows(IllegalArgumentException.class, () -> num(bitwise, "NO_SUCH_OPERATOR", n(1)));
        // A known operator of the other group is not supported here.
        assertThrows(IllegalArgumentException.class, () -> num(bitwise, "ADD", n(1), n(2)));
        assertThrows(IllegalArgumentException.class, () -> num(new OperatorFunction(1), "BITWISE_OR", n(1), n(2)));
    }

    @Test
    public void scopesDefineResolveAndAssign() {
        ExecutionScope child = this.scope.child();
        // The parent's bindings are set after the child is created, and the child still sees them,
        // so lookup goes through the parent at resolve time.
        this.scope.setLocal("a", n(1));
        this.scope.values.put("k", n(3));
        this.scope.constants.put("k", true);
        child.setLocal("b", n(2));
        assertEquals(1, child.resolve("a").getDouble(), 0);
        // Lookup goes only upward, so the parent cannot see the child's "b".
        assertThrows(IllegalArgumentException.class, () -> this.scope.resolve("b"));

        // Assigning a name bound in the parent updates the parent's binding and creates no local
        // copy in the child.
        child.assign("a", n(10));
        assertEquals(10, this.scope.resolve("a").getDouble(), 0);
        assertFalse(child.values.containsKey("a"));
        // Assigning an unbound name does not add a binding to the parent.
        child.assign("c", n(4));
        assertFalse(this.scope.hasBinding("c"));
        // "k" is marked constant in the parent, so neither the child's assign nor the parent's
        // setLocal changes it. It stays 3.
        child.assign("k", n(5));
        this.scope.setLocal("k", n(6));
        assertEquals(3, child.resolve("k").getDouble(), 0);
    }

    @Test
    public void blockStopsAtControlSignal() {
        List<Value> seen = new ArrayList<>();
        ExecutionScope recording = new ExecutionScope(null, (s, value) -> {
            seen.add(value);
            return value;
        });
        Value signal = new ControlSignal(n(2));
        // Evaluation goes in order, and a ControlSignal result stops the block and is returned as
        // is.
        Value result = recording.evaluateBlock(new ArrayValue(Arrays.asList(n(1), signal, n(3))));
        assertSame(signal, result);
        // Only 1 and the signal were evaluated; 3 never was.
        assertEquals(2, seen.size());
        // Without a signal, the block returns its last value.
        assertEquals(3, recording.evaluateBlock(new ArrayValue(Arrays.asList(n(1), n(3)))).getDouble(), 0);
    }

    @Test
    public void requireCreatesEachApiOnce() {
        ApiRegistry registry = new ApiRegistry();
        int[] created = {0};
        // The counter shows how many times the factory was called.
        registry.factories.put("api", () -> {
            created[0]++;
            return new SilentLogger();
        });
        registry.factories.put("broken", () -> {
            throw new Exception("no");
        });
        RequireFunction require = new RequireFunction(registry);
        // The first require creates the API and caches it, and later calls return the same value
        // without calling the factory again.
        Value api = require.evaluate(this.scope, Collections.singletonList(s("api")));
        assertSame(api, require.evaluate(this.scope, Collections.singletonList(s("api"))));
        assertEquals(1, created[0]);
        // A name with no factory gives Value.DEFAULT rather than an error.
        assertSame(Value.DEFAULT, require.evaluate(this.scope, Collections.singletonList(s("other"))));
        // A factory that throws is wrapped in IllegalStateException with a message naming the API.
        IllegalStateException e = assertThrows(IllegalStateException.class,
            () -> require.evaluate(this.scope, Collections.singletonList(s("broken"))));
        assertEquals("Failed to create API implementation: broken", e.getMessage());
    }

    @Test
    public void eventLoggerRecordsEvents() {
        EventLog log = new EventLog();
        ObjectValue params = new ObjectValue();
        params.properties.put("item", s("book"));
        params.properties.put("price", n(2));
        // Arguments are name, timestamp and params. The timestamp is truncated toward zero (1234.9
        // to 1234, -1.5 to -1), and numbers in params become Double.
        new LoggerFunction(log).evaluate(this.scope, Arrays.asList(s("purchase"), n(1234.9), params));
        new LoggerFunction(log).evaluate(this.scope, Arrays.asList(s("open"), n(-1.5), s("no params")));
        assertEquals("purchase", log.events.get(0).name);
        assertEquals(1234, log.events.get(0).timestamp);
        assertEquals("book", log.events.get(0).params.get("item"));
        assertEquals(2.0, log.events.get(0).params.get("price"));
        assertEquals(-1, log.events.get(1).timestamp);
        // Params that are not an object give an empty map.
        assertTrue(log.events.get(1).params.isEmpty());
        // A single argument is too few and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
            () -> new LoggerFunction(log).evaluate(this.scope, Collections.singletonList(s("x"))));
    }

    @Test
    public void loggerReachesHandlerWithFlags() {
        List<String> calls = new ArrayList<>();
        // The handler gets the values plus the silent and monitored flags.
        LoggerFunction logger = new LoggerFunction((values, silent, monitored) ->
            calls.add(values.get(0).getString() + " " + silent + " " + monitored));
        logger.callMethod("log", this.scope, Collections.singletonList(s("a")));
        logger.properties.get("silent").callMethod("log", this.scope, Collections.singletonList(s("b")));
        logger.properties.get("unmonitored").callMethod("log", this.scope, Collections.singletonList(s("c")));
        // A plain call is not silent and monitored. The "silent" property sets silent, and the
        // "unmonitored" property clears monitored.
        assertEquals(Arrays.asList("a false true", "b true true", "c false false"), calls);
    }

    @Test
    public void appMetadataWrapsResult() {
        // The supplier's map becomes an ObjectValue, with its numbers as script numbers.
        Value version = new AppMetadataFunction(() -> Collections.singletonMap("version", 3))
            .evaluate(this.scope, Collections.emptyList());
        assertEquals(3, ((ObjectValue) version).properties.get("version").getDouble(), 0);
        Value failed = new AppMetadataFunction(() -> {
            throw new IllegalStateException();
        }).evaluate(this.scope, Collections.emptyList());
        // A supplier that throws gives UNDEFINED instead of propagating the exception.
        assertSame(Value.UNDEFINED, failed);
    }

    @Test
    public void undefinedConvertsAndHasNoMethods() {
        Value undefined = Value.UNDEFINED;
        // Undefined converts to NaN, false and "undefined".
        assertTrue(undefined.getDouble().isNaN());
        assertFalse(undefined.toBoolean());
        assertEquals("undefined", undefined.getString());
        // Copying DEFAULT gives UNDEFINED itself, and the two compare equal.
        assertSame(Value.UNDEFINED, Value.DEFAULT.copy());
        assertEquals(undefined, Value.DEFAULT);
        IllegalStateException e = assertThrows(IllegalStateException.class,
            () -> undefined.callMethod("run", this.scope, Collections.emptyList()));
        // Calling any method on undefined throws, naming the method.
        assertEquals("Undefined has no function run", e.getMessage());
    }
}
