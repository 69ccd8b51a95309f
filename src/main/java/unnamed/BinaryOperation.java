/*
 * Evaluates a binary expression node, always evaluating the left operand first. Logical operators
 * evaluate the right operand through a lazy task, so it can be skipped. Every other operator
 * evaluates the right operand at once, widens a Long paired with a Double, and then applies
 * equality, arithmetic or ordering. After each operand runs, its state is merged into this node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BinaryOperation extends CallContext {
    public final OperatorToken operator;
    public final CallContext left;
    public final CallContext right;
    public final String rawExpression;
    public final ArrayList dependencies;

    public BinaryOperation(OperatorToken operatorToken, CallContext callContext, CallContext callContext2, String rawExpression) {
        super(rawExpression);
        this.operator = operatorToken;
        this.left = callContext;
        this.right = callContext2;
        this.rawExpression = rawExpression;
        // Holds the left operand's dependencies followed by the right operand's.
        this.dependencies = ArgUtils.plus((Collection) callContext.getDependencies(), (Iterable) callContext2.getDependencies());
    }

    @Override
    public final Object eval(Evaluator evaluator) {
        CallContext left = this.left;
        Object result = evaluator.evaluate(left);
        // The left state is merged before any branch, so it is kept even when the right side is
        // never evaluated.
        mergeState(left.state);
        OperatorToken operator = this.operator;
        boolean matched = false;
        if (operator instanceof LogicalOperator) {
            LogicalOperator logical = (LogicalOperator) operator;
            // The right operand is evaluated lazily so that it can be short-circuited.
            SwitchTask rightOperand = new SwitchTask(evaluator, 10, this);
            if (!(result instanceof Boolean)) {
                EvaluationErrors.raise(result + " " + logical + " ...", "'" + logical + "' must be called with boolean operands.", null);
                throw null;
            }
            boolean isOr = logical instanceof OrOperator;
            // The right side runs only when the left value does not decide the result: true or x
            // returns true and false and x returns false without evaluating x. Any logical
            // operator other than or is combined as and.
            if ((!isOr || !(Boolean) result) && (!(logical instanceof AndOperator) || (Boolean) result)) {
                Object rightValue = rightOperand.invoke();
                if (!(rightValue instanceof Boolean)) {
                    EvaluationErrors.raiseTypeMismatch(logical, result, rightValue);
                    throw null;
                }
                result = isOr ? ((Boolean) result).booleanValue() || ((Boolean) rightValue).booleanValue()
                        : ((Boolean) result).booleanValue() && ((Boolean) rightValue).booleanValue();
            }
        } else {
            CallContext right = this.right;
            Object rightValue = evaluator.evaluate(right);
            mergeState(right.state);
            ValuePair operands;
            // Operands of the same class pass unchanged. A Long next to a Double is widened, so 2
            // and 0.5 become 2.0 and 0.5, and any other mix fails the class check below.
            if (result.getClass().equals(rightValue.getClass())) {
                operands = new ValuePair(result, rightValue);
            } else if (result instanceof Long && rightValue instanceof Double) {
                Double converted = (double) ((Number) result).longValue();
                operands = new ValuePair(converted, rightValue);
            } else if (result instanceof Double && rightValue instanceof Long) {
                Double converted = (double) ((Number) rightValue).longValue();
                operands = new ValuePair(result, converted);
            } else {
                operands = new ValuePair(result, rightValue);
            }
            Object first = operands.first;
            Class firstClass = first.getClass();
            Object second = operands.second;
            if (!firstClass.equals(second.getClass())) {
                EvaluationErrors.raiseTypeMismatch(operator, first, second);
                throw null;
            }
            // Equality accepts any matching class and uses equals after widening, so 1 == 1.0 is
            // true.
            if (operator instanceof EqualityOperator) {
                EqualityOperator equality = (EqualityOperator) operator;
                if (equality instanceof EqualOperator) {
                    matched = first.equals(second);
                } else {
                    if (!(equality instanceof NotEqualOperator)) {
                        throw new UnmatchedBranchException();
                    }
                    if (!first.equals(second)) {
                        matched = true;
                    }
                }
                result = matched;
            } else if (operator instanceof SumOperator) {
                result = ArithmeticEvaluator.evaluateSum((SumOperator) operator, first, second);
            } else if (operator instanceof ProductOperator) {
                result = ArithmeticEvaluator.evaluateProduct((ProductOperator) operator, first, second);
            } else {
                // Ordering accepts only two Doubles, two Longs or two DateTimeValues; two strings,
                // for example, reach the mismatch error.
                if (!(operator instanceof ComparisonOperator)) {
                    EvaluationErrors.raiseTypeMismatch(operator, first, second);
                    throw null;
                }
                ComparisonOperator comparison = (ComparisonOperator) operator;
                if (first instanceof Double && second instanceof Double) {
                    result = Evaluator.compare(comparison, (Comparable) first, (Comparable) second);
                } else if (first instanceof Long && second instanceof Long) {
                    result = Evaluator.compare(comparison, (Comparable) first, (Comparable) second);
                } else {
                    if (!(first instanceof DateTimeValue) || !(second instanceof DateTimeValue)) {
                        EvaluationErrors.raiseTypeMismatch(comparison, first, second);
                        throw null;
                    }
                    result = Evaluator.compare(comparison, (Comparable) first, (Comparable) second);
                }
            }
        }
        return result;
    }

    @Override
    public final List getDependencies() {
        return this.dependencies;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares operator, both operands and rawExpression. hashCode combines the same
        // four fields, so the two stay consistent.
        if (this == obj) {
            return true;
        }
        if (obj instanceof BinaryOperation) {
            BinaryOperation binaryOperation = (BinaryOperation) obj;
            if (Objects.equal(this.operator, binaryOperation.operator) && Objects.equal(this.left, binaryOperation.left) && Objects.equal(this.right, binaryOperation.right) && Objects.equal(this.rawExpression, binaryOperation.rawExpression)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Expands to operator*31^3 + left*31^2 + right*31 + rawExpression, over the same four
        // fields that equals compares.
        return this.rawExpression.hashCode() + ((this.right.hashCode() + ((this.left.hashCode() + (this.operator.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // rawExpression is not printed, so nodes with equal operands print alike even if their
        // source text differs.
        return "(" + this.left + " " + this.operator + " " + this.right + ")";
    }
}
