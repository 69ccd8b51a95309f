package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import com.yandex.div.core.dagger.Yatagan$DivKitComponent;

/**
 * Builds the views of a card: the context provider creates them and the component state's
 * binders fill them.
 */
public final class ComponentBinder {
    public final ContextProvider contextProvider;
    public final ComponentState componentState;

    public ComponentBinder(ContextProvider contextProvider, ComponentState componentState) {
        this.contextProvider = contextProvider;
        this.componentState = componentState;
    }

    /**
     * The view tree of a div, in the component's themed context, tagged with the div's id. A
     * container lays out its items by its orientation (vertical by default, overlapping in a frame);
     * a state div, a pager and a custom div show their first item, unless the config's custom view
     * adapter supports the custom div's type and makes its view; tabs show each title over the
     * first tab's content; a gallery lines its items up, a grid stacks them. Text, image, video and
     * the other leaf divs get a view of their kind.
     */
    public View createView(Element element, DivViewFacade divView) {
        Context context = contextProvider.context;
        View view;
        if (element instanceof ChildrenElement) {
            ContainerProperties container = ((ChildrenElement) element).value;
            ContainerOrientation orientation = container.orientation != null ? container.orientation.evaluate(divView.resolver) : ContainerOrientation.VERTICAL;
            ViewGroup group;
            if (orientation == ContainerOrientation.OVERLAP) {
                group = new FrameLayout(context);
            } else {
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(orientation == ContainerOrientation.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                group = linear;
            }
            addItems(group, container.items, divView);
            view = group;
        } else if (element instanceof ContainerElement) {
            FrameLayout frame = new FrameLayout(context);
            List states = ((ContainerElement) element).value.items;
            if (!states.isEmpty()) {
                Element first = ((ContainerItem) states.get(0)).element;
                if (first != null) {
                    frame.addView(createView(first, divView));
                }
            }
            view = frame;
        } else if (element instanceof GroupElement) {
            LinearLayout tabs = new LinearLayout(context);
            tabs.setOrientation(LinearLayout.VERTICAL);
            LinearLayout titles = new LinearLayout(context);
            tabs.addView(titles);
            List items = ((GroupElement) element).value.items;
            for (Object item : items) {
                TextView title = new TextView(context);
                title.setText(((GroupItem) item).title);
                titles.addView(title);
            }
            if (!items.isEmpty() && ((GroupItem) items.get(0)).element != null) {
                tabs.addView(createView(((GroupItem) items.get(0)).element, divView));
            }
            view = tabs;
        } else if (element instanceof SwitchElement || element instanceof RepeatElement) {
            LinearLayout linear = new LinearLayout(context);
            linear.setOrientation(element instanceof SwitchElement ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            addItems(linear, ((ElementListProperties) element.getProperties()).items, divView);
            view = linear;
        } else if (element instanceof FrameElement && customAdapter(divView) != null && customAdapter(divView).supportsType(((FrameElement) element).value.customType)) {
            CustomDiv div = new CustomDiv(((FrameElement) element).value.customType, ((FrameElement) element).value.customProps);
            view = customAdapter(divView).createView(div, divView, null, null);
            customAdapter(divView).bindView(view, div, divView, null, null);
        } else if (element instanceof MaskElement || element instanceof FrameElement) {
            FrameLayout frame = new FrameLayout(context);
            List items = ((ElementListProperties) element.getProperties()).items;
            if (items != null && !items.isEmpty() && items.get(0) != null) {
                frame.addView(createView((Element) items.get(0), divView));
            }
            view = frame;
        } else if (element instanceof TextElement) {
            view = new TextView(context);
        } else if (element instanceof ImageElement || element instanceof BlankElement) {
            view = new ImageView(context);
        } else if (element instanceof VideoElement) {
            view = new FrameLayout(context);
        } else {
            view = new View(context);
        }
        view.setTag(element.getProperties().getId());
        bind(view, element.getProperties(), divView);
        observe(view, element.getProperties(), divView);
        return view;
    }

    /**
     * Applies the div's style to its view: text and font size, image (through the host's image
     * loader, when there is one), padding, background, visibility and alpha; the layout size and the
     * accessibility role through the binding environment, and the accessibility description.
     */
    private void bind(View view, ElementProperties props, DivViewFacade divView) {
        if (view instanceof TextView) {
            ((TextView) view).setText((CharSequence) value(props.text, divView, null));
            Integer fontSize = (Integer) value(props.fontSize, divView, null);
            if (fontSize != null) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            }
        }
        ImageLoader loader = componentState.imageBinder.imageLoader;
        String imageUrl = (String) value(props.imageUrl, divView, null);
        if (view instanceof ImageView && imageUrl != null && loader != null) {
            ImageView image = (ImageView) view;
            loader.loadBitmap(imageUrl, new ParcelUtils() {
                @Override
                public void onSuccess(CachedBitmap bitmap) {
                    image.setImageBitmap(bitmap.bitmap);
                }
            });
        }
        if (props.paddings != null) {
            float density = view.getResources().getDisplayMetrics().density;
            view.setPadding(Math.round((Integer) value(props.paddings[0], divView, 0) * density),
                    Math.round((Integer) value(props.paddings[1], divView, 0) * density),
                    Math.round((Integer) value(props.paddings[2], divView, 0) * density),
                    Math.round((Integer) value(props.paddings[3], divView, 0) * density));
        }
        Integer background = (Integer) value(props.background, divView, null);
        if (background != null) {
            view.setBackgroundColor(background);
        }
        view.setVisibility((Integer) value(props.visibility, divView, View.VISIBLE));
        view.setAlpha((Float) value(props.alpha, divView, 1f));
        new DivBindLambda(componentState.imageBinder.environment, view, divView, props, null, 0).invoke(null);
        if (props.accessibility != null && props.accessibility.description != null) {
            view.setContentDescription((CharSequence) divView.resolver.get(props.accessibility.description));
        }
    }

    /** The field's value through the div view's resolver; fallback when it is absent or fails. */
    private static Object value(Expression field, DivViewFacade divView, Object fallback) {
        Object value = field == null ? null : field.evaluate(divView.resolver);
        return value == null ? fallback : value;
    }

    /** Binds the view again whenever a variable that one of the div's expressions reads is set. */
    private void observe(View view, ElementProperties props, DivViewFacade divView) {
        Callback rebind = value -> {
            bind(view, props, divView);
            return Unit.INSTANCE;
        };
        List fields = new ArrayList(Arrays.asList(props.text, props.fontSize, props.imageUrl, props.background, props.visibility, props.alpha,
                props.accessibility != null ? props.accessibility.description : null));
        if (props.paddings != null) {
            fields.addAll(Arrays.asList(props.paddings));
        }
        for (Object field : fields) {
            if (field != null) {
                ((Expression) field).observe(divView.resolver, rebind);
            }
        }
    }

    /** The custom view adapter of the config the div view's component was built with. */
    private static CustomViewAdapter customAdapter(DivViewFacade divView) {
        return ((Yatagan$DivKitComponent.Div2ComponentImpl) divView.divContext.div2Component).componentConfig.customViewAdapter;
    }

    private void addItems(ViewGroup group, List items, DivViewFacade divView) {
        for (Object item : items) {
            if (item != null) {
                group.addView(createView((Element) item, divView));
            }
        }
    }
}
