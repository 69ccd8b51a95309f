/*
 * The constructor derives everything from the container. Its context must be an Activity, which
 * configures a DivConfig and a DivContextWrapper that back the loader's view creator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The regression screen's cards: its loader builds a card's view in a div context of the
 * container's activity.
 */
public final class CardsViewModel {
    public final FrameLayout container;
    public final Loader loader;

    public CardsViewModel(FrameLayout container) {
        this.container = container;
        // The cast throws ClassCastException if the container's context is not an Activity, for
        // example an application context.
        Activity activity = (Activity) container.getContext();
        DivConfig config = ValueUtils.createBuilder(activity, DivDefaults.DEFAULT).build();
        // Helpers.getComponent supplies the activity's component to the wrapper the creator builds
        // views in.
        this.loader = new Loader(new DivViewCreator(new DivContextWrapper(activity, config, Helpers.getComponent(activity))));
    }

    public static final class Loader {
        public final DivViewCreator creator;

        public Loader(DivViewCreator creator) {
            this.creator = creator;
        }

        /**
         * Builds the view of content (a card json) and hands it to onLoaded.
         */
        public void load(Object content, Function1 onLoaded) throws JSONException {
            // content is cast to JSONObject; a JSONException from createView propagates before
            // onLoaded is called.
            View view = this.creator.createView((JSONObject) content);
            // onLoaded runs synchronously on the calling thread.
            onLoaded.invoke(view);
        }
    }
}
