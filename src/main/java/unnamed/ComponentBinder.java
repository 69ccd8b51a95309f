/*
 * Turns a card's element tree into Android views and keeps them bound. createView picks a view
 * class by the element's kind and recurses into children through addItems, showState, createTabs
 * and createPager. It then runs bind, bindParts, bindInteraction and observe on every view it
 * made, and observe makes later variable changes re-run bind and bindParts on that view. Shared
 * state lives outside: the div view's resolver, variables and customDivs map, and the component
 * state's binders and pager registry, which createPager fills and indicators read.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import com.yandex.div.core.dagger.Yatagan$DivKitComponent;

/**
 * Builds the views of a card: the context provider creates them and the component state's
 * binders fill them.
 */
public final class ComponentBinder {
    /**
     * Supplies the themed Context with which every view here is created.
     */
    public final ContextProvider contextProvider;
    /**
     * Holds the binders and the pager registry that all views of the card share.
     */
    public final ComponentState componentState;

    public ComponentBinder(ContextProvider contextProvider, ComponentState componentState) {
        this.contextProvider = contextProvider;
        this.componentState = componentState;
    }

    /**
     * The view tree of a div, in the component's themed context, tagged with the div's id. A
     * container lays out its items by its orientation (vertical by default, with its separators;
     * overlapping in a frame); a state div shows its default state (see showState); a pager pages
     * its items; a custom div shows its first item, unless the config's custom view adapter
     * supports the custom div's type and makes its view; tabs show each title over a pager of the
     * tabs' contents; a gallery lines its items up, a grid stacks them; an indicator follows its
     * pager. Text, image, video and the other leaf divs get a view of their kind.
     */
    public View createView(Element element, DivViewFacade divView) {
        Context context = contextProvider.context;
        View view;
        if (element instanceof ChildrenElement) {
            ContainerProperties container = ((ChildrenElement) element).value;
            // The orientation is evaluated once here, so a later change of that expression does
            // not rebuild the group.
            ContainerOrientation orientation = container.orientation != null ? container.orientation.evaluate(divView.resolver) : ContainerOrientation.VERTICAL;
            ViewGroup group;
            if (orientation == ContainerOrientation.OVERLAP) {
                group = new FrameLayout(context);
            } else {
                // Separators are bound before any item is added, and only on the SeparatorLayout;
                // an overlap frame gets none.
                LinearLayout linear = new SeparatorLayout(context);
                linear.setOrientation(orientation == ContainerOrientation.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                group = linear;
                bindSeparators((SeparatorLayout) linear, container, divView);
            }
            addItems(group, container.items, divView);
            view = group;
        } else if (element instanceof ContainerElement) {
            // Starts from an empty frame and a null stateId, so showState falls back to
            // default_state_id or the first state.
            view = showState(new FrameLayout(context), (ContainerElement) element, null, divView);
        } else if (element instanceof GroupElement) {
            view = createTabs(((GroupElement) element).value, divView);
        } else if (element instanceof SwitchElement || element instanceof RepeatElement) {
            LinearLayout linear = new LinearLayout(context);
            linear.setOrientation(element instanceof SwitchElement ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            addItems(linear, ((ElementListProperties) element.getProperties()).items, divView);
            view = linear;
        } else if (element instanceof FrameElement && customAdapter(divView) != null && customAdapter(divView).supportsType(((FrameElement) element).value.customType)) {
            CustomDiv div = new CustomDiv(((FrameElement) element).value.customType, ((FrameElement) element).value.customProps);
            // The view and its CustomDiv are recorded in customDivs, so releaseCustomViews can
            // later unbind them through the same adapter.
            view = customAdapter(divView).createView(div, divView, null, null);
            customAdapter(divView).bindView(view, div, divView, null, null);
            divView.customDivs.put(view, div);
            customAdapter(divView).startLoad(div, source -> { });
        } else if (element instanceof MaskElement) {
            view = createPager(element.getProperties(), divView);
        } else if (element instanceof ShapeElement) {
            // The indicator is given the registry's map itself, so pagers that createPager
            // registers later are visible to it through pagerId.
            PagerIndicatorView indicator = new PagerIndicatorView(context);
            indicator.pagers = componentState.registry.entries;
            indicator.pagerId = element.getProperties().pagerId;
            TaggedHolder.applyIndicatorStyle(indicator, divView.resolver, element.getProperties().indicator);
            view = indicator;
        } else if (element instanceof FrameElement) {
            FrameLayout frame = new FrameLayout(context);
            List items = ((ElementListProperties) element.getProperties()).items;
            // Only the first item is shown; a null or empty list leaves the frame empty.
            if (items != null && !items.isEmpty() && items.get(0) != null) {
                frame.addView(createView((Element) items.get(0), divView));
            }
            view = frame;
        } else if (element instanceof TextElement) {
            view = new TextView(context);
        } else if (element instanceof BlankElement) {
            // A blank element becomes a DivTextView, which bindInteraction then binds as an input.
            view = new DivTextView(context);
        } else if (element instanceof ImageElement) {
            view = new ImageView(context);
        } else if (element instanceof VideoElement) {
            view = createVideo((VideoElement) element, divView);
        } else {
            view = new View(context) {
                /** A leaf div with no content of its own: its own (minimum) size unless it is given one. */
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    // A minimum of 0 under EXACTLY 48 measures 48; under AT_MOST 48 or UNSPECIFIED
                    // it measures 0.
                    setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
                }
            };
        }
        view.setTag(element.getProperties().getId());
        // bind must come before bindParts, since bindParts wraps the text bind has just set in a
        // line-height span.
        bind(view, element.getProperties(), divView);
        bindParts(view, element, divView);
        bindInteraction(view, element, divView);
        // Runs last and subscribes a rebind, so later variable changes redo bind and bindParts but
        // not the view's kind, children or listeners.
        observe(view, element, divView);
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
            // The size is in scaled pixels, so 16 becomes 16sp and follows the user's font scale.
            if (fontSize != null) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            }
        }
        ImageLoader loader = componentState.imageBinder.imageLoader;
        String imageUrl = (String) value(props.imageUrl, divView, null);
        // Nothing loads unless the view is an ImageView, the url evaluates and the host supplied a
        // loader; otherwise the image stays as it was.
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
            // Sides are taken in setPadding's order as dp, and a missing side counts as 0; at
            // density 2.5 a padding of 10 becomes round(25.0) = 25 px.
            float density = view.getResources().getDisplayMetrics().density;
            view.setPadding(Math.round((Integer) value(props.paddings[0], divView, 0) * density),
                    Math.round((Integer) value(props.paddings[1], divView, 0) * density),
                    Math.round((Integer) value(props.paddings[2], divView, 0) * density),
                    Math.round((Integer) value(props.paddings[3], divView, 0) * density));
        }
        // A null background leaves the current colour rather than clearing it, so a rebind keeps
        // the old colour.
        Integer background = (Integer) value(props.background, divView, null);
        if (background != null) {
            view.setBackgroundColor(background);
        }
        // Absent visibility and alpha reset to VISIBLE and 1, unlike background.
        view.setVisibility((Integer) value(props.visibility, divView, View.VISIBLE));
        view.setAlpha((Float) value(props.alpha, divView, 1f));
        // Runs on every bind, so a rebind from observe reapplies size and role too.
        new DivBindLambda(componentState.imageBinder.environment, view, divView, props, null, 0).invoke(null);
        if (props.accessibility != null && props.accessibility.description != null) {
            // Read straight from the resolver, not through value, so there is no fallback.
            view.setContentDescription((CharSequence) divView.resolver.get(props.accessibility.description));
        }
    }

    /**
     * A video div: the player view under the div's preview, played by a MediaVideoPlayer of the
     * div's sources; the graph's video binder (the component state's executorBinder) hears its
     * events through a VideoPlaybackListener, which fires the div's actions and hides the preview.
     */
    private View createVideo(VideoElement video, DivViewFacade divView) {
        Context context = contextProvider.context;
        FrameLayout frame = new FrameLayout(context);
        PlayerView playerView = new PlayerView(context);
        ImageView preview = new ImageView(context);
        preview.setImageBitmap(video.preview);
        frame.addView(playerView);
        // Added after the player view, the preview is drawn on top of it until the listener hides
        // it.
        frame.addView(preview);
        MediaVideoPlayer player = new MediaVideoPlayer(context, video.sources, video.config);
        playerView.setPlayer(player.getPlayer());
        player.addListener(new VideoPlaybackListener(componentState.executorBinder, divView, null, video.trackInfo, preview));
        return frame;
    }

    /** Unbinds the custom views of the card that the div view shows, through the adapter that made them. */
    public void releaseCustomViews(DivViewFacade divView) {
        // Uses the adapter currently in the config, so views must be released through a div view
        // of the component that made them.
        for (Map.Entry<View, CustomDiv> entry : divView.customDivs.entrySet()) {
            customAdapter(divView).unbindView(entry.getKey(), entry.getValue());
        }
        // Cleared after unbinding, so a second call unbinds nothing.
        divView.customDivs.clear();
    }

    /** The field's value through the div view's resolver; fallback when it is absent or fails. */
    private static Object value(Expression field, DivViewFacade divView, Object fallback) {
        // With fallback 0, a padding expression yielding 12 gives 12 and one yielding null gives
        // 0; any other value is returned as is and cast by the caller.
        Object value = field == null ? null : field.evaluate(divView.resolver);
        return value == null ? fallback : value;
    }

    /** Binds the view again whenever a variable that one of the div's expressions reads is set. */
    private void observe(View view, Element element, DivViewFacade divView) {
        ElementProperties props = element.getProperties();
        // One callback serves every subscribed field, and each call redoes the whole bind and
        // bindParts, not just the changed field.
        Callback rebind = value -> {
            bind(view, props, divView);
            bindParts(view, element, divView);
            return Unit.INSTANCE;
        };
        // Fields outside this list, such as a container's orientation, are read only once at
        // creation.
        List fields = new ArrayList(Arrays.asList(props.text, props.fontSize, props.imageUrl, props.background, props.visibility, props.alpha,
                props.accessibility != null ? props.accessibility.description : null, props.textColor, props.lineHeight));
        if (props.paddings != null) {
            fields.addAll(Arrays.asList(props.paddings));
        }
        for (Object field : fields) {
            // Null entries from absent fields are skipped before the kind is read.
            if (field != null && ((Expression) field).kind == 1) {
                divView.resolver.subscribe((Expression) field, rebind);
            }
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
            // setId needs an int, so the view component's id provider turns the div's string id
            // into one.
            view.setId(divView.getViewComponent$div_release().getViewIdProvider().getViewId(props.id));
        }
        if (props.actions != null) {
            AnalyticsCollector collector = divView.divContext.div2Component.getAnalyticsCollector();
            // Setting a click listener also makes the view clickable; the actions are handed over
            // with the "click" source and the div view's resolver.
            view.setOnClickListener(v -> collector.handleActions(divView, divView.resolver, props.actions, "click", null));
        }
        if (props.visibilityActions != null) {
            VisibilityTracker tracker = divView.divContext.div2Component.getVisibilityTracker();
            DivStorageHelper triggers = new DivStorageHelper(new TriggerAction(tracker, 0), new TriggerAction(tracker, 1));
            // The listener stays registered, so the actions are bound again after every later
            // layout change too.
            view.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> triggers.bindViewActions(divView, element, divView.resolver, v, props.visibilityActions));
        }
        // createView makes a DivTextView only for blank elements, so only they are bound as inputs
        // here.
        if (view instanceof DivTextView) {
            bindInput((DivTextView) view, props, divView);
        }
    }

    /**
     * Binds an input with the graph's input binder: hint and alignment; after each change the
     * currency mask formats the text and each regex validator sets its variable and label; typing
     * sets the text_variable, and the variable's changes from elsewhere set the text.
     */
    private void bindInput(DivTextView input, ElementProperties props, DivViewFacade divView) {
        DivStorageHelper binder = componentState.storageBinder;
        input.setHint(props.hint);
        DivStorageHelper.applyTextAlignment(input, props.alignment, null);
        // With no mask locale there is no mask; a mask error is only logged as a warning under
        // "DivInput".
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
                // Rewriting the text through setText fires this watcher again; the return skips
                // labels for the unformatted text, and they run on that nested call once the mask
                // leaves the text as it is.
                if (mask != null) {
                    mask.onTextChanged(text.toString(), input.getSelectionStart());
                    if (!mask.currentText().equals(text.toString())) {
                        input.setText(mask.currentText());
                        input.setSelection(mask.cursorPosition);
                        return;
                    }
                }
                // Every label is applied on each change with the whole text, in list order; a null
                // list skips the loop.
                for (int i = 0; props.labels != null && i < props.labels.size(); i++) {
                    DivStorageHelper.applyLabelFor(binder, (LabelBinding) props.labels.get(i), text.toString(), input, divView, divView.resolver);
                }
            }
        });
        String name = props.textVariable;
        if (name != null) {
            // The input starts from the variable's current value as a string; a missing variable
            // gives null, which shows as empty.
            Object stored = divView.variables.get(name);
            String value = stored != null ? stored.toString() : null;
            input.setText(value);
            // The helper keeps the last known value in its first field, which the subscription
            // below updates.
            DivStorageHelper binding = new DivStorageHelper(value, new ValueUpdate(name, null), new VariableDeclaration(name, null), divView, input, 30);
            // A change typed into this input keeps its text; other changes of the variable show in it.
            boolean[] typing = {false};
            binding.setValueUpdater2(text -> {
                // The flag stays set during onValueChanged, so if the subscriber runs in that call
                // it treats the change as typed here and does not write it back.
                typing[0] = true;
                binding.onValueChanged(text);
                typing[0] = false;
            });
            // The expression's raw text is "@{" + name + "}", so for name "amount" it is
            // "@{amount}", and the callback follows that variable.
            divView.resolver.subscribe(new Expression(name, "@{" + name + "}", ConvertFunction.IDENTITY, Validators.DEFAULT, TemplateKeys.DEFAULT, TypeHelpers.STRING), changed -> {
                binding.first = String.valueOf(changed);
                // Equal text is not set again, which avoids re-running the watcher and resetting
                // the input for no change.
                if (!typing[0] && !String.valueOf(changed).equals(input.getText().toString())) {
                    input.setText(String.valueOf(changed));
                }
                return null;
            });
        }
    }

    /** The custom view adapter of the config the div view's component was built with. */
    private static CustomViewAdapter customAdapter(DivViewFacade divView) {
        // Casts the div view's component to its concrete implementation to reach the config; any
        // other component type makes this throw ClassCastException.
        return ((Yatagan$DivKitComponent.Div2ComponentImpl) divView.divContext.div2Component).componentConfig.customViewAdapter;
    }

    private void addItems(ViewGroup group, List items, DivViewFacade divView) {
        // Null items are skipped; each other item is built recursively through createView, so
        // nested containers are built depth first.
        for (Object item : items) {
            if (item != null) {
                group.addView(createView((Element) item, divView));
                // Items of a horizontal line take their own width unless the div sets one.
                if (group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.HORIZONTAL && ((Element) item).getProperties().width == null) {
                    // addView supplies the child's params when it has none, so this step must
                    // follow it; the params are then changed in place.
                    group.getChildAt(group.getChildCount() - 1).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
    }

    /**
     * Shows in a state div's frame the state stateId names, else the one of default_state_id, else
     * the first. A change of the state shown first runs the state handler's transition (the
     * config's, handed to the state binder) over the card's container.
     */
    public View showState(FrameLayout frame, ContainerElement element, String stateId, DivViewFacade divView) {
        List states = element.value.items;
        Expression fallback = element.value.defaultStateId;
        // An explicit stateId wins over default_state_id; if neither is given, id stays null and
        // the first state is shown.
        String id = stateId != null ? stateId : fallback != null ? (String) fallback.evaluate(divView.resolver) : null;
        ContainerItem shown = states.isEmpty() ? null : (ContainerItem) states.get(0);
        // The loop doesn't stop at a match, so among duplicate ids the last matching state is
        // shown.
        for (Object state : states) {
            if (((ContainerItem) state).stateId.equals(id)) {
                shown = (ContainerItem) state;
            }
        }
        // Children in the frame mean a state is already shown, so only a switch runs the
        // transition, never the first build; it runs before the old view is removed.
        if (frame.getChildCount() > 0 && componentState.stateBinder.first != null) {
            ((StateHandler) componentState.stateBinder.first).runTransition();
        }
        // The shown state's view is always built anew, even when the same state is shown again.
        frame.removeAllViews();
        // An empty list or a state with no element leaves the frame empty.
        if (shown != null && shown.element != null) {
            frame.addView(createView(shown.element, divView));
        }
        return frame;
    }

    /**
     * Tabs: the titles in a row over a pager of the tabs' contents, as high as the current tab
     * (TabHeightMeasurer). A title tapped selects its tab; titles take their selected and
     * unselected weights.
     */
    private View createTabs(ElementListProperties props, DivViewFacade divView) {
        Context context = contextProvider.context;
        List items = props.items;
        TabsContainerLayout tabs = new TabsContainerLayout(context);
        LinearLayout titles = new LinearLayout(context);
        tabs.addView(titles);
        // Filled in the loop below in step with items, so index i matches in both; the adapter
        // reads it through tabsData.
        List tabItems = new ArrayList();
        // Each tab gets an empty frame; the binder fills it once with the content found by the
        // tab's index in tabItems and leaves a filled frame alone.
        TabsAdapter adapter = new TabsAdapter(tabs, type -> new FrameLayout(context), "tab", (group, tab) -> {
            if (((ViewGroup) group).getChildCount() == 0) {
                ((ViewGroup) group).addView(createView(((GroupItem) items.get(tabItems.indexOf(tab))).element, divView));
            }
            return null;
        });
        adapter.tabsData = () -> tabItems;
        ReversibleViewPager pager = new ReversibleViewPager(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                // The pager takes the current tab's measured height at the given width, so a
                // 300px-high current tab makes it 300px; a negative result becomes 0.
                int height = new TabHeightMeasurer(new TabPagerOwner(this), MeasureSpec.getSize(widthSpec), heightSpec).measureTabHeight(getCurrentItem());
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
            }
        };
        pager.adapter = adapter;
        for (int i = 0; i < items.size(); i++) {
            GroupItem item = (GroupItem) items.get(i);
            TabItemView title = new TabItemView(context, new SystemTypefaceProvider());
            title.setText(item.title);
            // When tabWeights is set it needs both entries, each going to its own setter on the
            // title.
            if (props.tabWeights != null) {
                new TypefaceTypeSetter(title, 0).invoke(props.tabWeights[0]);
                new TypefaceTypeSetter(title, 1).invoke(props.tabWeights[1]);
            }
            title.setSelected(i == 0);
            // Copied because the click lambda needs an effectively final value.
            int index = i;
            title.setOnClickListener(v -> {
                // A tap deselects every other title and selects this one before switching page, so
                // exactly one title stays selected.
                for (int k = 0; k < titles.getChildCount(); k++) {
                    titles.getChildAt(k).setSelected(k == index);
                }
                pager.setCurrentItem(index);
            });
            titles.addView(title);
            // The TabItem is added before the holder is made, since the holder takes
            // tabItems.get(i).
            tabItems.add(new TabItem(new TabContent(item.element.getProperties()), divView.resolver, context.getResources().getDisplayMetrics()));
            TabViewHolder holder = new TabViewHolder(adapter, (ViewGroup) adapter.viewFactory.createView(adapter.tabViewType), (TabItem) tabItems.get(i), i);
            adapter.tabViews.put(i, holder);
            holder.bind();
            pager.addView(holder.view);
        }
        tabs.addView(pager);
        return tabs;
    }

    /** A pager: its items are its pages, the first shown; one with an id is registered for indicators. */
    private View createPager(ElementProperties props, DivViewFacade divView) {
        List items = ((ElementListProperties) props).items;
        ReversibleViewPager pager = new ReversibleViewPager(contextProvider.context) { };
        pager.adapter = new PageAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }
        };
        addItems(pager, items, divView);
        if (props.getId() != null) {
            // Registered under the div's id after its pages are added, in the map that indicators
            // read.
            componentState.registry.entries.put(props.getId(), pager);
        }
        return pager;
    }

    /** A container's separators and line separators (SeparatorLambda), with the separator's drawable. */
    private void bindSeparators(SeparatorLayout layout, ContainerProperties props, DivViewFacade divView) {
        if (props.separatorShape != null) {
            // Colour, corner radius and size come from createIndicatorParams; width and height are
            // rounded to whole pixels, so 2.6 becomes 3.
            RoundedRectParams shape = TaggedHolder.createIndicatorParams(props.separatorShape, layout.getResources().getDisplayMetrics(),
                    divView.resolver, props.separatorShape.backgroundColor, 1f);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(shape.color);
            drawable.setCornerRadius(shape.size.radius);
            drawable.setSize(Math.round(shape.size.width), Math.round(shape.size.height));
            layout.setDividerDrawable(drawable);
        }
        if (props.separator != null) {
            // Each SeparatorLambda is invoked at once, while the layout is still empty, since
            // createView adds the items afterwards.
            new SeparatorLambda(props.separator, null, layout, componentState.containerBinder, null, 1).invoke(null);
        }
        if (props.lineSeparator != null) {
            new SeparatorLambda(props.lineSeparator, null, layout, componentState.containerBinder, null, 0).invoke(null);
        }
    }

    /**
     * A text's typeface (through the storage binder's typeface resolver), colour and line height
     * (FixedLineHeightSpan); a div with gestures gets a TouchDispatcher whose detector hands their
     * actions to the analytics collector.
     */
    private void bindParts(View view, Element element, DivViewFacade divView) {
        ElementProperties props = element.getProperties();
        if (element instanceof TextElement) {
            // The cast holds because createView makes a TextView for every text element.
            TextView text = (TextView) view;
            if (props.typeface != null) {
                componentState.storageBinder.applyTypeface(text, props.typeface, divView.resolver);
            }
            if (props.textColor != null) {
                text.setTextColor((Integer) props.textColor.evaluate(divView.resolver));
            }
            if (props.lineHeight != null) {
                // Line height is in sp, so 20 at a scaled density of 2 gives 40px; the expression
                // is read as a Long.
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (Long) props.lineHeight.evaluate(divView.resolver), view.getResources().getDisplayMetrics());
                SpannableString spanned = new SpannableString(text.getText());
                // The span covers the whole text that bind has just set, and carries the view's
                // current line height as well.
                spanned.setSpan(new FixedLineHeightSpan(0, Math.round(height), text.getLineHeight()), 0, spanned.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                text.setText(spanned);
            }
        }
        if (props.doubletapActions != null || props.longtapActions != null) {
            AnalyticsCollector collector = ((Yatagan$DivKitComponent.Div2ComponentImpl) divView.divContext.div2Component).provideAnalyticsCollector();
            GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown keeps the detector receiving the rest of the gesture,
                // without which no double tap or long press would be seen.
                @Override
                public boolean onDown(MotionEvent event) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    collector.handleActions(divView, null, props.doubletapActions, "double_click", null);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    collector.handleActions(divView, null, props.longtapActions, "long_click", null);
                }
            });
            // Each rebind from observe builds and sets a new detector chain, replacing the view's
            // previous touch listener.
            view.setOnTouchListener(new TouchDispatcher(null, new RemoteClient(1, new GestureHolder(detector))));
        }
    }
}
