package unnamed;

/** A contextual action mode of the compat library (its bar and menu are driven by the callback). */
public abstract class SupportActionMode {
}
