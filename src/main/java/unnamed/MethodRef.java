/*
 * Kotlin Function0 that calls a public no-argument method by name on a bound receiver through
 * reflection, keeping the reference's arity, owner, signature and flags alongside.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function0;

/**
 * A bound reference to a no-argument method: invoke calls the named method on the receiver.
 */
public final class MethodRef implements Function0 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            // getMethod searches the receiver's runtime class, inherited members included, for a
            // public method with no parameters; the owner and signature fields do not take part in
            // the lookup.
            return receiver.getClass().getMethod(name).invoke(receiver);
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the called method pass through unchanged; checked exceptions
            // and errors are wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
