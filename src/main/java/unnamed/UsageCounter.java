/*
 * Action that adds a fixed usage count and byte total to per-name tallies in a Statistics object.
 * The name comes from resolving the target's type and key through the statistics registry, and a
 * target with a null key is skipped.
 */
package unnamed;

import java.util.HashMap;

public final class UsageCounter implements Action {
    public final Target target;
    public final int count;
    public final long bytes;

    public UsageCounter(Target target, int count, long bytes, long time) {
        this.target = target;
        this.count = count;
        this.bytes = bytes;
    }

    @Override
    public void invoke(Object obj) {
        StatisticsSource source = (StatisticsSource) obj;
        final Statistics stats = (Statistics) source;
        if (target.key != null) {
            final String name = stats.registry.resolveName(target.type, target.key);
            final HashMap bytesByName = stats.bytesByName;
            final Long byteCount = (Long) bytesByName.get(name);
            final HashMap countByName = stats.countByName;
            final Long usageCount = (Long) countByName.get(name);
            // A missing name starts from 0, so the first call for a name stores exactly bytes and
            // count; both maps are updated under the same resolved name.
            bytesByName.put(name, (byteCount == null ? 0L : byteCount) + this.bytes);
            countByName.put(name, (usageCount == null ? 0L : usageCount) + this.count);
        }
    }

}
