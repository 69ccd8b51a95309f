/*
 * Describes a callable by receiver, owning class, name, signature, arity and flags, with value
 * equality over all seven fields. The only constructor fixes every field to name the "<init>"
 * constructor of HistogramFilterConfig that takes four HistogramFilter arguments, with an unbound
 * receiver.
 */
package unnamed;

import java.io.Serializable;

public abstract class FunctionReference implements ArityProvider, Serializable {
    public final boolean isTopLevel;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int arity;
    public final int flags;

    public FunctionReference() {
        this.receiver = UnboundReceiver.INSTANCE;
        this.owner = HistogramFilterConfig.class;
        this.name = "<init>";
        this.signature = "<init>(Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;)V";
        this.isTopLevel = false;
        this.arity = 0;
        this.flags = 0;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any FunctionReference subclass can compare equal, because the type test is instanceof
        // rather than an exact class match.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FunctionReference)) {
            return false;
        } else {
            FunctionReference f = (FunctionReference)obj;
            return this.isTopLevel == f.isTopLevel && this.arity == f.arity && this.flags == f.flags && Objects.areEqual(this.receiver, f.receiver) && Objects.areEqual(this.owner, f.owner) && this.name.equals(f.name) && this.signature.equals(f.signature);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same seven fields that equals compares, with a null receiver or owner counting
        // as 0.
        int result = (this.receiver != null ? this.receiver.hashCode() : 0) * 31;
        result = (result + (this.owner != null ? this.owner.hashCode() : 0)) * 31;
        result = HashSupport.combine(this.name, result, 31);
        // isTopLevel false adds 1237 (true would add 1231); with arity and flags both 0, the tail
        // is (h + 1237) × 31 × 31.
        return ((HashSupport.combine(this.signature, result, 31) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        return ReflectionSupport.FACTORY.renderToString(this);
    }
}
