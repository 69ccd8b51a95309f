/*
 * Checks the built-in expression functions by calling evaluate directly, passing null for an
 * environment they do not read. It also checks the registry that looks up functions by name and
 * argument types, the JsonArrayValue wrapper, SubscriptionHolder, and BinaryOperation evaluation
 * through one-value CallContexts. Evaluation failures surface as EvaluationException, with
 * messages of the form "Failed to evaluate [name(args)]. reason".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionFunctionsTest {

    /**
     * Returns the EvaluationException message. A call that succeeds hits fail, whose
     * AssertionError escapes, so the trailing return is never reached.
     */
    private static String failure(BaseFunction function, Object... args) {
        try {
            function.evaluate(null, null, Arrays.asList(args));
        } catch (EvaluationException e) {
            return e.getMessage();
        }
        fail("no evaluation error");
        return null;
    }

    @Test
    public void sumAddsNumbersAndIsZeroForNone() {
        // Doubles add up to a Double, and no arguments at all give 0.0 rather than an error.
        assertEquals(3.75, SumFunction.INSTANCE.evaluate(null, null, Arrays.asList(1.5, 2.0, 0.25)));
        assertEquals(0.0, SumFunction.INSTANCE.evaluate(null, null, Collections.emptyList()));
    }

    @Test
    public void minOfNumbersAndEmptyListIsAFunctionError() {
        assertEquals(1.5, MinFunction.MIN.evaluate(null, null, Arrays.asList(3.0, 1.5, 2.0)));
        // The empty call appears as "min()" in the message, and the error comes from the function
        // itself, not from argument checking.
        assertEquals("Failed to evaluate [min()]. Function requires non empty argument list.", failure(MinFunction.MIN));
    }

    @Test
    public void modAndDivisionByZero() {
        assertEquals(1.5, ModFunction.INSTANCE.evaluate(null, null, Arrays.asList(7.5, 3.0)));
        // 7.5 mod 3.0 is 7.5 - 2 × 3.0 = 1.5. With a zero divisor the arguments appear in the
        // message as doubles.
        assertEquals("Failed to evaluate [mod(1.0, 0.0)]. Division by zero is not supported.", failure(ModFunction.INSTANCE, 1.0, 0.0));
    }

    @Test
    public void trimDropsOuterWhitespace() {
        assertEquals("a b", TrimFunction.INSTANCE.evaluate(null, null, Collections.singletonList(" \ta b\n ")));
    }

    @Test
    public void copySignOnIntegers() {
        // The result keeps the size of the first argument and takes the sign of the second. A zero
        // second argument leaves -5 negative.
        assertEquals(-5L, CopySignFunction.INSTANCE.evaluate(null, null, Arrays.asList(5L, -2L)));
        assertEquals(5L, CopySignFunction.INSTANCE.evaluate(null, null, Arrays.asList(-5L, 7L)));
        assertEquals(-5L, CopySignFunction.INSTANCE.evaluate(null, null, Arrays.asList(-5L, 0L)));
        // MIN_VALUE keeps its negative sign without trouble, but making it positive would need
        // 2^63, which a long cannot hold, so the call fails as an overflow.
        assertEquals(Long.MIN_VALUE, CopySignFunction.INSTANCE.evaluate(null, null, Arrays.asList(Long.MIN_VALUE, -1L)));
        assertEquals("Failed to evaluate [copySign(" + Long.MIN_VALUE + ", 1)]. Integer overflow.",
                failure(CopySignFunction.INSTANCE, Long.MIN_VALUE, 1L));
    }

    @Test
    public void argCountFunctionCountsAnyArguments() {
        ArgCountFunction function = ArgCountFunction.INSTANCE;
        // Arguments of any type are counted, checkArguments returns null for a mixed list, and the
        // declared return type is Integer.
        assertEquals(3L, function.evaluate(null, null, Arrays.asList(1L, "a", 2.0)));
        assertEquals(null, function.checkArguments(Arrays.asList(DataType.STRING, DataType.DICT)));
        assertEquals(DataType.INTEGER, function.getReturnType());
    }

    @Test
    public void getStringValueReadsTheVariableElseTheFallback() {
        HashMap variables = new HashMap();
        variables.put("title", "Hello");
        variables.put("count", 3L);
        // Variables are looked up by name through the map's get.
        Environment environment = new Environment((VariableSource) variables::get);
        GetStringValueFunction function = GetStringValueFunction.INSTANCE;
        // Only a String variable is returned. The Long 3, and a name that is missing, both give
        // the second argument instead.
        assertEquals("Hello", function.evaluate(environment, null, Arrays.asList("title", "none")));
        assertEquals("none", function.evaluate(environment, null, Arrays.asList("count", "none")));
        assertEquals("none", function.evaluate(environment, null, Arrays.asList("missing", "none")));
    }

    @Test
    public void getOptColorFromDictReadsThePathElseTheFallback() throws Exception {
        JSONObject dict = new JSONObject("{\"style\": {\"color\": \"#80FF0000\", \"size\": 3, \"name\": \"red\"}, \"short\": \"#0f0\"}");
        ColorValue fallback = new ColorValue(0xFF000000);
        GetOptColorFromDictFunction function = GetOptColorFromDictFunction.INSTANCE;
        // After the fallback and the dict come the path keys. "#80FF0000" keeps its alpha, and
        // "#0f0" widens to opaque green 0xFF00FF00.
        assertEquals(new ColorValue(0x80FF0000), function.evaluate(null, null, Arrays.asList(fallback, dict, "style", "color")));
        assertEquals(new ColorValue(0xFF00FF00), function.evaluate(null, null, Arrays.asList(fallback, dict, "short")));
        // A missing key, a step that is not a dict, a number and a text that is no colour all fall back.
        assertEquals(fallback, function.evaluate(null, null, Arrays.asList(fallback, dict, "style", "missing")));
        assertEquals(fallback, function.evaluate(null, null, Arrays.asList(fallback, dict, "short", "color")));
        assertEquals(fallback, function.evaluate(null, null, Arrays.asList(fallback, dict, "style", "size")));
        assertEquals(fallback, function.evaluate(null, null, Arrays.asList(fallback, dict, "style", "name")));
    }

    @Test
    public void registryFindsBuiltInsByNameAndArgumentTypes() {
        // The lazily built provider is the same object on every getValue.
        FunctionProviders provider = (FunctionProviders) FunctionRegistry.defaultFunctions.getValue();
        assertSame(provider, FunctionRegistry.defaultFunctions.getValue());
        DataType number = DataType.NUMBER;
        DataType string = DataType.STRING;
        // A variadic function matches with zero or with several arguments and is returned as its
        // single instance.
        assertSame(SumFunction.INSTANCE, provider.get("sum", Collections.emptyList()));
        assertSame(SumFunction.INSTANCE, provider.get("sum", Arrays.asList(number, number, number)));
        assertSame(MinFunction.MIN, provider.get("min", Arrays.asList(number)));
        assertSame(ModFunction.INSTANCE, provider.get("mod", Arrays.asList(number, number)));
        assertSame(TrimFunction.INSTANCE, provider.get("trim", Arrays.asList(string)));
        assertSame(CopySignFunction.INSTANCE, provider.get("copySign", Arrays.asList(DataType.INTEGER, DataType.INTEGER)));
        assertSame(GetStringValueFunction.INSTANCE, provider.get("getStringValue", Arrays.asList(string, string)));
        assertSame(GetOptColorFromDictFunction.INSTANCE, provider.get("getOptColorFromDict", Arrays.asList(DataType.COLOR, DataType.DICT, string, string)));
    }

    @Test
    public void registryRejectsUnknownNamesAndWrongArguments() {
        FunctionProviders provider = (FunctionProviders) FunctionRegistry.defaultFunctions.getValue();
        // Pairs each name with the reason expected for the argument types in the same row of
        // types. The reason field holds the text without the "Failed to evaluate" prefix.
        String[][] cases = {
                {"nope", "Unknown function name: nope."},
                {"mod", "Function requires 2 argument(s), got 1."},
                {"getOptColorFromDict", "Function requires at least 2 argument(s), got 1."},
                {"copySign", "Argument 1 must be Integer, got Number."},
        };
        // The last row puts a Number where copySign needs an Integer, so the error points at
        // argument 1, counted from 1.
        List[] types = {
                Collections.emptyList(),
                Arrays.asList(DataType.NUMBER),
                Arrays.asList(DataType.COLOR),
                Arrays.asList(DataType.NUMBER, DataType.INTEGER),
        };
        for (int i = 0; i < cases.length; i++) {
            try {
                provider.get(cases[i][0], types[i]);
                fail(cases[i][0]);
            } catch (EvaluationException e) {
                assertEquals(cases[i][1], e.reason);
            }
        }
    }

    @Test
    public void jsonArrayValueWrapsAJsonArray() throws Exception {
        JsonArrayValue value = new JsonArrayValue(new JSONArray("[1,\"a\"]"));
        // toString shows the array's compact JSON inside "Array(data=...)".
        assertEquals("Array(data=[1,\"a\"])", value.toString());
        // Equality follows the wrapped arrays' contents.
        assertTrue(value.equals(new JsonArrayValue(new JSONArray("[1,\"a\"]"))));
        assertNotEquals(value, new JsonArrayValue(new JSONArray("[1]")));
    }

    @Test
    public void subscriptionHolderClosesAllAtOnce() {
        SubscriptionHolder holder = new SubscriptionHolder();
        int[] closed = new int[1];
        holder.subscribe(() -> closed[0]++);
        holder.subscribe(() -> closed[0]++);
        // Resource.NONE is not stored, which is why only two subscriptions are counted.
        holder.subscribe(Resource.NONE);
        assertEquals(2, holder.getSubscriptions().size());
        // onDestroy closes each subscription once and then empties the list.
        holder.onDestroy();
        assertEquals(2, closed[0]);
        assertTrue(holder.getSubscriptions().isEmpty());
    }

    /**
     * A node that always evaluates to the fixed value and has no dependencies. Its expression text
     * is String.valueOf of the value.
     */
    private static CallContext constant(Object value) {
        return new CallContext(String.valueOf(value)) {
            public Object eval(Evaluator evaluator) { return value; }
            public List getDependencies() { return Collections.emptyList(); }
        };
    }

    private static Object binary(OperatorToken op, Object left, Object right) {
        // Builds the operation from two constant operands and evaluates it with an Evaluator made
        // from null.
        return new BinaryOperation(op, constant(left), constant(right), op.toString()).eval(new Evaluator(null));
    }

    @Test
    public void binaryOperationsWidenCompareAndRejectMismatches() {
        ProductOperator times = new ProductOperator() { public String toString() { return "*"; } };
        // Long and Double mix into a Double, 2 + 1.5 = 3.5, while two Longs stay Long. Equality
        // also widens, so 1L equals 1.0.
        assertEquals(3.5, binary(PlusOperator.INSTANCE, 2L, 1.5));
        assertEquals(6L, binary(times, 2L, 3L));
        assertEquals(true, binary(EqualOperator.INSTANCE, 1L, 1.0));
        assertEquals(true, binary(NotEqualOperator.INSTANCE, "a", "b"));
        assertEquals(true, binary(GreaterOrEqualOperator.INSTANCE, 2L, 2L));
        assertEquals(false, binary(GreaterOrEqualOperator.INSTANCE, 1.0, 2.5));
        // The left side is false, so the right side is never checked, and a String there causes no
        // error.
        assertEquals(false, binary(AndOperator.AND, false, "never read"));
        try {
            // Ordering comparisons reject Strings, and arithmetic rejects operands of different
            // types.
            binary(GreaterOrEqualOperator.INSTANCE, "a", "b");
            fail();
        } catch (EvaluationException e) {
            assertTrue(e.getMessage().contains("cannot be applied to String type."));
        }
        try {
            binary(PlusOperator.INSTANCE, 1L, "x");
            fail();
        } catch (EvaluationException e) {
            assertTrue(e.getMessage().contains("cannot be applied to different types"));
        }
    }
}
