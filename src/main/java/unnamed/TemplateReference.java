/*
 * Record that links a group to a template by id, with the template's hash stored beside it so that
 * both values travel together.
 */
package unnamed;

/**
 * A template_references row: the group, the template id it uses and that template's hash.
 */
public final class TemplateReference {
    public final String groupId;
    public final String templateId;
    public final String templateHash;

    public TemplateReference(String groupId, String templateId, String templateHash) {
        this.groupId = groupId;
        this.templateId = templateId;
        this.templateHash = templateHash;
    }
}
