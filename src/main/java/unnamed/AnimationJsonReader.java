/*
 * Wraps the framework's JsonReader so that callers see numeric tokens and unchecked exceptions,
 * and adds name matching against a fixed option list. The only state beyond the reader is
 * pendingName. selectName consumes a name from the reader, and when it matches nothing the name is
 * parked, so peek and hasNext still report it until skipName drops it. After a -1 from selectName,
 * callers therefore call skipName and then skipValue before reading on.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Streaming JSON reader for animation files, over the framework JsonReader. Tokens are 1-based:
 * 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string, 7 number,
 * 8 boolean, 9 null, 10 end of document. Lenient: a bare value is a document too. I/O failures
 * are rethrown unchecked.
 */
public final class AnimationJsonReader {
    public final JsonReader reader;
    /**
     * A name read by selectName that matched no option; skipName drops it.
     */
    public String pendingName;

    public AnimationJsonReader(Reader in) {
        this.reader = new JsonReader(in);
        // Animation files may hold a bare value where a document would need an array or object.
        this.reader.setLenient(true);
    }

    /** begins an array */
    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** ends an array */
    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** begins an object */
    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** ends an object */
    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** whether the current array or object has another element */
    public boolean hasNext() {
        try {
            // A parked name counts as a remaining element even though the reader has already moved
            // past it.
            return pendingName != null || reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** the next number */
    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** the next token, 1-based as above */
    public int peek() {
        if (pendingName != null) {
            // Reports NAME (5) for a parked name, since the framework reader now sits at that
            // name's value.
            return JsonToken.NAME.ordinal() + 1;
        }
        try {
            // The enum's 0-based ordinal plus 1 gives the numbering in the class comment; for
            // example, STRING has ordinal 5 and becomes 6.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the next name and returns its index in options; a name not among them gives -1 and
     * stays pending for skipName.
     */
    public int selectName(JsonFieldOptions options) {
        try {
            String name = reader.nextName();
            // Example: with options ["a", "b"], the name "b" gives 1, while the name "c" gives -1
            // and parks "c". If options repeat a name, the first one wins.
            for (int i = 0; i < options.names.length; i++) {
                if (options.names[i].equals(name)) {
                    return i;
                }
            }
            pendingName = name;
            return -1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** skips the next name */
    public void skipName() {
        // Clearing a parked name consumes nothing from the reader, because selectName already read
        // it.
        if (pendingName != null) {
            pendingName = null;
            return;
        }
        try {
            reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** skips the next value, nested ones included */
    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
