/*
 * A recursive-descent parser over one string with a moving position. parse splits the text into
 * plain runs and @{...} parts. binary reads each part one precedence level at a time, down to
 * primary for literals, variables, calls and parentheses. Tokens are read through eat or match,
 * which advance pos, and eat skips whitespace first, so spaces between tokens are ignored. Errors
 * report the position where reading stopped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the expression strings of the div model into CallContext nodes. A string of text and
 * "@{...}" parts is a template that joins them; a string that is one part alone is that part's
 * expression. A part holds literals (an integer as Long, a number as Double, a 'string' with \
 * escapes, true, false), variables, function calls name(args), parentheses and the binary
 * operators, loosest first: ||; &&; == !=; < <= > >=; + -; * / %. Malformed text throws
 * EvaluationException.
 */
public final class ExpressionParser {
    /**
     * Has no sign or exponent, and primary has no unary minus, so -1 throws Expected a value.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final Pattern WORD = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    /** The operator symbols of each precedence level, loosest first; a longer symbol before its prefix. */
    private static final String[][] LEVELS = {{"||"}, {"&&"}, {"==", "!="}, {"<=", ">=", "<", ">"}, {"+", "-"}, {"*", "/", "%"}};
    private static final Map<String, OperatorToken> OPERATORS = new HashMap<>();

    static {
        OPERATORS.put("||", OrOperator.OR);
        OPERATORS.put("&&", AndOperator.AND);
        OPERATORS.put("==", EqualOperator.INSTANCE);
        OPERATORS.put("!=", NotEqualOperator.INSTANCE);
        OPERATORS.put(">=", GreaterOrEqualOperator.INSTANCE);
        OPERATORS.put("+", PlusOperator.INSTANCE);
        // The tokens without a class of their own are told apart by their symbol.
        OPERATORS.put("-", new SumOperator() {
            @Override
            public String toString() {
                return "-";
            }
        });
        // Each anonymous token captures its own loop symbol, so toString tells "*", "/" and "%"
        // apart.
        for (String symbol : new String[] {"*", "/", "%"}) {
            OPERATORS.put(symbol, new ProductOperator() {
                @Override
                public String toString() {
                    return symbol;
                }
            });
        }
        // These tokens differ only by symbol; Evaluator.compare switches on this same toString.
        for (String symbol : new String[] {"<", "<=", ">"}) {
            OPERATORS.put(symbol, new Operator() {
                @Override
                public String toString() {
                    return symbol;
                }
            });
        }
    }

    private final String text;
    private int pos;

    private ExpressionParser(String text) {
        this.text = text;
    }

    public static CallContext parse(String raw) {
        ExpressionParser parser = new ExpressionParser(raw);
        List parts = new ArrayList();
        StringBuilder plain = new StringBuilder();
        // Text outside @{...} builds up as plain text: "Hi @{name}!" yields the parts "Hi ", name
        // and "!".
        while (parser.pos < raw.length()) {
            if (raw.startsWith("@{", parser.pos)) {
                if (plain.length() > 0) {
                    parts.add(new ExpressionNode(0, plain.toString(), null, plain.toString()));
                    plain.setLength(0);
                }
                parser.pos += 2;
                parts.add(parser.binary(0));
                // The closing brace must follow the expression, with optional spaces before it;
                // "@{a b}" fails here on b.
                parser.expect("}");
            } else {
                plain.append(raw.charAt(parser.pos++));
            }
        }
        if (plain.length() > 0) {
            parts.add(new ExpressionNode(0, plain.toString(), null, plain.toString()));
        }
        // A single part is returned as is, so "@{a}" gives the variable node and plain text gives
        // a literal. Empty text gives a template with no parts, which evaluates to an empty
        // string.
        return parts.size() == 1 ? (CallContext) parts.get(0) : new ExpressionNode(3, null, parts, raw);
    }

    /** The operations of this precedence level and the tighter ones, grouped from the left. */
    private CallContext binary(int level) {
        if (level == LEVELS.length) {
            return primary();
        }
        int start = skip();
        CallContext left = binary(level + 1);
        // Folding into left groups operators from the left: a - b - c becomes (a - b) - c. a + b *
        // 2 becomes a + (b * 2), because * is read one level down.
        for (String symbol; (symbol = operator(LEVELS[level])) != null; ) {
            CallContext right = binary(level + 1);
            // The raw text runs from the left operand's start to the current position, trimmed;
            // for example, "b * 2" for the inner node.
            left = new BinaryOperation(OPERATORS.get(symbol), left, right, text.substring(start, pos).trim());
        }
        return left;
    }

    private CallContext primary() {
        int start = skip();
        if (eat("(")) {
            CallContext inner = binary(0);
            expect(")");
            return inner;
        }
        if (eat("'")) {
            StringBuilder value = new StringBuilder();
            for (; pos < text.length() && text.charAt(pos) != '\''; pos++) {
                // A backslash takes the next character as it is, so a backslash before a quote
                // gives a quote. A backslash at the very end leaves the string unterminated, and
                // expect throws.
                value.append(text.charAt(pos) == '\\' && pos + 1 < text.length() ? text.charAt(++pos) : text.charAt(pos));
            }
            expect("'");
            return new ExpressionNode(0, value.toString(), null, text.substring(start, pos));
        }
        String number = match(NUMBER);
        if (number != null) {
            // A dot makes a Double, otherwise a Long. Digits beyond Long's range throw
            // NumberFormatException from Long.valueOf, not EvaluationException.
            return new ExpressionNode(0, number.contains(".") ? (Object) Double.valueOf(number) : Long.valueOf(number), null, number);
        }
        String word = match(WORD);
        if (word == null) {
            throw error("Expected a value");
        }
        if (word.equals("true") || word.equals("false")) {
            return new ExpressionNode(0, Boolean.valueOf(word), null, word);
        }
        // A name followed by an opening parenthesis, even after spaces, is a call; otherwise it is
        // a variable.
        if (!eat("(")) {
            return new ExpressionNode(1, word, null, word);
        }
        List args = new ArrayList();
        if (!eat(")")) {
            do {
                args.add(binary(0));
            } while (eat(","));
            expect(")");
        }
        return new ExpressionNode(2, word, args, text.substring(start, pos));
    }

    /** The first of symbols that comes next, consumed; else null. */
    private String operator(String[] symbols) {
        // The first matching symbol in the list wins, which is why LEVELS lists <= before <.
        for (String symbol : symbols) {
            if (eat(symbol)) {
                return symbol;
            }
        }
        return null;
    }

    private String match(Pattern pattern) {
        Matcher matcher = pattern.matcher(text).region(pos, text.length());
        if (!matcher.lookingAt()) {
            return null;
        }
        pos = matcher.end();
        return matcher.group();
    }

    private boolean eat(String token) {
        if (text.startsWith(token, skip())) {
            pos += token.length();
            return true;
        }
        return false;
    }

    private void expect(String token) {
        if (!eat(token)) {
            throw error("Expected '" + token + "'");
        }
    }

    /** Skips whitespace; the position after it. */
    private int skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    private EvaluationException error(String reason) {
        // pos is the 0-based index where reading stopped: in "@{1 +}" primary finds } at 5 and
        // reports Expected a value at 5.
        return new EvaluationException(text, reason + " at " + pos + ".", null);
    }
}
