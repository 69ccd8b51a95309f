/*
 * A ParserException carrying a message and cause for malformed containers.
 */
package unnamed;

/**
 * A container's structure is malformed.
 */
public class ContainerFormatException extends ParserException {
    public ContainerFormatException(String message, Throwable cause) {
        super(message, cause, true, 1);
    }
}
