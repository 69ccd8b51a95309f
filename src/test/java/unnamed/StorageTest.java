package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void cursorSupplierRunsTheQueryAgainOnEachGet() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE cards(layout_id TEXT NOT NULL PRIMARY KEY)");
        DatabaseWrapper wrapper = new DatabaseWrapper(db, null);
        CursorSupplier supplier = new CursorSupplier(wrapper, d -> ((DatabaseWrapper) d).database.rawQuery("SELECT * FROM cards", null));

        Cursor before = (Cursor) supplier.get();
        assertEquals(0, before.getCount());
        db.execSQL("INSERT INTO cards(layout_id) VALUES (?)", new Object[]{"a"});
        Cursor after = (Cursor) supplier.get();
        assertNotSame(before, after);
        assertEquals(1, after.getCount());

        CursorSupplier broken = new CursorSupplier(wrapper, d -> ((DatabaseWrapper) d).database.rawQuery("SELECT * FROM missing", null));
        assertThrows(SQLiteException.class, broken::get);
        db.close();
    }

    @Test
    public void cardStorageLoadsChecksAndMigrates() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        DivStorageHelper storage = new DivStorageHelper(app, "t");
        MigratingDbHelper open = (MigratingDbHelper) ((DatabaseAccessTracker) ((ComponentPack) storage.first).tracker).openHelper;
        SQLiteDatabase db = open.getWritableDatabase();
        db.execSQL("INSERT INTO cards VALUES (?, ?, ?, ?)", new Object[]{"c1", "{\"a\":1}".getBytes(), null, "g1"});
        db.execSQL("INSERT INTO template_references VALUES (?, ?, ?)", new Object[]{"g1", "t1", "h1"});
        List cards = storage.loadCards(Collections.singleton("c1"));
        KeyedEntry entry = (KeyedEntry) cards.get(0);
        assertEquals("g1", entry.key);
        assertEquals(1, ((StoredCard) entry.value).divData.optInt("a"));
        assertTrue(storage.hasCardInGroup("c1", "g1"));
        assertFalse(storage.hasCardInGroup("c1", "g2"));
        assertTrue(storage.hasTemplate("t1"));
        assertFalse(storage.hasTemplate("t2"));
        // The storage closes the database after each use.
        db = open.getWritableDatabase();
        List refs = DivStorageHelper.readTemplateReferences(db.rawQuery("SELECT * FROM template_references", null));
        assertEquals("h1", ((TemplateReference) refs.get(0)).templateHash);
        db.execSQL("INSERT INTO cards VALUES (?, ?, ?, ?)", new Object[]{"bad", null, null, "g1"});
        assertThrows(DivStorageException.class, () -> storage.loadCards(Collections.singleton("bad")));

        // 2 -> 3 keeps the cards and adds raw_json; 1 -> 3 has no migration and re-creates.
        for (int from = 2; from >= 1; from--) {
            String name = "v" + from + "-div-storage.db";
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
            old.execSQL("CREATE TABLE cards(layout_id TEXT NOT NULL PRIMARY KEY, card_data BLOB, metadata BLOB, group_id TEXT NOT NULL)");
            old.execSQL("INSERT INTO cards VALUES ('c', '{}', NULL, 'g')");
            old.setVersion(from);
            old.close();
            DivStorageHelper migrated = new DivStorageHelper(app, "v" + from);
            SQLiteDatabase now = ((MigratingDbHelper) ((DatabaseAccessTracker) ((ComponentPack) migrated.first).tracker).openHelper).getWritableDatabase();
            assertEquals(3, now.getVersion());
            assertEquals(0, now.rawQuery("SELECT * FROM raw_json", null).getCount());
            assertEquals(from == 2 ? 1 : 0, migrated.loadCards(Collections.emptySet()).size());
        }
    }

    @Test
    public void requestBuilderMediaFactoriesAndSubtitles() {
        DivStorageHelper request = new DivStorageHelper(19);
        assertThrows(IllegalStateException.class, request::buildRequest);
        request.first = new HttpAddress(okhttp3.HttpUrl.get("https://h.test/a"));
        request.addHeader("X", "1");
        request.addHeader("Y", "2");
        request.removeHeader("Y");
        request.setCacheControl(new CacheDirectives(new okhttp3.CacheControl.Builder().noCache().build()));
        assertThrows(IllegalArgumentException.class, () -> request.setRequestMethod("POST", null));
        request.setRequestMethod("PUT", new HttpBody(okhttp3.RequestBody.create(new byte[0], null)));
        HttpRequest built = request.buildRequest();
        assertEquals("PUT", built.method);
        assertEquals("1", built.headers.headers.get("X"));
        assertEquals(null, built.headers.headers.get("Y"));
        assertEquals("no-cache", built.headers.headers.get("Cache-Control"));

        DivStorageHelper media = new DivStorageHelper(new ExtractorSettings(new String[0]));
        assertTrue(media.createMediaSourceFactory(0).get() instanceof com.google.android.exoplayer2.source.dash.DashMediaSource.Factory);
        assertTrue(media.createMediaSourceFactory(2).get() instanceof com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory);
        assertTrue(media.createMediaSourceFactory(3).get() instanceof com.google.android.exoplayer2.source.rtsp.RtspMediaSource.Factory);
        assertTrue(media.createMediaSourceFactory(4).get() instanceof com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory);
        assertTrue(media.createMediaSourceFactory(1) == media.createMediaSourceFactory(1));
        assertEquals(null, media.createMediaSourceFactory(9));

        // <p begin=1 end=3>a <span begin=2 end=3>b</span></p>, region r.
        TimedTextNode body = new TimedTextNode("body", null, TimedTextNode.UNSET, TimedTextNode.UNSET, "r", null, null);
        TimedTextNode p = new TimedTextNode("p", null, 1, 3, "", null, null);
        TimedTextNode span = new TimedTextNode("span", null, 2, 3, "", null, null);
        body.children.add(p);
        p.children.add(new TimedTextNode(null, "a  ", TimedTextNode.UNSET, TimedTextNode.UNSET, "", null, null));
        p.children.add(span);
        span.children.add(new TimedTextNode(null, "b", TimedTextNode.UNSET, TimedTextNode.UNSET, "", null, null));
        java.util.HashMap regions = new java.util.HashMap();
        regions.put("r", new CueRegion("r", 0.1f, 0.2f, 0, 0, 0.5f, 0.5f, 1, 0.05f, 0));
        DivStorageHelper ttml = new DivStorageHelper(body, new java.util.HashMap(), regions, new java.util.HashMap());
        assertEquals(3, ttml.size());
        assertEquals(2, ttml.getItem(1));
        // The index of the first event strictly after the time.
        assertEquals(0, ttml.findIndexOf(0));
        assertEquals(2, ttml.findIndexOf(2));
        assertEquals(-1, ttml.findIndexOf(3));
        assertEquals("a", ((TextCue) ttml.buildSpannedTextItems(1).get(0)).text.toString());
        assertEquals("a b", ((TextCue) ttml.buildSpannedTextItems(2).get(0)).text.toString());
        assertTrue(ttml.buildSpannedTextItems(3).isEmpty());
    }

    @Test
    public void sightActionsPreloadLoggingAndMarkupSpans() {
        List<String> log = new java.util.ArrayList<>();
        java.util.Map<Expression, Callback> observers = new java.util.HashMap<>();
        ExpressionResolver resolver = new ExpressionResolver() {
            public Object get(Expression e) { return null; }
            public SubscriptionHandle subscribe(Expression e, Callback c) {
                observers.put(e, c);
                return () -> log.add("closed " + e.rawValue);
            }
        };
        DivStorageHelper sight = new DivStorageHelper((ComponentProvider) (a, b, c, d, t) -> log.add("on " + ((DivTrigger) t).logId),
                (ComponentProvider) (a, b, c, d, t) -> log.add("off " + ((DivTrigger) t).logId));
        DivTrigger t1 = new DivTrigger("t1", new Expression("k", "e1", null, null, null, null));
        DivTrigger t2 = new DivTrigger("t2", new Expression("k", "e2", null, null, null, null));
        android.view.View view = new android.view.View(org.robolectric.RuntimeEnvironment.getApplication());
        sight.bindViewActions(null, null, resolver, view, java.util.Arrays.asList(t1, t2));
        observers.get(t1.enabled).invoke(true);
        observers.get(t2.enabled).invoke(false);
        sight.bindViewActions(null, null, resolver, view, java.util.Arrays.asList(t2));
        sight.cancelSubscription(t2);
        sight.cancelSubscription(t2);
        assertEquals(java.util.Arrays.asList("on t1", "off t2", "closed e1", "closed e2"), log);

        boolean[] finished = {true};
        LoadReference ref = new DivStorageHelper(1).observeBindings(new BlankElement(null), resolver, new LoadCallback() {
            public void onContinueLoadingRequested(Object source) { }
            public void onFinished(boolean hadErrors) { finished[0] = hadErrors; }
        });
        assertFalse(finished[0]);
        assertTrue(ref != null);

        // Parse errors carry the template id, unless the environment's filter takes them.
        ComponentPack parser = new ComponentPack(org.robolectric.RuntimeEnvironment.getApplication(), "p", null, null);
        parser.environment = new ParsingEnvironment(() -> (FailureFilter) f -> "skip".equals(f.key));
        List<String> errors = new java.util.ArrayList<>();
        ParsingErrorLogger listener = new ParsingErrorLogger() {
            public void onFailure(Exception e) { errors.add(((ParsingFailure) e).templateId + ":" + e.getMessage()); }
            public void onFailureWithMessage(Exception e, String m) { errors.add(((ParsingFailure) e).templateId + ":" + m); }
        };
        new DivStorageHelper("tpl", "key", null, parser, listener, 30).onFailure(new Exception("bad"));
        new DivStorageHelper("tpl", "key", null, parser, listener, 30).onFailureWithMessage(new Exception("bad"), "msg");
        new DivStorageHelper("tpl", "skip", null, parser, listener, 30).onFailure(new Exception("bad"));
        assertEquals(java.util.Arrays.asList("tpl:bad", "tpl:msg"), errors);

        // A handled node gets its factory's span over the text it appended; others visit children.
        SpanFactoryRegistry registry = new SpanFactoryRegistry();
        registry.factories.put(MarkupNode.class, (SpanFactory) (config, props) -> "bold");
        DivStorageHelper config = new DivStorageHelper(new MarkdownConfig(null, null, null, null, registry));
        SpanBuilder out = new SpanBuilder();
        class Text extends MarkupNode { }
        java.util.Map handlers = new java.util.HashMap();
        handlers.put(Text.class, (NodeVisitor) (v, n) -> { v.ensureTrailingNewline(); ((SpanBuilder) v.third).text.append("ab"); });
        handlers.put(MarkupNode.class, (NodeVisitor) (v, n) -> { int start = v.getTextLength(); v.dispatchMutationChain(n); v.insertSpan(n, start); });
        DivStorageHelper visitor = new DivStorageHelper(config, new RenderProps(), out, handlers, new LineBreakPolicy(), 30);
        MarkupNode root = new MarkupNode();
        root.firstChild = new Text();
        root.firstChild.next = new Text();
        root.accept(visitor);
        assertEquals("ab\nab", out.text.toString());
        assertEquals(java.util.Arrays.asList("bold", 0, 5), java.util.Arrays.asList((Object[]) out.spans.get(0)));
    }

    @Test
    public void inputLabelAlignmentAndTwoWayBinding() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        DivView divView = new DivView(app);
        DivDiagnostics diagnostics = new DivDiagnostics();
        DivStorageHelper binder = new DivStorageHelper(null, null, null, null, diagnostics, 8);
        android.widget.FrameLayout root = new android.widget.FrameLayout(app);
        DivTextView input = new DivTextView(app);
        input.setId(7);
        android.widget.TextView label = new android.widget.TextView(app);
        label.setId(divView.getViewComponent$div_release().getViewIdProvider().getViewId("lbl"));
        root.addView(input);
        root.addView(label);
        root.layout(0, 0, 100, 100);
        LabelBinding binding = new LabelBinding(new kotlin.text.Regex("\\d+"), "lbl", "valid");
        DivStorageHelper.applyLabelFor(binder, binding, "ab", input, divView, null);
        assertEquals("false", divView.variables.get("valid"));
        assertEquals(7, label.getLabelFor());
        DivStorageHelper.applyLabelFor(binder, binding, "12", input, divView, null);
        assertEquals("true", divView.variables.get("valid"));
        assertEquals(-1, label.getLabelFor());
        // A missing label is reported, at once or after the input's next layout.
        ErrorCollector errors = diagnostics.getErrorCollector(null, null);
        DivStorageHelper.applyLabelFor(binder, new LabelBinding(binding.condition, "nope", "v"), "1", input, divView, null);
        DivTextView detached = new DivTextView(app);
        DivStorageHelper.applyLabelFor(binder, new LabelBinding(binding.condition, "nope", "v"), "1", detached, divView, null);
        assertEquals(1, errors.errors.size());
        detached.layout(0, 0, 10, 10);
        assertEquals(2, errors.errors.size());

        DivStorageHelper.applyTextAlignment(input, HorizontalAlignment.CENTER, null);
        assertEquals(android.view.View.TEXT_ALIGNMENT_CENTER, input.getRawTextAlignment());
        DivStorageHelper.applyTextAlignment(input, HorizontalAlignment.END, null);
        assertEquals(android.view.View.TEXT_ALIGNMENT_VIEW_END, input.getRawTextAlignment());
        DivStorageHelper.applyTextAlignment(input, null, null);
        assertEquals(android.view.View.TEXT_ALIGNMENT_VIEW_START, input.getRawTextAlignment());

        // Input text reaches the variable only when it differs from the current value.
        DivStorageHelper twoWay = new DivStorageHelper("old", new ValueUpdate("x", "old"), new VariableDeclaration(null, "text"), divView, null, 30);
        twoWay.onValueChanged("old");
        twoWay.onValueChanged(null);
        assertEquals(null, divView.variables.get("text"));
        twoWay.onValueChanged("new");
        assertEquals("new", divView.variables.get("text"));
    }
}
