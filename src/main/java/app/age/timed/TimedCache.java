/*
 * Keeps, for each key, a signal strength, an item timestamp and the elapsedRealtime at which the
 * key was last seen, and restores them from an encrypted file in the app's files directory.
 * updateEntry adds new keys and refreshes keys whose signal changed; otherwise it puts the stored
 * timestamp back on the item. While started, cleanupTask prunes old and surplus keys, and when
 * dirty it writes each entry as an encrypted, encoded line. It then reposts itself on handler
 * every 60 seconds. Subclasses supply the limits, the key, the signal, and how a timestamp is read
 * from and written to an item.
 */
package app.age.timed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import app.crypto.CipherHelper;
import app.storage.FileStore;
import loc.engine.TextCodec;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 按 key 记录信号强度与更新时间，定期裁剪并加密写入文件。
public abstract class TimedCache<T> {
    /**
     * Set when updateEntry adds a key or sees a new signal, and by update(List) when the map is at
     * least as large as the batch; cleared after each save.
     */
    public boolean dirty;
    public File file;
    public Handler handler;
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    /**
     * Loaded through FileStore.loadKey and passed to CipherHelper for every line written and read.
     */
    public String storageKey = null;
    /**
     * While this is false, cleanupTask does nothing and stops reposting.
     */
    public boolean started = false;

    public final Runnable cleanupTask = new Runnable() {
        @Override
        public final void run() {
            if (started) {
                if (dirty) {
                    // Unlike AgeCache, this task takes no lock; because entries is a
                    // ConcurrentHashMap, iterating it while updates run does not throw.
                    long maxSize = getMaxSize();
                    ConcurrentHashMap snapshot = entries;
                    if (maxSize > 0) {
                        snapshot.size();
                        if (getMaxAge() > 0) {
                            long nowTime = SystemClock.elapsedRealtime();
                            Iterator iterator = snapshot.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                // Age is now minus updateTime in elapsedRealtime; e.g. for cells,
                                // an entry last seen 130000 ms ago exceeds 120000 and is removed.
                                if (nowTime - ((TimedEntry) snapshot.get(entry.getKey())).updateTime > getMaxAge()) {
                                    iterator.remove();
                                }
                            }
                        }
                        // TimedComparator sorts newest first and keys from index maxSize on are
                        // removed; e.g. 150 cells leave the 100 most recently seen.
                        if (snapshot.size() > getMaxSize()) {
                            ArrayList keys = new ArrayList(snapshot.keySet());
                            Collections.sort(keys, new TimedComparator(TimedCache.this));
                            for (int i = (int) getMaxSize(); i < keys.size(); i++) {
                                snapshot.remove(keys.get(i));
                            }
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    for (Object obj : snapshot.entrySet()) {
                        Map.Entry entry = (Map.Entry) obj;
                        // Each entry becomes key,signal,lastUpdate,updateTime, which is UTF-8
                        // encoded, encrypted with storageKey and passed through TextCodec.encode
                        // to form one line.
                        String value = ((String) entry.getKey()) + "," + ((TimedEntry) entry.getValue()).signalStrength + "," + ((TimedEntry) entry.getValue()).lastUpdate + "," + ((TimedEntry) entry.getValue()).updateTime;
                        try {
                            byte[] bytes = value.getBytes("UTF-8");
                            String encrypted = TextCodec.encode(CipherHelper.encrypt(storageKey, bytes));
                            sb.append(encrypted + "\n");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    String data = sb.toString();
                    // An empty map removes the existing file.
                    if (!TextUtils.isEmpty(data)) {
                        FileStore.writeFile(data, file);
                    } else if (file != null) {
                        file.delete();
                    }
                    // Cleared only after the write or delete, so the next save waits for another
                    // change.
                    dirty = false;
                }
                // Reposted whether or not anything was saved.
                Handler h = handler;
                if (h != null) {
                    h.postDelayed(this, 60000L);
                }
            }
        }
    };

    public TimedCache(Context context, String str, Handler handler) {
        // Without a context nothing is set up: handler, file and storageKey stay null and no
        // entries are restored.
        if (context == null) {
            return;
        }
        this.handler = handler;
        if (TextUtils.isEmpty(str)) {
            str = "unknow";
        }
        this.storageKey = FileStore.loadKey(context);
        File cacheDir = context.getFilesDir();
        String abPath = cacheDir.getPath();
        try {
            this.file = new File(abPath, str);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            ArrayList lines = FileStore.readLines(this.file);
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                String line = (String) it.next();
                try {
                    // This is the updateTime used when a line has no fourth field.
                    long updateTime = SystemClock.elapsedRealtime();
                    byte rawBytes[] = TextCodec.decode(line);
                    byte[] decrypted = CipherHelper.decrypt(this.storageKey, rawBytes);
                    String data = new String(decrypted, "UTF-8");
                    String[] parts = data.split(",");
                    if (parts.length >= 4) {
                        // elapsedRealtime restarts at boot, so a stored time later than now is
                        // capped at now, which keeps ages from going negative.
                        updateTime = Math.min(Long.parseLong(parts[3]), updateTime);
                    }
                    // A line with fewer than three fields throws here and is handled like a
                    // decrypt or parse failure.
                    this.entries.put(parts[0], new TimedEntry(Integer.parseInt(parts[1]), Long.parseLong(parts[2]), updateTime));
                } catch (Throwable e) {
                    // Any bad line deletes the whole file, but lines already read go on loading
                    // into entries.
                    if (this.file.exists()) {
                        this.file.delete();
                    }
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void updateEntry(T item, long time) {
        if (item != null) {
            // Negative timestamps are ignored: such items are neither stored nor restamped.
            if (getLastUpdate(item) >= 0) {
                String key = getKey2(item);
                ConcurrentHashMap map = this.entries;
                TimedEntry entry = (TimedEntry) map.get(key);
                if (entry == null) {
                    // setLastUpdate runs first so that the new entry stores the timestamp just
                    // written onto the item.
                    setLastUpdate(time, item);
                    map.put(key, new TimedEntry(getSignalStrength(item), getLastUpdate(item), time));
                } else {
                    entry.updateTime = time;
                    // Only an exact signal difference counts as a change; there is no subclass
                    // hook like AgeCache.isChanged.
                    if (entry.signalStrength != getSignalStrength(item)) {
                        setLastUpdate(time, item);
                        entry.signalStrength = getSignalStrength(item);
                        entry.lastUpdate = getLastUpdate(item);
                    } else {
                        // An unchanged item gets back the timestamp stored at its last change and
                        // leaves dirty alone, although its updateTime was still refreshed.
                        setLastUpdate(entry.lastUpdate, item);
                        return;
                    }
                }
                this.dirty = true;
            }
        }
    }

    public void update(T item) {
        updateEntry(item, SystemClock.elapsedRealtime());
    }

    public void update(List<T> list) {
        // One elapsedRealtime value for the whole batch, so every item in it shares one
        // updateTime.
        long now = SystemClock.elapsedRealtime();
        if (list == null) {
            return;
        }
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            updateEntry(iterator.next(), now);
        }
        ConcurrentHashMap map = this.entries;
        if (map.size() >= list.size()) {
            this.dirty = true;
        }
        // A fixed ceiling of 16384 keys, or a max size of zero or below, rebuilds the map from
        // this batch alone.
        if (this.entries.size() > 16384 || getMaxSize() <= 0) {
            this.entries.clear();
            for (T item : list) {
                if (item == null || getLastUpdate(item) < 0) {
                    continue;
                }
                this.entries.put(getKey2(item), new TimedEntry(getSignalStrength(item), getLastUpdate(item), now));
            }
        }
    }

    public abstract long getLastUpdate(T item);

    public abstract long getMaxAge();

    public abstract long getMaxSize();

    public abstract int getSignalStrength(T item);

    public abstract String getKey2(T item);

    public abstract void setLastUpdate(long time, Object item);

    public static final class TimedEntry {
        public int signalStrength;
        public long lastUpdate;
        public long updateTime;

        public TimedEntry(int sig, long update, long updateTime) {
            this.signalStrength = sig;
            this.lastUpdate = update;
            this.updateTime = updateTime;
        }
    }
}
