package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.div.core.dagger.Div2Component;
import com.yandex.div.core.dagger.Div2ViewComponent;
import com.yandex.div.core.dagger.DivKitComponent;
import com.yandex.div.core.dagger.Yatagan$DivKitComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WiringGraphTest {
    private static DivKitComponent app(boolean metrics, List<String> reported) {
        MetricsConfig config = (name, value) -> reported.add(name + "=" + value);
        LazyValue core = new LazyValue(() -> new ResolvedDependencies(metrics, new LazyValue(() -> config), null,
                new ResolvedDependencies.Settings(new LazyValue(() -> new SpanSource() {
                }))));
        return Yatagan$DivKitComponent.builder().context(RuntimeEnvironment.getApplication())
                .module(new DivModule(core, null, Executors.newSingleThreadExecutor())).build();
    }

    /** The app component: values built once, metrics no-op when disabled, live (through the sink) when enabled. */
    @Test
    public void buildsApplicationComponent() {
        List<String> reported = new ArrayList<>();
        DivKitComponent off = app(false, reported);
        assertSame(NoopMetrics.INSTANCE, off.getMetricLogger());
        assertSame(off.getExpressionCache(), off.getExpressionCache());
        assertSame(off.getDivAssets(), off.getDivAssets());
        assertTrue(off.getCoreConfig() instanceof ResolvedDependencies);

        DivKitComponent on = app(true, reported);
        MetricLogger logger = on.getMetricLogger();
        assertTrue(logger instanceof LazyMetricLogger);
        assertNotSame(logger, on.getMetricLogger());
        logger.recordMetric("div", "render", 12);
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
        Div2Component first = app.div2Component().baseContext(activity).componentConfig(config).demoTheme()
                .themeConfig(new ThemeConfig(1)).configHolder(config.primaryDependency).divConfig(new DivConfig()).build();
        Div2Component second = app.div2Component().baseContext(activity).componentConfig(config).demoTheme().build();

        ComponentState state = first.getComponentState();
        assertSame(state, first.getComponentBinder().componentState);
        assertSame(state.imageBinder.environment, state.textBinder.environment);
        assertSame(first.getDispatcher(), second.getDispatcher());
        assertEquals(11, first.getDispatcher().types.size());
        assertNotSame(first.getViewManager(), second.getViewManager());
        assertSame(first.getEnvironment(), ((EnvironmentCallback) first.getEnvironment().fourth).environment);

        DivContextWrapper context = new DivContextWrapper(activity, config, null);
        assertTrue(context.div2Component.getThemeConfig().readyTime >= 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assertSame(context, inflater.getContext());
        assertSame(inflater, context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        DivViewFacade view = new DivViewFacade(context, null, 6);
        Div2ViewComponent viewComponent = view.viewComponent;
        assertSame(view, viewComponent.getViewStateStore().divView);
        assertEquals(1, viewComponent.getViewLoaderFactory().kind);
        assertSame(viewComponent.getPoolFactory(), viewComponent.getViewHolderHost().poolFactory);
        assertSame(viewComponent.getClientContext(), viewComponent.getViewGroupHost().clientContext);

        // A card: a horizontal container of a text, an image and a state div whose first state is a text.
        ContainerProperties.OrientationValue horizontal = resolver -> ContainerOrientation.HORIZONTAL;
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
        assertEquals("inner", ((FrameLayout) root.getChildAt(2)).getChildAt(0).getTag());
        view.setData(new DivData("empty", null), new DataTag("empty"));
        assertEquals(0, view.getChildCount());
    }

    private static ElementProperties props(String id) {
        return new ElementProperties(id, null, null, null);
    }
}
