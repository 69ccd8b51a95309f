/*
 * Three plain constants without string values, unlike the accessibility enums.
 */
package unnamed;

/**
 * Where a smaller size sits inside a larger one.
 */
public enum AlignmentMode {
    START,
    CENTER,
    END
}
