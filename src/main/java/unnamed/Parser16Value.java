/*
 * Holds an enum value as its raw string. CONVERTER builds one from a parsed value, and
 * ParserDefaults.PARSER_16_TYPE_HELPER accepts only instances of this class.
 */
package unnamed;

/** The enum value JsonValueParser kind 16 reads, kept as the string it was read from. */
public final class Parser16Value {
    /** From the string; another type throws ClassCastException (reported as a type mismatch). */
    public static final kotlin.jvm.functions.Function1 CONVERTER = value -> new Parser16Value((String) value);

    public final String value;

    public Parser16Value(String value) {
        this.value = value;
    }
}
