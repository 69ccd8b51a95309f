/*
 * Template source that never finds a template: findTemplate returns null for every id.
 * requireTemplate passes this source, the id and the json on to TemplateLookups.require. The kind
 * is stored only.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A template source with no templates (kind 7): the fallback of a template cache that holds
 * only what was parsed into it.
 */
public final class PoolReset implements TemplateSource {
    public final int kind;

    public PoolReset(int kind) {
        this.kind = kind;
    }

    @Override
    public TemplateModel findTemplate(String templateId) {
        return null;
    }

    @Override
    public TemplateModel requireTemplate(String templateId, JSONObject json) {
        return TemplateLookups.require(this, templateId, json);
    }
}
