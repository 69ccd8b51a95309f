/*
 * Wraps either a ValueSupplier or a Function0 behind one Function0, so callers invoke both alike,
 * and invoke picks the call by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a supplier (kind 1) or a function reference (kind 0) to a Function0.
 */
public class SupplierAdapter implements Function0 {
    public final Object source;
    public final int kind;

    public SupplierAdapter(ValueSupplier supplier, int kind) {
        this.source = supplier;
        this.kind = kind;
    }

    public SupplierAdapter(Function0 function) {
        this.source = function;
        this.kind = 0;
    }

    @Override
    public Object invoke() {
        // Kind 1 needs a ValueSupplier source; any other kind casts the source to Function0.
        if (this.kind == 1) {
            return ((ValueSupplier) this.source).get();
        }
        return ((Function0) this.source).invoke();
    }
}
