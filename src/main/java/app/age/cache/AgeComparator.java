/*
 * Orders cache keys by their AgeEntry updateTime for AgeCache's size pruning, so the most recently
 * seen keys come first and are kept.
 */
package app.age.cache;

import java.util.Comparator;

public final class AgeComparator implements Comparator<String> {

    public final AgeCache cache;

    public AgeComparator(AgeCache cache) {
        this.cache = cache;
    }

    // 按 updateTime 降序排列，最近更新的在前
    @Override
    public final int compare(String key1, String key2) {
        return Long.compare(((AgeCache.AgeEntry) cache.entries.get(key2)).updateTime, ((AgeCache.AgeEntry) cache.entries.get(key1)).updateTime);
    }

}
