/*
 * Joins parts with the + operator, so a null part prints as "null".
 */
package unnamed;

/**
 * String concatenations of Kotlin string templates.
 */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithChar(String a, String b, char c) {
        // c is appended as a character, not as its numeric code: concatWithChar("a", "b", '!')
        // gives "ab!".
        return a + b + c;
    }
}
