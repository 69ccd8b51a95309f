/*
 * Interface for views that replace their content with one text message.
 */
package unnamed;

/** Something that can show a single text message in place of its content. */
public interface MessageView {
    void showMessage(String message);
}
