package unnamed;

/**
 * Options that come with a dialog request.
 */
public class DialogOptions {
}
