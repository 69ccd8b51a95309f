package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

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
     * a state div, a pager and a custom div show their first item; tabs show each title over the
     * first tab's content; a gallery lines its items up, a grid stacks them. Text, image, video and
     * the other leaf divs get a view of their kind.
     */
    public View createView(Element element, ExpressionResolver resolver) {
        Context context = contextProvider.context;
        View view;
        if (element instanceof ChildrenElement) {
            ContainerProperties container = ((ChildrenElement) element).value;
            ContainerOrientation orientation = container.orientation != null ? container.orientation.evaluate(resolver) : ContainerOrientation.VERTICAL;
            ViewGroup group;
            if (orientation == ContainerOrientation.OVERLAP) {
                group = new FrameLayout(context);
            } else {
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(orientation == ContainerOrientation.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                group = linear;
            }
            addItems(group, container.items, resolver);
            view = group;
        } else if (element instanceof ContainerElement) {
            FrameLayout frame = new FrameLayout(context);
            List states = ((ContainerElement) element).value.items;
            if (!states.isEmpty()) {
                Element first = ((ContainerItem) states.get(0)).element;
                if (first != null) {
                    frame.addView(createView(first, resolver));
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
                tabs.addView(createView(((GroupItem) items.get(0)).element, resolver));
            }
            view = tabs;
        } else if (element instanceof SwitchElement || element instanceof RepeatElement) {
            LinearLayout linear = new LinearLayout(context);
            linear.setOrientation(element instanceof SwitchElement ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            addItems(linear, ((ElementListProperties) element.getProperties()).items, resolver);
            view = linear;
        } else if (element instanceof MaskElement || element instanceof FrameElement) {
            FrameLayout frame = new FrameLayout(context);
            List items = ((ElementListProperties) element.getProperties()).items;
            if (items != null && !items.isEmpty() && items.get(0) != null) {
                frame.addView(createView((Element) items.get(0), resolver));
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
        return view;
    }

    private void addItems(ViewGroup group, List items, ExpressionResolver resolver) {
        for (Object item : items) {
            if (item != null) {
                group.addView(createView((Element) item, resolver));
            }
        }
    }
}
