/*
 * Checks the shared ConvertFunction converters and error-text builders, each called through invoke
 * with one argument, and the warning LoggingTask logs when it is told of an error. Robolectric
 * runs the tests so that the android Uri, SQLException and Log classes work off a device, and
 * ShadowLog lets the test read back what was logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.SQLException;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConvertFunctionTest {

    /**
     * Passes only when invoke throws a RuntimeException of exactly the given class, since a
     * subclass fails the equality check. A converter that returns normally, even with null, hits
     * fail, whose AssertionError is not caught here and so ends the test.
     */
    private static void assertFails(ConvertFunction converter, Object input, Class error) {
        try {
            converter.invoke(input);
            fail("converted " + input);
        } catch (RuntimeException e) {
            assertEquals(error, e.getClass());
        }
    }

    @Test
    public void convertersConvertAsNamed() {
        // A Double 1.7 and a Boolean true both give TRUE and a Long 0 gives FALSE, while TO_LONG
        // cuts 2.9 down to 2 rather than rounding it to 3.
        assertEquals(Boolean.TRUE, ConvertFunction.TO_BOOLEAN.invoke(1.7));
        assertEquals(Boolean.FALSE, ConvertFunction.TO_BOOLEAN.invoke(0L));
        assertEquals(Boolean.TRUE, ConvertFunction.TO_BOOLEAN.invoke(true));
        // The colour int comes out as '#' followed by eight upper-case hex digits, alpha first.
        assertEquals("#FF00FF00", ConvertFunction.TO_COLOR.invoke(0xFF00FF00));
        assertEquals(3.0, ConvertFunction.TO_DOUBLE.invoke(3L));
        assertEquals(2L, ConvertFunction.TO_LONG.invoke(2.9));
        // The three-digit "#f00" form widens to opaque red 0xFFFF0000, a BoxedColor gives back its
        // int, and null passes through as null.
        assertEquals(0xFFFF0000, ConvertFunction.TO_COLOR_INT.invoke("#f00"));
        assertEquals(5, ConvertFunction.TO_COLOR_INT.invoke(new BoxedColor(5)));
        assertNull(ConvertFunction.TO_COLOR_INT.invoke(null));
        // Parsing and then URI_TO_STRING gives back exactly the text that went in.
        Uri uri = (Uri) ConvertFunction.PARSE_URI.invoke("https://example.com/a?b=c");
        assertEquals("example.com", uri.getHost());
        assertEquals("https://example.com/a?b=c", ConvertFunction.URI_TO_STRING.invoke(uri));
    }

    @Test
    public void convertersFailOnBadInput() {
        // A number other than 0 or 1 is no boolean, but it is not an error either.
        assertNull(ConvertFunction.TO_BOOLEAN.invoke(2));
        // A value of the wrong type gives ClassCastException, but a string that is not a colour
        // gives IllegalArgumentException.
        assertFails(ConvertFunction.TO_BOOLEAN, "true", ClassCastException.class);
        assertFails(ConvertFunction.TO_LONG, "1", ClassCastException.class);
        assertFails(ConvertFunction.TO_COLOR_INT, 1L, ClassCastException.class);
        assertFails(ConvertFunction.TO_COLOR_INT, "red", IllegalArgumentException.class);
    }

    @Test
    public void errorTextBuilders() {
        // Both builders start with " - ". Only a KeyedException adds its key and a colon before
        // the message; any other exception gives just its message, the same as FORMAT_MESSAGE.
        assertEquals(" - card: bad json", ConvertFunction.FORMAT_ERROR_WITH_CAUSE.invoke(new KeyedException("card", "bad json", null)));
        assertEquals(" - oops", ConvertFunction.FORMAT_ERROR_WITH_CAUSE.invoke(new IllegalStateException("oops")));
        assertEquals(" - oops", ConvertFunction.FORMAT_MESSAGE.invoke(new IllegalStateException("oops")));
        // A parameter flagged true as its second argument gets "vararg " before its type name.
        assertEquals("vararg Number", ConvertFunction.FORMAT_PARAMETER.invoke(new Parameter(DataType.NUMBER, true)));
        assertEquals("String", ConvertFunction.FORMAT_PARAMETER.invoke(new Parameter(DataType.STRING, false)));
        // CARD_IDS_ERROR throws its SQLException instead of returning it, and joins the ids with
        // ", ".
        try {
            ConvertFunction.CARD_IDS_ERROR.invoke(Arrays.asList("a", "b"));
            fail();
        } catch (SQLException e) {
            assertEquals("Insertion failed for cards with ids: a, b", e.getMessage());
        }
    }

    @Test
    public void loggingTaskWarnsOfAFailure() {
        LoggingTask task = new LoggingTask(Runnable::run, "-log", 0);
        RuntimeException error = new IllegalStateException("boom");
        task.onError(error);
        // The warning goes to the "BaseFunction" tag at WARN level and carries the same exception
        // object that was passed in.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("BaseFunction").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals(error, item.throwable);
    }
}
