/*
 * Enumerates statuses, each carrying an int code produced by TypeCodes.toCode. BY_CODE indexes the
 * constants by that code for lookup.
 */
package unnamed;

import java.util.HashMap;

public enum StatusCode {
    ERROR(2),
    WARNING(3),
    INFO(4),
    RESOLVED(5),
    NOT_RUN(6),
    SUPPRESSED(7);

    public static final HashMap BY_CODE;

    public final int code;

    static {
        BY_CODE = new HashMap();
        StatusCode[] vals = StatusCode.values();

        // If two constants produced the same code, the later one in declaration order would
        // replace the earlier in BY_CODE.
        for (StatusCode status : vals) {
            int code = status.code;
            BY_CODE.put(code, status);
        }

    }

    StatusCode(int value) {
        this.code = TypeCodes.toCode(value);
    }
}
