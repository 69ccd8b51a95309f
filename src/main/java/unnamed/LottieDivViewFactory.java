/*
 * Builds a div view for a named card. createView loads the card's JSON from ConfigStorage and
 * assembles a DivConfig. The config gets an extension wrapping a RiveFetcher, a container
 * extension, a Lottie extension, a custom container adapter over the shared video preloader, image
 * providers and the executor from the factory's ExecutorHolder. It then wraps the activity and
 * config into a DivContextWrapper, starts the executor holder, parses the JSON into DivData and
 * binds it to a new DivViewFacade tagged "div2". Any throwable, checked or not, leaves createView
 * unchanged through sneakyThrow. The storage, image provider and executor holder are made once per
 * factory and reused for every view it builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.yandex.div.lottie.DivLottieExtensionHandler;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class LottieDivViewFactory implements DivViewFactory {
    public final ConfigStorage divConfigStorage;
    public final ImageProvider wrapperProvider;
    public final ExecutorHolder executorHolder;

    @Override
    public DivViewFacade createView(Activity activity, String card, ViewGroup parent, ViewObserver observer) {
        try {
            JSONObject config = divConfigStorage.load(card);
            // The same TaggedHolder around parent is set as both taggedHolder and holder on the
            // builder below.
            TaggedHolder pvh = new TaggedHolder(parent);
            DivConfigBuilder divKitTemplateConfiguration = Objects.newConfigBuilder(activity, observer);
            Window localWindow = activity.getWindow();
            WindowController divLinearIndicatorAdapter = new WindowController(localWindow);
            AccelerateDecelerateInterpolator accelerator = new AccelerateDecelerateInterpolator();

            RiveFetcher altKvmAnimationProvider = new RiveFetcher(26, activity, divLinearIndicatorAdapter, accelerator, false);
            ExtensionAdapter extensionHandler = new ExtensionAdapter(altKvmAnimationProvider);
            divKitTemplateConfiguration.addExtension(extensionHandler);
            ContainerExtensionHandler scrollableContainerExtensionHandler = new ContainerExtensionHandler();
            divKitTemplateConfiguration.addExtension(scrollableContainerExtensionHandler);
            divKitTemplateConfiguration.configFlag = new ConfigFlag(14);

            PreloaderHolder preloaderHolder = PreloaderHolder.INSTANCE;
            VideoPreloader divPreloader = (VideoPreloader) PreloaderHolder.videoPreloader.getValue();
            CustomContainerAdapter divCustomContainerViewAdapter = new CustomContainerAdapter(activity, divPreloader);
            divKitTemplateConfiguration.customContainerAdapter = divCustomContainerViewAdapter;

            ExecutorHolder executorHolder = this.executorHolder;
            divKitTemplateConfiguration.addExtension(new DivLottieExtensionHandler(LottieProvider.INSTANCE, null, 6));
            divKitTemplateConfiguration.taggedHolder = pvh;
            divKitTemplateConfiguration.holder = pvh;
            // Every view from this factory gets the executor of the one ExecutorHolder created in
            // the constructor.
            divKitTemplateConfiguration.executor = executorHolder.executor;


            ImageProvider divImageProvider = this.wrapperProvider;
            Activity context2 = activity;
            ActivityImageProvider divAltImage2e = new ActivityImageProvider(context2, 1);

            divKitTemplateConfiguration.altImageProvider = divAltImage2e;
            ImageLoaderWrapper altTextListener = new ImageLoaderWrapper(divImageProvider, this.divConfigStorage, 2);
            divKitTemplateConfiguration.imageLoader = altTextListener;
            divKitTemplateConfiguration.enabled = true;

            DivConfig divContext = divKitTemplateConfiguration.build();

            ComponentHolder uiContext = Helpers.getComponent(context2);
            DivContextWrapper divContextImpl = new DivContextWrapper(activity, divContext, uiContext);
            // The holder is started on every createView call, after the built config already
            // refers to its executor.
            executorHolder.start();

            // Without a "card" key, the whole config is the div itself and is parsed against
            // default templates only. With one, optional "templates" are merged in first.
            if (!config.has("card")) {
                TemplateMap divTemplatesImpl = new TemplateMap(TemplateKeys.DEFAULT);
                DivData div = Preconditions.parseDiv(divTemplatesImpl, config);
                DivViewFacade divView = new DivViewFacade(divContextImpl, null, 6);
                divView.setData(div, new DataTag("div2"));
                return divView;
            }
            JSONObject templates = config.optJSONObject("templates");
            // getJSONObject throws JSONException when "card" is not an object, and sneakyThrow
            // passes that on unchanged.
            config = config.getJSONObject("card");

            TemplateMap divTemplatesImpl = null;

            divTemplatesImpl = new TemplateMap(TemplateKeys.DEFAULT);

            if (templates != null) {
                divTemplatesImpl.addTemplates(templates);
            }
            DivData div = Preconditions.parseDiv(divTemplatesImpl, config);
            DivViewFacade divView = new DivViewFacade(divContextImpl, null, 6);
            divView.setData(div, new DataTag("div2"));
            return divView;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // original throwable reaches the caller without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the throwable
        // keeps its real type.
        throw (T) thrown;
    }

    /**
     * The ExecutorHolder built here, around a new single-thread executor, is shared by every view
     * this factory creates.
     */
    public LottieDivViewFactory(Context context) {
        divConfigStorage = new ConfigStorage(context);
        wrapperProvider = new ImageProvider(context);
        executorHolder = new ExecutorHolder(
                context,
                Executors.newSingleThreadExecutor()
        );
    }

}
