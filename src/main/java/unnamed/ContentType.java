/*
 * Holds a compiled pattern whose two groups capture a media type's type and its subtype. The class
 * cannot be instantiated.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * A media type such as "text/html; charset=utf-8". PATTERN matches its type/subtype part.
 */
public final class ContentType {
    public static final Pattern PATTERN = Pattern.compile(
            "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private ContentType() {
    }
}
