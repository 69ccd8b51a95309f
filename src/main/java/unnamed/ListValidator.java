/*
 * Rejects only empty lists; a null or non-list value throws instead of returning false.
 */
package unnamed;

import java.util.List;

/** Accepts a list with at least one item (a state div's states, its transition triggers). */
public final class ListValidator implements ValueValidator {
    public final int kind;

    public ListValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(Object value) {
        return ((List) value).size() >= 1;
    }
}
