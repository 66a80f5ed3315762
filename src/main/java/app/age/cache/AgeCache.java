/*
 * Keeps, for each key, the last signal strength, the item's last-update time and the time the key
 * was last seen, and restores them from a per-device file when the cache is constructed. Callers
 * pass items to update, which records a new key or, when the subclass's isChanged reports a
 * change, refreshes the entry; otherwise it writes the stored lastUpdate back onto the item. After
 * start, cleanupTask runs every 60 seconds under the same lock as update. It drops stale and
 * surplus keys and rewrites the file, but only when dirty is set. Subclasses supply the size and
 * age limits, the key and signal extraction, and how a timestamp is applied to an item.
 */
package app.age.cache;

import app.scheduler.AlarmScheduler;
import app.core.ServiceLocator;
import app.task.Scheduler;
import app.text.StringUtils;
import text.TextTransform;
import app.utils.GatewayUtils;
import device.info.DeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// 这是一个泛型缓存基类，负责存储过期、裁剪和文件加载。
public abstract class AgeCache<T> {

    /**
     * Becomes "unknow" when empty; it is also the log tag and the start of the storage file name.
     */
    public final String name;
    /**
     * Set true by start; while it is false, cleanupTask does nothing and does not repost itself.
     */
    public boolean started = false;
    public File file;
    /**
     * Maps each key string to an AgeEntry; the map is raw, so every read casts the value.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final Scheduler scheduler;
    /**
     * Set by update when a key is added or its signal changes; cleanupTask saves only while it is
     * set and then clears it.
     */
    public boolean dirty;

    // 构造时会先把文件内容逐行解析回 entries。
    public AgeCache(String name, Scheduler scheduler) {
        this.scheduler = scheduler;
        if (StringUtils.isEmpty(name)) {
            name = "unknow";
        }
        this.name = name;
        try {
            // The file name joins the cache name and the device id, e.g. wifiage_ followed by the
            // id; if building the File throws, file stays null.
            this.file = new File(cn.hutool.core.lang.b.h, name + "_" + DeviceInfo.getDeviceId());
        } catch (Throwable throwable) {
        }
        StringBuilder loadBuilder = new StringBuilder("restore from：\n");
        // The try sits inside the loop, so a line that fails to decode or parse is logged and
        // skipped without ending the restore.
        for (String line : (ArrayList<String>) cn.hutool.core.lang.b.E(this.file)) {
            try {
                String packets = TextTransform.decode(line);
                if (packets != null) {
                    // 每行解码后格式为 key,signal,lastUpdate[,updateTime]
                    loadBuilder.append(packets).append("\n");
                    String[] parts = packets.split(",");
                    // Fewer than three fields cannot fill an AgeEntry, so the line is skipped.
                    if (parts.length < 3) {
                        continue;
                    }
                    // A three-field line gets the current time as updateTime, so it counts as
                    // freshly seen and survives the next age pruning.
                    long updateTime = parts.length >= 4 ? Long.parseLong(parts[3]) : ServiceLocator.cipher.currentTimeMillis();
                    this.entries.put(parts[0], new AgeEntry(Integer.parseInt(parts[1]), Long.parseLong(parts[2]), updateTime));
                }
            } catch (Exception exception) {
                GatewayUtils.logError(this.name, exception);
            }
        }
        GatewayUtils.logInfo(this.name, loadBuilder.toString());
    }

    // start 会注册一次性的定时清理 runnable，后续由 cleanupTask 内部重新排队。
    public final void start() {
        // removeCallbacks before postDelayed keeps at most one pending cleanupTask; the cast
        // requires the scheduler to be an AlarmScheduler.
        if (!this.started) {
            if (this.scheduler != null) {
                AlarmScheduler scheduler = (AlarmScheduler) this.scheduler;
                Runnable runnable = this.cleanupTask;
                scheduler.removeCallbacks(runnable);
                scheduler.postDelayed(runnable, 60000L);
            }
            GatewayUtils.logInfo(this.name, "start");
        }
        this.started = true;
    }

    public final Runnable cleanupTask = new Runnable() {
        @Override
        public final void run() {
            if (started) {
                if (dirty) {
                    // Locks the same monitor as the synchronized update methods, so pruning and
                    // saving never interleave with an update.
                    synchronized (AgeCache.this) {
                        try {
                            // Pruning happens only for a positive max size; with zero or below,
                            // the map is saved unpruned.
                            if (getMaxSize() > 0) {
                                AgeCache.this.entries.size();
                                if (getMaxAge() > 0) {
                                    long now = ServiceLocator.cipher.currentTimeMillis();
                                    Iterator<?> iterator = AgeCache.this.entries.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<?, ?> next = (Map.Entry<?, ?>) iterator.next();
                                        // Age runs from updateTime, the last time the key was
                                        // seen, not from lastUpdate; e.g. with a WiFi max age of
                                        // 60000, an entry seen 61000 ms ago is removed.
                                        if (now - ((AgeEntry) AgeCache.this.entries.get(next.getKey())).updateTime > getMaxAge()) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                int size = AgeCache.this.entries.size();
                                // Keys are sorted newest updateTime first, and every key from
                                // index maxSize on is removed; e.g. 1200 WiFi keys with max size
                                // 1000 lose the 200 least recently seen, and 200 is logged.
                                if (size > AgeCache.this.getMaxSize()) {
                                    try {
                                        ArrayList keys = new ArrayList(AgeCache.this.entries.keySet());
                                        Collections.sort(keys, new AgeComparator(AgeCache.this));
                                        for (int i = getMaxSize(); i < keys.size(); i++) {
                                            AgeCache.this.entries.remove(keys.get(i));
                                        }
                                        GatewayUtils.logInfo(AgeCache.this.name, "del estimator surpass num:" + (size - AgeCache.this.entries.size()));
                                    } catch (Exception exception) {
                                        GatewayUtils.logError(AgeCache.this.name, exception);
                                    }
                                }
                            }
                            StringBuilder builder = new StringBuilder();
                            for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) AgeCache.this.entries.entrySet()) {
                                // 持久化格式是“key,signal,lastUpdate,updateTime”，再经 TextTransform 编码。
                                builder.append(TextTransform.encode(entry.getKey() + "," + ((AgeEntry) entry
                                        .getValue()).signalStrength + "," + ((AgeEntry) entry
                                        .getValue()).lastUpdate + "," + ((AgeEntry) entry
                                        .getValue()).updateTime)).append("\n");
                            }
                            String saved = builder.toString();
                            // An empty map removes the existing file.
                            if (!StringUtils.isEmpty(saved)) {
                                cn.hutool.core.lang.b.M(saved, file);
                            } else if (file != null) {
                                file.delete();
                            }
                        } catch (Exception exception) {
                            GatewayUtils.logError(name, exception);
                        }
                        // Cleared even when saving threw, so a failed save is not retried until
                        // another update sets dirty again.
                        dirty = false;
                    }
                }
                // Reposted every 60 seconds whether or not anything was dirty, for as long as
                // started stays true.
                if (scheduler != null) {
                    ((AlarmScheduler) scheduler).postDelayed(cleanupTask, 60000L);
                }
            }
        }
    };

    public synchronized void update(T item) {
        update(item, ServiceLocator.cipher.currentTimeMillis());
    }

    /**
     * Not synchronized itself; both public update methods hold the lock when they call it.
     */
    private void update(T item, long now) {
        if (item == null) {
            return;
        }
        // An item with a negative lastUpdate is ignored entirely: it is neither stored nor
        // restamped.
        if (getLastUpdate(item) < 0) {
            return;
        }
        String key = getKey(item);
        AgeEntry entry = (AgeEntry) entries.get(key);
        if (entry == null) {
            // applyTimestamp runs before the entry is built, so the stored lastUpdate is the value
            // the subclass just wrote onto the item.
            applyTimestamp(item, now, true);
            entries.put(key, new AgeEntry(getSignalStrength(item), getLastUpdate(item), now));
        } else {
            // updateTime is refreshed even for an unchanged item, which protects it from age
            // pruning, but dirty is not set, so this refresh alone is not saved.
            entry.updateTime = now;
            if (!isChanged(entry.signalStrength, item)) {
                // An unchanged item gets back the lastUpdate stored at its last change, so
                // repeated sightings keep the older timestamp.
                applyTimestamp(item, entry.lastUpdate, false);
                return;
            }
            applyTimestamp(item, now, true);
            entry.signalStrength = getSignalStrength(item);
            entry.lastUpdate = getLastUpdate(item);
        }
        this.dirty = true;
    }

    // 批量更新也会基于同一个基准时间刷新所有条目。
    public synchronized void update(List<T> list) {
        // One timestamp for the whole batch gives every item in it the same updateTime.
        long now = ServiceLocator.cipher.currentTimeMillis();
        if (list == null) {
            return;
        }
        for (T item : list) {
            update(item, now);
        }
        // Marks the cache dirty whenever it holds at least as many keys as the batch, even if no
        // item changed.
        if (entries.size() >= list.size()) {
            dirty = true;
        }
        int size = entries.size();
        // E.g. with a cell max size of 100, more than 200 keys after the batch triggers the reset;
        // a max size of zero or below resets on every batch, keeping only the batch's items with
        // the lastUpdate the first loop already applied.
        if (size > getMaxSize() * 2 || getMaxSize() <= 0) {
            entries.clear();
            for (T item : list) {
                // 超过两倍 maxSize 或未限制大小时，直接用当前批量结果重建缓存。
                if (item == null || getLastUpdate(item) < 0) {
                    continue;
                }
                entries.put(getKey(item), new AgeEntry(getSignalStrength(item), getLastUpdate(item), now));
            }
            // The warning is skipped when size is unlimited, since the reset then happens on every
            // batch.
            if (getMaxSize() > 0) {
                GatewayUtils.logWarn(name, "estimator reset:" + size);
            }
        }
    }

    // 每个实现类再实现这里的抽象策略。
    public abstract int getMaxSize();

    /**
     * In the same milliseconds as the ServiceLocator.cipher clock; zero or below turns off age
     * pruning.
     */
    public abstract long getMaxAge();

    public abstract String getKey(T item);

    public abstract int getSignalStrength(T item);

    public abstract long getLastUpdate(T item);

    /**
     * changed is true for a new or changed item and false when the stored lastUpdate is being put
     * back.
     */
    public abstract void applyTimestamp(T item, long time, boolean changed);

    /**
     * Receives the stored signal and decides between refreshing the entry and restoring its
     * lastUpdate.
     */
    public abstract boolean isChanged(int oldSignal, Object item);

    // 所有泛型缓存都把 key -> (signal, lastUpdate, updateTime) 存在这里。
    public final class AgeEntry {

        public int signalStrength;

        /**
         * The item's timestamp as set by applyTimestamp at the last change, or as read back from
         * the file.
         */
        public long lastUpdate;

        /**
         * Clock time at which the key was last passed to update; it drives both age pruning and
         * the newest-first order.
         */
        public long updateTime;

        public AgeEntry(int signalStrength, long lastUpdate, long now) {
            this.signalStrength = signalStrength;
            this.lastUpdate = lastUpdate;
            this.updateTime = now;
        }
    }
}
