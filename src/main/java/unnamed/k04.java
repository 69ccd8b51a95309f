package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A thread-safe lazy value: the initializer runs once, on the first getValue().
 */
public final class k04 implements tg2 {
    private final Lazy lazy;

    public k04(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }
}
