/*
 * value is fixed, while rowNumber stays mutable so the row can be changed after the codeword is
 * found.
 */
package unnamed;

/** A PDF417 codeword found in a column: its value and the barcode row it belongs to. */
public final class CodewordEntry {
    public final int value;
    public int rowNumber;

    public CodewordEntry(int value, int rowNumber) {
        this.value = value;
        this.rowNumber = rowNumber;
    }
}
