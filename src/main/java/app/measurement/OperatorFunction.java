/*
 * Evaluates built-in operators for an expression interpreter in one of two families chosen by
 * mode. The constructor registers operator names in the inherited operators list. evaluate looks
 * the requested name up in the Operator enum, checks the argument count, evaluates each argument
 * through the ExecutionScope and usually wraps the result as a NumberValue. Bitwise cases convert
 * operands with ValueUtils' 32-bit conversions and widen the integer result back to a double.
 */
package app.measurement;

import java.util.List;

public final class OperatorFunction extends OperatorBase {
  public final int mode;

  /**
   * Mode 1 registers the arithmetic operators, and every other value, 0 included, registers the
   * bitwise set.
   */
  public OperatorFunction(int mode) {
    this.mode = mode;
    if (mode != 1 /* NUMERIC */) {
      // BITWISE
      operators.add(Operator.BITWISE_AND);
      operators.add(Operator.BITWISE_LEFT_SHIFT);
      operators.add(Operator.BITWISE_NOT);
      operators.add(Operator.BITWISE_OR);
      operators.add(Operator.BITWISE_RIGHT_SHIFT);
      operators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
      operators.add(Operator.BITWISE_XOR);
    } else {
      operators.add(Operator.ADD);
      operators.add(Operator.DIVIDE);
      operators.add(Operator.MODULUS);
      operators.add(Operator.MULTIPLY);
      operators.add(Operator.NEGATE);
      operators.add(Operator.POST_DECREMENT);
      operators.add(Operator.POST_INCREMENT);
      operators.add(Operator.PRE_DECREMENT);
      operators.add(Operator.PRE_INCREMENT);
      operators.add(Operator.SUBTRACT);
    }
  }

  @Override
  public final Value evaluate(String name, ExecutionScope executionScope, List list) {
    // Here mode 0 selects the bitwise cases, and any other value selects the arithmetic cases.
    switch (mode) {
      case 0 /* BITWISE */:
        // Operator.valueOf throws IllegalArgumentException for a name that is not an enum
        // constant, before any argument is evaluated; known constants outside this family fall to
        // default.
        switch (Operator.valueOf(name)) {
          case BITWISE_AND: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_AND.name(), 2, list);
            // Arguments are evaluated in list order through the scope, so any side effects of the
            // left operand happen first; the int result is then widened back to a double.
            return new NumberValue((double)
                (ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    & ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(1)).getDouble())));
          }
          case BITWISE_LEFT_SHIFT: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_LEFT_SHIFT.name(), 2, list);
            // Only the low five bits of the shift count are used: a converted count of 33 gives 33
            // & 31 = 1, so shifting a converted 1 yields 2.
            return new NumberValue((double)
                (ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    << ((int)
                    (ValueUtils.toUint32(executionScope.evaluateValue((Value) list.get(1)).getDouble())
                        & 31L))));
          }
          case BITWISE_NOT: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_NOT.name(), 1, list);
            // NOT takes exactly one argument and flips every bit of the 32-bit int, so an operand
            // that converts to 5 yields -6.
            return new NumberValue((double)
                ~ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(0)).getDouble()));
          }
          case BITWISE_OR: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_OR.name(), 2, list);
            return new NumberValue((double)
                (ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    | ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(1)).getDouble())));
          }
          case BITWISE_RIGHT_SHIFT: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_RIGHT_SHIFT.name(), 2, list);
            // The arithmetic shift keeps the sign of the int, so operands converting to -8 and 1
            // give -4.
            return new NumberValue((double)
                (ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    >> ((int)
                    (ValueUtils.toUint32(executionScope.evaluateValue((Value) list.get(1)).getDouble())
                        & 31L))));
          }
          case BITWISE_UNSIGNED_RIGHT_SHIFT: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT.name(), 2, list);
            // The left operand is converted with toUint32 here, not toInt32 as in the other bitwise
            // cases, and the count is masked to 0–31.
            return new NumberValue((double)
                (ValueUtils.toUint32(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    >>> ((int)
                    (ValueUtils.toUint32(executionScope.evaluateValue((Value) list.get(1)).getDouble())
                        & 31L))));
          }
          case BITWISE_XOR: {
            ValueUtils.checkArgumentCount(Operator.BITWISE_XOR.name(), 2, list);
            return new NumberValue((double)
                (ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    ^ ValueUtils.toInt32(executionScope.evaluateValue((Value) list.get(1)).getDouble())));
          }
          default:
            unsupported(name);
            // unsupported(name) is expected to throw; this keeps the compiler satisfied.
            throw null;
        }
      default /* NUMERIC */:
        switch (Operator.valueOf(name)) {
          case ADD: {
            ValueUtils.checkArgumentCount(Operator.ADD.name(), 2, list);
            Value value1 = executionScope.evaluateValue((Value) list.get(0));
            Value value2 = executionScope.evaluateValue((Value) list.get(1));

            // Concatenation is chosen when either side is undefined or a string, with both sides
            // joined through getString; the doubles are summed only when neither side is.
            if ((value1 instanceof UndefinedValue) || (value1 instanceof StringValue)
                || (value2 instanceof UndefinedValue) || (value2 instanceof StringValue)) {
              // A null string joins as the text "null".
              return new StringValue(value1.getString() + value2.getString());
            }
            return new NumberValue(value1.getDouble() + value2.getDouble());
          }
          // Double division never throws: 1 / 0 gives Infinity and 0 / 0 gives NaN.
          case DIVIDE: {
            ValueUtils.checkArgumentCount(Operator.DIVIDE.name(), 2, list);
            return new NumberValue(
                executionScope.evaluateValue((Value) list.get(0)).getDouble()
                    / executionScope.evaluateValue((Value) list.get(1)).getDouble());
          }
          // The double remainder takes the sign of the dividend, so -5 % 3 gives -2.0, and any
          // value % 0 gives NaN.
          case MODULUS: {
            ValueUtils.checkArgumentCount(Operator.MODULUS.name(), 2, list);
            return new NumberValue(
                executionScope.evaluateValue((Value) list.get(0)).getDouble()
                    % executionScope.evaluateValue((Value) list.get(1)).getDouble());
          }
          case MULTIPLY: {
            ValueUtils.checkArgumentCount(Operator.MULTIPLY.name(), 2, list);
            return new NumberValue(
                executionScope.evaluateValue((Value) list.get(0)).getDouble()
                    * executionScope.evaluateValue((Value) list.get(1)).getDouble());
          }
          case NEGATE: {
            ValueUtils.checkArgumentCount(Operator.NEGATE.name(), 1, list);
            return new NumberValue(
                -executionScope.evaluateValue((Value) list.get(0)).getDouble());
          }
          case SUBTRACT: {
            ValueUtils.checkArgumentCount(Operator.SUBTRACT.name(), 2, list);
            Value value1 = executionScope.evaluateValue((Value) list.get(0));
            // The right operand's getDouble result is held as a boxed Double, and a null is
            // replaced by NaN below so unboxing cannot throw and the difference becomes NaN.
            Double value2 = executionScope.evaluateValue((Value) list.get(1)).getDouble();
            if (value2 == null)
            {
              value2 = Double.NaN;
            }
            // Negating the right operand and adding the left equals left minus right: 7 and 2 give
            // -2 + 7 = 5.
            return new NumberValue(
                -value2 + value1.getDouble());
          }
          // No arithmetic is applied here, and the returned Value is the evaluated first operand
          // itself. The count is checked under the caller's name because both operators share this
          // case.
          case POST_DECREMENT:
          case POST_INCREMENT: {
            // both operands are evaluated, the first one is the result
            ValueUtils.checkArgumentCount(name, 2, list);
            Value result = executionScope.evaluateValue((Value) list.get(0));
            executionScope.evaluateValue((Value) list.get(1));
            return result;
          }
          case PRE_DECREMENT:
          // The single operand is evaluated and returned unchanged, with no increment or decrement
          // performed in this method.
          case PRE_INCREMENT: {
            ValueUtils.checkArgumentCount(name, 1, list);
            return executionScope.evaluateValue((Value) list.get(0));
          }
          default:
            unsupported(name);
            // unsupported(name) is expected to throw; this keeps the compiler satisfied.
            throw null;
        }
    }
  }
}
