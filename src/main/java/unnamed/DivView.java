package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that shows div data: the data's tag and the id of the state shown. */
public class DivView extends FrameLayout {
    public DataTag dataTag;
    public long currentStateId;

    public DivView(Context context) {
        super(context);
    }

    public DataTag getDataTag() {
        return dataTag;
    }

    public long getCurrentStateId() {
        return currentStateId;
    }
}
