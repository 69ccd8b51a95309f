/*
 * Gives Kotlin property references a common base that passes receiver, owner, name, signature and
 * flags straight to PropertyReference.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * A Kotlin property reference: Kotlin's PropertyReference gives equality (owner, name, signature,
 * bound receiver), hashing, toString and the KCallable members.
 */
public abstract class PropertyReferenceBase extends PropertyReference {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
