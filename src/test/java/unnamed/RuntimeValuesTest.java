package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.yandex.divkit.demo.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeValuesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statusCodeIsFoundByItsCode() {
        assertSame(StatusCode.ERROR, StatusCode.BY_CODE.get(2));
        assertSame(StatusCode.SUPPRESSED, StatusCode.BY_CODE.get(7));
        assertEquals(6, StatusCode.BY_CODE.size());
        assertNull(StatusCode.BY_CODE.get(1));
    }

    @Test
    public void resourceKeyEqualityCoversAllFiveFieldsWithNulls() {
        ResourceKey key = new ResourceKey("n", "1", null, "android", null);
        assertEquals(key, new ResourceKey("n", "1", null, "android", null));
        assertEquals(key.hashCode(), new ResourceKey("n", "1", null, "android", null).hashCode());
        assertNotEquals(key, new ResourceKey("n", "1", "en", "android", null));
        assertNotEquals(key, new ResourceKey("n", "1", null, "android", "v"));
        assertEquals(486695567, new ResourceKey(null, null, null, null, null).hashCode());
    }

    @Test
    public void propertyKeyReadsAndWritesItsStoreEntry() {
        PropertyStore store = new PropertyStore();
        PropertyKey key = new PropertyKey("size");
        key.setValue(store, 5);
        // A separately made key with the same name reads the same entry.
        assertEquals(5, new PropertyKey("size").getValue(store));
        assertEquals("Prop{name='size'}", key.toString());
        key.setValue(store, null);
        assertTrue(store.values.isEmpty());
        try {
            key.getValue(store);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("size", expected.getMessage());
        }
    }

    @Test
    public void themeAttrRefReadsIdAndConstraintsLayoutFromXml() {
        XmlResourceParser parser = (XmlResourceParser) Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.id, "@id/render_time_view")
                .addAttribute(R.attr.constraints, "@layout/div2_metadata_bottomsheet")
                .build();
        ThemeAttrRef ref = new ThemeAttrRef(context, parser);
        assertEquals(R.id.render_time_view, ref.getMinimum());
        assertEquals(R.layout.div2_metadata_bottomsheet, ref.getMaximum());
        assertEquals(R.id.render_time_view, ref.getStep());
        assertTrue(((List) ref.source).isEmpty());

        // Without the constraints attribute the layout stays -1 and nothing is inflated.
        ThemeAttrRef bare = new ThemeAttrRef(context, (XmlResourceParser) Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.id, "@id/render_time_view").build());
        assertEquals(-1, bare.getMaximum());

        // An id of -1 is resolved through the source.
        ThemeAttrRef unresolved = new ThemeAttrRef(0);
        unresolved.minResId = -1;
        unresolved.source = (IdSource) () -> 99;
        assertEquals(99, unresolved.getStep());
    }
}
