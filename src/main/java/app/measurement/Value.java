/*
 * The contract every script value meets: conversion to number, truth and text, iteration, copying
 * and method calls, plus two distinct undefined instances.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

/**
 * A value of the script runtime.
 */
public interface Value {
    /**
     * The shared undefined that UndefinedValue.copy returns and that toValue gives for null.
     */
    Value UNDEFINED = new UndefinedValue();

    /**
     * What require gives for a name that has no registered API: undefined, as its own instance.
     */
    Value DEFAULT = new UndefinedValue();

    Double getDouble();

    Boolean toBoolean();

    String getString();

    Iterator<Value> iterator();

    Value copy();

    Value callMethod(String name, ExecutionScope executionScope, List<Value> list);
}
