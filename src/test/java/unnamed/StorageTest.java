/*
 * Exercises the many roles of DivStorageHelper, each chosen by a different constructor, against
 * real Android and library objects under Robolectric. The roles are SQLite card storage and schema
 * migration, HTTP request building, media source factories by content type, timed-text cues,
 * visibility-trigger subscriptions and parse-error filtering. They also cover input labels, a
 * WebSocket editor link over TLS, registries, font requests, lazy view models, input styling,
 * markdown spans and video caching. Tests share nothing but the application context. The WebSocket
 * test pairs a local TLS server thread with the client through one blocking queue.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.*;
import android.view.View;
import android.graphics.Typeface;
import android.graphics.drawable.*;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

import java.util.*;
import java.io.*;
import java.net.*;
import java.security.*;
import java.util.concurrent.*;
import javax.net.ssl.*;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void cursorSupplierRunsTheQueryAgainOnEachGet() {
        // An in-memory database, so nothing touches disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE cards(layout_id TEXT NOT NULL PRIMARY KEY)");
        DatabaseWrapper wrapper = new DatabaseWrapper(db, null);
        CursorSupplier supplier = new CursorSupplier(wrapper, d -> ((DatabaseWrapper) d).database.rawQuery("SELECT * FROM cards", null));

        // Every get runs the query again, so rows inserted later appear in a fresh cursor and not
        // in the old one.
        Cursor before = (Cursor) supplier.get();
        assertEquals(0, before.getCount());
        db.execSQL("INSERT INTO cards(layout_id) VALUES (?)", new Object[]{"a"});
        Cursor after = (Cursor) supplier.get();
        assertNotSame(before, after);
        assertEquals(1, after.getCount());

        // Building the supplier does not run the query; the missing table fails only on get.
        CursorSupplier broken = new CursorSupplier(wrapper, d -> ((DatabaseWrapper) d).database.rawQuery("SELECT * FROM missing", null));
        assertThrows(SQLiteException.class, broken::get);
        db.close();
    }

    final Application app = RuntimeEnvironment.getApplication();

    static SQLiteDatabase open(DivStorageHelper s) {
        // Reaches through the helper's components to its open helper, whose writable database
        // carries the storage's schema.
        return ((MigratingDbHelper) ((DatabaseAccessTracker) ((ComponentPack) s.first).tracker).openHelper).getWritableDatabase();
    }

    @Test
    public void cardStorageAndMigration() {
        DivStorageHelper st = new DivStorageHelper(app, "t");
        SQLiteDatabase db = open(st);
        // Rows are positional: layout id, JSON, a null column and group id. template_references
        // takes group, template id and hash.
        db.execSQL("INSERT INTO cards VALUES ('c1', '{\"a\":1}', NULL, 'g1')");
        db.execSQL("INSERT INTO template_references VALUES ('g1', 't1', 'h1')");
        // Each loaded entry pairs the group id with a StoredCard whose JSON has been parsed,
        // giving "g1 1".
        KeyedEntry e = (KeyedEntry) st.loadCards(singleton("c1")).get(0);
        assertEquals("g1 1", e.key + " " + ((StoredCard) e.value).divData.opt("a"));
        assertTrue(st.hasCardInGroup("c1", "g1") && !st.hasCardInGroup("c1", "g2"));
        assertTrue(st.hasTemplate("t1") && !st.hasTemplate("t2"));
        db = open(st); // the storage closes it after each use
        List refs = DivStorageHelper.readTemplateReferences(db.rawQuery("SELECT * FROM template_references", null));
        assertEquals("h1", ((TemplateReference) refs.get(0)).templateHash);
        // A card with null JSON cannot be parsed, and the whole load fails with
        // DivStorageException.
        db.execSQL("INSERT INTO cards VALUES ('bad', NULL, NULL, 'g1')");
        assertThrows(DivStorageException.class, () -> st.loadCards(singleton("bad")));
        // 2 -> 3 keeps cards and adds raw_json; 1 -> 3 has no migration and re-creates.
        for (int v = 2; v >= 1; v--) {
            // Helper name "vN" maps to the file vN-div-storage.db, so the helper built below opens
            // the database prepared here.
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v" + v + "-div-storage.db"), null);
            DivStorageHelper.createTables(new DatabaseWrapper(old, null));
            old.execSQL("INSERT INTO cards VALUES ('c', '{}', NULL, 'g')");
            // Dropping raw_json and lowering the version imitates an older schema. After
            // reopening, raw_json exists and is empty in both cases.
            old.execSQL("DROP TABLE raw_json");
            old.setVersion(v);
            old.close();
            DivStorageHelper m = new DivStorageHelper(app, "v" + v);
            assertEquals(0, open(m).rawQuery("SELECT * FROM raw_json", null).getCount());
            // An empty id set loads every card. Version 2 keeps its one card and version 1 keeps
            // none, hence v - 1.
            assertEquals(v - 1, m.loadCards(new HashSet()).size());
        }
    }

    @Test
    public void requestMediaFactoriesAndSubtitles() {
        DivStorageHelper rq = new DivStorageHelper(19);
        // Until first holds an address, building fails.
        assertThrows(IllegalStateException.class, rq::buildRequest);
        rq.first = new HttpAddress(okhttp3.HttpUrl.get("https://h.test/a"));
        rq.addHeader("X", "1");
        // The header is removed again, so only cache-control is left in the built headers.
        rq.removeHeader("X");
        rq.setCacheControl(new CacheDirectives(new okhttp3.CacheControl.Builder().noCache().build()));
        rq.setRequestMethod("PUT", new HttpBody(okhttp3.RequestBody.create(new byte[0], null)));
        HttpRequest r = rq.buildRequest();
        assertEquals("PUT {cache-control=[no-cache]}", r.method + " " + r.headers.headers.toMultimap());

        DivStorageHelper media = new DivStorageHelper(new ExtractorSettings(new String[0]));
        // Content type 0 yields a DASH factory, 3 an RTSP one, 4 a progressive one using the
        // helper's own extractor settings, and 9 no factory at all.
        assertTrue(media.createMediaSourceFactory(0).get() instanceof DashMediaSource.Factory);
        assertSame(media.first, ((ProgressiveMediaSource.Factory) media.createMediaSourceFactory(4).get()).extractors);
        assertTrue(media.createMediaSourceFactory(3).get() instanceof RtspMediaSource.Factory);
        assertEquals(null, media.createMediaSourceFactory(9));

        // p[1,3) in region r > ("a  ", span[2,3) > "b")
        long u = TimedTextNode.UNSET;
        TimedTextNode p = new TimedTextNode("p", null, 1, 3, "r", null, null), span = new TimedTextNode("span", null, 2, 3, "", null, null);
        p.children.addAll(asList(new TimedTextNode(null, "a  ", u, u, "", null, null), span));
        span.children.add(new TimedTextNode(null, "b", u, u, "", null, null));
        HashMap regions = new HashMap(Map.of("r", new CueRegion("r", 0, 0, 0, 0, 0, 0, 1, 0, 0)));
        DivStorageHelper tt = new DivStorageHelper(p, new HashMap(), regions, new HashMap());
        // Event times are 1, 2 and 3, so size is 3 and item 1 is 2. findIndexOf(2) gives 2, and
        // findIndexOf(3) gives -1 because no event follows 3.
        assertEquals("3 2 2 -1", tt.size() + " " + tt.getItem(1) + " " + tt.findIndexOf(2) + " " + tt.findIndexOf(3));
        // At time 2 both p and span are active; the two trailing spaces shrink to one, so "a  "
        // and "b" join as "a b".
        assertEquals("a b", ((TextCue) tt.buildSpannedTextItems(2).get(0)).text.toString());
        // No cue remains at time 3, so p's end time is exclusive.
        assertTrue(tt.buildSpannedTextItems(3).isEmpty());
    }

    @Test
    public void sightActionsPreloadAndParseErrorLogging() {
        List<Object> log = new ArrayList<>();
        Map<Expression, Callback> obs = new HashMap<>();
        ExpressionResolver res = new ExpressionResolver() {
            // get returns null for every expression, so each trigger's first value counts as off.
            public Object get(Expression e) { return null; }
            public SubscriptionHandle subscribe(Expression e, Callback c) {
                obs.put(e, c);
                // The handle logs x plus the expression's raw value when released, showing which
                // trigger was let go.
                return () -> log.add("x" + e.rawValue);
            }
        };
        // The two providers run when a trigger turns on and off; here they only log.
        DivStorageHelper sight = new DivStorageHelper((ComponentProvider) (a, b, c, d, t) -> log.add("on"), (ComponentProvider) (a, b, c, d, t) -> log.add("off"));
        DivTrigger t1 = new DivTrigger("t1", new Expression("k", "1", null, null, null, null)), t2 = new DivTrigger("t2", new Expression("k", "2", null, null, null, null));
        View view = new View(app);
        sight.bindViewActions(null, null, res, view, asList(t1, t2));
        // Drives the captured callbacks directly: t1 turns on and t2 stays off.
        obs.get(t1.enabled).invoke(true);
        obs.get(t2.enabled).invoke(false);
        // Binding again with only t2 releases t1's subscription, logging x1. cancelSubscription
        // then releases t2, logging x2.
        sight.bindViewActions(null, null, res, view, asList(t2));
        sight.cancelSubscription(t2);
        // A blank element has nothing to load, so the callback reports onFinished(false).
        new DivStorageHelper(1).observeBindings(new BlankElement(null), res, new LoadCallback() {
            public void onContinueLoadingRequested(Object source) { }
            public void onFinished(boolean hadErrors) { log.add(hadErrors); }
        });
        // Each trigger first gets its value now (null: off), then its changes.
        assertEquals(asList("off", "off", "on", "off", "x1", "x2", false), log);

        // Parse errors carry the template id, unless the environment's filter takes them.
        ComponentPack parser = new ComponentPack(app, "p", null, null);
        // The filter takes failures whose key is "skip", so only the first of the two calls below
        // reaches the sink.
        parser.environment = new ParsingEnvironment(() -> (FailureFilter) f -> "skip".equals(f.key));
        log.clear();
        ParsingErrorLogger sink = new ParsingErrorLogger() {
            public void onFailure(Exception e) { log.add(((ParsingFailure) e).templateId + e.getMessage()); }
        };
        // The sink gets a ParsingFailure carrying template id "t" and the original message, hence
        // "tE".
        new DivStorageHelper("t", "k", null, parser, sink, 30).onFailure(new Exception("E"));
        new DivStorageHelper("t", "skip", null, parser, sink, 30).onFailure(new Exception("E"));
        assertEquals(asList("tE"), log);
    }

    @Test
    public void inputLabelAndAlignment() {
        DivView dv = new DivViewFacade(new DivContextWrapper(Robolectric.buildActivity(android.app.Activity.class).get(), new DivConfig(), null), null, 6);
        DivStorageHelper b = new DivStorageHelper(null, null, null, null, new ValueWrapper(25, new DivDiagnostics()), 8);
        android.widget.FrameLayout root = new android.widget.FrameLayout(app);
        DivTextView input = new DivTextView(app);
        input.setId(7);
        View label = new View(app);
        // The label gets the id the view component assigns to "lbl", which is how applyLabelFor
        // finds it.
        label.setId(dv.getViewComponent$div_release().getViewIdProvider().getViewId("lbl"));
        root.addView(input);
        root.addView(label);
        root.layout(0, 0, 9, 9);
        LabelBinding lb = new LabelBinding(new kotlin.text.Regex("\\d+"), "lbl", "ok");
        // "ab" does not match \d+, so variable ok is set to false, and the label is pointed at
        // input id 7.
        DivStorageHelper.applyLabelFor(b, lb, "ab", input, dv, null);
        assertEquals("false 7", dv.variables.get("ok") + " " + label.getLabelFor());
        // END maps to VIEW_END, so the alignment follows the layout direction.
        DivStorageHelper.applyTextAlignment(input, HorizontalAlignment.END, null);
        assertEquals(View.TEXT_ALIGNMENT_VIEW_END, input.getRawTextAlignment());
    }

    /**
     * Reads one header line byte by byte, dropping carriage returns.
     */
    static String line(InputStream in) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) if (c != '\r') b.append((char) c);
        return b.toString();
    }

    /**
     * Serves one WebSocket upgrade. It records the request headers in got, then answers 101 with
     * the accept value: the Base64 SHA-1 of the client key plus the handshake GUID.
     */
    static Socket upgrade(ServerSocket server, BlockingQueue<Object> got) throws Exception {
        Socket s = server.accept();
        InputStream in = s.getInputStream();
        String key = null, req = "", l;
        // 18 is the length of "Sec-WebSocket-Key:", so substring keeps only the key.
        while (!(l = line(in)).isEmpty()) { req += l + "\n"; if (l.startsWith("Sec-WebSocket-Key:")) key = l.substring(18).trim(); }
        got.add(req);
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes()));
        s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes());
        return s;
    }

    @Test
    public void editorSocket() throws Exception {
        File ks = File.createTempFile("key", ".p12");
        ks.delete();
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks.getPath(), "-storepass", "secret", "-keypass", "secret", "-storetype", "PKCS12", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1").start().waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(ks), "secret".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(store, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        // The same store backs both the key and trust managers, so client and server in one
        // context trust the self-signed certificate.
        tmf.init(store);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 picks a free port; the socket is bound to loopback with a backlog of 1.
        ServerSocket server = ctx.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        BlockingQueue<Object> got = new LinkedBlockingQueue<>();
        new Thread(() -> { try (Socket s = upgrade(server, got)) {
            InputStream in = s.getInputStream();
            // The first byte holds the FIN bit and opcode. The low seven bits of the second byte
            // give the length, which is enough for payloads under 126 bytes.
            int b0 = in.read(), len = in.read() & 0x7f;
            byte[] mask = in.readNBytes(4), p = in.readNBytes(len);
            // Client frames are masked; XOR with the four-byte key, cycled, recovers the text.
            for (int i = 0; i < len; i++) p[i] ^= mask[i % 4];
            got.add(b0 + " " + new String(p));
            try (Socket s2 = upgrade(server, got)) {
                got.add(in.read()); // the first socket is closed once the second one is up
                // The header announces a five-byte text payload that never arrives, so the client
                // hits end of stream when the socket closes after the sleep.
                s2.getOutputStream().write(new byte[]{(byte) 0x81, 5}); // a frame cut short
                s2.getOutputStream().flush();
                Thread.sleep(2000);
            }
        } catch (Exception e) { got.add(e); } }).start();
        SocketSettings settings = new SocketSettings();
        settings.socketFactories.sslContext = ctx;
        settings.connectionTimeout = 5000;
        DivStorageHelper ed = new DivStorageHelper(settings, new DivDiagnostics());
        ((SocketListener) ed.fourth).errorCallback = e -> got.add(e);
        // Sending before any connection fails.
        assertThrows(IllegalStateException.class, () -> ed.sendMessage("t", new JSONObject()));
        // This URL, unlike the later ones, is rejected before any connection is made.
        assertThrows(IllegalArgumentException.class, () -> ed.connectToEditor("https://127.0.0.1/x"));
        ed.connectToEditor("https://127.0.0.1:" + server.getLocalPort() + "/x?uuid=u");
        ed.sendMessage("t", new JSONObject().put("a", 1));
        String req = (String) got.poll(5, TimeUnit.SECONDS);
        assertTrue(req, req.startsWith("GET /x?uuid=u HTTP/1.1\n") && req.contains("Connection: Upgrade") && req.contains("Upgrade: websocket") && req.contains("Sec-WebSocket-Version: 13"));
        // 129 is 0x81, a final text frame; the message wraps the payload together with its type.
        assertEquals("129 {\"type\":\"t\",\"message\":{\"a\":1}}", got.poll(5, TimeUnit.SECONDS));
        ed.connectToEditor("https://127.0.0.1:" + server.getLocalPort() + "/y?uuid=u");
        assertTrue(((String) got.poll(5, TimeUnit.SECONDS)).startsWith("GET /y?uuid=u"));
        assertEquals(-1, got.poll(5, TimeUnit.SECONDS));
        // The cut-short frame reaches the error callback as EndOfStreamException.
        assertTrue(got.poll(5, TimeUnit.SECONDS) instanceof EndOfStreamException);
    }

    /**
     * A bare view model that the lazy factory can build and count.
     */
    public static class M extends ViewModelBase { }

    @Test
    public void registryFontRequestAndLazyModel() {
        ComponentRegistryBuilder rb = new ComponentRegistryBuilder();
        DivStorageHelper reg = new DivStorageHelper(rb);
        FetcherFactory f = new FetcherFactory() { };
        // registerHandler stores its factory-class pair in fourth, and registerFactory stores its
        // pair in second.
        reg.registerHandler(f, String.class);
        reg.registerFactory(null, Long.class);
        assertEquals(asList(new ValuePair(f, String.class)), reg.fourth);
        assertEquals(asList(new ValuePair(null, Long.class)), reg.second);
        DivStorageHelper font = new DivStorageHelper("a", "p", "q", asList(asList(new byte[]{1})));
        // fifth is the authority, package and query joined by hyphens.
        assertEquals("a-p-q", font.fifth);
        // The certificate byte 1 appears Base64-encoded with a trailing newline.
        assertEquals("FontRequest {mProviderAuthority: a, mProviderPackage: p, mQuery: q, mCertificates: [ \"AQ==\n\" ]}mCertificatesArray: 0", font.toString());
        // A null package is refused at construction.
        assertThrows(NullPointerException.class, () -> new DivStorageHelper("a", null, "q", asList()));
        ViewModelRegistry store = new ViewModelRegistry();
        kotlin.reflect.KClass k = kotlin.jvm.JvmClassMappingKt.getKotlinClass(M.class);
        int[] made = {0};
        ModelFactory mf = c -> { made[0]++; return new M(); };
        DivStorageHelper lazy = new DivStorageHelper(k, () -> store, () -> mf, () -> EmptyExtras.INSTANCE);
        // The first getValue builds the model through the factory and later calls return the
        // stored one, so the factory runs once.
        Object m = lazy.getValue();
        assertSame(m, lazy.getValue());
        assertEquals(1, made[0]);
    }

    @Test
    public void inputBackgroundBorderTypeface() {
        DivTextView tv = new DivTextView(app);
        // Family "m" resolves to MONOSPACE. The fallback gives SERIF for weight 700 and null for
        // any other weight.
        TaggedHolder f = new TaggedHolder(Collections.singletonMap("m", (TypefaceSource) w -> Typeface.MONOSPACE), 27, (TypefaceSource) w -> w == 700 ? Typeface.SERIF : null);
        DivStorageHelper in = new DivStorageHelper(new Environment(null, null, null, null), f, null, null, null, 8);
        BindingContext ctx = new BindingContext(null, null);
        Drawable nat = tv.getNativeBackground$div_release();
        assertNotNull(nat);
        DivTextModel rd = new DivTextModel(new BackgroundModel(new Expression(0xFFFF0000)), new Expression(0xFF0000FF), new Expression("m"), new Expression(FontWeight.BOLD), null);
        // A colored background with a border keeps the native background and puts a
        // GradientDrawable in the foreground.
        in.applyBackground(tv, ctx, rd, null);
        assertSame(nat, tv.getBackground());
        assertTrue(tv.getForeground() instanceof GradientDrawable);
        DivTextModel pl = new DivTextModel(new BackgroundModel(new Expression(0)), null, null, new Expression(FontWeight.LIGHT), new Expression(700L));
        // With rd as the previous model, a zero color clears the background entirely.
        in.applyBackground(tv, ctx, pl, rd);
        assertNull(tv.getBackground());
        // A known family wins over the weight.
        in.applyTypeface(tv, rd, null);
        assertSame(Typeface.MONOSPACE, tv.getTypeface());
        // With no family, the numeric weight 700 goes to the fallback, which returns SERIF.
        in.applyTypeface(tv, pl, null);
        assertSame(Typeface.SERIF, tv.getTypeface());
        // Only a LIGHT weight is given; the fallback returns null, so DEFAULT is used.
        in.applyTypeface(tv, new DivTextModel(null, null, null, pl.fontWeight, null), null);
        assertSame(Typeface.DEFAULT, tv.getTypeface());
    }

    /**
     * Leaf node type for the markdown test; only Text carries content.
     */
    static class Text extends MarkupNode { String s; Text(String s) { this.s = s; } }
    static class Head extends MarkupNode {}
    static class Emph extends MarkupNode {}
    static class Code extends MarkupNode {}

    /**
     * Links kids into a first-child/next-sibling chain in argument order by prepending from the
     * last. It returns n so calls can nest.
     */
    static MarkupNode node(MarkupNode n, MarkupNode... kids) {
        for (int i = kids.length - 1; i >= 0; i--) { kids[i].next = n.firstChild; n.firstChild = kids[i]; }
        return n;
    }

    @Test
    public void markdownNodesToSpans() {
        SpanFactoryRegistry reg = new SpanFactoryRegistry();
        RenderProps props = new RenderProps();
        props.values.put("level", 1);
        SpanBuilder out = new SpanBuilder();
        // Records the text length before visiting the children, so the span covers exactly what
        // they appended; it then closes the block with a newline.
        NodeVisitor block = (v, n) -> { int at = v.getTextLength(); v.dispatchMutationChain(n); v.insertSpan(n, at); v.appendNewlineIfNeeded(n); };
        Map<Class, NodeVisitor> hs = new HashMap<>();
        hs.put(Text.class, (v, n) -> out.text.append(((Text) n).s));
        for (Class c : asList(Head.class, Emph.class, Code.class)) {
            hs.put(c, block);
            // Each factory builds a string span of the class name plus the level property, for
            // example "Head1".
            reg.factories.put(c, (SpanFactory) (x, p) -> c.getSimpleName() + p.values.get("level"));
        }
        DivStorageHelper vis = new DivStorageHelper(new DivStorageHelper(new MarkdownConfig(null, null, null, null, reg)), props, out, hs, new LineBreakPolicy(), 15);
        node(new MarkupNode(), node(new Head(), new Text("Title")), node(new Emph(), new Text("it")), new Code()).accept(vis);
        // Each non-empty block is followed by a blank line; the empty Code block adds no text.
        assertEquals("Title\n\nit\n\n", out.text.toString());
        // Code produced no text, so it gets no span and only two remain.
        assertEquals(2, out.spans.size());
        assertArrayEquals(new Object[]{"Head1", 0, 5}, (Object[]) out.spans.get(0));
        // "Title\n\n" is 7 characters long, so Emph spans 7 to 9.
        assertArrayEquals(new Object[]{"Emph1", 7, 9}, (Object[]) out.spans.get(1));
    }

    @Test
    public void videoLazyPartsOverOneCache() {
        UpstreamFactory up = new UpstreamFactory() {};
        VideoConfig cf = new VideoConfig("u", "id", 0, 0, null);
        DivStorageHelper vd = new DivStorageHelper(cf, new PlayerContext(up), app);
        // fifth lazily builds a pair of the cache and the upstream factory, and fourth yields that
        // same cache.
        ValuePair ps = (ValuePair) ((LazyInstance) vd.fifth).getValue();
        VideoCache c = (VideoCache) ps.first;
        assertSame(c, ((LazyInstance) vd.fourth).getValue());
        assertSame(up, ps.second);
        // 104857600 bytes is 100 × 1024 × 1024, that is 100 MiB.
        assertEquals(104857600L, c.evictor.maxBytes);
        assertEquals(new File(app.getExternalCacheDir(), "video_custom_cache"), c.directory);
        LazyInstance other = (LazyInstance) new DivStorageHelper(cf, new PlayerContext(up), app).fourth;
        // A second helper over the same directory cannot get a cache while the first one holds it.
        assertThrows(IllegalStateException.class, other::getValue);
    }
}
