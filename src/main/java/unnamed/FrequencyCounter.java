/*
 * Counts how often each int occurs and reports the values tied for the highest count. increment
 * updates the shared counts map, and getMostFrequent scans it once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.zxing.pdf417.PDF417Common;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap();

    /**
     * Starts from -1, so any counted value beats it. Counts {4:2, 9:2, 1:1} give 4 and 9 in
     * HashMap iteration order. An empty map gives an empty array.
     */
    public final int[] getMostFrequent() {
        ArrayList arrayList = new ArrayList();
        int i = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > i) {
                i = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == i) {
                arrayList.add(entry.getKey());
            }
        }
        return PDF417Common.toIntArray(arrayList);
    }

    /**
     * A value not seen before starts from 0, so its first call stores 1.
     */
    public final void increment(int i) {
        Integer num = (Integer) this.counts.get(Integer.valueOf(i));
        if (num == null) {
            num = 0;
        }
        this.counts.put(Integer.valueOf(i), Integer.valueOf(num.intValue() + 1));
    }
}
