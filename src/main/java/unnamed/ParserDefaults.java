/*
 * Collects the constants that JsonValueParser's kinds are read with: null defaults, validators
 * that are all Validators.ALWAYS_VALID, and two type helpers for kinds 15 and 16. Each type
 * helper's test passes only instances of its matching value class, and its getValue gives null.
 * The private constructor keeps these as static constants only.
 */
package unnamed;

/**
 * The defaults and validators of JsonValueParser's kinds. The keys the kinds read are given by
 * their callers, none of which shows a value or a condition: the defaults are absent (null) and
 * the validators accept every value of the right type.
 */
public final class ParserDefaults {
    /**
     * A null default leaves an absent key with no fallback expression, so the reader's own
     * handling of absence decides the result.
     */
    public static final Expression PARSER_0_DEFAULT = null;
    public static final ValueValidator PARSER_0_VALIDATOR = Validators.ALWAYS_VALID;
    public static final ValueValidator PARSER_5_VALIDATOR = Validators.ALWAYS_VALID;
    public static final Expression PARSER_14_DEFAULT = null;
    public static final ValueValidator PARSER_14_VALIDATOR = Validators.ALWAYS_VALID;
    public static final Expression PARSER_15_DEFAULT = null;
    /** Values of Parser15Value pass; no default value. */
    public static final HandlerCallback PARSER_15_TYPE_HELPER = new HandlerCallback() {
        @Override
        public Object getValue() {
            return null;
        }

        // An instance check, so null and plain strings both fail; a raw string must first pass
        // through Parser15Value.CONVERTER.
        @Override
        public boolean test(Object value) {
            return value instanceof Parser15Value;
        }
    };
    public static final Expression PARSER_16_DEFAULT = null;
    /** Values of Parser16Value pass; no default value. */
    public static final HandlerCallback PARSER_16_TYPE_HELPER = new HandlerCallback() {
        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public boolean test(Object value) {
            return value instanceof Parser16Value;
        }
    };
    public static final ValueValidator PARSER_17_VALIDATOR = Validators.ALWAYS_VALID;
    /**
     * The only default here typed as a value class rather than as an Expression or a validator.
     */
    public static final Parser19Value PARSER_19_DEFAULT = null;
    public static final Expression PARSER_23_DEFAULT = null;
    public static final ValueValidator PARSER_24_VALIDATOR = Validators.ALWAYS_VALID;
    public static final ValueValidator PARSER_27_VALIDATOR = Validators.ALWAYS_VALID;
    public static final ValueValidator PARSER_28_VALIDATOR = Validators.ALWAYS_VALID;

    private ParserDefaults() {
    }
}
