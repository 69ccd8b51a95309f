/*
 * Builds the DivKit dependency graph through the generated Yatagan component and checks what it
 * hands out: app-wide singletons, the metrics logger chosen by a flag, per-context and per-view
 * components, and card rendering. app() wraps the core settings in LazyValue and passes them
 * through DivModule to the builder, and each test then asks the graph for objects and compares
 * identities. The later tests render cards built by hand, parsed from JSON with a template, or
 * passed to Div2Activity as an intent extra, including one that fails to parse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.div.core.dagger.Div2Component;
import com.yandex.div.core.dagger.Div2ViewComponent;
import com.yandex.div.core.dagger.DivKitComponent;
import com.yandex.div.core.dagger.Yatagan$DivKitComponent;
import com.yandex.divkit.demo.div.Div2Activity;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WiringGraphTest {
    /**
     * The metrics flag and the reporting sink both go into ResolvedDependencies inside a
     * LazyValue, so nothing is built until the component first asks for it.
     */
    private static DivKitComponent app(boolean metrics, List<String> reported) {
        // Each metric reaches the sink as name=value, which is the form the enabled-metrics check
        // reads back.
        MetricsConfig config = (name, value) -> reported.add(name + "=" + value);
        LazyValue core = new LazyValue(() -> new ResolvedDependencies(metrics, new LazyValue(() -> config), null,
                new ResolvedDependencies.Settings(new LazyValue(() -> new SpanSource() {
                }))));
        // A single-thread executor is handed to the module alongside the lazy core settings.
        return Yatagan$DivKitComponent.builder().context(RuntimeEnvironment.getApplication())
                .module(new DivModule(core, null, Executors.newSingleThreadExecutor())).build();
    }

    /** The app component: values built once, metrics no-op when disabled, live (through the sink) when enabled. */
    @Test
    public void buildsApplicationComponent() {
        List<String> reported = new ArrayList<>();
        DivKitComponent off = app(false, reported);
        // With metrics off, the shared no-op logger is returned.
        assertSame(NoopMetrics.INSTANCE, off.getMetricLogger());
        // Repeated gets return the same instance, so these values live as long as the component.
        assertSame(off.getExpressionCache(), off.getExpressionCache());
        assertSame(off.getSendBeaconManager(), off.getSendBeaconManager());
        assertTrue(off.getCoreConfig() instanceof ResolvedDependencies);

        DivKitComponent on = app(true, reported);
        MetricLogger logger = on.getMetricLogger();
        assertTrue(logger instanceof LazyMetricLogger);
        // The enabled logger is a fresh LazyMetricLogger per call, yet each one forwards to the
        // same sink.
        assertNotSame(logger, on.getMetricLogger());
        logger.recordMetric("div", "render", 12);
        // The sink's name joins the first two recordMetric arguments with a dot, so div and render
        // become div.render with 12 as the value.
        assertEquals("[div.render=12]", reported.toString());
    }

    /** Per-context and per-view components (shared binders, app-wide dispatcher, the chosen loader factory), and a card shown in a div view. */
    @Test
    public void buildsContextAndViewComponents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DivKitComponent app = app(false, new ArrayList<>());
        DivConfig config = new DivConfig();
        config.preloadEnabled = true;
        config.stateProviders = new ArrayList<>();
        // The first component sets every optional builder input, while the second sets only those
        // shared with it.
        Div2Component first = app.div2Component().baseContext(activity).componentConfig(config).demoTheme()
                .themeConfig(new ThemeConfig(1)).configHolder(config.primaryDependency).divConfig(new DivConfig()).build();
        Div2Component second = app.div2Component().baseContext(activity).componentConfig(config).demoTheme().build();

        ComponentState state = first.getComponentState();
        assertSame(state, first.getComponentBinder().componentState);
        assertSame(state.imageBinder.environment, state.textBinder.environment);
        // The dispatcher is shared between components built from the same app component, but view
        // managers are not.
        assertSame(first.getDispatcher(), second.getDispatcher());
        // Eleven types are registered with the dispatcher.
        assertEquals(11, first.getDispatcher().types.size());
        assertNotSame(first.getViewManager(), second.getViewManager());
        // The environment's fourth member is a callback that points back at the same environment.
        assertSame(first.getEnvironment(), ((EnvironmentCallback) first.getEnvironment().fourth).environment);

        DivContextWrapper context = new DivContextWrapper(activity, config, null);
        // The wrapper builds its own Div2Component from the activity and config.
        assertTrue(context.div2Component.getThemeConfig().readyTime >= 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The wrapper hands out an inflater bound to itself and returns that same inflater on
        // later calls.
        assertSame(context, inflater.getContext());
        assertSame(inflater, context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        DivViewFacade view = new DivViewFacade(context, null, 6);
        Div2ViewComponent viewComponent = view.viewComponent;
        assertSame(view, viewComponent.getViewStateStore().divView);
        assertEquals(1, viewComponent.getViewLoaderFactory().kind);
        // The holder host and the group host reuse the component's pool factory and client context
        // instead of holding their own.
        assertSame(viewComponent.getPoolFactory(), viewComponent.getViewHolderHost().poolFactory);
        assertSame(viewComponent.getClientContext(), viewComponent.getViewGroupHost().clientContext);

        // A card: a horizontal container of a text, an image and a state div whose first state is a text.
        ContainerProperties.OrientationValue horizontal = resolver -> ContainerOrientation.HORIZONTAL;
        // The orientation is a function of the resolver, and this one always answers HORIZONTAL;
        // the state container lists two states, and only the first has a div.
        ContainerElement states = new ContainerElement(new ContainerData("state", null, null, null, null,
                Arrays.asList(new ContainerItem("first", new TextElement(props("inner"))), new ContainerItem("second", null))));
        List items = Arrays.asList(new TextElement(props("title")), new ImageElement(props("logo")), states);
        view.setData(new DivData("card", new ChildrenElement(new ContainerProperties("root", null, null, null, items, horizontal, false, false))), new DataTag("card"));
        assertEquals("card", view.getLogId());
        LinearLayout root = (LinearLayout) view.getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, root.getOrientation());
        assertEquals(3, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof TextView);
        assertTrue(root.getChildAt(1) instanceof ImageView);
        // The state div shows as a FrameLayout holding the active state's text, tagged with its
        // element id inner.
        assertEquals("inner", ((FrameLayout) root.getChildAt(2)).getChildAt(0).getTag());
        // Data with no root div leaves the view with no children.
        view.setData(new DivData("empty", null), new DataTag("empty"));
        assertEquals(0, view.getChildCount());
    }

    /** A parsed card (a template, texts and an image) shows its views with its style applied. */
    @Test
    public void rendersParsedCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap dot = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // A real 2x2 PNG on disk gives the image loader a file URL to decode.
        File png = new File(activity.getCacheDir(), "dot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            dot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TemplateMap templates = new TemplateMap(TemplateKeys.DEFAULT);
        // The title template is a text with font size 20 whose text comes from the item's t field
        // through $text.
        templates.addTemplates(new JSONObject("{title:{type:'text',font_size:20,$text:'t'}}"));
        // The title item supplies t:'Hi' and a fixed width of 50; the second text is gone, half
        // transparent and described for accessibility; the image has a fixed height of 30.
        DivData data = Preconditions.parseDiv(templates, new JSONObject("{log_id:'c',states:[{state_id:0,div:{type:'container',"
                + "paddings:{left:4,top:2},background:[{type:'solid',color:'#FF00FF00'}],items:[{type:'title',t:'Hi',width:{type:'fixed',value:50}},"
                + "{type:'text',text:'Lo',visibility:'gone',alpha:0.5,accessibility:{description:'low',type:'auto'}},"
                + "{type:'image',image_url:'file://" + png.getAbsolutePath() + "',height:{type:'fixed',value:30}}]}}]}"));
        DivConfig config = new DivConfig();
        // The image arrives asynchronously through this loader, so the test waits for the drawable
        // below.
        config.imageLoader = new GlideImageLoader(activity);
        DivViewFacade view = new DivViewFacade(new DivContextWrapper(activity, config, null), null, 6);
        view.setData(data, new DataTag("c"));

        LinearLayout root = (LinearLayout) view.getChildAt(0);
        assertEquals(4, root.getPaddingLeft());
        assertEquals(2, root.getPaddingTop());
        // The solid background becomes a ColorDrawable with the card's color.
        assertEquals(0xFF00FF00, ((ColorDrawable) root.getBackground()).getColor());
        TextView title = (TextView) root.getChildAt(0);
        assertEquals("Hi", title.getText().toString());
        // The template's font size 20 shows up as a text size of 20, and the item's t:'Hi' became
        // the text.
        assertEquals(20f, title.getTextSize(), 0.01f);
        assertEquals(50, title.getLayoutParams().width);
        TextView low = (TextView) root.getChildAt(1);
        assertEquals(View.GONE, low.getVisibility());
        assertEquals(0.5f, low.getAlpha(), 0.01f);
        assertEquals("low", low.getContentDescription());
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        low.onInitializeAccessibilityNodeInfo(info);
        assertEquals("android.widget.TextView", info.getClassName());
        ImageView image = (ImageView) root.getChildAt(2);
        assertEquals(30, image.getLayoutParams().height);
        // Waits up to 300 rounds of idling and 10 ms sleeps for the image to arrive.
        for (int i = 0; i < 300 && image.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The loaded bitmap keeps its 2-pixel width, showing the file was decoded and set.
        assertEquals(2, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    /** A card that fails to parse (unknown div type) is reported and shows nothing; the screen lives on. */
    @Test
    public void reportsCardThatFailsToParse() {
        // An unknown div type makes parsing fail.
        Intent intent = new Intent().putExtra("json", "{card:{log_id:'x',states:[{state_id:0,div:{type:'nope'}}]}}");
        Div2Activity activity = Robolectric.buildActivity(Div2Activity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The screen's container is left empty and a toast reports the failure.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertEquals("Error when showing the card :'(", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only the id is set, and the other properties stay null.
     */
    private static ElementProperties props(String id) {
        return new ElementProperties(id, null, null, null);
    }
}
