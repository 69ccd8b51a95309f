package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.yandex.div.core.dagger.Div2Component;
import com.yandex.div.core.dagger.Div2ViewComponent;
import com.yandex.div.core.dagger.DivKitComponent;
import com.yandex.div.core.dagger.Yatagan$DivKitComponent;

import java.util.ArrayList;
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

    /** Per-context and per-view components: shared binders, app-wide dispatcher, the chosen loader factory. */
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
    }
}
