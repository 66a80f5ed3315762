/*
 * Performs offline positioning from cached cell and Wi-Fi records kept in local database tables,
 * and keeps those tables up to date. locate finds the best recent cell in the CL table through
 * lookupCell and the strongest recent access points in the AP table through buildWifiInfo. Unless
 * scanOnly is set, it resolves a position from them, then logs and may report a describe summary.
 * The usage data is then either handed to the callback scheduler or written inline by persist.
 * correct checks a trusted fix against the cached cell and AP positions, and release takes down
 * the downloader's scheduler, the callback and the thread.
 */
package app.task;

import android.os.HandlerThread;

import cn.thinkingdata.analytics.r_2;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.db.TableNotExistException;

import app.config.AppConfig;
import app.config.LocOption;
import app.config.LocatorOptions;
import app.core.ServiceLocator;
import app.db.DatabaseFactory;
import app.db2.ContentValues2;
import app.db2.Cursor2;
import app.db2.SqlDatabase;
import report.EventReporter;
import app.gnss.feedback.GnssFeedbackEncoder;
import app.lifecycle.Cleaner;
import app.lifecycle.ServiceLifecycleAdapter;
import app.offline.OfflineDatabase;
import app.text.StringUtils;
import app.utils.GatewayUtils;
import app.scheduler.AlarmScheduler;
import app.alarm.WorkerThread;
import location.gnss2.LocationCore;
import app.task.Scheduler;
import device.info.DeviceInfo;
import app.location.cell2.CellUtil;
import app.location.cell2.LocationFormatter;
import location.model.LocationBuffer;
import location.model.LocationRecord;
import location.model.LocationState;
import offline.OfflineDownloader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineLocator {
    /**
     * Only mode is read here: when it equals 4, correct skips every distance comparison.
     */
    public final LocOption settings;
    /**
     * Supplies the report toggle checked in locate and the accuracy ceiling checked in correct.
     */
    public final LocatorOptions options;
    public final RssiComparator rssiComparator = new RssiComparator();

    /**
     * Counts persist calls since the last trim; each 21st call triggers trimByFrequency and resets
     * it to 0.
     */
    public int updateCount = 0;

    /**
     * Built from the same settings and options; release takes its scheduler under its write lock.
     */
    public final OfflineDownloader store;

    /**
     * Quit by release only when platformType is 8.
     */
    public WorkerThread handlerThread;
    /**
     * When set and platformType is 8, locate posts each lookup's data to it instead of calling
     * persist directly.
     */
    public Scheduler callback;

    public OfflineLocator(LocOption settings, r_2 options) {
        this.settings = settings;
        this.options = options;
        this.store = new OfflineDownloader(settings, options);
    }

    /**
     * @param fps        基站和wifi信息
     * @param loc        定位结果
     * @param locationMd wifi信息
     * @param netState   基站信息
     * @return 描述字符串，出错时为空字符串
     */
    public static String describe(AmapFps fps, AmapLocationNetwork loc, LocationBuffer locationMd, LocationState netState, int scanOnly, boolean enabled) {
        // Output is semicolon separated: timestamp, scanOnly, enabled, a braced list of main
        // new-API cells, the formatted location, the Wi-Fi entry map, then the cell state. locate
        // passes its int request mode as scanOnly and its own scanOnly flag as enabled.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ServiceLocator.cipher.now()).append(";").append(scanOnly).append(";").append(enabled).append(";");
            stringBuilder.append("{");
            for (AmapCell cell : fps.cells) {
                if (cell.newApi && cell.main) {
                    stringBuilder.append(cell.toString());
                }
            }
            stringBuilder.append("}").append(";");
            stringBuilder.append(LocationFormatter.formatNetwork(loc)).append(";");
            stringBuilder.append(locationMd.entries.toString()).append(";");

            stringBuilder.append(netState.toString());

            return stringBuilder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 扫描基站表
     *
     * @param fps 基站和wifi信息
     * @return 根据基站信息查询cl表的结果
     */
    public static LocationState lookupCell(AmapFps fps) {
        // Stays empty when fps is null or no cell qualifies, which later makes persist skip the CL
        // table.
        String bssid = "";
        if (fps != null) {
            List<AmapCell> lac = new ArrayList();
            for (AmapCell cell : fps.cells) {
                if (cell.main && cell.newApi) {
                    // Age is truncated to whole seconds before the compare, e.g. 4,900 ms gives 4,
                    // which passes when the configured maximum is 5.
                    if ((int) ((ServiceLocator.cipher.now() - cell.lastUpdateUtcMills) / 1000) < AppConfig.getInstance().config.cellMaxAgeSeconds() && CellUtil.isValidCell(cell)) {
                        lac.add(cell);
                    }
                }
            }
            AmapCell rcg = null;
            if (lac.size() > 0) {
                // The first cell after sorting with CellUtil.COMPARATOR is the only one looked up;
                // the ordering itself is defined by that comparator.
                Collections.sort(lac, CellUtil.COMPARATOR);
                rcg = lac.get(0);
            }
            if (rcg != null) {
                // A valid CDMA cell is keyed as sid:nid:bid; any other valid cell as
                // mcc:mnc:area:cell. If neither check passes, bssid stays empty.
                if (rcg instanceof AmapCellCdma && rcg.valid()) {
                    AmapCellCdma cdma = (AmapCellCdma) rcg;
                    bssid = "" + cdma.sid + ":" + cdma.nid + ":" + cdma.bid;
                } else if (CellUtil.isValidCell(rcg)) {
                    bssid = "" + rcg.getMccInt() + ":" + rcg.getMncInt() + ":"
                            + rcg.getAreaID() + ":" + rcg.getCellID();
                }
            }
        }
        // Remains -1 when there is no key string or encodeMac throws; the CL query below still
        // runs with id -1.
        long longkey = -1L;
        if (!StringUtils.isEmpty(bssid)) {
            try {
                longkey = ((LocationCore) ServiceLocator.network).encodeMac(bssid);
            } catch (Throwable th) {
                // 编码失败时保持 -1
            }
        }
        LocationState ret = null;
        OfflineDatabase cDb = OfflineDatabase.getInstance();
        Cursor2 cursor = null;
        try {
            cursor = cDb.locationDb.query(
                    "CL",
                    OfflineDatabase.LOCATION_COLUMNS,
                    "id=?",
                    new String[]{String.valueOf(longkey)},
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column 5 is the stored time, compared with now()/1000. For example, stored 1,000
                // with now()/1000 at 15,553,001 gives 15,553,000, which is not greater, so the row
                // is deleted instead of returned.
                if (cursor.getLong(5) + 15552000L > ServiceLocator.cipher.now() / 1000) {
                    ret = new LocationState(true, bssid, longkey,
                            cursor.getInt(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                            cursor.getInt(4));
                    ret.timestamp = cursor.getLong(5);
                    // A row kept but older by more than 604800 is flagged, and persist then adds
                    // staleFrequencyStep instead of 1.
                    if (ret.timestamp + 604800 < ServiceLocator.cipher.now() / 1000) {
                        ret.flagged = true;
                    }
                } else {
                    // 过期记录直接删除
                    cDb.locationDb.delete("CL", "id=?", new String[]{String.valueOf(longkey)});
                }
            }
        } catch (TableNotExistException tableNotExistException) {
            // After recreating the tables the lookup yields nothing, so the invalid fallback state
            // below is returned.
            cDb.retryCreateLocationTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // The fallback still carries bssid and key so persist can insert the cell as a new CL row.
        if (ret == null) {
            ret = new LocationState(false, bssid, longkey, 0, 0, 0, -1);
        }
        return ret;
    }

    /**
     * 离线定位
     *
     * @param locationMd 定位参数，大于 0 时按在线请求统计
     * @param fps        基站和wifi
     * @param scanOnly   为 true 时不计算定位结果
     * @return 定位结果，可能为 null
     */
    public final AmapLocationNetwork locate(int locationMd, AmapFps fps, boolean scanOnly) {
        AmapLocationNetwork result = null;
        try {
            // Both lookups run even when scanOnly is set, because their results are still
            // described and persisted.
            LocationState location = lookupCell(fps);
            LocationBuffer netState = buildWifiInfo(fps);
            AmapLocationNetwork resolved = null;
            if (!scanOnly) {
                // Resolution only runs when scanOnly is false; otherwise resolved stays null and
                // null is returned.
                resolved = GnssFeedbackEncoder.resolveNetworkLocation(location, netState, locationMd);
            }
            String info = describe(fps, resolved, netState, location, locationMd, scanOnly);
            String msgStr = "locoff:" + info;
            GatewayUtils.logInfo("offcore", msgStr);
            // The same text is always logged, but it is sent as event bytes only when reporting is
            // enabled.
            if (this.options.isReportEnabled()) {
                EventReporter.reportBytes(100524, msgStr.getBytes());
            }
            Scheduler scheduler;
            // Platform type 8 with a callback set hands the data to the scheduler in an
            // ActionRunnable. In every other case persist runs on the calling thread before the
            // result is returned.
            if (DeviceInfo.platformType == 8 && (scheduler = this.callback) != null) {
                // 保存新的数据到本地
                ((AlarmScheduler) scheduler).post(new ActionRunnable(this, location, netState));
            } else {
                persist(location, netState);
            }
            // A positive request mode counts as an online request for the event counters below.
            boolean online = locationMd > 0;
            if (resolved != null) {
                // An online request never gets a result whose type is "file"; that case is only
                // counted and null is returned.
                if (online && "file".equals(resolved.getType())) {
                    // 在线请求不返回文件来源的结果
                    EventReporter.reportCount(100507);
                } else {
                    // 返回定位结果
                    EventReporter.reportCount(online ? 100035 : 100036);
                    result = resolved;
                }
            }
            return result;
        } catch (Throwable err) {
            // Any failure, including in persist when it runs inline, is logged and turned into a
            // null result.
            GatewayUtils.logError("offcore", err);
            return null;
        }
    }

    /**
     * 矫正
     *
     * @param fps        基站和wifi信息
     * @param loc        参考定位结果
     * @param serviceTag 上报信息前缀
     */
    public final void correct(AmapFps fps, AmapLocationNetwork loc, String serviceTag) {
        // loc must be non-null, because its accuracy is read right after the options check.
        if (this.options == null) {
            return;
        }
        if (loc.getAccuracy() > this.options.maxCorrectAccuracy()) {
            return;
        }
        LocationState location = lookupCell(fps);
        LocationBuffer netState = buildWifiInfo(fps);
        LocOption settings = this.settings;
        // Only fixes marked as correct are compared; any other fix leaves the tables unchanged.
        boolean reGnss = loc.isCorrect();
        if (reGnss) {
            // The cell entry is used only if it was found in CL and its errorCode exceeds 60. Its
            // coordinates are decoded by computeCd and divided by 1E06.
            if (location.valid && location.errorCode > 60) {
                try {
                    double longtitude =
                            ((LocationCore) ServiceLocator.network).computeCd(location.subCode) / 1E06;
                    double latitude =
                            ((LocationCore) ServiceLocator.network).computeCd(location.typeCode) / 1E06;
                    AmapLocationNetwork diff = new AmapLocationNetwork();
                    diff.setLongitude(longtitude);
                    diff.setLatitude(latitude);
                    diff.setAccuracy(location.levelCode);
                    AmapLocationNetwork goodPoint = null;
                    if (settings.mode != 4) {
                        goodPoint = diff;
                    }
                    if (goodPoint != null) {
                        double distance = loc.distanceTo(goodPoint);
                        // Flags the entry when the gap exceeds both radii together. For example,
                        // fix accuracy 30, cell radius 500 and distance 600 gives 600 > 530, so
                        // the CL frequency is bumped and a report is sent.
                        if (distance > loc.getAccuracy() + location.levelCode) {
                            OfflineDatabase.getInstance().bumpClFrequency(location);
                            String netStr = LocationFormatter.formatNetwork(loc);
                            String locStr = location.toString();
                            String info = serviceTag + "," + netStr + "," + distance + "," + locStr;
                            EventReporter.reportBytes(100038, ("cellCorrect: " + info).getBytes());
                        }
                    }
                } catch (Exception e) {
                }
            }
            // wifiList and ds stay parallel, so the same index pairs an access point with its
            // measured distance.
            List<LocationRecord> wifiList = new ArrayList();
            List<Double> ds = new ArrayList();
            for (LocationRecord loc2 : netState.entries.values()) {
                // Only access points found in the AP table by buildWifiInfo with a count above 60
                // are compared.
                if (loc2.enabled && loc2.countG > 60) {
                    try {
                        double longtitude =
                                ((double) ((LocationCore) ServiceLocator.network).computeCd(loc2.countF)) / 1000000.0d;
                        double latitude =
                                ((double) ((LocationCore) ServiceLocator.network).computeCd(loc2.countE)) / 1000000.0d;
                        AmapLocationNetwork diff = new AmapLocationNetwork();
                        diff.setLongitude(longtitude);
                        diff.setLatitude(latitude);
                        diff.setAccuracy((float) loc2.accuracy);
                        AmapLocationNetwork goodPoint = null;
                        if (settings.mode != 4) {
                            goodPoint = diff;
                        }
                        if (goodPoint != null) {
                            double distance2 = (double) loc.distanceTo(goodPoint);
                            // Uses the same rule as the cell check: the distance must exceed the
                            // fix accuracy plus the AP radius.
                            if (distance2 > (double) (loc.getAccuracy() + ((float) loc2.accuracy))) {
                                OfflineDatabase.getInstance().bumpApFrequency(loc2);
                                wifiList.add(loc2);
                                ds.add(Double.valueOf(distance2));
                            }
                        }
                    } catch (Exception e2) {
                    }
                }
            }
            // All outlying access points go out in one report, each as [distance,record].
            if (wifiList.size() > 0) {
                StringBuilder wf = new StringBuilder();
                wf.append(serviceTag).append(",").append(LocationFormatter.formatNetwork(loc)).append(",");
                for (int i = 0; i < wifiList.size(); i++) {
                    wf.append("[").append(ds.get(i)).append(",").append((LocationRecord) wifiList.get(i)).append("],");
                }
                EventReporter.reportBytes(100038, ("wifiCorrect: " + wf.toString()).getBytes());
            }
        }
    }

    /**
     * @param location   基站信息
     * @param locationMd WiFi 信息
     */
    public final void persist(LocationState location, LocationBuffer locationMd) {
        long key;
        OfflineDatabase offlineDb;
        offlineDb = OfflineDatabase.getInstance();
        // The CL id comes from the state's time field, while provider holds the key string built
        // by lookupCell.
        key = location.time;
        String tag = location.provider;
        if (!StringUtils.isEmpty(tag)) {
            // 更新 CL 表
            ContentValues2 values = new ContentValues2();
            ReentrantReadWriteLock lock = offlineDb.lock;
            // Every write path here takes only the shared read lock of the offline database.
            lock.readLock().lock();
            try {
                // A known cell gets its frequency raised in place by staleFrequencyStep if
                // flagged, otherwise by 1.
                if (location.valid) {
                    offlineDb.originDb.execSQL("update CL set frequency = frequency + "
                            + (location.flagged ? AppConfig.getInstance().config.staleFrequencyStep() : 1)
                            + " where id = " + key);
                } else {
                    // An unknown cell is inserted with conflict mode 4, then stamped by
                    // updateTimestamp.
                    OfflineDatabase.fillInsertValues(values, key, tag, 0L);
                    try {
                        offlineDb.originDb.insertWithConflict("CL", values, 4);
                    } catch (TableNotExistException e) {
                        offlineDb.createOriginTables();
                    }
                    // updateTimestamp runs after the insert whether or not the insert added a row. It
                    // also runs after the tables are recreated on TableNotExistException.
                    offlineDb.updateTimestamp(key, values, "CL");
                }
            } catch (Throwable e) {
                GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(e));
            } finally {
                lock.readLock().unlock();
            }
        }
        offlineDb = OfflineDatabase.getInstance();
        // 批量更新 AP 表
        SqlDatabase sqlDb = offlineDb.originDb;
        HashMap<Long, LocationRecord> entries = locationMd.entries;
        // An empty or null entry map skips the AP table entirely, but the event count and trim
        // below still run.
        if (entries != null && entries.size() > 0) {
            Iterator<Map.Entry<Long, LocationRecord>> iterator = locationMd.entries.entrySet().iterator();
            ContentValues2 values = new ContentValues2();
            ReentrantReadWriteLock lock = offlineDb.lock;
            lock.readLock().lock();
            try {
                // All AP writes share one transaction. setTransactionSuccessful is reached only if
                // the loop finishes without throwing, and endTransaction always runs in finally.
                sqlDb.beginTransaction();
                while (iterator.hasNext()) {
                    LocationRecord record = iterator.next().getValue();
                    if (record == null) {
                        continue;
                    }
                    // Entries found in the AP table are only bumped: by staleFrequencyStep when
                    // marked active (older than 604800), otherwise by 1.
                    if (record.enabled) {
                        sqlDb.execSQL("update AP set frequency = frequency + "
                                + (record.active ? AppConfig.getInstance().config.staleFrequencyStep() : 1)
                                + " where id = " + record.timeA);
                        continue;
                    }
                    // New APs are inserted using the encoded key as id and the raw numeric MAC in
                    // timeB.
                    OfflineDatabase.fillInsertValues(values, record.timeA, null, record.timeB);
                    try {
                        offlineDb.originDb.insertWithConflict("AP", values, 4);
                    } catch (TableNotExistException e) {
                        offlineDb.createOriginTables();
                    }
                    offlineDb.updateTimestamp(record.timeA, values, "AP");
                }
                sqlDb.setTransactionSuccessful();
            } catch (Throwable e) {
                GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(e));
            } finally {
                try {
                    sqlDb.endTransaction();
                } catch (Throwable ignored) {
                }
                lock.readLock().unlock();
            }
        }
        // 累计离线定位事件次数
        if (Cleaner.instance == null) {
            synchronized (Cleaner.class) {
                if (Cleaner.instance == null) {
                    Cleaner.instance = new Cleaner();
                }
            }
        }
        Cleaner events = Cleaner.instance;
        // The event database is opened once under the Cleaner's lock, and later calls reuse it.
        synchronized (events.lock) {
            if (events.database == null) {
                (events.database = ServiceLocator.tracker.open(2, "OffEvent.db"))
                        .setCallback(new ServiceLifecycleAdapter(events));
            }
        }
        if (!StringUtils.isEmpty(location.provider)) {
            // The key string is stored with colons turned into underscores, e.g. "1:2:3:4" becomes
            // "1_2_3_4".
            String id = location.provider.replace(":", "_");
            Cursor2 cursor = null;
            try {
                cursor = events.database.query("ACL", new String[]{"frequency"}, "id=?", new String[]{id}, null, null);
                int frequency;
                if (cursor != null && cursor.moveToFirst()) {
                    frequency = cursor.getInt(0);
                } else {
                    frequency = 0;
                }
                // A missing row and a stored 0 are handled the same way: a new row is inserted
                // with frequency 1. Any other value is updated to value + 1.
                if (frequency == 0) {
                    ContentValues2 values = new ContentValues2();
                    values.values.put("id", id);
                    values.putInteger("frequency", 1);
                    events.database.insert("ACL", values);
                } else {
                    ContentValues2 values = new ContentValues2();
                    values.putInteger("frequency", frequency + 1);
                    events.database.update("ACL", values, "id=?", new String[]{id});
                }
            } catch (TableNotExistException e) {
                // 最多重建 3 次
                if (events.retryCount < 3) {
                    events.retryCount = events.retryCount + 1;
                    events.recreateTables();
                }
            } catch (Throwable e) {
                GatewayUtils.logWarn("offevnmgr", GatewayUtils.stackTraceToString(e));
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // Counts every persist call, including those that skipped both tables.
        this.updateCount += 1;
        if (this.updateCount > 20) {
            OfflineDatabase.getInstance().trimByFrequency();
            this.updateCount = 0;
        }
    }

    public final LocationBuffer buildWifiInfo(AmapFps fps) {
        OfflineDatabase cDb = null;
        LocationBuffer locationMd = new LocationBuffer();
        StringBuilder keyStr = new StringBuilder();
        // Only non-null APs seen more recently than wifiMaxAgeSeconds, in whole seconds, are
        // considered.
        if (fps.wifis.size() > 0) {
            List<AmapWifi> wfList = new ArrayList();
            for (AmapWifi wf : fps.wifis) {
                if (wf != null) {
                    if ((int) ((ServiceLocator.cipher.now() - wf.lastUpdateUtcMills) / 1000) < AppConfig.getInstance().config.wifiMaxAgeSeconds()) {
                        wfList.add(wf);
                    }
                }
            }
            // Sorting strongest first before the cap keeps the 30 strongest APs when more qualify.
            Collections.sort(wfList, this.rssiComparator);
            locationMd.count = Math.min(wfList.size(), 30);
            boolean first = true;
            for (int i = 0; i < locationMd.count; i++) {
                AmapWifi wf = (AmapWifi) wfList.get(i);
                if (wf != null) {
                    // The numeric MAC is turned into its text form and then encoded. An AP whose
                    // encoding throws keeps key -1 and is skipped.
                    String mac = AmapWifi.longToMac(wf.mac);
                    long key = -1;
                    try {
                        key = ((LocationCore) ServiceLocator.network).encodeMac(mac);
                    } catch (Throwable th) {
                        // 编码失败时跳过该 wifi
                    }
                    if (key != -1) {
                        // Builds a comma list such as "11,22,33" for the IN clause below, with no
                        // separator before the first key.
                        if (first) {
                            first = false;
                        } else {
                            keyStr.append(',');
                        }
                        keyStr.append(key);
                        LocationRecord locationInfo = new LocationRecord();
                        locationInfo.timeA = key;
                        locationInfo.timeB = wf.mac;
                        locationInfo.countC = wf.rssi;
                        // Entries are keyed by encoded key, so two APs that encode to the same key
                        // leave only the later one.
                        locationMd.entries.put(key, locationInfo);
                    }
                }
            }
        }
        String[] columns = OfflineDatabase.LOCATION_COLUMNS;
        cDb = OfflineDatabase.getInstance();
        Cursor2 cursor = null;
        try {
            // A single query fetches every listed id; rows come back in whatever order the
            // database chooses.
            cursor = cDb.locationDb.query(
                    "AP",
                    columns,
                    "id IN (" + keyStr + ")",
                    null,
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    long bssid = cursor.getLong(0);
                    long cursorTime = cursor.getLong(5);
                    // Rows whose stored time plus 7776000 is below now()/1000 are deleted and
                    // leave their entry unfilled.
                    if ((cursorTime + 7776000L) < ServiceLocator.cipher.now() / 1000) {
                        cDb.locationDb.delete("AP", "id=?", new String[]{String.valueOf(bssid)});
                    } else {
                        int latitude = cursor.getInt(1);
                        int longtitude = cursor.getInt(2);
                        int radius = cursor.getInt(3);
                        int count = cursor.getInt(4);
                        LocationRecord location = (LocationRecord) locationMd.entries.get(bssid);
                        // A row whose id has no entry in the map is ignored.
                        if (location != null) {
                            location.enabled = true;
                            location.countG = count;
                            location.countE = latitude;
                            location.countF = longtitude;
                            location.elapsed = cursorTime;
                            location.accuracy = radius;
                            // Only entries with a count above 60 are added to total and the two
                            // text lists, which hold the MAC and then longitude, latitude, radius
                            // and rssi.
                            if (count > 60) {
                                locationMd.total++;
                                locationMd.textA.append(location.timeB).append(";");
                                locationMd.textB.append(longtitude).append(",").append(latitude).append(",").append(radius).append(",").append(location.countC).append(";");
                            }
                            // Still usable but older than 604800, so persist adds
                            // staleFrequencyStep for this AP.
                            if (cursorTime + 604800 < ServiceLocator.cipher.now() / 1000) {
                                location.active = true;
                            }
                        }
                    }
                    cursor.moveToNext();
                }
                // Only textB loses its trailing semicolon; textA keeps the one after its last MAC.
                if (locationMd.textB.length() > 0) {
                    locationMd.textB.deleteCharAt(locationMd.textB.length() - 1);
                }
            }
        } catch (TableNotExistException tableNotExistException) {
            // After recreating the tables, the entries keep only their scan data and enabled stays
            // false, so persist inserts them as new.
            cDb.retryCreateLocationTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return locationMd;
    }

    public final void release() {
        Scheduler scheduler;
        OfflineDownloader cmgr = this.store;
        // The scheduler is swapped to null under the write lock, so if release runs twice only one
        // call gets a non-null scheduler to shut down.
        cmgr.lock.writeLock().lock();
        try {
            scheduler = cmgr.scheduler;
            cmgr.scheduler = null;
        } finally {
            cmgr.lock.writeLock().unlock();
        }
        if (scheduler != null) {
            AlarmScheduler alarmScheduler = (AlarmScheduler) scheduler;
            // Pending alarms are cancelled before message 4 is sent.
            alarmScheduler.cancelAll();
            alarmScheduler.sendMessage(4, null);
        }

        // The callback and thread are torn down only on platform type 8, the same condition under
        // which locate posts to the callback.
        if (DeviceInfo.platformType == 8) {
            Scheduler scheduler2 = this.callback;
            if (scheduler2 != null) {
                ((AlarmScheduler) scheduler2).cancelAll();
                this.callback = null;
            }
            HandlerThread thread = this.handlerThread;
            if (thread != null) {
                thread.quit();
            }
        }
    }


    // 按信号强度从强到弱排序
    public static final class RssiComparator implements Comparator<AmapWifi> {
        public RssiComparator() {
        }

        @Override
        public final int compare(AmapWifi lhs, AmapWifi rhs) {
            // Arguments are swapped to sort in descending order, e.g. rssi -40 sorts before -70.
            return Integer.compare(rhs.rssi, lhs.rssi);
        }
    }
}
