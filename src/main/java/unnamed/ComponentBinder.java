package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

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
        } else if (element instanceof BlankElement) {
            view = new DivTextView(context);
        } else if (element instanceof ImageElement) {
            view = new ImageView(context);
        } else if (element instanceof VideoElement) {
            view = new FrameLayout(context);
        } else {
            view = new View(context);
        }
        view.setTag(element.getProperties().getId());
        bind(view, element.getProperties(), divView);
        bindInteraction(view, element, divView);
        return view;
    }

    /**
     * Applies the div's style to its view: text and font size, image (through the host's image
     * loader, when there is one), padding, background, visibility and alpha; the layout size and the
     * accessibility role through the binding environment, and the accessibility description.
     */
    private void bind(View view, ElementProperties props, DivViewFacade divView) {
        if (view instanceof TextView) {
            ((TextView) view).setText(props.text);
            if (props.fontSize != null) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, props.fontSize);
            }
        }
        ImageLoader loader = componentState.imageBinder.imageLoader;
        if (view instanceof ImageView && props.imageUrl != null && loader != null) {
            ImageView image = (ImageView) view;
            loader.loadBitmap(props.imageUrl, new ParcelUtils() {
                @Override
                public void onSuccess(CachedBitmap bitmap) {
                    image.setImageBitmap(bitmap.bitmap);
                }
            });
        }
        if (props.paddings != null) {
            float density = view.getResources().getDisplayMetrics().density;
            view.setPadding(Math.round(props.paddings[0] * density), Math.round(props.paddings[1] * density),
                    Math.round(props.paddings[2] * density), Math.round(props.paddings[3] * density));
        }
        if (props.background != null) {
            view.setBackgroundColor(props.background);
        }
        view.setVisibility(props.visibility);
        view.setAlpha(props.alpha);
        new DivBindLambda(componentState.imageBinder.environment, view, divView, props, null, 0).invoke(null);
        if (props.accessibility != null && props.accessibility.description != null) {
            view.setContentDescription((CharSequence) divView.resolver.get(props.accessibility.description));
        }
    }

    /**
     * Gives a div with an id its view id (so an input and its label find each other), hands a
     * tapped div's actions to the analytics collector, binds its visibility actions to the graph's
     * visibility tracker once the view is laid out, and binds an input.
     */
    private void bindInteraction(View view, Element element, DivViewFacade divView) {
        ElementProperties props = element.getProperties();
        if (props.id != null) {
            view.setId(divView.getViewComponent$div_release().getViewIdProvider().getViewId(props.id));
        }
        if (props.actions != null) {
            AnalyticsCollector collector = divView.divContext.div2Component.getAnalyticsCollector();
            view.setOnClickListener(v -> collector.handleActions(divView, divView.resolver, props.actions, "click", null));
        }
        if (props.visibilityActions != null) {
            VisibilityTracker tracker = divView.divContext.div2Component.getVisibilityTracker();
            DivStorageHelper triggers = new DivStorageHelper(new TriggerAction(tracker, 0), new TriggerAction(tracker, 1));
            view.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> triggers.bindViewActions(divView, element, divView.resolver, v, props.visibilityActions));
        }
        if (view instanceof DivTextView) {
            bindInput((DivTextView) view, props, divView);
        }
    }

    /**
     * Binds an input with the graph's input binder: hint and alignment; after each change the
     * currency mask formats the text and each regex validator sets its variable and label; typing
     * sets the text_variable, and the variable's changes set the text.
     */
    private void bindInput(DivTextView input, ElementProperties props, DivViewFacade divView) {
        DivStorageHelper binder = componentState.storageBinder;
        input.setHint(props.hint);
        DivStorageHelper.applyTextAlignment(input, props.alignment, null);
        CurrencyTextWatcher mask = props.maskLocale == null ? null : new CurrencyTextWatcher(props.maskLocale, e -> Log.w("DivInput", (Throwable) e));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (mask != null) {
                    mask.onTextChanged(text.toString(), input.getSelectionStart());
                    if (!mask.currentText().equals(text.toString())) {
                        input.setText(mask.currentText());
                        input.setSelection(mask.cursorPosition);
                        return;
                    }
                }
                for (int i = 0; props.labels != null && i < props.labels.size(); i++) {
                    DivStorageHelper.applyLabelFor(binder, (LabelBinding) props.labels.get(i), text.toString(), input, divView, divView.resolver);
                }
            }
        });
        String name = props.textVariable;
        if (name != null) {
            Object stored = divView.variables.get(name);
            String value = stored != null ? stored.toString() : null;
            input.setText(value);
            DivStorageHelper binding = new DivStorageHelper(value, new ValueUpdate(name, null), new VariableDeclaration(name, null), divView, input, 30);
            binding.setValueUpdater2(binding::onValueChanged);
            divView.resolver.subscribe(new Expression(name, "@{" + name + "}", ConvertFunction.IDENTITY, Validators.DEFAULT, TemplateKeys.DEFAULT, TypeHelpers.STRING), changed -> {
                if (!String.valueOf(changed).equals(input.getText().toString())) {
                    input.setText(String.valueOf(changed));
                }
                return null;
            });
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
