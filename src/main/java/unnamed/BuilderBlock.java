package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A sequence builder block: a suspend function of the builder scope, compiled as invoke(scope,
 * continuation).
 */
public interface BuilderBlock extends Function2 {
}
