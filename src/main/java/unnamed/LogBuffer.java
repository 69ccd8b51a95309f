package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class LogBuffer {
    public static final ArrayList logEntries = new ArrayList();

    public static void log(int i, String str, String str2) {
        // Every message reaches the Android log before the shared list is touched under its lock.
        Log.println(i, str, str2);
        ArrayList arrayList = logEntries;
        synchronized (arrayList) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LogSink sink = Casts.requireType(it.next());
                sink.log(i, str, str2);
            }
        }
    }
}
