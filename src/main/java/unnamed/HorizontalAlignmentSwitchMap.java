/*
 * Maps each alignment's ordinal to a case number from 1 upward, built once when the class loads,
 * so a switch over the enum can use fixed case labels.
 */
package unnamed;

/**
 * Switch map from HorizontalAlignment ordinals to case numbers: LEFT 1, CENTER 2, RIGHT 3, START 4,
 * END 5.
 */
public final class HorizontalAlignmentSwitchMap {
    public static final int[] CASE_BY_ORDINAL;

    static {
        HorizontalAlignment[] values = HorizontalAlignment.values();
        CASE_BY_ORDINAL = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            CASE_BY_ORDINAL[values[i].ordinal()] = i + 1;
        }
    }

    private HorizontalAlignmentSwitchMap() {
    }
}
