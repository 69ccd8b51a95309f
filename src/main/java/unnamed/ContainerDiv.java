/*
 * Three fixed placement switches that ContainerBinder.separatorFlags folds into divider bits 1, 2
 * and 4.
 */
package unnamed;

/**
 * Where a container shows a separator: before the first item, between items, after the last.
 */
public final class ContainerDiv {
    public final boolean showAtStart;
    public final boolean showBetween;
    public final boolean showAtEnd;

    public ContainerDiv(boolean showAtStart, boolean showBetween, boolean showAtEnd) {
        this.showAtStart = showAtStart;
        this.showBetween = showBetween;
        this.showAtEnd = showAtEnd;
    }
}
