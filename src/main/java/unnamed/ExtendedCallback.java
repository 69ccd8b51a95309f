/*
 * Declares a callback type adding no members to its base.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {}
