/*
 * Holds one half of a move until its partner is reached. Only currentPosition can change after
 * construction; the position in its own list and the removal flag stay fixed.
 */
package unnamed;

/**
 * One half of a move whose other half has not been reached yet: its position in its own list,
 * its current position counted from the end, and whether it is the removal side.
 */
public class PendingUpdate {
    public final int posInOwnerList;
    public int currentPosition;
    public final boolean removal;

    public PendingUpdate(int posInOwnerList, int currentPosition, boolean removal) {
        this.posInOwnerList = posInOwnerList;
        this.currentPosition = currentPosition;
        this.removal = removal;
    }
}
