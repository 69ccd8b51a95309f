/*
 * Keeps the per-position state of an input mask. setMask builds one filter per pattern position
 * from the mask's slots, replaceText fills typed characters into the slots, applyChange empties
 * them from a point on, and currentText renders the result. setText runs applyChange, replaceText
 * and currentText in that order. onPatternError can be called from this constructor.
 */
package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * An input mask over a text: each pattern character that is a mask key is a slot holding one typed
 * character (matching the key's filter), every other character is shown as is. The text shown runs
 * up to the last filled slot, or over the whole pattern with placeholders when the mask is strict.
 */
public abstract class FormattingTextWatcher {
    public MaskPattern mask;
    public int cursorPosition;
    /** Per pattern position: the slot's filter, or null for a fixed character. */
    private Pattern[] filters;
    /** Per pattern position: the typed character of a slot, '\0' while empty. */
    private char[] values;

    public FormattingTextWatcher(MaskPattern mask) {
        setMask(mask, false);
    }

    /**
     * Applies the text newText typed with the cursor at offset (null: keep the cursor).
     */
    public abstract void onTextChanged(String newText, Integer offset);

    /**
     * Called when a key's filter is not a valid regex.
     */
    public abstract void onPatternError(PatternSyntaxException e);

    /**
     * Sets a new mask; with restoreValue the typed characters are filled into it again.
     */
    public void setMask(MaskPattern mask, boolean restoreValue) {
        // Read before the arrays are replaced, because the old values are lost once the new arrays
        // are assigned.
        String raw = restoreValue && this.values != null ? rawValue() : null;
        this.mask = mask;
        String pattern = mask.pattern;
        this.filters = new Pattern[pattern.length()];
        this.values = new char[pattern.length()];
        for (int i = 0; i < pattern.length(); i++) {
            for (Object slot : mask.slots) {
                MaskChar key = (MaskChar) slot;
                // The first slot whose key equals this character wins; later slots with the same
                // key are ignored.
                if (key.key == pattern.charAt(i)) {
                    try {
                        this.filters[i] = Pattern.compile(key.filter);
                    } catch (PatternSyntaxException e) {
                        onPatternError(e);
                        // A bad regex is reported and replaced by ".", which accepts any single
                        // character.
                        this.filters[i] = Pattern.compile(".");
                    }
                    break;
                }
            }
        }
        if (raw != null) {
            // Refills from position 0 with no shift limit, so characters typed under the old mask
            // move into the new mask's slots in order.
            replaceText(0, null, raw);
        }
    }

    /**
     * The text the mask shows.
     */
    public final String currentText() {
        String pattern = this.mask.pattern;
        int end = -1;
        for (int i = 0; i < this.values.length; i++) {
            // Tracks the last filled slot; fixed characters after it are not shown, and with no
            // filled slot a non-strict mask shows "".
            if (this.filters[i] != null && this.values[i] != 0) {
                end = i;
            }
        }
        if (this.mask.strict) {
            end = pattern.length() - 1;
        }
        StringBuilder builder = new StringBuilder();
        // Example: pattern "+7 (###)" with key '#' and '1' in slot 4 shows "+7 (1" when not
        // strict; strict with placeholder '_' shows "+7 (1__)".
        for (int i = 0; i <= end; i++) {
            if (this.filters[i] == null) {
                builder.append(pattern.charAt(i));
            } else if (this.values[i] != 0) {
                builder.append(this.values[i]);
            } else {
                builder.append(placeholderAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Empties the slots from the change's start on, so the text after it can be filled again.
     */
    public final void applyChange(TextChange change) {
        // Only change.start is read; a negative start is treated as 0, which clears every slot.
        for (int i = Math.max(change.start, 0); i < this.values.length; i++) {
            this.values[i] = 0;
        }
    }

    /**
     * Fills text into the slots from position start; a character equal to the fixed character at
     * its place is taken as it, one that no slot accepts is dropped. maxShift (when not null) limits
     * how many positions may be passed over without taking a character.
     */
    public final void replaceText(int start, Integer maxShift, String text) {
        int position = start;
        int shift = 0;
        for (int i = 0; i < text.length() && position < this.values.length; i++) {
            char c = text.charAt(i);
            // Skips fixed characters that differ from c and counts each skip in shift; shift adds
            // up over the whole call, not per character.
            while (position < this.values.length && this.filters[position] == null
                    && this.mask.pattern.charAt(position) != c) {
                position++;
                shift++;
            }
            // e.g. text "123" from 0 into "+7 (###)" skips four fixed characters before slot 4, so
            // maxShift 2 stops the fill before anything is stored.
            if (position >= this.values.length || maxShift != null && shift > maxShift) {
                break;
            }
            // A fixed character equal to c consumes c, so shown text such as "+7 (123" fills back
            // into the same slots.
            if (this.filters[position] == null) {
                position++;
            } else if (this.filters[position].matcher(String.valueOf(c)).matches()) {
                this.values[position] = c;
                position++;
            }
        }
    }

    /**
     * Replaces the whole value with src, the cursor going to its end.
     */
    public void setText(String src) {
        applyChange(new TextChange(0, 0, 0));
        replaceText(0, null, src);
        // For a strict mask this is the full pattern length, not the end of the typed characters.
        this.cursorPosition = currentText().length();
    }

    private String rawValue() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.values.length; i++) {
            if (this.filters[i] != null && this.values[i] != 0) {
                builder.append(this.values[i]);
            }
        }
        return builder.toString();
    }

    private char placeholderAt(int i) {
        for (Object slot : this.mask.slots) {
            MaskChar key = (MaskChar) slot;
            if (key.key == this.mask.pattern.charAt(i)) {
                return key.placeholder;
            }
        }
        return ' ';
    }
}
