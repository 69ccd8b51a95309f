/*
 * Refreshes an EditText's text once a load reports success, so that its input filters run over the
 * current content again. process is static and the class cannot be instantiated. It reads the
 * selection, replaces the whole text with a copy of itself, and then puts the selection back
 * within the new length.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * Re-processes an edit text's content when emoji loading ends.
 */
public final class EditTextProcessor {
    /**
     * Load state: loading succeeded.
     */
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private EditTextProcessor() {
    }

    /**
     * After a successful load, runs the edit text's current content through its input filters
     * again (replacing it with itself) and restores the selection. A null view or another state
     * does nothing.
     */
    public static void process(EditText editText, int loadState) {
        if (loadState != LOAD_STATE_SUCCEEDED || editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        if (editable == null) {
            return;
        }
        // The selection is saved before the replace, because replacing the whole range can move or
        // drop it; -1 means there is no selection.
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        editable.replace(0, editable.length(), editable.toString());
        // Filters may change the length, so each end is clamped: a selection of 5..8 with a new
        // length of 6 becomes 5..6.
        int length = editable.length();
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, Math.min(selectionStart, length), Math.min(selectionEnd, length));
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, Math.min(selectionStart, length));
        }
    }
}
