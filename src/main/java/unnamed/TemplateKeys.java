package unnamed;

/**
 * Receives the errors met while parsing div JSON and templates.
 */
public interface TemplateKeys {
    void logError(Exception e);

    void logTemplateError(Exception e, String templateId);
}
