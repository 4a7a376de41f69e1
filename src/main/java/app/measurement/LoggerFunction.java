/*
 * Native script function with two forms, chosen by the constructor. Kind 0 appends each call to an
 * EventLog as a LoggedEvent. Kind 1 wraps a LogHandler, and calling it directly returns UNDEFINED.
 * Its work is done by the LogMethod objects stored under "log" on the function itself and on its
 * "silent" and "unmonitored" sub-objects.
 */
package app.measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.LogHandler;

public final class LoggerFunction extends NativeFunction {
    /**
     * 0 means target is an EventLog and 1 means a LogHandler. evaluate switches on this value.
     */
    public final int kind;
    public final Object target;
    public LoggerFunction(EventLog eventLog) {
        super("internal.eventLogger");
        this.kind = 0;
        this.target = eventLog;
    }

    public LoggerFunction(LogHandler handler) {
        super("internal.logger");
        this.kind = 1;
        this.target = handler;
        this.properties.put("log", new LogMethod(this, false, true));
        this.properties.put("silent", new SilentLogger());
        // The object is read back after storing so its nested "log" can be attached. Each
        // LogMethod gets a different flag pair: (false, true) directly, (true, true) under silent
        // and (false, false) under unmonitored.
        NativeFunction silent = (NativeFunction)this.properties.get("silent");
        silent.properties.put("log", new LogMethod(this, true, true));
        this.properties.put("unmonitored", new UnmonitoredLogger());
        NativeFunction unmonitored = (NativeFunction)this.properties.get("unmonitored");
        unmonitored.properties.put("log", new LogMethod(this, false, false));
    }

    @Override
    public final Value evaluate(ExecutionScope scope, List<Value> list) {
        switch (this.kind) {
            default: {
                return Value.UNDEFINED;
            }
            case 0: {
                // Expects the event name, the timestamp and the parameter object, in that order.
                ValueUtils.checkArgumentCount(name, 3, list);
                String eventName = scope.evaluateValue(list.get(0)).getString();
                long timestamp = (long) ValueUtils.toInteger(scope.evaluateValue(list.get(1)).getDouble());
                Value params = scope.evaluateValue(list.get(2));
                // If the third argument is not an ObjectValue (for example a number), an empty map
                // is recorded.
                Map map = params instanceof ObjectValue ? ValueUtils.toJavaMap((ObjectValue)params) : new HashMap();
                ((EventLog)target).events.add(new LoggedEvent(eventName, timestamp, map));
                return Value.UNDEFINED;
            }
        }
    }
}
