package unnamed;

import java.util.List;

/**
 * An input mask's characters in order: fixed characters and dynamic placeholders.
 */
public final class EditorInfoExtractor {
    public final List items;

    public EditorInfoExtractor(List items) {
        this.items = items;
    }
}
