/*
 * Static helpers: null-safe equality through Kotlin Intrinsics, a configuration builder factory,
 * and a feed builder. The feed builder turns every asset under div2 into a stored entry and a card
 * view inside a scroll container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Null-safe value helpers.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /**
     * True when both are null or first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A configuration builder for the context, starting from defaults. */
    public static DivConfigBuilder createBuilder(Context context, DivDefaults defaults) {
        return new DivConfigBuilder(context, defaults);
    }

    /**
     * A feed: a scrolling column of card views (a row when horizontal), one per card asset.
     */
    public static ScrollView createFeed(Context context, boolean horizontal, int defaults) {
        // A ScrollView holds one direct child, so all cards go into the LinearLayout.
        ScrollView feed = new ScrollView(context);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        feed.addView(items);
        // Its cards: each card asset under div2/, stored under its path and shown as Div2Activity shows one.
        LottieDivViewFactory factory = new LottieDivViewFactory(context);
        new AssetLoader(context);
        try {
            // Assets load in the order list returns them. Each path, such as "div2/card.json", is
            // first written with its JSON text into the factory's preferences and then passed to
            // createView.
            for (String name : context.getAssets().list("div2")) {
                String path = "div2/" + name;
                new KeyValueStore(factory.divConfigStorage.preferences).put(new KeyValueEntry(path, AssetLoader.load(path).toString()));
                // context must be an Activity, or this cast throws ClassCastException.
                items.addView(factory.createView((Activity) context, path, items, null));
            }
        } catch (IOException | JSONException e) {
            // One unreadable or invalid asset aborts the whole feed with an IllegalStateException
            // wrapping the cause.
            throw new IllegalStateException(e);
        }
        return feed;
    }
}
