/*
 * Hook that receives each parse failure; returning false lets the failure go on.
 */
package unnamed;

/**
 * May consume a parse failure; true means it was handled and goes no further.
 */
public interface FailureFilter {
    boolean handle(ParsingFailure failure);
}
