/*
 * Lexical scope for a script evaluator. Each scope holds its own name-to-value map and a constants
 * map, links to a parent, and shares one Evaluator with its children. Lookups and assignments walk
 * the parent chain, while setLocal only touches the current scope.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import runtime.Evaluator;

public final class ExecutionScope {
    public final ExecutionScope parent;
    public final Map<String, Value> values = new HashMap<>();
    public final Map<String, Boolean> constants = new HashMap<>();
    public final Evaluator evaluator;

    public ExecutionScope(ExecutionScope parent, Evaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * Creates a child scope whose lookups fall back to this one.
     */
    public final ExecutionScope child() {
        return new ExecutionScope(this, this.evaluator);
    }

    public final Value evaluateValue(Value value) {
        return this.evaluator.evaluate(this, value);
    }

    // Evaluates each statement in order and stops at the first control signal.
    public final Value evaluateBlock(ArrayValue block) {
        // An empty block returns UNDEFINED. Otherwise the block returns the last statement's
        // value, unless a ControlSignal ends it early.
        Value value = Value.UNDEFINED;
        Iterator<Integer> iterator = block.indexes();
        while (iterator.hasNext()) {
            int i = iterator.next();
            value = this.evaluator.evaluate(this, block.get(i));
            if (!(value instanceof ControlSignal)) continue;
            return value;
        }
        return value;
    }

    public final Value resolve(String name) {
        if (this.values.containsKey(name)) {
            return this.values.get(name);
        }
        if (this.parent != null) {
            return this.parent.resolve(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    public final void setLocal(String name, Value value) {
        // Writes to names in this scope's constants are silently dropped. Only this scope's
        // constants are checked, not any parent's.
        if (this.constants.containsKey(name)) {
            return;
        }
        // Null removes the local binding, which can expose a parent's value of the same name
        // again.
        if (value == null) {
            this.values.remove(name);
            return;
        }
        this.values.put(name, value);
    }

    // Writes to the enclosing scope that already holds the name, otherwise locally.
    public final void assign(String name, Value value) {
        // Example: if x is bound only in the grandparent, assign(x) from a child recurses through
        // the parent and updates the grandparent's binding.
        if (!this.values.containsKey(name) && this.parent != null && this.parent.hasBinding(name)) {
            this.parent.assign(name, value);
            return;
        }
        if (this.constants.containsKey(name)) {
            return;
        }
        // As in setLocal, null removes the binding instead of storing it.
        if (value == null) {
            this.values.remove(name);
            return;
        }
        this.values.put(name, value);
    }

    public final boolean hasBinding(String name) {
        if (this.values.containsKey(name)) {
            return true;
        }
        if (this.parent != null) {
            return this.parent.hasBinding(name);
        }
        return false;
    }
}
