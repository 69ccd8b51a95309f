/*
 * Base class for Kotlin references to zero-argument properties. invoke returns get(), the
 * reflected form is built through ReflectionAccess.factory, and the getter is taken from that
 * reflected KProperty0.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectiveProperty0Base extends PropertyReferenceBase implements KProperty0 {
    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final KCallable computeReflected() {
        return ReflectionAccess.factory.createProperty0(this);
    }

    @Override
    public final KProperty0.Getter getGetter() {
        return ((KProperty0) getReflected()).getGetter();
    }

    public ReflectiveProperty0Base(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
