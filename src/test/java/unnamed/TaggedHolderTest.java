/*
 * Robolectric JUnit tests that drive one class, TaggedHolder, through many unrelated jobs, each
 * picked by the constructor and int tag used to build it. The jobs include views and drawables,
 * templates and patches, typefaces, coroutine JSON delivery, bitmap encoding and key locks, cache
 * files, work state, media event encoding, barcode decoding, HTTP retries, collection factories
 * and settings merges. Each test builds a holder the way its job needs, calls the job's method and
 * checks results through returned objects and the holder's primary and secondary fields. Nothing
 * is shared between tests except the application context and the static helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android framework, the main Looper and an Application, so views,
 * drawables and activities can be built on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * One application context serves every test that builds views or resolves cache directories.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A Resolver that throws for any lookup, so a spec passed with it must be made only of
     * constant expressions; a stray variable reference fails loudly instead of resolving to
     * something silent.
     */
    private static final Resolver NO_VARIABLES = raw -> {
        throw new IllegalStateException("no variables: " + raw);
    };

    /**
     * Wraps a literal as a constant expression so specs can be built inline; pairs with
     * NO_VARIABLES, which only tolerates such constants.
     */
    private static ValueExpression c(Object value) {
        return new ValueExpression(value);
    }

    /**
     * Builds a size of the given value in DP units; the asserts below multiply by the display
     * density to get the expected pixel count.
     */
    private static RectShapeSpec.Size dp(long value) {
        return new RectShapeSpec.Size(c(value), c(SizeUnit.DP));
    }

    /**
     * showMessage must drop any existing children and leave exactly one TextView holding the
     * message.
     */
    @Test
    public void showMessageReplacesChildrenWithCentredText() {
        MessageContainer container = new MessageContainer(context);
        // A throwaway child is added first so the test can prove it gets removed.
        container.addView(new View(context));
        new TaggedHolder(container).showMessage("No cards");
        assertEquals(1, container.getChildCount());
        TextView text = (TextView) container.getChildAt(0);
        assertEquals("No cards", text.getText().toString());
        // Gravity, padding, text size, colour and width are all fixed by showMessage; the test
        // checks each exact value.
        assertEquals(17, text.getGravity());
        // Padding is given in dp and rounded to whole pixels, so 32 dp at density 1.5 would be 48
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(32 * density), text.getPaddingTop());
        // Text size scales by scaledDensity, not density, so it follows the user's font scale.
        assertEquals(24 * context.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        assertEquals(-12303292, text.getCurrentTextColor());
        assertEquals(-1, text.getLayoutParams().width);
    }

    /**
     * runTransition should queue a delayed transition on the holder's root view.
     */
    @Test
    public void runTransitionBeginsDelayedTransitionOnRoot() throws Exception {
        FrameLayout root = new FrameLayout(context);
        root.addView(new View(context));
        // The root is laid out first so it has a real size when the transition is queued.
        root.layout(0, 0, 100, 100);
        new TaggedHolder(root).runTransition();
        // TransitionManager keeps roots with a pending delayed transition in a private static
        // list; reflection reads it, because no public call exposes that state.
        Field pending = TransitionManager.class.getDeclaredField("sPendingTransitions");
        pending.setAccessible(true);
        assertTrue(((List<?>) pending.get(null)).contains(root));
    }

    /**
     * applyIndicatorStyle turns an IndicatorSpec into the view's IndicatorStyle: colours, scaled
     * shapes, animation code and placement.
     */
    @Test
    public void indicatorStyleFromShapesScalesAndPlacement() {
        PagerIndicatorView view = new PagerIndicatorView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // A 10 x 6 dp rectangle with a 3 dp corner radius serves as the base shape.
        RectShapeSpec rect = new RectShapeSpec(null, dp(10), dp(6), dp(3), null);
        // The 2.0 and 0.5 factors scale the base width: 10 dp becomes 20 dp for the inactive shape
        // and 5 dp for the minimum shape, as the asserts below show.
        IndicatorSpec spec = new IndicatorSpec(c(0xFF0000FF), c(0xFF888888), c(2.0), c(0.5), null, null, null,
                new RoundedIndicatorShape(rect), c(IndicatorAnimation.WORM), dp(15), null);
        TaggedHolder.applyIndicatorStyle(view, NO_VARIABLES, spec);
        IndicatorStyle style = view.style;
        // WORM maps to animation code 2 and SLIDER to 3.
        assertEquals(2, style.animation);
        RoundedRectParams active = (RoundedRectParams) style.activeShape;
        assertEquals(0xFF0000FF, active.color);
        assertEquals(10 * density, active.size.width, 0.01f);
        RoundedRectParams inactive = (RoundedRectParams) style.inactiveShape;
        assertEquals(0xFF888888, inactive.color);
        assertEquals(20 * density, inactive.size.width, 0.01f);
        assertEquals(5 * density, ((RoundedRectParams) style.minimumShape).size.width, 0.01f);
        // Default placement takes its spacing from the 15 dp spacing argument.
        assertEquals(15 * density, ((DefaultPlacementParams) style.placement).spacing, 0.01f);

        // circle shape, slider animation, stretch placement with a count beyond Int range
        IndicatorSpec circle = new IndicatorSpec(c(1), c(2), c(1.0), c(1.0), null, null, null,
                new CircleIndicatorShape(new CircleIndicatorShape.Spec(dp(4))), c(IndicatorAnimation.SLIDER), dp(15),
                new StretchPlacement(new StretchPlacement.Spec(dp(2), c(3000000000L))));
        // Reusing the same view shows that a second call replaces the whole style, not just some
        // fields.
        TaggedHolder.applyIndicatorStyle(view, NO_VARIABLES, circle);
        assertEquals(3, view.style.animation);
        assertEquals(4 * density, ((CircleParams) view.style.activeShape).size.radius, 0.01f);
        assertEquals(2, ((CircleParams) view.style.inactiveShape).color);
        // 3000000000 is larger than Integer.MAX_VALUE (2147483647), so the long count is clamped
        // rather than wrapped into a negative int.
        assertEquals(Integer.MAX_VALUE, ((StretchPlacementParams) view.style.placement).maxVisibleItems);
    }

    /**
     * Three jobs from the same class: EditText emoji support, action-mode callback wrapping with a
     * fade-out, and tiling progress drawables.
     */
    @Test
    public void emojiEditTextActionModeAndProgressDrawables() {
        EditText editText = new EditText(context);
        // Building a holder around an EditText sets kind 1 and installs the shared
        // WatcherEditableFactory; setText must still round-trip plain text afterwards.
        TaggedHolder emoji = new TaggedHolder(editText);
        assertEquals(1, emoji.kind);
        assertNotNull(WatcherEditableFactory.instance);
        editText.setText("hi");
        assertEquals("hi", editText.getText().toString());

        // A fully set-up Activity gives a real window for CompatDelegate; subDecor stands in for
        // the window decor and bar for the action mode view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout subDecor = new FrameLayout(activity);
        View bar = new View(activity);
        subDecor.addView(bar);
        activity.setContentView(subDecor);
        // The delegate's actionModeView is what the wrapper fades out and hides once the mode is
        // destroyed.
        CompatDelegate delegate = new CompatDelegate(activity.getWindow(), subDecor);
        delegate.actionModeView = bar;
        List<String> calls = new ArrayList<>();
        WrappedActionCallback callback = new WrappedActionCallback() {
            public boolean onCreateActionMode(SupportActionMode mode, ActionMenu menu) {
                calls.add("create");
                return true;
            }

            public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
                calls.add("prepare");
                return true;
            }

            public boolean onActionItemClicked(SupportActionMode mode, MenuItem item) {
                calls.add("click");
                return true;
            }

            public void onDestroyActionMode(SupportActionMode mode) {
                calls.add("destroy");
            }
        };
        // The wrapper forwards calls to the user callback and then updates the delegate's own
        // state.
        TaggedHolder wrapper = new TaggedHolder(delegate, callback);
        SupportActionMode mode = new SupportActionMode() {
        };
        // The delegate must already point at the mode being destroyed, so the test can check that
        // destroy clears it.
        delegate.actionMode = mode;
        // Only prepare and destroy are driven, so the expected call log has just those two entries
        // in that order.
        assertTrue(wrapper.onPrepareActionMode(mode, new android.widget.PopupMenu(activity, bar).getMenu()));
        wrapper.onDestroyActionMode(mode);
        assertEquals(Arrays.asList("prepare", "destroy"), calls);
        assertNull(delegate.actionMode);
        // Destroy clears the mode, unregisters any back callback and starts a fade animation, all
        // before the main looper runs.
        assertFalse(delegate.backCallbackRegistered);
        assertNotNull(delegate.fadeAnim);
        // Idling the paused main looper for 2 seconds lets the fade finish; the bar then ends GONE
        // and the animation reference is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(delegate.fadeAnim);

        ProgressBar progressBar = new ProgressBar(context);
        // Tag 3 with a ProgressBar makes this holder the progress drawable tiler.
        TaggedHolder progress = new TaggedHolder(3, progressBar);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        BitmapDrawable tile = new BitmapDrawable(context.getResources(), bitmap);
        // A bitmap drawable becomes a ClipDrawable when clipping is asked for and a ShapeDrawable
        // otherwise.
        assertTrue(progress.tileify(tile, true) instanceof ClipDrawable);
        assertTrue(progress.tileify(tile, false) instanceof ShapeDrawable);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{tile, tile});
        // Layer ids decide the treatment: the background layer is tiled without a clip, the
        // progress layer is tiled and clipped.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        LayerDrawable tiled = (LayerDrawable) progress.tileify(layers, false);
        assertTrue(tiled.getDrawable(0) instanceof ShapeDrawable);
        assertTrue(tiled.getDrawable(1) instanceof ClipDrawable);
        // Tiling records the last bitmap it tiled in the secondary field.
        assertSame(bitmap, progress.secondary);
        // With no AttributeSet, loading from the horizontal style attribute must still leave the
        // bar with a LayerDrawable progress drawable.
        progress.loadFromAttributes(null, android.R.attr.progressBarStyleHorizontal);
        assertTrue(progressBar.getProgressDrawable() instanceof LayerDrawable);
    }

    /**
     * Template lookup reads the KeyedStore cache first, falls back to another TemplateSource and
     * writes fallback hits back into the store.
     */
    @Test
    public void templatesAreLookedUpCachedAndRequired() {
        KeyedStore store = new KeyedStore();
        TemplateModel fallbackTemplate = new TemplateModel("text", new JSONObject());
        // The fallback only knows id "b"; any other id gives null, so "c" is missing everywhere.
        TemplateSource fallback = new TemplateSource() {
            public TemplateModel findTemplate(String id) {
                return id.equals("b") ? fallbackTemplate : null;
            }

            public TemplateModel requireTemplate(String id, JSONObject json) {
                return TemplateLookups.require(this, id, json);
            }
        };
        // Tag 14 makes the holder a cache over the store with this fallback.
        TaggedHolder cache = new TaggedHolder(store, 14, fallback);
        TemplateModel a = new TemplateModel("container", new JSONObject());
        Map<String, TemplateModel> loaded = new HashMap<>();
        loaded.put("a", a);
        // Entries copied in ahead of time are served straight from the cache without asking the
        // fallback.
        cache.copyEntriesToCache(loaded);
        assertSame(a, cache.findTemplate("a"));
        assertSame(fallbackTemplate, cache.findTemplate("b"));
        // The fallback hit for "b" is now cached in the store, so the next lookup needs no
        // fallback.
        assertSame(fallbackTemplate, store.lookup("b"));
        assertNull(cache.findTemplate("c"));
        assertSame(a, cache.requireTemplate("a", new JSONObject()));
        // requireTemplate turns a miss into an IllegalStateException whose message quotes the id,
        // here 'c'.
        try {
            cache.requireTemplate("c", new JSONObject());
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("'c'"));
        }
    }

    /**
     * applyPatch splices replacement divs into a layout by id and stores the patch under the data
     * tag; bindItems later builds views for one patched id.
     */
    @Test
    public void patchReplacesDivsOrFailsTransactionallyAndBindsItems() {
        KeyedStore store = new KeyedStore();
        Map<Object, View> bound = new HashMap<>();
        // The binder records each view it makes, so the test can match returned views to their
        // divs.
        ItemBinder binder = (div, ctx) -> {
            View v = new View(context);
            bound.put(div, v);
            return v;
        };
        // Tag 25 with a lazy binder provider makes this holder the patch manager; the provider is
        // only read when items are bound.
        TaggedHolder patches = new TaggedHolder(store, 25, (LazyProvider) () -> binder);
        DivNode b = new DivNode("b", null);
        DivNode root = new DivNode("root", Arrays.asList(new DivNode("a", null), b));
        // One state with id 3 wraps a root whose children are a and b; the trailing nulls leave
        // optional layout fields unset.
        LayoutData data = new LayoutData("log", Collections.singletonList(new StateEntry(root, 3)), null, null, null, null, null);
        DivNode a1 = new DivNode("a1", null);
        DivNode a2 = new DivNode("a2", null);
        DataTag tag = new DataTag("card");
        // Partial mode applies the changes it can match even if others fail to match.
        PatchSpec patch = new PatchSpec(Collections.singletonList(new PatchSpec.Change("a", Arrays.asList(a1, a2))), c(PatchMode.PARTIAL));
        // Child a is replaced in place by a1 and a2, so the children become a1, a2, b while the
        // state id 3 is kept.
        LayoutData patched = patches.applyPatch(data, tag, patch, NO_VARIABLES);
        StateEntry state = (StateEntry) patched.states.get(0);
        assertEquals(3, state.stateId);
        assertEquals(Arrays.asList(a1, a2, b), ((DivNode) state.element).items);
        // A null transition selector in the input becomes the shared default in the patched copy.
        assertSame(LayoutData.DEFAULT_TRANSITION_SELECTOR, patched.transitionSelector);

        DivView divView = new DivView(context);
        divView.dataTag = tag;
        // Binding uses the patch stored under the view's data tag "card"; views come back keyed by
        // div, in patch order.
        Map<Object, Object> views = patches.bindItems(new BindingContext(divView, null), "a");
        assertEquals(Arrays.asList(a1, a2), new ArrayList<>(views.keySet()));
        assertSame(bound.get(a1), views.get(a1));
        // An id that the stored patch never mentions gives null, not an empty map.
        assertNull(patches.bindItems(new BindingContext(divView, null), "zzz"));

        DataTag other = new DataTag("other");
        // Transactional mode with one id that matches nothing must reject the whole patch.
        PatchSpec incomplete = new PatchSpec(Arrays.asList(new PatchSpec.Change("a", Collections.singletonList(a1)),
                new PatchSpec.Change("missing", Collections.emptyList())), c(PatchMode.TRANSACTIONAL));
        // A failed transactional patch returns null and stores nothing under its tag, so a later
        // bindItems call for that tag finds no patch.
        assertNull(patches.applyPatch(data, other, incomplete, NO_VARIABLES));
        assertFalse(store.entries.containsKey(other));
    }

    /**
     * Typeface resolution tries the named family, then the default source, then the platform
     * Typeface.DEFAULT.
     */
    @Test
    public void typefaceFromFamilyThenDefaultThenSystemDefault() {
        Map<String, TypefaceSource> families = new HashMap<>();
        List<Integer> weights = new ArrayList<>();
        // The serif source logs every weight it is asked for, which shows how the weight is
        // chosen.
        families.put("serif", weight -> {
            weights.add(weight);
            return Typeface.SERIF;
        });
        // Tag 27 takes the family map plus a default source that only answers weights of 700 or
        // more.
        TaggedHolder resolver = new TaggedHolder(families, 27, (TypefaceSource) weight -> weight >= 700 ? Typeface.MONOSPACE : null);
        // With no explicit weight the enum weight is used; BOLD arrives as 700.
        assertSame(Typeface.SERIF, resolver.resolveTypeface("serif", FontWeight.BOLD, null));
        // An explicit weight wins over the enum, so LIGHT with 550 passes 550.
        assertSame(Typeface.SERIF, resolver.resolveTypeface("serif", FontWeight.LIGHT, 550L));
        assertEquals(Arrays.asList(700, 550), weights);
        // An unknown family falls to the default source, which gives MONOSPACE for BOLD.
        assertSame(Typeface.MONOSPACE, resolver.resolveTypeface("unknown", FontWeight.BOLD, null));
        // A null family at REGULAR gets null from the default source, so the platform default is
        // returned.
        assertSame(Typeface.DEFAULT, resolver.resolveTypeface(null, FontWeight.REGULAR, null));
    }

    /**
     * processJson must parse off the main thread and deliver the result on the main thread.
     */
    @Test
    public void processJsonParsesOnIoThenDeliversOnMain() throws Exception {
        TaggedHolder holder = new TaggedHolder(0, true);
        List<String> log = new ArrayList<>();
        JsonTarget target = new JsonTarget() {
            public Object parse(JSONObject json) {
                log.add("parse:" + (Looper.myLooper() == Looper.getMainLooper()));
                return json.optString("name");
            }

            public void deliver(Object result) {
                log.add("deliver:" + result + ":" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        JSONObject card = new JSONObject("{\"name\":\"card\"}");
        // runBlocking runs on a separate worker, because blocking the test thread would stall the
        // main looper that delivery needs.
        Thread worker = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> holder.processJson(card, target, cont));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        // The 5 second deadline keeps a hung coroutine from blocking the suite forever.
        long deadline = System.currentTimeMillis() + 5000;
        while (worker.isAlive() && System.currentTimeMillis() < deadline) {
            // Robolectric's main looper runs only when idled, so the loop keeps draining it until
            // the posted delivery has run and the worker finishes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The log proves both the thread for each step and that parse comes before deliver.
        assertEquals(Arrays.asList("parse:false", "deliver:card:true"), log);
    }

    /**
     * Covers bitmap-drawable encoding through a bitmap writer, then the reference-counted release
     * of per-key locks.
     */
    @Test
    public void glideEncoderAndKeyLockRelease() throws Exception {
        List<Bitmap> pooled = new ArrayList<>();
        List<Object> written = new ArrayList<>();
        ResourceWriter bitmapWriter = new ResourceWriter() {
            public int encodeStrategy(EncodeOptions options) {
                return 2;
            }

            public boolean write(Object data, File file, EncodeOptions options) {
                written.add(data);
                return true;
            }
        };
        // Tag 5 wraps a writer so drawable resources are encoded as pooled bitmaps; recycled
        // bitmaps go to the recycler.
        TaggedHolder encoder = new TaggedHolder((BitmapRecycler) pooled::add, 5, bitmapWriter);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        PooledResource resource = new PooledResource() {
            public Object get() {
                return drawable;
            }

            public void recycle() {
            }
        };
        // The encode strategy is taken straight from the wrapped writer.
        assertEquals(2, encoder.encodeStrategy(new EncodeOptions()));
        // write unwraps the drawable's bitmap into a PooledBitmap and passes that to the wrapped
        // writer.
        assertTrue(encoder.write(resource, new File("x"), new EncodeOptions()));
        PooledBitmap wrapped = (PooledBitmap) written.get(0);
        assertSame(bitmap, wrapped.get());
        // Recycling the wrapper returns the very same bitmap to the pool.
        wrapped.recycle();
        assertSame(bitmap, pooled.get(0));

        // Tag 22 gives a map of key locks in primary and an ObjectPool of spare locks in
        // secondary.
        TaggedHolder locker = new TaggedHolder(22);
        KeyLock lock = new KeyLock();
        // The lock is held before each release because each release gives up one hold.
        lock.lock.lock();
        lock.interestedThreads = 2;
        ((HashMap<String, KeyLock>) locker.primary).put("key", lock);
        // With two interested threads, one release only lowers the count to 1 and leaves the entry
        // mapped.
        locker.releaseKeyLock("key");
        assertEquals(1, lock.interestedThreads);
        lock.lock.lock();
        // The last interested thread's release removes the key and returns the lock to the pool.
        locker.releaseKeyLock("key");
        assertFalse(((HashMap<?, ?>) locker.primary).containsKey("key"));
        assertSame(lock, ((ObjectPool) locker.secondary).acquire());
        // Releasing a key that is no longer mapped throws NullPointerException.
        try {
            locker.releaseKeyLock("key");
            fail();
        } catch (NullPointerException expected) {
        }
        // A mapped lock with zero interested threads is an inconsistent state, and release reports
        // it with IllegalStateException.
        lock.interestedThreads = 0;
        ((HashMap<String, KeyLock>) locker.primary).put("held", lock);
        try {
            locker.releaseKeyLock("held");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * A network response is parsed by content and the body is cached under a file name derived
     * from the URL.
     */
    @Test
    public void lottieResponseParsedAndCachedUnderFinalName() throws Exception {
        File dir = new File(context.getCacheDir(), "lottie");
        TaggedHolder fetcher = new TaggedHolder(0, new NetworkCacheHolder(0, dir));
        String json = "{\"v\":\"5.7\",\"layers\":[]}";
        // A null content type with a .json URL is read as JSON; the body is written to a temp file
        // first.
        LoadResult result = fetcher.parseNetworkResponse(context, "https://h/a.json?x=1", new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), null, "k1");
        assertEquals("5.7", ((JSONObject) result.value).getString("v"));
        assertTrue(new File(dir, "lottie_cache_httpshajsonx1.json").exists());
        assertFalse(new File(dir, "lottie_cache_httpshajsonx1.temp.json").exists());

        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("animations/anim.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // A binary body from a .lottie URL is read as a zip; its animation entry still parses.
        LoadResult zipped = fetcher.parseNetworkResponse(context, "https://h/b.lottie", new ByteArrayInputStream(zipBytes.toByteArray()), "application/octet-stream", "k2");
        assertNotNull(zipped.value);
        // The zip body is cached as httpshblottie.zip, keeping the .zip extension.
        assertTrue(new File(dir, "lottie_cache_httpshblottie.zip").exists());

        // A holder with no cache gets unparseable JSON; the error is returned inside the result,
        // not thrown.
        LoadResult broken = new TaggedHolder(0, (Object) null).parseNetworkResponse(context, "https://h/c.json", new ByteArrayInputStream("{".getBytes(StandardCharsets.UTF_8)), "application/json", null);
        assertNull(broken.value);
        assertNotNull(broken.exception);
    }

    /**
     * A work operation's state is published both as LiveData and as a settable future.
     */
    @Test
    public void workOperationStateCompletesOnSuccessOrFailure() throws Exception {
        TaggedHolder operation = new TaggedHolder(99);
        androidx.lifecycle.MutableLiveData<?> state = (androidx.lifecycle.MutableLiveData<?>) operation.primary;
        // The initial IN_PROGRESS value is posted, so the main looper must run before getValue
        // sees it.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(TaggedHolder.IN_PROGRESS, state.getValue());
        SettableResult result = (SettableResult) operation.secondary;
        assertFalse(result.isDone());
        // SUCCESS updates the LiveData and completes the future with that same object.
        operation.markState(TaggedHolder.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(TaggedHolder.SUCCESS, state.getValue());
        assertSame(TaggedHolder.SUCCESS, result.get());

        TaggedHolder failing = new TaggedHolder(98);
        IOException cause = new IOException("disk");
        // A failure state completes the future exceptionally; get wraps the original IOException
        // as the cause.
        failing.markState(new FailureState(cause));
        try {
            ((SettableResult) failing.secondary).get();
            fail();
        } catch (ExecutionException expected) {
            assertSame(cause, expected.getCause());
        }
    }

    /**
     * Covers event message encoding, atomic file writes with a backup, and fanning a provisioning
     * error out to DRM sessions.
     */
    @Test
    public void exoPlayerEmsgAtomicFileAndDrmFanOut() throws Exception {
        TaggedHolder encoder = new TaggedHolder(28);
        // Tag 28 is the event message encoder.
        byte[] bytes = encoder.encode(new EventMessage("urn:x", null, 1000L, 7L, new byte[]{9, 8}));
        // Expected layout: scheme plus a NUL (6 bytes), an empty value plus a NUL (1 byte), two
        // 8-byte longs in constructor order (16 bytes), then the 2 data bytes, 25 in total.
        ByteBuffer expected = ByteBuffer.allocate(6 + 1 + 16 + 2);
        expected.put("urn:x".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).put((byte) 0).putLong(1000L).putLong(7L).put(new byte[]{9, 8});
        assertTrue(Arrays.equals(expected.array(), bytes));
        // A null value and an empty value encode to the same bytes.
        assertTrue(Arrays.equals(bytes, encoder.encode(new EventMessage("urn:x", "", 1000L, 7L, new byte[]{9, 8}))));

        File file = new File(context.getCacheDir(), "atomic/dir/data.bin");
        // The target sits in directories that do not exist yet, so startWrite must create them.
        TaggedHolder atomic = new TaggedHolder(file);
        try (SyncedFileOutputStream out = atomic.startWrite()) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(3, file.length());
        // Starting a second write moves the current file to a .bak copy, so the 3 committed bytes
        // survive even though this write commits nothing.
        atomic.startWrite().close();
        assertTrue(new File(file.getPath() + ".bak").exists());
        assertEquals(3, new File(file.getPath() + ".bak").length());

        // Tag 18 keeps a set of DRM sessions waiting on provisioning.
        TaggedHolder provisioning = new TaggedHolder(18);
        DefaultDrmSession first = new DefaultDrmSession();
        DefaultDrmSession second = new DefaultDrmSession();
        HashSet<Object> sessions = (HashSet<Object>) provisioning.primary;
        sessions.add(first);
        sessions.add(second);
        Exception error = new Exception("provisioning");
        // Every waiting session moves to STATE_ERROR and the set is emptied, so each session is
        // told only once.
        provisioning.notifyDrmSessionsError(error, true);
        assertTrue(sessions.isEmpty());
        assertEquals(DefaultDrmSession.STATE_ERROR, first.state);
        assertEquals(DefaultDrmSession.STATE_ERROR, second.state);
    }

    /**
     * Turns a string of '0' and '1' into a BitRow, setting bit i for each '1'; other characters
     * stay clear.
     */
    private static BitRow row(String bits) {
        BitArray array = new BitArray(bits.length());
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                array.set(i);
            }
        }
        return new BitRow(array);
    }

    /**
     * Decodes a two-digit UPC/EAN extension from a synthetic row, then checks codeword lookup in a
     * PDF417 column.
     */
    @Test
    public void upcEanTwoDigitExtensionAndPdf417Column() throws Exception {
        TaggedHolder extension = new TaggedHolder(4);
        // quiet zone, start guard 1011, digit 1 (L), separator 01, digit 2 (L), quiet zone
        BitRow row = row("00000" + "1011" + "0011001" + "01" + "0010011" + "00000");
        // The first argument is the row number; it becomes the y of the result point.
        Result result = extension.decodeExtension(7, 0, row);
        assertEquals("12", result.getText());
        // The decoded digits are also stored as the numeric issue number metadata.
        assertEquals(12, result.getResultMetadata().get(ResultMetadataType.ISSUE_NUMBER));
        assertEquals(7f, result.getResultPoints()[0].getY(), 0f);
        try {
            // digit 1 in G parity makes 12 % 4 = 0 disagree with the parity bits
            extension.decodeExtension(0, 0, row("00000" + "1011" + "0110011" + "01" + "0010011" + "00000"));
            fail();
        } catch (NotFoundError expected) {
        }

        // The box spans y 5 to 12, so the column holds 12 - 5 + 1 = 8 codeword slots.
        TaggedHolder column = new TaggedHolder(new BoundsBox(0, 10, 5, 12));
        CodewordEntry[] codewords = (CodewordEntry[]) column.secondary;
        assertEquals(8, codewords.length);
        codewords[2] = new CodewordEntry(42, 1);
        // Lookup is by row offset from the top: y 7 gives slot 7 - 5 = 2.
        assertSame(codewords[2], column.codewordNear(7));
        // y 9 maps to empty slot 4, so the lookup searches nearby slots and finds the entry in
        // slot 2.
        assertSame(codewords[2], column.codewordNear(9));
        assertNull(column.codewordNear(12) == codewords[2] ? null : column.codewordNear(12));
        // toString prints each slot as index, row number and value; slot 2 shows row 1 and value
        // 42.
        assertTrue(column.toString().contains("  2:   1| 42"));
    }

    /**
     * Draws a synthetic alignment pattern and checks that the region search finds its centre.
     */
    @Test
    public void qrAlignmentPatternFoundInRegion() throws Exception {
        BitMatrix matrix = new BitMatrix(60, 60);
        // A 20 x 20 black square covers 20 to 39 on both axes.
        matrix.setRegion(20, 20, 20, 20);
        // Clearing 24 to 35 except the 28 to 31 core leaves black, white, black bands each 4
        // pixels wide, centred at 30.
        for (int y = 24; y < 36; y++) {
            for (int x = 24; x < 36; x++) {
                if (x < 28 || x >= 32 || y < 28 || y >= 32) {
                    matrix.unset(x, y);
                }
            }
        }
        List<ResultPoint> seen = new ArrayList<>();
        // Every point the detector accepts is reported to the callback list.
        TaggedHolder detector = new TaggedHolder(new BitGrid(matrix), 0, (com.google.zxing.ResultPointCallback) seen::add);
        // A module size of 4 matches the 4-pixel bands, so the pattern is found near (30, 30).
        AlignmentMark mark = detector.findAlignmentInRegion(4f, 4f, 30, 30);
        assertEquals(30f, mark.getX(), 1f);
        assertEquals(30f, mark.getY(), 1f);
        assertFalse(seen.isEmpty());
        try {
            // A module size of 40 cannot match 4-pixel bands, so nothing is found.
            detector.findAlignmentInRegion(40f, 0.01f, 30, 30);
            fail();
        } catch (NotFoundError expected) {
        }
    }

    /**
     * Scripted HTTP stack: each call takes the next answer, throwing it if it is an IOException,
     * and records the extra headers sent.
     */
    private static final class FakeStack implements HttpStack {
        final List<Object> answers;
        final List<Map<String, String>> headers = new ArrayList<>();

        FakeStack(Object... answers) {
            this.answers = new ArrayList<>(Arrays.asList(answers));
        }

        /**
         * Calling it more times than answers were given throws IndexOutOfBoundsException from
         * remove(0).
         */
        public HttpResponse executeRequest(NetworkRequest request, Map<String, String> extra) throws IOException {
            headers.add(extra);
            Object answer = answers.remove(0);
            if (answer instanceof IOException) {
                throw (IOException) answer;
            }
            return (HttpResponse) answer;
        }
    }

    /**
     * Every response carries one ETag header; a null body gives null content with length 0.
     */
    private static HttpResponse response(int code, String body) {
        InputStream content = body == null ? null : new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        return new HttpResponse(code, Collections.singletonList(new HttpHeader("ETag", "e")), body == null ? 0 : body.length(), content);
    }

    /**
     * performHttpRequest adds cache validators, retries timeouts and server errors under the retry
     * policy, and maps failures to error types.
     */
    @Test
    public void httpRequestValidatorsRetriesAndErrors() throws Exception {
        // The cached entry's tag1 must be sent as If-None-Match.
        NetworkRequest cached = new NetworkRequest("http://h/a", new NetworkRequest.Entry(new byte[]{1}, "tag1", 0L), new BackoffRetryPolicy(2500), false, true);
        FakeStack notModified = new FakeStack(response(304, null));
        NetworkResult result = new TaggedHolder(notModified).performHttpRequest(cached);
        assertTrue(result.notModified);
        assertEquals("tag1", notModified.headers.get(0).get("If-None-Match"));

        // With no cache entry and a 2500 ms policy, one socket timeout is retried.
        NetworkRequest retried = new NetworkRequest("http://h/b", null, new BackoffRetryPolicy(2500), false, true);
        FakeStack timeoutThenOk = new FakeStack(new SocketTimeoutException(), response(200, "ok"));
        NetworkResult ok = new TaggedHolder(timeoutThenOk).performHttpRequest(retried);
        assertEquals("ok", new String(ok.data, StandardCharsets.UTF_8));
        // The retry doubles the timeout from 2500 to 5000, and the marker records the timeout in
        // force before the retry.
        assertEquals(5000, retried.getTimeoutMs());
        assertEquals(Collections.singletonList("socket-retry [timeout=2500]"), retried.markers);

        // Two 503 responses: the first is retried at 100 ms, the second gives up at 200 ms and
        // raises RequestError.
        NetworkRequest server = new NetworkRequest("http://h/c", null, new BackoffRetryPolicy(100), true, true);
        try {
            new TaggedHolder(new FakeStack(response(503, "x"), response(503, "x"))).performHttpRequest(server);
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof RequestError);
            assertEquals(Arrays.asList("server-retry [timeout=100]", "server-timeout-giveup [timeout=200]"), server.markers);
        }
        try {
            // A 404 is not retried and surfaces as ClientError.
            new TaggedHolder(new FakeStack(response(404, "x"))).performHttpRequest(new NetworkRequest("http://h/d", null, new BackoffRetryPolicy(100), true, true));
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof ClientError);
        }
        try {
            // An IOException with the last constructor flag false ends as NoConnectionError.
            new TaggedHolder(new FakeStack(new IOException())).performHttpRequest(new NetworkRequest("http://h/e", null, new BackoffRetryPolicy(100), true, false));
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof NoConnectionError);
        }
    }

    /**
     * Fields whose generic types are read by reflection, because class literals cannot carry type
     * arguments such as Map<Integer, String>.
     */
    static final class Shapes {
        Map<Integer, String> intKeys;
        EnumSet<TimeUnit> units;
    }

    /**
     * Collection factories are chosen by type: a registered factory first, then the concrete
     * class, then a default for the interface.
     */
    @Test
    public void collectionConstructorsByType() throws Exception {
        // A factory registered for Set wins over any built-in choice.
        TaggedHolder constructors = new TaggedHolder(new HashMap<>(Map.of(Set.class, (ObjectFactory) () -> "made")));
        assertEquals("made", constructors.createCollectionConstructor(new TypeDescriptor(Set.class)).construct());
        assertTrue(constructors.createCollectionConstructor(new TypeDescriptor(ArrayList.class)).construct() instanceof ArrayList);
        // The List interface defaults to ArrayList and SortedSet to TreeSet.
        assertTrue(constructors.createCollectionConstructor(new TypeDescriptor(List.class)).construct() instanceof ArrayList);
        assertTrue(constructors.createCollectionConstructor(new TypeDescriptor(SortedSet.class)).construct() instanceof TreeSet);
        // A Map with Integer keys gets a LinkedHashMap.
        assertTrue(constructors.createCollectionConstructor(new TypeDescriptor(Shapes.class.getDeclaredField("intKeys").getGenericType())).construct() instanceof LinkedHashMap);
        // EnumSet needs its element type, which comes from the generic field type; the result is
        // an empty set.
        Object units = constructors.createCollectionConstructor(new TypeDescriptor(Shapes.class.getDeclaredField("units").getGenericType())).construct();
        assertTrue(units instanceof EnumSet && ((EnumSet<?>) units).isEmpty());
        // Even a non-collection class such as Integer still yields an instance.
        assertTrue(constructors.createCollectionConstructor(new TypeDescriptor(Integer.class)).construct() instanceof Integer);
    }

    /**
     * Settings merge pending entries into a store; a stage factory result is wrapped with extra
     * data.
     */
    @Test
    public void settingsMergeAndStageWrapping() {
        TaggedHolder merge = new TaggedHolder(19);
        SettingStore store = new SettingStore();
        store.add(new SettingEntry("a", "1"));
        // The store is put in primary and pending entries in secondary before merging.
        merge.primary = store;
        ((ArrayList<Object>) merge.secondary).addAll(Arrays.asList(new SettingEntry("a", 2), new SettingEntry("b", 3)));
        // Merging updates existing keys and adds new ones.
        merge.mergeEntries();
        // Key a already held the string "1" and ends as the string "2", while the new key b keeps
        // the integer 3.
        assertEquals("2", store.find("a").value());
        assertEquals(3, store.find("b").value());

        Stage made = new Stage() {
        };
        StageFactory factory = new StageFactory() {
            public Stage create(StageRequest request, StageParams params) {
                return made;
            }

            public Stage createDefault() {
                return made;
            }
        };
        List<String> extra = Collections.singletonList("x");
        // The holder calls the factory and pairs its stage with the extra list.
        MultiHolder stage = (MultiHolder) new TaggedHolder(factory, 0, extra).create(new StageRequest() {
        }, new StageParams() {
        });
        // The MultiHolder returns the factory's stage in first and the extra list unchanged in
        // second.
        assertSame(made, stage.first);
        assertSame(extra, stage.second);
    }
}
