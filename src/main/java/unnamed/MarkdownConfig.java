/*
 * An immutable holder for the markdown rendering collaborators. The constructor takes typed
 * arguments but stores them as Object, so readers must cast them back.
 */
package unnamed;

/**
 * What markdown rendering is configured with: theme, link resolver, image and syntax handlers and
 * span factories.
 */
public final class MarkdownConfig {
    public final Object theme;
    public final Object linkResolver;
    public final Object imageHandler;
    public final Object syntaxHandler;
    public final Object spanFactories;

    public MarkdownConfig(MarkdownTheme theme, LinkResolver linkResolver, ImageHandler imageHandler, ImageHandler syntaxHandler, SpanFactoryRegistry spanFactories) {
        this.theme = theme;
        this.linkResolver = linkResolver;
        this.imageHandler = imageHandler;
        this.syntaxHandler = syntaxHandler;
        this.spanFactories = spanFactories;
    }
}
