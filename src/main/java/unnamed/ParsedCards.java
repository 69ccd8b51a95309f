/*
 * Carries the TemplateKeys that parsing reports to. getTemplateKeys and getLogger return the same
 * instance, so code using either name shares one logger.
 */
package unnamed;

/**
 * The environment div JSON is parsed in: where reading errors are reported.
 */
public class ParsedCards {
    public final TemplateKeys templateKeys;

    public ParsedCards(TemplateKeys templateKeys) {
        this.templateKeys = templateKeys;
    }

    public final TemplateKeys getTemplateKeys() {
        return templateKeys;
    }

    /** The same logger; the name FieldParser and the templates read it under. */
    public final TemplateKeys getLogger() {
        return templateKeys;
    }
}
