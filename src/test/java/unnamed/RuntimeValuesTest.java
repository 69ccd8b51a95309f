/*
 * Checks small runtime value types under Robolectric. A Parcel is written by hand, field by field,
 * in the exact order ParcelableOptions reads it, then rewound and parsed. Other tests fix value
 * equality and hashing, a code lookup table, a name-keyed property store, attribute parsing from
 * XML, and a listener that forwards only while a delegate is set. The parcel helpers write the
 * wire forms the reader expects, so any change to the reader's field order must be matched by the
 * writes here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Parcel;
import com.yandex.divkit.demo.R;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeValuesTest {
    /**
     * Application context, used to resolve the XML attributes in the ThemeAttrRef test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a nullable Integer as a presence marker (0 absent, 1 present), followed by the value
     * only when it is present. The reader accepts no other marker, as the rejection test shows.
     */
    private static void writeNullableInt(Parcel p, Integer v) {
        p.writeInt(v == null ? 0 : 1);
        if (v != null) {
            p.writeInt(v);
        }
    }

    /**
     * Uses the same marker scheme as writeNullableInt, but with a long payload, for the timestamp
     * fields.
     */
    private static void writeNullableLong(Parcel p, Long v) {
        p.writeInt(v == null ? 0 : 1);
        if (v != null) {
            p.writeLong(v);
        }
    }

    /**
     * Writes four ints in left, top, right, bottom order with no presence marker. Callers that
     * need an optional rect write their own marker first.
     */
    private static void writeRect(Parcel p, int l, int t, int r, int b) {
        p.writeInt(l);
        p.writeInt(t);
        p.writeInt(r);
        p.writeInt(b);
    }

    @Test
    public void parcelableOptionsReadsFieldsInParcelOrder() {
        Parcel p = Parcel.obtain();
        p.writeString("label");
        p.writeString("summary");
        p.writeString("pkg");
        // Presence marker for the start icon; the Icon's own parcel form follows directly after
        // it.
        p.writeInt(1);
        android.graphics.drawable.Icon.createWithResource("pkg", 7).writeToParcel(p, 0);
        p.writeInt(0); // no end icon
        p.writeInt(1); // visible
        writeNullableInt(p, 1); // checked = true
        p.writeInt(0); // expanded
        p.writeInt(1); // selectable
        p.writeInt(0); // removable
        // Nullable Boolean fields share the int form, where 0 reads as false and 1 as true. Seven
        // entries are written here and only the first holds a value.
        for (int i = 0; i < 7; i++) {
            writeNullableInt(p, i == 0 ? 0 : null); // locked = false, the rest null
        }
        p.writeInt(5); // five children: the fifth grows the array
        for (int i = 0; i < 5; i++) {
            // Each child rect has left equal to bottom, so child 4 is written as (4, 0, 0, 4) and
            // normalizes to (0, 0, 4, 4).
            writeRect(p, i, 0, 0, i);
        }
        p.writeInt(1); // cancelable
        // Presence marker for the extra rect.
        p.writeInt(1);
        writeRect(p, 3, 4, 1, 2); // extra, corners swapped
        writeNullableInt(p, 10); // minWidth
        writeNullableInt(p, null); // maxWidth
        // Presence marker for the float weight, which has no nullable helper.
        p.writeInt(1);
        p.writeFloat(0.5f); // weight
        writeNullableInt(p, 11); // minHeight
        writeNullableInt(p, 12); // maxHeight
        writeNullableInt(p, null); // padding
        writeNullableLong(p, 100L); // createdAt
        p.writeString("description");
        writeNullableLong(p, null); // updatedAt
        writeNullableLong(p, 300L); // expiresAt
        // List count 2, followed by its elements.
        p.writeInt(2);
        p.writeInt(21);
        p.writeInt(22); // typeIds
        writeNullableInt(p, 9); // priority
        // One property: its int value is written before its name.
        p.writeInt(1);
        p.writeInt(42);
        p.writeString("answer"); // properties
        // Presence marker, then width and height.
        p.writeInt(1);
        p.writeInt(640);
        p.writeInt(480); // dimension
        p.writeInt(0); // no thumbnail
        writeNullableInt(p, 17); // gravity
        p.writeInt(0); // no tags
        // Rewinds to the start; without this the reader would begin past the last write.
        p.setDataPosition(0);

        // The parcel is recycled right after build, so everything the options need has been read
        // by then.
        Options o = new ParcelableOptions(3, null, p).build();
        p.recycle();

        assertEquals(3, o.mode);
        assertEquals("label", o.label);
        assertEquals("summary", o.summary);
        assertEquals("description", o.description);
        assertEquals("pkg", o.packageName);
        assertEquals(7, o.startIcon.icon.getResId());
        assertNull(o.endIcon);
        assertTrue(o.visible && o.selectable && o.cancelable);
        assertFalse(o.expanded || o.removable);
        assertEquals(Boolean.TRUE, o.checked);
        // The expected false comes from the 0 written for locked in the loop; the other six fields
        // stay null.
        assertEquals(Boolean.FALSE, o.locked);
        assertNull(o.persistent);
        assertEquals(5, o.children.size());
        assertEquals(new NormalizedRect(4, 0, 0, 4), o.children.get(4));
        // Written as (3, 4, 1, 2) yet equal to (1, 2, 3, 4), because construction orders each pair
        // of corners.
        assertEquals(new NormalizedRect(1, 2, 3, 4), o.extra);
        assertEquals(Integer.valueOf(10), o.minWidth);
        assertNull(o.maxWidth);
        assertEquals(Float.valueOf(0.5f), o.weight);
        assertEquals(Integer.valueOf(12), o.maxHeight);
        assertNull(o.padding);
        assertEquals(Long.valueOf(100L), o.createdAt);
        assertNull(o.updatedAt);
        assertEquals(Long.valueOf(300L), o.expiresAt);
        assertEquals(Arrays.asList(21, 22), o.typeIds);
        assertEquals(Integer.valueOf(9), o.priority);
        assertEquals(1, o.properties.size());
        NamedValue property = (NamedValue) o.properties.get(0);
        assertEquals(42, property.value);
        assertEquals("answer", property.name);
        assertEquals(new SpanSize(640, 480), o.dimension);
        assertNull(o.thumbnail);
        assertEquals(Integer.valueOf(17), o.gravity);
        // Zero tags yields the shared empty instance, not a new list.
        assertSame(FrozenList.EMPTY, o.tags);
        assertTrue(o.entries.isEmpty());
        // children comes back read-only, so callers must copy it before changing it.
        try {
            o.children.add(NormalizedRect.EMPTY);
            fail("children must be read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void parcelMarkersOtherThanZeroOrOneAreRejected() {
        // A nullable Boolean marker of 2 at the first nullable field (checked).
        Parcel p = Parcel.obtain();
        p.writeString("a");
        p.writeString("b");
        p.writeString("c");
        // Three strings, no start icon, no end icon and visible leave the reader exactly at the
        // checked marker.
        p.writeInt(0);
        p.writeInt(0);
        p.writeInt(1);
        p.writeInt(2);
        p.setDataPosition(0);
        try {
            // The constructor alone throws, so the parcel is read during construction, not in
            // build.
            new ParcelableOptions(0, null, p);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Parcel contained unexpected marker value.", expected.getMessage());
        } finally {
            p.recycle();
        }
    }

    @Test
    public void normalizedRectNormalizesCornersAndComparesByValue() {
        // Corners are swapped on both axes; ordering each pair gives left 1, top 2, right 3,
        // bottom 4.
        NormalizedRect rect = new NormalizedRect(3, 4, 1, 2);
        assertEquals(1, rect.left);
        assertEquals(2, rect.top);
        assertEquals(3, rect.right);
        assertEquals(4, rect.bottom);
        assertEquals(new NormalizedRect(1, 2, 3, 4), rect);
        // 31810 equals ((1*31+2)*31+3)*31+4, a hash that folds left, top, right and bottom in that
        // order.
        assertEquals(31810, rect.hashCode());
        assertEquals("Rect(1, 2 - 3, 4)", rect.toString());
        assertEquals(NormalizedRect.EMPTY, new NormalizedRect(0, 0, 0, 0));
        assertNotEquals(rect, new NormalizedRect(1, 2, 3, 5));
    }

    @Test
    public void statusCodeIsFoundByItsCode() {
        // BY_CODE maps each status code to its constant. It holds six entries and code 1 is
        // absent, so a lookup can return null.
        assertSame(StatusCode.ERROR, StatusCode.BY_CODE.get(2));
        assertSame(StatusCode.SUPPRESSED, StatusCode.BY_CODE.get(7));
        assertEquals(6, StatusCode.BY_CODE.size());
        assertNull(StatusCode.BY_CODE.get(1));
    }

    @Test
    public void resourceKeyEqualityCoversAllFiveFieldsWithNulls() {
        // Null fields compare equal to null, and a difference in any one field, here the third or
        // the fifth, breaks equality.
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
        // Values live in the store under the key's name, so any key with that name reaches them.
        key.setValue(store, 5);
        // A separately made key with the same name reads the same entry.
        assertEquals(5, new PropertyKey("size").getValue(store));
        assertEquals("Prop{name='size'}", key.toString());
        // Setting null removes the entry rather than storing null, which leaves the map empty.
        key.setValue(store, null);
        assertTrue(store.values.isEmpty());
        try {
            // Reading a missing entry throws NullPointerException, with the key's name as its
            // message.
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
        // The id attribute feeds both getMinimum and getStep; the constraints attribute supplies
        // the layout id that getMaximum returns.
        ThemeAttrRef ref = new ThemeAttrRef(context, parser);
        assertEquals(R.id.render_time_view, ref.getMinimum());
        assertEquals(R.layout.div2_metadata_bottomsheet, ref.getMaximum());
        assertEquals(R.id.render_time_view, ref.getStep());
        // source is an empty list when the ref is built from XML.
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

    @Test
    public void delegatingListenerForwardsPointsWhileSet() {
        java.util.List<FloatPoint> seen = new java.util.ArrayList<>();
        DelegatingListener listener = new DelegatingListener();
        // Sent before any delegate is set, so it is dropped without error.
        listener.onEvent(new FloatPoint(1, 1));
        listener.delegate = seen::add;
        listener.onEvent(new FloatPoint(2, 3));
        // Clearing the delegate stops forwarding, so only the middle point reaches the list.
        listener.delegate = null;
        listener.onEvent(new FloatPoint(4, 5));
        assertEquals(java.util.Arrays.asList(new FloatPoint(2, 3)), seen);
    }
}
