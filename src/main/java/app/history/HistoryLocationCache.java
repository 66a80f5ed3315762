/*
 * Keeps an in-memory list of past locations, restored at construction from a per-device file and
 * written back by a task that reschedules itself on the given scheduler. selectHistoryFor returns
 * entries that are still fresh and of an accepted type, but only when the supplied fingerprint
 * shows few distinct cells and wifis. The history list and the dirty and paused flags are public,
 * so the save task shares them with any caller.
 */
package app.history;

import cn.hutool.core.lang.b;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.protocal.HistoryLocation;
import com.amap.location.support.bean.wifi.AmapWifi;

import app.scheduler.AlarmScheduler;
import app.core.ServiceLocator;
import app.task.Scheduler;
import app.text.StringUtils;
import text.TextTransform;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import device.info.DeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class HistoryLocationCache {
    public final LinkedList<HistoryLocation> history = new LinkedList<>();
    /**
     * Stays null if building the per-device name throws in the constructor.
     */
    public File historyFile;
    public final Scheduler scheduler;
    /**
     * While true, the save task neither writes nor reschedules, so the minute-by-minute chain ends
     * until saveTask is scheduled again.
     */
    public boolean paused = false;

    // Writes the history to disk when it changed and reschedules itself every minute.
    public final Runnable saveTask = new Runnable() {
        @Override
        public final void run() {
            if (!paused) {
                if (dirty) {
                    StringBuilder sb = new StringBuilder();
                    for (HistoryLocation h : history) {
                        // Each entry becomes one encoded line, matching the per-line decode done
                        // in the constructor.
                        String line = TextTransform.encode(h.toString());
                        sb.append(line + "\n");
                    }
                    String content = sb.toString();
                    // With an empty history nothing is written, yet dirty is still cleared below.
                    if (!StringUtils.isBlank(content)) {
                        b.M(content, historyFile);
                    }
                    dirty = false;
                }
                if (scheduler != null) {
                    ((AlarmScheduler) scheduler).schedule(saveTask, 60000L);
                }
            }
        }
    };
    /**
     * The save task writes only while this is true and clears it after the write step.
     */
    public boolean dirty;

    public HistoryLocationCache(Scheduler scheduler) {
        this.scheduler = scheduler;
        try {
            final File dir = new File(b.h);
            String name = DeviceInfo.getDeviceId();
            // The name is "hisloc_" followed by the device id, so each device keeps its own
            // history file.
            this.historyFile = new File(dir, "hisloc_".concat(name));
        } catch (Throwable ignored) { }

        StringBuilder restored = new StringBuilder("restore from：\n");
        // Lines that fail to decode are skipped; decoded lines are logged even when they do not
        // parse into a HistoryLocation.
        for (String line : (ArrayList<String>) b.E(historyFile)) {
            String decoded = TextTransform.decode(line);
            if (decoded != null) {
                restored.append(decoded).append("\n");
                HistoryLocation loc = HistoryLocation.makeLocationByText(decoded);
                if (loc != null) {
                    history.add(loc);
                }
            }
        }
        GatewayUtils.logInfo("nlhisloc", restored.toString());

        // Cancelling first keeps the save task from being queued twice.
        if (this.scheduler != null) {
            ((AlarmScheduler) this.scheduler).cancel(this.saveTask);
            ((AlarmScheduler) this.scheduler).schedule(this.saveTask, 60000L);
        }
    }

    /**
     * Returns null when history is not wanted, which differs from an empty list meaning no entry
     * passed the filters.
     */
    public final ArrayList<HistoryLocation> selectHistoryFor(AmapFps fps) {
        // History is only offered when too few distinct cells and wifis are visible.
        boolean wantsHistory = false;
        if (fps != null) {
            int cellCount;
            int wifiCount;
            // The set collapses duplicates, so two readings with the same cell key count once.
            HashSet uniqueKeys = new HashSet();
            for (AmapCell cell : fps.cells) {
                if (cell != null && cell.valid()) {
                    String key = cell.getKeyWithDifferentApi();
                    uniqueKeys.add(key);
                }
            }

            cellCount = uniqueKeys.size();
            // The distinct cell count is compared against CoreUtils.threadPoolSize; with a value
            // of 3, two distinct valid cells pass on to the wifi check, three do not.
            wifiCount = CoreUtils.threadPoolSize;
            uniqueKeys.clear();
            if (cellCount < wifiCount) {
                int total = 0;

                if (fps.mainWifi != null) {
                    // Macs go in as strings, so a main wifi that also appears in wifis counts
                    // once.
                    uniqueKeys.add("" + fps.mainWifi.mac);
                }

                List<AmapWifi> wifis = fps.wifis;
                if (wifis != null) {
                    for (AmapWifi w : wifis) {
                        if (w != null) {
                            uniqueKeys.add(w.mac + "");
                        }
                    }
                }

                total = uniqueKeys.size();
                int cacheSize = CoreUtils.maxCacheSize;
                uniqueKeys.clear();
                // For example, with CoreUtils.maxCacheSize 5 and four distinct macs, history is
                // wanted.
                if (total < cacheSize) {
                    wantsHistory = true;
                }
            }
        }

        if (wantsHistory) {
            long now = ServiceLocator.cipher.currentTimeMillis();
            boolean allowOffline;
            int blockState = CoreUtils.blockState;
            // Unless blockState is 2, entries with locType 1 are excluded; at blockState 2 every
            // type is kept.
            allowOffline = blockState != 2;

            ArrayList<HistoryLocation> result = new ArrayList<>();
            for (HistoryLocation h : history) {
                boolean typeOk = true;
                if (allowOffline) {
                    typeOk &= (h.locType != 1);
                }

                boolean expired = true;
                // An entry is fresh while its age is below cacheExpireSeconds times 1000
                // milliseconds, so 600 seconds keeps entries younger than 600000 ms.
                if (now - h.time < CoreUtils.cacheExpireSeconds * 1000L) {
                    expired = false;
                }
                if (typeOk && !expired) {
                    result.add(h);
                }
            }
            return result;
        }
        return null;
    }
}
