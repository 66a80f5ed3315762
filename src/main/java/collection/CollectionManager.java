/*
 * Turns each location fix into an optional fingerprint frame of cell and Wi-Fi scans, or else a
 * track packet, then compresses and encrypts it and hands it to the uploader. start() launches a
 * worker thread whose StateCallback, on state 1, tears down the listeners, the collector, the
 * handler, the uploader resources and finally the worker. configListener starts or stops the
 * SignalCollector on action 32, and the collector feeds locationListener, which calls collectFrame
 * first and falls back to TrackBuilder. loadHotAreaConfig and updateCollectInterval write static
 * FpsConfig fields (sample distances, road distances, sample rate) that collectFrame reads to thin
 * out frames.
 */
package collection;

import cn.thinkingdata.analytics.t_2;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.util.CloudSdkUtils;
import com.amap.location.support.util.GZipUtils;

import cell.cache.CacheFeeder;
import torlanex.CellScanner;
import cloud.torranor.CloudConfig;
import cloud.torranor.BasicCloudConfig;
import app.core.ServiceLocator;
import crypto.PayloadCipher;
import device.info.DeviceInfo;
import app.location.encode.LocationPayloadEncoder;
import app.location.encode.UploadPayloadBuilder;
import event.EventDispatcher;
import event.EventListener;
import gateway.action.ActionManager;
import hotarea.HotAreaManager;
import location.SignalCollector;
import net.ixvevel.Packet;
import app.registry.LocationListenerRegistry;
import report.EventReporter;
import app.task.Callback;
import app.task.Scheduler;
import scheduler.SchedulerConfig;
import schema.FpsSchema;
import serial.TableBuilder;
import store.DataManager;
import app.text.StringUtils;
import track.CellTracker;
import app.location.track.LocationState;
import app.location.track.ScanData;
import app.location.track.TrackBuilder;
import app.location.track.WifiRssiComparator;
import upload.UploadBatch;
import upload.UploadManager;
import app.utils.GatewayUtils;
import app.scheduler.AlarmScheduler;
import worker.WorkerThread;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 位置管理
 */
public final class CollectionManager {
    /**
     * Supplies the fps and track switches and their sub-configs; assigned once in the constructor
     * and read by both listeners.
     */
    public final CollectionConfig settings;
    /**
     * Its b field is used as an UploadManager, a as a DataManager and c as an
     * UploadPayloadBuilder; while null, no packet is sent, saved or loaded.
     */
    public t_2 uploader;
    public SignalCollector sensorCollector;
    public TrackBuilder trackBuilder;
    /**
     * Must be non-null for saveTrack and loadPendingPacket to do anything; StateCallback casts it
     * to AlarmScheduler to cancel it and to post the worker shutdown.
     */
    public volatile Scheduler handler;
    public SchedulerConfig bptsConfig;
    public WorkerThread worker;
    public HotAreaManager hotArea;
    public SignalCollector.LocationListener locationListener;
    public final EventListener configListener;
    /**
     * Monitor that CollectionScheduler.restart holds while it checks handler and sets pending.
     */
    public final Object lock;
    /**
     * Set by CollectionScheduler.restart when it finds no handler to send its message to.
     */
    public boolean pending;

    /**
     * Worker-thread callback that tears the manager down; only state 1 acts, and any other state
     * is ignored.
     */
    public final class StateCallback implements Callback {
        @Override
        public final void onEvent(int state, int n1, int n2, Object o) {
            if (state != 1) return;
            // configListener is unregistered before collection stops, so an action 32 arriving
            // during teardown can no longer restart the collector.
            EventDispatcher dispatcher = ServiceLocator.signer.getActionManager();
            ((ActionManager) dispatcher).removeListener(CollectionManager.this.configListener);

            stopLocationCollection(CollectionManager.this);

            ((AlarmScheduler) CollectionManager.this.handler).cancel();

            // Failures while cancelling the retry timer or removing the upload listener are
            // logged, and the executor shutdown and database close still run.
            t_2 t = CollectionManager.this.uploader;
            if (t != null) {
                UploadManager d = (UploadManager) t.b;

                try {
                    d.retryTimer.cancel();
                    EventDispatcher uploadDispatcher = ServiceLocator.signer.getActionManager();
                    ((ActionManager) uploadDispatcher).removeListener(d.actionListener);
                } catch (Throwable th) {
                    GatewayUtils.logError("UploadManager", th);
                }

                d.executor.shutdown();
                d.executor = null;

                DataManager a = (DataManager) t.a;

                try {
                    a.database.close();
                } catch (Throwable th) {
                    GatewayUtils.logError("datamgr", th);
                }
            }

            ((AlarmScheduler) CollectionManager.this.handler).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CollectionManager.this.worker.quit();
                    } catch (Throwable th) {
                        GatewayUtils.logError("CollectionManager", th);
                    }
                }
            });
        }
    }

    /**
     * Both listeners are built before settings is stored; they read settings only when invoked, so
     * this order does not matter.
     */
    public CollectionManager(CollectionConfig b) {
        this.lock = new Object();
        this.pending = false;
        this.locationListener = new SignalCollector.LocationListener() {
            @Override
            public final void onLocation(AmapLocation amapLocation, LocationState.LocationSnapshot snapshot) {
                CollectionConfig settings = CollectionManager.this.settings;

                try {
                    // Becomes true only when collectFrame actually handed a packet to the
                    // uploader, which suppresses the track packet for this fix.
                    boolean flag = false;
                    if (settings.fps.enabled) {
                        if (CollectionConfig.FpsConfig.hotAreaEnabled) {
                            CollectionManager.this.updateCollectInterval(amapLocation);
                        }
                        // Skip frames for locations that look invalid or unreliable
                        if (!GatewayUtils.filterInvalidLocation || amapLocation != null && (!(amapLocation.getAccuracy() > 30.0F)
                                || amapLocation.getSpeed() != 0.0F || amapLocation.getAltitude() != 0.0D
                                || amapLocation.getBearing() != 0.0F) && !(Math.abs(amapLocation.getLatitude()) < 1.0E-7)
                                && !(Math.abs(amapLocation.getLongitude()) < 1.0E-7) && amapLocation.getAccuracy() != 0.0F) {
                            flag = CollectionManager.this.collectFrame(snapshot);
                        }
                    }
                    CollectionConfig.TrackConfig c = settings.track;
                    // The track path runs only when tracking is enabled and no frame was sent for
                    // this fix.
                    if (!c.enabled || flag) {
                        return;
                    }

                    // Created lazily from the track config on the first track fix and reused
                    // afterwards, so it carries its state across fixes.
                    if (trackBuilder == null) {
                        trackBuilder = new TrackBuilder(c);
                    }

                    Packet packet = trackBuilder.build(amapLocation);

                    if (packet == null || uploader == null) {
                        return;
                    }

                    // Compress then encrypt, with the package name passed to the cipher;
                    // collectFrame applies the same order before uploader.c.
                    byte[] a = GZipUtils.a(packet.payload);

                    packet.payload = PayloadCipher.encrypt(DeviceInfo.getPackageName(), a);

                    uploader.c(packet);
                } catch (Throwable th) {
                    GatewayUtils.logError("CollectionManager", th);
                }
            }
        };
        // Subscribes to action 32 only; dispatchAction also rejects any other action it is handed.
        this.configListener = new EventListener() {
            @Override
            public final long getAction() {
                return 32;
            }

            @Override
            public final void dispatchAction(JSONObject jSONObject, long action) {
                if (action != 32) return;

                // Both branches act only when settings.enabled is true: an active action manager
                // starts collection, an inactive one stops it.
                if (((ActionManager) ServiceLocator.signer.getActionManager()).isActive()) {
                    if (CollectionManager.this.settings.enabled) {
                        startLocationCollection(CollectionManager.this);
                    }
                } else if (CollectionManager.this.settings.enabled) {
                    stopLocationCollection(CollectionManager.this);
                }
            }
        };
        this.settings = b;
    }

    /**
     * Reads the "hot_area" object under cloud config key "c" and writes static FpsConfig fields;
     * the manager argument is not read.
     */
    public static void loadHotAreaConfig(CollectionManager manager) {
        JSONObject object;
        String sceneDist;
        boolean sceneDistEmpty;
        try {
            object = BasicCloudConfig.InstanceHolder.instance.getJsonObject("c", new JSONObject()).optJSONObject("hot_area");
            // hotAreaEnabled is assigned inside the condition, so a missing object leaves the flag
            // as it was, while an object with "enable" false or absent clears it and stops here.
            if (object == null || !(CollectionConfig.FpsConfig.hotAreaEnabled = object.optBoolean("enable", false))) {
                return;
            }
            CollectionConfig.FpsConfig.hotAreaUrlPrefix = object.optString("url_prefix", "https://aloc-gnss-eph.amap.com/collect-hot-grid");
            sceneDist = object.optString("scene_dist", "");
            sceneDistEmpty = StringUtils.isEmpty(sceneDist);
        } catch (Exception e) {
            GatewayUtils.logError("CollectionManager", e);
            return;
        }
        // This is the shared static array itself, changed in place, so overrides reach
        // updateCollectInterval and later calls to this method.
        int[] distances = CollectionConfig.FpsConfig.sampleDistances;
        try {
            // "scene_dist" holds four ';'-separated distances, zero keeps the default
            if (!sceneDistEmpty) {
                // Fewer than four parts override nothing. Example: "0;80;0;200" sets index 1 to 80
                // and index 3 to 200 and keeps indexes 0 and 2. A non-numeric part throws, which
                // also skips the road distances and model timeout below.
                String[] parts = sceneDist.split(";");
                if (parts != null && parts.length >= 4) {
                    for (int i = 0; i < 4; i++) {
                        int value = Integer.parseInt(parts[i]);
                        if (value != 0) {
                            distances[i] = value;
                        }
                    }
                }
            }
            // Road classes 0 to 10 default to distances[0], read after the overrides above.
            HashMap<Integer, Integer> map = new HashMap<>();
            for (int i = 0; i <= 10; i++) {
                map.put(i, distances[0]);
            }
            // "road_dist" holds ';'-separated "roadClass,distance" pairs
            String roadDist = object.optString("road_dist", "");
            if (!StringUtils.isEmpty(roadDist)) {
                // Entries without exactly two comma-separated parts are skipped; a valid pair
                // overrides a default class or adds a key such as -10, which updateCollectInterval
                // uses for hot areas.
                String[] entries = roadDist.split(";");
                if (entries.length > 0) {
                    for (String entry : entries) {
                        String[] pair = entry.split(",");
                        if (pair.length == 2) {
                            map.put(Integer.parseInt(pair[0]), Integer.parseInt(pair[1]));
                        }
                    }
                }
                // Assigned only when road_dist is non-empty; otherwise the previous roadDistances
                // map stays in place.
                CollectionConfig.FpsConfig.roadDistances = map;
            }
            // Defaults to 168 when the key is absent; reached only if all parsing above succeeded.
            CollectionConfig.FpsConfig.modelTimeout = object.optInt("model_timeout", 168);
        } catch (Exception e) {
            GatewayUtils.logError("CollectionManager", e);
        }
    }

    /**
     * The SignalCollector is built once, from the fps config, the listener and bptsConfig, and
     * reused on later starts; errors are logged.
     */
    public static void startLocationCollection(CollectionManager manager) {
        SignalCollector.LocationListener l = manager.locationListener;
        if (l == null) return;
        try {
            if (manager.sensorCollector == null) {
                manager.sensorCollector = new SignalCollector(manager.settings.fps, l, manager.bptsConfig);
            }
            manager.sensorCollector.start();
        } catch (Throwable th) {
            GatewayUtils.logError("CollectionManager", th);
        }
    }

    /**
     * Does nothing if no collector was ever built. The collector reference is kept after stop and
     * cleanup, so a later start reuses the same object.
     */
    public static void stopLocationCollection(CollectionManager manager) {
        try {
            if (manager.locationListener == null || manager.sensorCollector == null) {
                return;
            }

            manager.sensorCollector.stop();

            manager.sensorCollector.cleanup();

            CacheFeeder.clearAll();
        } catch (Throwable th) {
            GatewayUtils.logError("CollectionManager", th);
        }
    }

    /**
     * Sets FpsConfig.sampleRate from hot-area membership and network status; only called from
     * onLocation when hotAreaEnabled is on.
     */
    public final void updateCollectInterval(AmapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        int networkStatus;
        boolean inHotArea;
        try {
            networkStatus = LocationListenerRegistry.networkStatus;

            CopyOnWriteArraySet listeners = LocationListenerRegistry.listeners;

            HotAreaManager hotArea = this.hotArea;

            inHotArea = false;

            // Membership is tested only with a HotAreaManager and a non-empty channel; the grid is
            // updated with the fix first, and the lookup happens only once StringUtils.gridIndex
            // exists. Any failure here leaves inHotArea false.
            if (hotArea != null) {
                try {
                    String channel = DeviceInfo.getChannel();

                    if (!StringUtils.isEmpty(channel)) {
                        hotArea.grid.update(amapLocation);

                        if (StringUtils.gridIndex != null) {
                            inHotArea = StringUtils.isInHotArea(channel, amapLocation.getLongitude(), amapLocation.getLatitude());
                        }
                    }
                } catch (Throwable th) {
                    GatewayUtils.logError("HotAreaManager", th);
                }
            }
        } catch (Throwable th) {
            GatewayUtils.logError("CollectionManager", th);
            // A failure reading the shared state leaves sampleRate unchanged.
            return;
        }
        int[] iArr = CollectionConfig.FpsConfig.sampleDistances;

        try {
            // Sample rate is the collect distance divided by the distance configured for the current scene
            double rate;
            // Hot areas use the -10 road distance, or else sampleDistances[1]; outside them,
            // network status 2 uses index 3 and any other status index 2. Example: collectDistance
            // 20 and a -10 distance of 60 give 20 / 60 ≈ 0.33, so collectFrame keeps every third
            // frame. Because the division is in double, a zero distance gives an infinite rate
            // rather than an exception.
            if (inHotArea) {
                Map<Integer, Integer> map = CollectionConfig.FpsConfig.roadDistances;
                if (map != null && map.containsKey(-10)) {
                    rate = GatewayUtils.collectDistance * 1.0d / map.get(-10).intValue();
                } else {
                    rate = GatewayUtils.collectDistance * 1.0d / iArr[1];
                }
            } else if (networkStatus != 2) {
                rate = GatewayUtils.collectDistance * 1.0d / iArr[2];
            } else {
                rate = GatewayUtils.collectDistance * 1.0d / iArr[3];
            }
            CollectionConfig.FpsConfig.sampleRate = rate;
        } catch (Throwable th2) {
            GatewayUtils.logError("CollectionManager", th2);
        }
    }

    /**
     * Saves the UploadBatch attached to the packet under the scanner's device key; with z true the
     * same batch is then deleted from the store while holding the UploadManager's monitor.
     * Requires both handler and uploader.
     */
    public final void saveTrack(boolean z, Packet packet) {
        t_2 t;
        if (packet == null) {
            return;
        }
        if (this.handler == null || (t = this.uploader) == null) {
            return;
        }
        try {
            UploadBatch batch = (UploadBatch) packet.attachment;

            ((UploadManager) t.b).save(((CellScanner) ServiceLocator.signer.getCellScanner()).getDeviceKey(), batch);

            if (z) {
                UploadManager a = (UploadManager) t.b;

                synchronized (a) {
                    if (batch != null) {
                        a.store.delete(batch);
                    }
                }
            }
        } catch (Throwable th) {
            GatewayUtils.logError("upsavemgr", th);
        }
    }

    /**
     * Returns true only when a frame packet was handed to the uploader. A fix is processed only
     * after moving collectDistance from the last processed one; the cell and Wi-Fi scans are each
     * checked for novelty, and if either is new the sample rate decides whether a frame is encoded
     * and sent.
     */
    public final boolean collectFrame(LocationState.LocationSnapshot snapshot) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Double-checked lazy creation of the shared LocationState, whose baselines persist across
        // calls.
        if (LocationState.INSTANCE == null) {
            synchronized (LocationState.INSTANCE_LOCK) {
                if (LocationState.INSTANCE == null) {
                    LocationState.INSTANCE = new LocationState();
                }
            }
        }
        LocationState state = LocationState.INSTANCE;

        // Monotonic time used below to judge how old the Wi-Fi scan is.
        long c = ServiceLocator.cipher.elapsedRealtime();

        ServiceLocator.cipher.currentTimeMillis();

        AmapLocation lastLocation = state.lastLocation;

        Packet packet = null;

        // Fixes closer than collectDistance to the last processed one are ignored entirely and
        // lastLocation is not moved, so movement accumulates from the last processed point.
        if (lastLocation == null || snapshot.location.distanceTo(lastLocation) >= GatewayUtils.collectDistance) {
            CellTracker cellholder = state.cellHolder;

            AmapLocation location = snapshot.location;

            byte type = snapshot.type;

            String provider = snapshot.provider;

            List<AmapCell> cells = snapshot.cells;

            CellTracker.ScanBuilder scanBuilder;

            // The shared scan builder is cleared in both branches; a complete snapshot contributes
            // no cell data to this frame.
            if (snapshot.complete) {
                CellTracker.ScanBuilder d = cellholder.scanBuilder;
                d.type = 0;
                d.provider = "";
                d.mainCell = null;
                d.oldMainCell = null;
                d.newMainCell = null;
                d.cells.clear();
                d.cachedCells.clear();
                scanBuilder = null;
            } else {
                CellTracker.ScanBuilder d = cellholder.scanBuilder;
                d.type = 0;
                d.provider = "";
                d.mainCell = null;
                d.oldMainCell = null;
                d.newMainCell = null;
                d.cells.clear();
                d.cachedCells.clear();

                d.type = type;

                d.provider = provider;

                if (cells != null) {
                    for (AmapCell c2 : cells) {
                        // The try covers only validation and the add: a non-numeric mcc or mnc is
                        // logged and the cell is left out, yet the main-cell bookkeeping below
                        // still runs for it. A range failure hits continue and skips that
                        // bookkeeping too.
                        try {
                            // Drop cells whose identifiers are out of range
                            if (GatewayUtils.validateCells) {
                                // GSM keeps lac and cid in 0..65535 and mcc and mnc in 0..999.
                                if (c2 instanceof AmapCellGsm) {
                                    AmapCellGsm gsm = (AmapCellGsm) c2;
                                    int lac = gsm.lac;
                                    if (lac < 0 || lac > 65535) {
                                        continue;
                                    }
                                    int cid = gsm.cid;
                                    if (cid < 0 || cid > 65535 || Integer.parseInt(gsm.mcc) < 0
                                            || Integer.parseInt(gsm.mcc) > 999 || Integer.parseInt(gsm.mnc) < 0
                                            || Integer.parseInt(gsm.mnc) > 999) {
                                        continue;
                                    }
                                } else if (c2 instanceof AmapCellCdma) {
                                    // CDMA needs sid in 1..32767 and nid and bid in 0..65535.
                                    AmapCellCdma cdma = (AmapCellCdma) c2;
                                    int sid = cdma.sid;
                                    if (sid <= 0 || sid > 32767) {
                                        continue;
                                    }
                                    int nid = cdma.nid;
                                    if (nid < 0 || nid > 65535) {
                                        continue;
                                    }
                                    int bid = cdma.bid;
                                    if (bid < 0 || bid > 65535) {
                                        continue;
                                    }
                                } else if (c2 instanceof AmapCellWcdma) {
                                    // WCDMA allows cid up to 268435455; the other limits match
                                    // GSM.
                                    AmapCellWcdma wcdma = (AmapCellWcdma) c2;
                                    int lac = wcdma.lac;
                                    if (lac < 0 || lac > 65535) {
                                        continue;
                                    }
                                    int cid = wcdma.cid;
                                    if (cid < 0 || cid > 268435455 || Integer.parseInt(wcdma.mcc) < 0
                                            || Integer.parseInt(wcdma.mcc) > 999 || Integer.parseInt(wcdma.mnc) < 0
                                            || Integer.parseInt(wcdma.mnc) > 999) {
                                        continue;
                                    }
                                } else if (c2 instanceof AmapCellLte) {
                                    AmapCellLte lte = (AmapCellLte) c2;
                                    int tac = lte.tac;
                                    if (tac < 0 || tac > 65535) {
                                        continue;
                                    }
                                    int ci = lte.ci;
                                    if (ci < 0 || ci > 268435455 || Integer.parseInt(lte.mcc) < 0
                                            || Integer.parseInt(lte.mcc) > 999 || Integer.parseInt(lte.mnc) < 0
                                            || Integer.parseInt(lte.mnc) > 999) {
                                        continue;
                                    }
                                } else if (c2 instanceof AmapCellNr) {
                                    // NR allows tac up to 16777215 and nci up to 68719476735, with
                                    // mcc and mnc in 0..999.
                                    AmapCellNr nr = (AmapCellNr) c2;
                                    int tac = nr.tac;
                                    if (tac < 0 || tac > 16777215) {
                                        continue;
                                    }
                                    long nci = nr.nci;
                                    if (nci < 0L || nci > 68719476735L || Integer.parseInt(nr.mcc) < 0
                                            || Integer.parseInt(nr.mcc) > 999 || Integer.parseInt(nr.mnc) < 0
                                            || Integer.parseInt(nr.mnc) > 999) {
                                        continue;
                                    }
                                }
                            }
                            d.cells.add(c2);
                        } catch (Exception e) {
                            GatewayUtils.logError("cellcl", e);
                        }
                        // A main cell from the older API goes to oldMainCell, one from the newer
                        // API to newMainCell; when several qualify, the last one in the list wins.
                        boolean newApi = c2.newApi;
                        if (!newApi && c2.main) {
                            d.oldMainCell = c2;
                            continue;
                        }
                        if (newApi && c2.main) {
                            d.newMainCell = c2;
                        }
                    }
                }

                AmapCell amapCell = d.oldMainCell;

                // The old-API main cell takes precedence; with neither present, mainCell is null
                // and no cell data is produced.
                d.mainCell = amapCell == null ? d.newMainCell : amapCell;

                if (cellholder.scanBuilder.mainCell != null) {
                    boolean cellChanged;
                    if (cellholder.location != null) {
                        // Allowed movement before the cell scan counts as new depends on speed
                        float maxDistance = location.getSpeed() > 10.0F ? 2000.0F : location.getSpeed() > 2.0F ? 500.0F : 100.0F;

                        if (!(location.distanceTo(cellholder.location) > maxDistance)
                                && CellTracker.ScanBuilder.sameCell(cellholder.scanBuilder.oldMainCell, cellholder.oldMainCell)
                                && CellTracker.ScanBuilder.sameCell(cellholder.scanBuilder.newMainCell, cellholder.newMainCell)) {
                            cellChanged = false;
                        } else {
                            cellChanged = true;
                        }
                    } else {
                        cellChanged = true;
                    }

                    // On change, the new main cells and fix become the baseline, the cells are fed
                    // to CacheFeeder, main cells are cloned with the current time into cellList,
                    // and cachedCells is refilled from cellList while holding its lock.
                    if (cellChanged) {
                        CellTracker.ScanBuilder current = cellholder.scanBuilder;
                        cellholder.oldMainCell = current.oldMainCell;
                        cellholder.newMainCell = current.newMainCell;
                        cellholder.location = location;

                        CacheFeeder.addCells(current.cells);

                        CellTracker.ScanBuilder scanBuilder2 = cellholder.scanBuilder;

                        synchronized (cellholder.cellList) {
                            for (AmapCell cell : scanBuilder2.cells) {
                                if (cell != null && cell.main) {
                                    AmapCell clone = cell.clone();
                                    clone.lastUpdateSystemMills = ServiceLocator.cipher.currentTimeMillis();
                                    cellholder.addCell(clone);
                                }
                            }

                            cellholder.scanBuilder.cachedCells.clear();

                            cellholder.scanBuilder.cachedCells.addAll(cellholder.cellList);
                        }

                        scanBuilder = cellholder.scanBuilder;
                    } else {
                        scanBuilder = null;
                    }
                } else {
                    scanBuilder = null;
                }
            }

            ScanData scanData = state.scanData;

            AmapLocation location2 = snapshot.location;

            ArrayList arrayList = snapshot.wifis;

            boolean valid = snapshot.valid;

            long startTime = snapshot.startTime;

            ArrayList lastWifis = scanData.cellList;

            boolean wifiChanged;

            if (valid) {
                // Wi-Fi counts only for a valid snapshot whose scan started under maxAge ms ago on
                // the elapsedRealtime clock and holds at least one entry; the limit is 2000 at
                // speed 10 or more, else 3500.
                int maxAge = location2.getSpeed() >= 10.0F ? 2000 : 3500;

                if (startTime > 0L && c - startTime < maxAge && arrayList != null && arrayList.size() > 0) {
                    if (scanData.location != null) {
                        // Without a previous Wi-Fi baseline the scan is always new; with one,
                        // moving beyond 10, 50 or 200 by speed band makes it new without comparing
                        // access points.
                        float maxDistance = 10.0F;
                        if (location2.getSpeed() > 10.0F) {
                            maxDistance = 200.0F;
                        } else if (location2.getSpeed() > 2.0F) {
                            maxDistance = 50.0F;
                        }

                        wifiChanged = location2.distanceTo(scanData.location) > maxDistance;

                        if (!wifiChanged) {
                            // Treat the scan as new unless enough access points are shared with the last one
                            boolean similar;
                            if (lastWifis != null) {
                                int size = arrayList.size();
                                int size1 = lastWifis.size();
                                int total = size + size1;

                                List larger;
                                List smaller;
                                if (size > size1) {
                                    larger = arrayList;
                                    smaller = lastWifis;
                                } else {
                                    smaller = arrayList;
                                    larger = lastWifis;
                                }

                                // MACs of the larger list go into a map and the smaller list is
                                // counted against it.
                                HashMap map = new HashMap(larger.size());

                                for (AmapWifi amapWifi : (List<AmapWifi>) larger) {
                                    map.put(amapWifi.mac, 1);
                                }

                                int matched = 0;
                                for (AmapWifi amapWifi : (List<AmapWifi>) smaller) {
                                    if (map.get(amapWifi.mac) != null) {
                                        matched++;
                                    }
                                }

                                // Example: 8 current and 6 previous access points with 4 shared
                                // gives 8 >= 7, so similar and no new Wi-Fi; with 3 shared, 6 < 7
                                // makes the scan new.
                                similar = matched * 2.0 >= total * 0.5;
                            } else {
                                similar = false;
                            }
                            wifiChanged = !similar;
                        }
                    } else {
                        wifiChanged = true;
                    }
                } else {
                    wifiChanged = false;
                }
            } else {
                wifiChanged = false;
            }

            ArrayList<AmapWifi> newWifis;

            if (!wifiChanged) {
                newWifis = null;
            }
            else {
                // The shared wifiList is reused. Entries are deduplicated by MAC, the later one
                // winning, sorted by WifiRssiComparator, capped at 40 and cloned, so the SSID cut
                // to 32 characters (null becomes "") does not alter the snapshot's objects.
                newWifis = scanData.wifiList;

                newWifis.clear();

                if (arrayList != null) {
                    ArrayList arrayList2 = new ArrayList();

                    Map hashMap = new HashMap();

                    for (int b2 = 0; b2 < arrayList.size(); b2++) {
                        AmapWifi a10 = (AmapWifi) arrayList.get(b2);

                        hashMap.put(a10.mac, a10);
                    }

                    arrayList2.addAll(hashMap.values());

                    Collections.sort(arrayList2, new WifiRssiComparator());

                    int count = arrayList2.size();
                    if (count > 40) {
                        count = 40;
                    }

                    for (int b3 = 0; b3 < count; b3++) {
                        AmapWifi amapWifi2 = ((AmapWifi) arrayList2.get(b3)).clone();

                        String ssid = amapWifi2.ssid;
                        if (ssid == null) {
                            ssid = "";
                        } else {
                            ssid = ssid.substring(0, Math.min(32, ssid.length()));
                        }

                        amapWifi2.ssid = ssid;
                        newWifis.add(amapWifi2);
                    }
                }

                // The raw list, duplicates included, becomes the comparison baseline; it is
                // non-null here because a new scan requires a non-empty list.
                lastWifis.clear();

                lastWifis.addAll(arrayList);

                scanData.location = location2;
            }
            if (scanBuilder != null || newWifis != null) {
                // currentLocation is overwritten with a copy of this fix and is what gets encoded.
                GatewayUtils.copyLocation(state.currentLocation, snapshot.location);

                // Above a positive maxWifiSpeed the Wi-Fi part is dropped, which can leave the
                // frame with no data at all.
                if (GatewayUtils.maxWifiSpeed > 0 && state.currentLocation.getSpeed() > GatewayUtils.maxWifiSpeed && newWifis != null && newWifis.size() > 0) {
                    newWifis.clear();
                }

                CopyOnWriteArrayList<AmapCell> f;
                if (scanBuilder != null && (f = scanBuilder.cells) != null && f.size() > 0 || newWifis != null && newWifis.size() > 0) {
                    // Only every (1 / sampleRate)-th frame is collected
                    boolean collect;
                    // skipCount advances only for frames that carry new data. Example: rate 0.25
                    // gives 1 / rate = 4; calls one to three are skipped, the fourth reaches 4, is
                    // collected and resets the count. A rate of zero or less, or any error,
                    // collects.
                    try {
                        double rate = CollectionConfig.FpsConfig.sampleRate;
                        if (rate > 0.0) {
                            int skipped = state.skipCount + 1;
                            if (!(skipped >= 1.0 / rate)) {
                                state.skipCount = skipped;
                                collect = false;
                            } else {
                                state.skipCount = 0;
                                collect = true;
                            }
                        } else {
                            collect = true;
                        }
                    } catch (Throwable th) {
                        GatewayUtils.logError("fpscl", th);
                        collect = true;
                    }

                    if (collect) {
                        LocationPayloadEncoder encoder = state.encoder;

                        AmapLocation lastLoc = state.currentLocation;

                        long d2 = snapshot.timestamp;

                        TableBuilder builder = encoder.builder;

                        // The builder restarts on the encoder's buffer so each frame is built
                        // fresh; location goes in slot 0, Wi-Fi in slot 1 and cells in slot 2, and
                        // a part is left out when it was skipped or its encode result is not
                        // positive.
                        builder.reset(encoder.buffer);

                        byte[] bytes;

                        try {
                            int b4 = encoder.encodeLocation(lastLoc);

                            int wifiSize = -1;

                            int cellSize;
                            if (scanBuilder != null && (f = scanBuilder.cells) != null && f.size() > 0) {
                                cellSize = encoder.encodeCells(scanBuilder);
                            } else {
                                cellSize = -1;
                            }

                            if (newWifis != null && newWifis.size() > 0) {
                                wifiSize = encoder.encodeWifis(d2, newWifis);
                            }

                            int version = FpsSchema.version;

                            builder.startTable(3);

                            builder.addOffset(0, b4);

                            if (cellSize > 0) {
                                builder.addOffset(2, cellSize);
                            }

                            if (wifiSize > 0) {
                                builder.addOffset(1, wifiSize);
                            }

                            builder.finish(builder.endTable());
                            bytes = builder.toByteArray();
                        } catch (Throwable th) {
                            GatewayUtils.logError("fpsbld", th);
                            bytes = null;
                        }

                        // When encoding fails, bytes is null and the packet is still created with
                        // it.
                        packet = new Packet(0, bytes);
                    }
                }
            }
            // Updated for every fix that passed the distance gate, whether or not a frame was
            // produced.
            state.lastLocation = snapshot.location;
        }

        // Sending follows onLocation's order, compress then encrypt then uploader.c, and then
        // reports the collection events.
        if (packet != null && this.uploader != null) {
            byte[] bytes = GZipUtils.a(packet.payload);

            packet.payload = PayloadCipher.encrypt(DeviceInfo.getPackageName(), bytes);

            this.uploader.c(packet);

            if (DeviceInfo.platformType == 8) {
                CloudSdkUtils.a("fps_collect");
            }

            EventReporter.report(100755);

            if (!LocationListenerRegistry.enabled) {
                // This second event is reported only while LocationListenerRegistry.enabled is
                // false.
                EventReporter.report(100756);
            }

            return true;
        }
        return false;
    }


    /**
     * The worker thread, with StateCallback for teardown, is created only when fps or tracking is
     * enabled; otherwise start leaves the manager idle.
     */
    public final void start() {
        CollectionConfig settings = this.settings;
        GatewayUtils.logInfo("CollectionManager", "fps open:" + settings.fps.enabled + " track open:" + settings.track.enabled);
        boolean desiredRunning = settings.fps.enabled || settings.track.enabled;
        if (desiredRunning) {
            WorkerThread thread = new WorkerThread("collection", 0, new StateCallback());
            this.worker = thread;
            thread.start();
        }
    }

    /**
     * Needs handler and uploader. When records exist for the device key, one batch is loaded and
     * packed; a packet is built only when packing returned data and the batch has items. Errors
     * give null.
     */
    public final Packet loadPendingPacket() {
        Packet packet = null;
        if (this.handler != null) {
            t_2 t = this.uploader;
            if (t == null) {
                return null;
            }

            try {
                if (((UploadManager) t.b).count(((CellScanner) ServiceLocator.signer.getCellScanner()).getDeviceKey()) > 0L) {
                    UploadBatch uploadBatch = ((UploadManager) t.b).load(1, true, 1024L);

                    byte[] loadedData = UploadManager.pack((UploadPayloadBuilder) t.c, uploadBatch);
                    if (loadedData != null && uploadBatch != null && uploadBatch.items.size() > 0) {
                        packet = new Packet(0, loadedData);
                        // The batch rides along as the attachment so saveTrack can later save or
                        // delete that exact batch.
                        packet.attachment = uploadBatch;
                    }
                }
            } catch (Throwable th) {
                GatewayUtils.logError("upsavemgr", th);
                return null;
            }
        }
        return packet;
    }

}
