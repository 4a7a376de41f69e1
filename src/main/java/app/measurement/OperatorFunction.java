package app.measurement;

import androidx.navigation.fragment.c_2;
import java.util.List;

/**
 * Evaluates either the bitwise or the numeric operator group, chosen by mode.
 */
public final class OperatorFunction extends OperatorBase {
  public final int mode;

  /**
   * Mode 1 registers the numeric operators. Every other mode registers the bitwise set.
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
  public final Value evaluate(String str, ExecutionScope executionScope, List list) {
    // Mode 0 evaluates bitwise operators. Every other mode takes the numeric branch.
    switch (mode) {
      case 0 /* BITWISE */:
        // cases are the ordinals of the operator named by str
        switch (c_2.I(str).ordinal()) {
          case 4: {
            // Operands are evaluated left to right. The integer result is widened back to double
            // for NumberValue.
            c_2.L(Operator.BITWISE_AND.name(), 2, list);
            return new NumberValue((double)
                (c_2.x(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    & c_2.x(executionScope.evaluateValue((Value) list.get(1)).getDouble())));
          }
          case 5: {
            c_2.L(Operator.BITWISE_LEFT_SHIFT.name(), 2, list);
            // The shift count is masked to 0–31 before the cast, so a count of 33 shifts by 1 and
            // a count of 32 shifts by 0.
            return new NumberValue((double)
                (c_2.x(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    << ((int)
                    (c_2.H(executionScope.evaluateValue((Value) list.get(1)).getDouble())
                        & 31L))));
          }
          case 6: {
            // Takes exactly one operand.
            c_2.L(Operator.BITWISE_NOT.name(), 1, list);
            return new NumberValue((double)
                ~c_2.x(executionScope.evaluateValue((Value) list.get(0)).getDouble()));
          }
          case 7: {
            c_2.L(Operator.BITWISE_OR.name(), 2, list);
            return new NumberValue((double)
                (c_2.x(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    | c_2.x(executionScope.evaluateValue((Value) list.get(1)).getDouble())));
          }
          case 8: {
            c_2.L(Operator.BITWISE_RIGHT_SHIFT.name(), 2, list);
            return new NumberValue((double)
                (c_2.x(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    >> ((int)
                    (c_2.H(executionScope.evaluateValue((Value) list.get(1)).getDouble())
                        & 31L))));
          }
          case 9: {
            c_2.L(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT.name(), 2, list);
            // The left operand is converted with H here, not x as in the other bitwise cases, and
            // the count is masked to 0–31.
            return new NumberValue((double)
                (c_2.H(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    >>> ((int)
                    (c_2.H(executionScope.evaluateValue((Value) list.get(1)).getDouble())
                        & 31L))));
          }
          case 10: {
            c_2.L(Operator.BITWISE_XOR.name(), 2, list);
            return new NumberValue((double)
                (c_2.x(executionScope.evaluateValue((Value) list.get(0)).getDouble())
                    ^ c_2.x(executionScope.evaluateValue((Value) list.get(1)).getDouble())));
          }
          default:
            unsupported(str);
            // unsupported(str) is expected to throw; this keeps the compiler satisfied.
            throw null;
        }
      default /* NUMERIC */:
        // cases are the ordinals of the operator named by str
        switch (c_2.I(str).ordinal()) {
          case 0: {
            c_2.L(Operator.ADD.name(), 2, list);
            // Both operands are evaluated before their types are checked, so each is evaluated
            // exactly once.
            Value value1 = executionScope.evaluateValue((Value) list.get(0));
            Value value2 = executionScope.evaluateValue((Value) list.get(1));

            // If either side is undefined or a string, the result is string concatenation, not
            // addition.
            if ((value1 instanceof UndefinedValue2) || (value1 instanceof StringValue)
                || (value2 instanceof UndefinedValue2) || (value2 instanceof StringValue)) {
              // String.valueOf turns a null string into the text "null".
              final String v1 = String.valueOf(value1.getString());
              final String v2 = String.valueOf(value2.getString());
              // An empty right side yields a copy of the left string.
              final String concatResult = v2.length() != 0 ? v1.concat(v2) : new String(v1);
              return new StringValue(concatResult);
            }
            return new NumberValue(value1.getDouble() + value2.getDouble());
          }
          case 21: {
            c_2.L(Operator.DIVIDE.name(), 2, list);
            // Double division never throws. 1/0 gives Infinity and 0/0 gives NaN.
            return new NumberValue(
                executionScope.evaluateValue((Value) list.get(0)).getDouble()
                    / executionScope.evaluateValue((Value) list.get(1)).getDouble());
          }
          case 44: {
            c_2.L(Operator.MODULUS.name(), 2, list);
            // Double remainder takes the sign of the dividend: -7 % 3 is -1. Any x % 0 is NaN.
            return new NumberValue(
                executionScope.evaluateValue((Value) list.get(0)).getDouble()
                    % executionScope.evaluateValue((Value) list.get(1)).getDouble());
          }
          case 45: {
            c_2.L(Operator.MULTIPLY.name(), 2, list);
            return new NumberValue(
                executionScope.evaluateValue((Value) list.get(0)).getDouble()
                    * executionScope.evaluateValue((Value) list.get(1)).getDouble());
          }
          case 46: {
            // Takes exactly one operand.
            c_2.L(Operator.NEGATE.name(), 1, list);
            return new NumberValue(
                -executionScope.evaluateValue((Value) list.get(0)).getDouble());
          }
          case 59: {
            c_2.L(Operator.SUBTRACT.name(), 2, list);
            Value value1 = executionScope.evaluateValue((Value) list.get(0));
            // The second operand's number is boxed so that a null can be caught.
            Double value2 = executionScope.evaluateValue((Value) list.get(1)).getDouble();
            // A null second operand makes the difference NaN.
            if (value2 == null)
            {
              value2 = Double.NaN;
            }
            // Computes first minus second as -second + first. For example, 5 and 3 give -3 + 5 =
            // 2.
            return new NumberValue(
                -value2 + value1.getDouble());
          }
          case 52:
          case 53: {
            // both operands are evaluated, the first one is the result
            c_2.L(str, 2, list);
            Value result = executionScope.evaluateValue((Value) list.get(0));
            executionScope.evaluateValue((Value) list.get(1));
            return result;
          }
          case 55:
          case 56: {
            // The single operand is evaluated and returned unchanged, with no arithmetic applied.
            c_2.L(str, 1, list);
            return executionScope.evaluateValue((Value) list.get(0));
          }
          default:
            unsupported(str);
            // unsupported(str) is expected to throw; this keeps the compiler satisfied.
            throw null;
        }
    }
  }
}
