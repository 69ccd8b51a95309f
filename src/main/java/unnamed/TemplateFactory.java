/*
 * A factory tagged only by kind; ROTATION_TEMPLATE is the shared instance with kind 0, and no
 * other state is held.
 */
package unnamed;

/**
 * The maker of top-level templates by kind; kind 0 is the rotation (transform) template, which
 * RotationTemplate holds as its CREATOR.
 */
public final class TemplateFactory {
    public static final TemplateFactory ROTATION_TEMPLATE = new TemplateFactory(0);

    public final int kind;

    public TemplateFactory(int kind) {
        this.kind = kind;
    }
}
