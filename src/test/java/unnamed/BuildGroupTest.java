/*
 * Robolectric tests for small Android helpers, each called directly and checked against what the
 * platform object reports back. They cover JobInfo builder options, the enabled and type rules of
 * the Mode values, field-based equality and formatting of small value types, file-name prefix
 * filtering, type tests on DRM exceptions, reflective selection of a list position, and a click
 * listener that either returns or rethrows an error it holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.net.NetworkRequest;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildGroupTest {
    /**
     * The application context that Robolectric provides, shared by every test that needs a
     * Context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jobHelperSetsApi28JobOptions() {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, "unnamed.Job"));
        JobHelper.markImportantWhileForeground(builder);
        NetworkRequest request = new NetworkRequest.Builder().build();
        JobHelper.requireNetwork(builder, request);
        // The options are read back from the built JobInfo, so the test checks what the platform
        // stored, not just what the helper called.
        JobInfo info = builder.build();
        assertTrue(info.isImportantWhileForeground());
        assertEquals(request, info.getRequiredNetwork());
    }

    @Test
    public void modeRulesFollowTheirCode() {
        assertFalse(Mode.NONE.isEnabled());
        assertFalse(Mode.NONE.allowsType(2));
        assertTrue(Mode.PARTIAL.isEnabled());
        assertFalse(Mode.PARTIAL.isFull());
        assertTrue(Mode.PARTIAL.allowsType(1));
        assertFalse(Mode.PARTIAL.allowsType(3));
        assertFalse(Mode.PARTIAL.allowsType(5));
        // PARTIAL never matches these flags, even with the last argument true, while FULL below
        // changes its answer for (3, 2) when that argument is true.
        assertFalse(Mode.PARTIAL.matchesFlags(1, 2, true));
        assertTrue(Mode.FULL.isFull());
        assertTrue(Mode.FULL.allowsType(2));
        assertFalse(Mode.FULL.allowsType(1));
        assertTrue(Mode.FULL.matchesFlags(1, 2, false));
        assertFalse(Mode.FULL.matchesFlags(3, 2, false));
        assertTrue(Mode.FULL.matchesFlags(3, 2, true));
        // Equal arguments (1, 1) do not match, even under FULL.
        assertFalse(Mode.FULL.matchesFlags(1, 1, false));
    }

    @Test
    public void valueTypesCompareByTheirFields() {
        assertEquals(new StringHeader("a"), new StringHeader("a"));
        assertNotEquals(new StringHeader("a"), new StringHeader("b"));
        assertEquals("StringHeaderFactory{value='a'}", new StringHeader("a").toString());
        assertEquals(new SpanSize(2, 3), new SpanSize(2, 3));
        assertNotEquals(new SpanSize(2, 3), new SpanSize(3, 2));
        // 31 × 2 + 3 = 65, so the hash combines the two fields in order, and swapped values give a
        // different result.
        assertEquals(65, new SpanSize(2, 3).hashCode());
        assertEquals("LayoutParams(2, 3)", new SpanSize(2, 3).toString());
    }

    @Test
    public void prefixFilterListsMatchingNamesOnly() throws Exception {
        File dir = Files.createTempDirectory("prefix").toFile();
        // The mixed-case name shows that the prefix match is case-sensitive.
        for (String name : new String[] {"cache_1", "cache_2", "Cache_3", "other"}) {
            assertTrue(new File(dir, name).createNewFile());
        }
        String[] names = dir.list(new PrefixFilenameFilter("cache_"));
        // File.list returns names in no fixed order, so they are sorted before comparing.
        Arrays.sort(names);
        assertEquals(Arrays.asList("cache_1", "cache_2"), Arrays.asList(names));
    }

    @Test
    public void drmExceptionsAreTypeTests() {
        assertTrue(DrmExceptions.isDeniedByServer(new DeniedByServerException("denied")));
        assertFalse(DrmExceptions.isDeniedByServer(new NotProvisionedException("np")));
        assertTrue(DrmExceptions.isNotProvisioned(new NotProvisionedException("np")));
        // null gives false, just as an instanceof test would.
        assertFalse(DrmExceptions.isNotProvisioned(null));
    }

    @Test
    public void reflectionSelectsAListPosition() throws Exception {
        assertTrue(AdapterViewReflector.REFLECTION_AVAILABLE);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c"}));
        // Both reflective setters are called with the same index so the list reports position 2 as
        // selected.
        AdapterViewReflector.SET_SELECTED_POSITION_INT_METHOD.invoke(list, 2);
        AdapterViewReflector.SET_NEXT_SELECTED_POSITION_INT_METHOD.invoke(list, 2);
        assertEquals(2, list.getSelectedItemPosition());
        assertNotNull(AdapterViewReflector.POSITION_SELECTOR_METHOD);
    }

    @Test
    public void errorClickListenerPrintsOrRethrows() {
        AssertionError error = new AssertionError("boom");
        // With mode 0 the listener returns normally; with mode 1 it throws back the exact instance
        // it was given.
        new ErrorClickListener(error, 0).onClick(null, 0);
        try {
            new ErrorClickListener(error, 1).onClick(null, 0);
            fail();
        } catch (AssertionError thrown) {
            assertSame(error, thrown);
        }
    }
}
