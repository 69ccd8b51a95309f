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
     * Appends bArr[i, i2) only while layoutFromEnd is set. On overflow the buffer grows to twice
     * the needed size: 130 filled plus 5 needs 135, so it grows to 270.
     */
    public void appendBytes(byte[] bArr, int i, int i2) {
        if (this.layoutFromEnd) {
            int i3 = i2 - i;
            if (((byte[]) this.helper).length < this.coordinate + i3) {
                this.helper = Arrays.copyOf((byte[]) this.helper, (this.coordinate + i3) * 2);
            }
            System.arraycopy(bArr, i, (byte[]) this.helper, this.coordinate, i3);
            this.coordinate += i3;
        }
    }

    public void assignCoordinate() {
        // Takes the padded edge on the side the layout starts from.
        this.coordinate = this.layoutFromEnd ? ((LayoutOrientationHelper) this.helper).getEndAfterPadding() : ((LayoutOrientationHelper) this.helper).getStartAfterPadding();
    }

    public void assignFromView(View view, int i) {
        if (this.layoutFromEnd) {
            int b = ((LayoutOrientationHelper) this.helper).getDecoratedEnd(view);
            // From the end, the total space change is added to the view's decorated end.
            this.coordinate = ((LayoutOrientationHelper) this.helper).getTotalSpaceChange() + b;
        } else {
            this.coordinate = ((LayoutOrientationHelper) this.helper).getDecoratedStart(view);
        }
        this.position = i;
    }

    /**
     * When space has not shrunk (change >= 0), this is plain assignFromView. Otherwise the anchor
     * edge is kept, but the coordinate is shifted so the view's far edge stays within the padding,
     * by no more than the room g or k2.
     */
    public void assignFromViewAndKeepVisibleRect(View view, int i) {
        int m = ((LayoutOrientationHelper) this.helper).getTotalSpaceChange();
        if (m >= 0) {
            assignFromView(view, i);
            return;
        }
        this.position = i;
        if (this.layoutFromEnd) {
            int g = (((LayoutOrientationHelper) this.helper).getEndAfterPadding() - m) - ((LayoutOrientationHelper) this.helper).getDecoratedEnd(view);
            this.coordinate = ((LayoutOrientationHelper) this.helper).getEndAfterPadding() - g;
            if (g > 0) {
                int c = this.coordinate - ((LayoutOrientationHelper) this.helper).getDecoratedMeasurement(view);
                int k = ((LayoutOrientationHelper) this.helper).getStartAfterPadding();
                int min = Math.min(((LayoutOrientationHelper) this.helper).getDecoratedStart(view) - k, 0) + k;
                int i2 = c - min;
                if (i2 < 0) {
                    this.coordinate += Math.min(g, -i2);
                    return;
                }
                return;
            }
            return;
        }
        int e = ((LayoutOrientationHelper) this.helper).getDecoratedStart(view);
        int k2 = e - ((LayoutOrientationHelper) this.helper).getStartAfterPadding();
        this.coordinate = e;
        if (k2 > 0) {
            int c2 = ((LayoutOrientationHelper) this.helper).getDecoratedMeasurement(view) + e;
            int g2 = (((LayoutOrientationHelper) this.helper).getEndAfterPadding() - m) - ((LayoutOrientationHelper) this.helper).getDecoratedEnd(view);
            int g3 = ((LayoutOrientationHelper) this.helper).getEndAfterPadding() - Math.min(0, g2);
            int i3 = g3 - c2;
            if (i3 < 0) {
                this.coordinate -= Math.min(k2, -i3);
            }
        }
    }

    /**
     * Acts only while layoutFromEnd is set: it subtracts the offset, clears the flag and marks the
     * anchor valid. Otherwise it returns false and changes nothing.
     */
    public boolean applyPendingScroll(int i) {
        if (!this.layoutFromEnd) {
            return false;
        }
        this.coordinate -= i;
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

    public void assignFromPosition(int i) {
        // Must not be called while layoutFromEnd is set. The flag is set again only when i equals
        // the stored position.
        Preconditions.checkState(!this.layoutFromEnd);
        boolean z = true;
        if (i != this.position) {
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
