/*
 * Writes each message to the Android log, then forwards it to every registered sink in the shared
 * list while holding that list's lock during iteration.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class LogBuffer {
    public static final ArrayList logEntries = new ArrayList();

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
        ArrayList arrayList = logEntries;
        synchronized (arrayList) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LogSink sink = Casts.requireType(it.next());
                sink.log(priority, tag, message);
            }
        }
    }
}
