package unnamed;

import android.view.View;

import java.util.Arrays;

/**
 * Two modes share these fields. Mode 0 is a layout anchor read through a LayoutOrientationHelper.
 * Mode 1 uses helper as a byte buffer, coordinate as its filled length and layoutFromEnd as an
 * on/off switch.
 */
public final class AnchorInfo {
    public int coordinate;
    public Object helper;
    public boolean layoutFromEnd;
    public int position;
    public boolean valid;
    public final int mode;

    public AnchorInfo() {
        this.mode = 0;
        reset();
    }

    /**
     * Appends bytes[start, end) only while layoutFromEnd is set. On overflow the buffer grows to
     * twice the needed size: 130 filled plus 5 needs 135, so it grows to 270.
     */
    public void appendBytes(byte[] bytes, int start, int end) {
        if (this.layoutFromEnd) {
            int length = end - start;
            if (((byte[]) this.helper).length < this.coordinate + length) {
                this.helper = Arrays.copyOf((byte[]) this.helper, (this.coordinate + length) * 2);
            }
            System.arraycopy(bytes, start, (byte[]) this.helper, this.coordinate, length);
            this.coordinate += length;
        }
    }

    public void assignCoordinate() {
        // Takes the padded edge on the side the layout starts from.
        this.coordinate = this.layoutFromEnd ? ((LayoutOrientationHelper) this.helper).getEndAfterPadding() : ((LayoutOrientationHelper) this.helper).getStartAfterPadding();
    }

    public void assignFromView(View view, int position) {
        if (this.layoutFromEnd) {
            int decoratedEnd = ((LayoutOrientationHelper) this.helper).getDecoratedEnd(view);
            // From the end, the total space change is added to the view's decorated end.
            this.coordinate = ((LayoutOrientationHelper) this.helper).getTotalSpaceChange()
                    + decoratedEnd;
        } else {
            this.coordinate = ((LayoutOrientationHelper) this.helper).getDecoratedStart(view);
        }
        this.position = position;
    }

    /**
     * When space has not shrunk (change >= 0), this is plain assignFromView. Otherwise the anchor
     * edge is kept, but the coordinate is shifted so the view's far edge stays within the padding,
     * by no more than the room previousEndMargin or startMargin.
     */
    public void assignFromViewAndKeepVisibleRect(View view, int position) {
        int spaceChange = ((LayoutOrientationHelper) this.helper).getTotalSpaceChange();
        if (spaceChange >= 0) {
            assignFromView(view, position);
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            int previousEndMargin = (((LayoutOrientationHelper) this.helper).getEndAfterPadding() - spaceChange) - ((LayoutOrientationHelper) this.helper).getDecoratedEnd(view);
            this.coordinate = ((LayoutOrientationHelper) this.helper).getEndAfterPadding()
                    - previousEndMargin;
            if (previousEndMargin > 0) {
                int estimatedChildStart = this.coordinate - ((LayoutOrientationHelper) this.helper).getDecoratedMeasurement(view);
                int layoutStart = ((LayoutOrientationHelper) this.helper).getStartAfterPadding();
                int startReference = Math.min(((LayoutOrientationHelper) this.helper).getDecoratedStart(view) - layoutStart, 0) + layoutStart;
                int startMargin = estimatedChildStart - startReference;
                if (startMargin < 0) {
                    this.coordinate += Math.min(previousEndMargin, -startMargin);
                    return;
                }
                return;
            }
            return;
        }
        int childStart = ((LayoutOrientationHelper) this.helper).getDecoratedStart(view);
        int startMargin = childStart
                - ((LayoutOrientationHelper) this.helper).getStartAfterPadding();
        this.coordinate = childStart;
        if (startMargin > 0) {
            int estimatedEnd = ((LayoutOrientationHelper) this.helper).getDecoratedMeasurement(view)
                    + childStart;
            int previousEndMargin = (((LayoutOrientationHelper) this.helper).getEndAfterPadding() - spaceChange) - ((LayoutOrientationHelper) this.helper).getDecoratedEnd(view);
            int endReference = ((LayoutOrientationHelper) this.helper).getEndAfterPadding()
                    - Math.min(0, previousEndMargin);
            int endMargin = endReference - estimatedEnd;
            if (endMargin < 0) {
                this.coordinate -= Math.min(startMargin, -endMargin);
            }
        }
    }

    /**
     * Only while the buffer is on: subtracts discardPadding from the filled length, switches the
     * buffer off, marks the unit complete and returns true; otherwise returns false and changes
     * nothing.
     */
    public boolean endNalUnit(int discardPadding) {
        if (!this.layoutFromEnd) {
            return false;
        }
        this.coordinate -= discardPadding;
        this.layoutFromEnd = false;
        this.valid = true;
        return true;
    }

    /**
     * Mode 0 marks the anchor as unset with position -1 and coordinate Integer.MIN_VALUE. Mode 1
     * keeps its buffer and length.
     */
    public final void reset() {
        switch (this.mode) {
            case 0:
                this.position = -1;
                this.coordinate = Integer.MIN_VALUE;
                this.layoutFromEnd = false;
                this.valid = false;
                return;
            default:
                this.layoutFromEnd = false;
                this.valid = false;
                return;
        }
    }

    public void startNalUnit(int type) {
        // Must not be called while layoutFromEnd is set. The flag is set again only when type
        // equals the NAL unit type held in position.
        Preconditions.checkState(!this.layoutFromEnd);
        boolean z = true;
        if (type != this.position) {
            z = false;
        }
        this.layoutFromEnd = z;
        if (z) {
            this.coordinate = 3;
            this.valid = false;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Mode 1 starts with a 131-byte buffer, byte 2 set to 1 and a filled length of 0.
     */
    public AnchorInfo(int i) {
        this.mode = 1;
        this.position = i;
        byte[] bArr = new byte[131];
        this.helper = bArr;
        bArr[2] = 1;
    }
}
