/*
 * A ResultSubscriber whose type, fixed at construction, decides how onResult casts its result: as
 * a Bitmap for 0 and as a LoadedItem otherwise.
 */
package unnamed;

import android.graphics.Bitmap;

public final class TypedHandler extends ResultSubscriber {

    public final int type;

    public TypedHandler(int value) {
        super();
        this.type = value;
    }

    private final void clearState() {

    }

    private final void clearCache() {

    }

    @Override
    public final void onCancel() {
        int type = this.type;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                // A result of any other class makes this cast throw ClassCastException.
                Bitmap cache = (Bitmap) obj;
                break;

            default:
                LoadedItem state = (LoadedItem) obj;
        }
    }
}
