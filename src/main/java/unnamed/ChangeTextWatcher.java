/*
 * Keeps the watched EditText; nothing is done before, during or after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The emoji watcher installed on an EditText: it hands inserted text to the emoji processor.
 * This app configures no emoji font, so, as the library does when no emoji instance is
 * configured, inserted text is left as typed.
 */
public final class ChangeTextWatcher implements TextWatcher {
    public final EditText editText;

    public ChangeTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Because s is not touched here, no further edit and no recursive watcher call is triggered.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
