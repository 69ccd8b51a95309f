/*
 * Mutable per-child record: activeIds starts empty and indexOffset at 0. Only uid is fixed; the
 * other two change in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One child of a composite source: its uid, the ids of its active periods and the index of its
 * first window in the composite's timeline.
 */
public final class ChildSourceInfo {
    public final Object uid;
    public final List activeIds = new ArrayList();
    public int indexOffset;

    public ChildSourceInfo(Object uid) {
        this.uid = uid;
    }
}
