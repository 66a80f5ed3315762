/*
 * Turns wifi scans, a location fix and collected cells into tables in this encoder's builder, and
 * returns each table's offset so a caller can combine them. Before encoding, wifi entries and
 * cells get an age from CellCache lookups taken under a lock on CacheFeeder.class; that age is
 * stored on the object and then written out. encodeCells writes the main cells, then the carrier
 * string, then the neighbour cells, and finally a table that links them with cellResult.flags. The
 * static newApiFlag is read once from cloud config and decides whether LTE and NR signal values
 * are packed into the asu field.
 */
package app.location.encode;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ServiceLocator;
import app.location.track.CellCollector;
import cell.cache.CacheFeeder;
import cell.cache.CellCache;
import cloud.torranor.BasicCloudConfig;
import schema.LacCidNeighbour;

/**
 * Location payload 编码器：把 wifi、定位和基站信息写进 flatbuffer。
 */
public final class LocationPayloadEncoder extends BufferHolder {

    // 是否按新 API 打包信号字段，延迟读取，首次使用时从云端配置获取
    public static Boolean newApiFlag;

    public LocationPayloadEncoder() {
        super(2048);
    }

    /**
     * 编码 wifi 数组为 WiFiList 元素。
     *
     * @param connectedWifiMac 当前连接的 wifi mac
     * @return WiFiList 的 flatbuffer 偏移量，无 wifi 时返回 -1
     */
    public final int encodeWifi(long connectedWifiMac, ArrayList<AmapWifi> wifiList) {
        // Each wifi's freshness is looked up in CellCache.secondaryMap by its mac and stored on
        // the AmapWifi itself, so the caller's objects are changed; an empty list makes this loop
        // do nothing.
        for (AmapWifi wifi : wifiList) {
            short age;
            // The lookup holds the CacheFeeder class lock, so it runs one at a time with any other
            // code that synchronizes on that class.
            synchronized (CacheFeeder.class) {
                age = CellCache.signedAge(CellCache.getInstance().secondaryMap, wifi.mac);
            }
            wifi.freshness = age;
        }

        int wifiSize = wifiList.size();
        // With no wifi nothing is written and -1 is returned instead of an offset, so callers must
        // test for it before using the result.
        if (wifiSize <= 0) {
            return -1;
        }

        int[] wifiTables = new int[wifiSize];
        for (int i = 0; i < wifiSize; i++) {
            AmapWifi wifi = wifiList.get(i);
            // The ssid offset is taken before the v(6) call and then referenced through j(3, ...);
            // a failing ssid is handled by RobustFlatBufferBuilder.m.
            int ssidOffset = builder.m(wifi.ssid);
            // A mac of -1 never counts as connected: with connectedWifiMac = -1 and a wifi whose
            // mac is also -1, the equality holds but the second test fails, so no entry is
            // flagged.
            boolean isConnected = (wifi.mac == connectedWifiMac) && (wifi.mac != -1L);
            builder.v(6);
            builder.h(1, wifi.mac);
            builder.j(3, ssidOffset);
            // frequency and rssi are narrowed to short; freshness is already a short from
            // signedAge.
            builder.k(5, (short) wifi.frequency);
            builder.k(4, wifi.freshness);
            builder.k(2, (short) wifi.rssi);
            // Entries that are not connected get no flag at all, rather than a zero.
            if (isConnected) {
                // 只有当前连接的 wifi 才写入连接标志
                builder.s(1, 0);
                // b is decremented first, then the flag byte 1 is stored into builder.a at that
                // new index.
                builder.a.put(--builder.b, (byte) 1);
                builder.u(0);
            }
            wifiTables[i] = builder.n();
        }
        builder.w(4, wifiSize, 4);
        // Table offsets are handed over from the last wifi to the first.
        for (int i = wifiSize - 1; i >= 0; i--) {
            builder.i(wifiTables[i]);
        }
        int wifisOffset = builder.o();

        // The vector is wrapped in a one-field table, and that table's offset is the method's
        // result.
        builder.v(1);
        builder.j(0, wifisOffset);
        return builder.n();
    }

    /**
     * 编码 location 为 Location 表元素。
     *
     * @return Location 的 flatbuffer 偏移量
     */
    public final int encodeLocation(AmapLocation location) {
        // time and utcTime both come from getLocationUtcTime, so the two long fields always hold
        // the same value.
        long time = location.getLocationUtcTime();
        long utcTime = location.getLocationUtcTime();
        // Degrees are scaled by one million and truncated toward zero: a longitude of 116.3974289
        // becomes 116397428.
        int lon = (int) (location.getLongitude() * 1e6);
        int lat = (int) (location.getLatitude() * 1e6);
        int altitude = (int) location.getAltitude();
        int accuracy = (int) location.getAccuracy();
        int speed = (int) location.getSpeed();
        // Bearing goes from double to int to short and loses its fraction, e.g. 271.8 becomes 271.
        short bearing = (short) ((int) location.getBearing());
        // satelliteCount defaults to 0 when absent and is narrowed to a byte.
        byte svnm = (byte) location.getOptAttrInt("satelliteCount", 0);

        builder.v(10);
        builder.h(1, time);
        builder.h(0, utcTime);
        builder.g(6, speed);
        builder.g(5, accuracy);
        builder.g(4, altitude);
        builder.g(3, lat);
        builder.g(2, lon);
        builder.k(7, bearing);
        builder.b(8, svnm);
        return builder.n();
    }

    /**
     * 编码 cell 信息。
     */
    public final int encodeCells(CellCollector.CellResult cellResult) {
        // 先为已缓存的 cell 设置时间差
        CopyOnWriteArrayList<AmapCell> cells = cellResult.cells;
        // Ages are refreshed only when the list is non-null and non-empty; each cell's age is
        // stored on the cell and later written into its wrapper table.
        if (cells != null && !cells.isEmpty()) {
            for (AmapCell cell : cells) {
                int lac, cid;

                // The key pair depends on the type: GSM and WCDMA use lac and cid, LTE uses tac
                // and ci, CDMA uses nid and bid, and NR uses tac and the low 32 bits of nci.
                if (cell instanceof AmapCellGsm) {
                    AmapCellGsm gsm = (AmapCellGsm) cell;
                    lac = gsm.lac;
                    cid = gsm.cid;
                } else if (cell instanceof AmapCellLte) {
                    AmapCellLte lte = (AmapCellLte) cell;
                    lac = lte.tac;
                    cid = lte.ci;
                } else if (cell instanceof AmapCellWcdma) {
                    AmapCellWcdma wcdma = (AmapCellWcdma) cell;
                    lac = wcdma.lac;
                    cid = wcdma.cid;
                } else if (cell instanceof AmapCellCdma) {
                    AmapCellCdma cdma = (AmapCellCdma) cell;
                    lac = cdma.nid;
                    cid = cdma.bid;
                } else if (cell instanceof AmapCellNr) {
                    AmapCellNr nr = (AmapCellNr) cell;
                    lac = nr.tac;
                    cid = (int) nr.nci;
                } else {
                    // Cells of any other subclass keep whatever age they already had.
                    continue;
                }

                // 使用无符号转换 lac 和 cid 并合并为 long key
                long unsignedLac = lac & 0xFFFFFFFFL;
                long unsignedCid = cid & 0xFFFFFFFFL;
                long key = (unsignedLac << 32) | unsignedCid;

                short age;
                // The primaryMap lookup holds the same CacheFeeder class lock as the wifi
                // freshness lookup.
                synchronized (CacheFeeder.class) {
                    age = CellCache.signedAge(CellCache.getInstance().primaryMap, key);
                }
                cell.age = age;
            }
        }

        // 编码主小区列表
        int cellCount = cellResult.cells.size();
        int[] cellTables = new int[cellCount];

        for (int i = 0; i < cellCount; i++) {
            AmapCell cell = cellResult.cells.get(i);
            // -1 marks a cell whose type matched none of the five branches below.
            int cellTableOffset = -1;
            int cellType = 0;

            if (cell instanceof AmapCellGsm) {
                AmapCellGsm gsm = (AmapCellGsm) cell;
                // GSM has two layouts, chosen per cell by gsm.newApi. The old one carries only
                // signal strength, cid, lac and psc; the new one adds mcc, mnc, timing advance,
                // asu level, bsic and arfcn.
                if (!gsm.newApi) {
                    builder.v(9);
                    builder.g(4, gsm.signalStrength);
                    builder.g(3, gsm.cid);
                    builder.g(2, gsm.lac);
                    builder.g(8, gsm.psc);
                    cellTableOffset = builder.n();
                } else {
                    int mcc = gsm.getMccInt();
                    int mnc = gsm.getMncInt();
                    builder.v(10);
                    builder.g(9, gsm.timingAdvance);
                    builder.g(8, gsm.psc);
                    builder.g(7, gsm.asuLevel);
                    builder.g(6, gsm.bsic);
                    builder.g(5, gsm.arfcn);
                    builder.g(4, gsm.signalStrength);
                    builder.g(3, gsm.cid);
                    builder.g(2, gsm.lac);
                    builder.g(1, mnc);
                    builder.g(0, mcc);
                    cellTableOffset = builder.n();
                }
                // cellType codes written into the wrapper are 1 for GSM, 2 for CDMA, 3 for LTE, 4
                // for WCDMA and 5 for NR.
                cellType = 1;
            } else if (cell instanceof AmapCellLte) {
                AmapCellLte lte = (AmapCellLte) cell;
                int mcc = lte.getMccInt();
                int mnc = lte.getMncInt();
                int asuLevel = lte.asuLevel;
                // newApiFlag is static, so the newapicol value read on first use, here or in the
                // NR branch, applies to every later call in the process.
                if (newApiFlag == null) {
                    newApiFlag = BasicCloudConfig.InstanceHolder.instance.getBoolean("newapicol", false);
                }
                if (newApiFlag) {
                    // rsrp、rsrq、rssnr、asuLevel 各截断到一个字节后拼进 asuLevel
                    int rsrp = lte.rsrp;
                    // Out-of-range values are pushed one step past each end, so after the offsets
                    // every field fits in a byte. rsrp maps to 1..100, rsrq to 1..50, SINR to
                    // 1..73 and asu to 1..102, where 1 means below range and the top value means
                    // above range.
                    if (rsrp < -140) rsrp = -141;
                    else if (rsrp > -43) rsrp = -42;
                    rsrp += 142;

                    int rsrq = lte.rsrq;
                    if (rsrq < -44) rsrq = -45;
                    else if (rsrq > 3) rsrq = 4;
                    rsrq += 46;

                    int ssSinr = lte.rssnr;
                    if (ssSinr < -30) ssSinr = -31;
                    else if (ssSinr > 40) ssSinr = 41;
                    ssSinr += 32;

                    int adjAsuLevel = lte.asuLevel;
                    if (adjAsuLevel < 0) adjAsuLevel = -1;
                    else if (adjAsuLevel > 99) adjAsuLevel = 100;
                    adjAsuLevel += 2;
                    // The byte layout is rsrp, rsrq, SINR, asu from high to low; e.g. rsrp -95,
                    // rsrq -10, rssnr 12 and asu 45 become 47, 36, 44 and 47, packed as
                    // 0x2F242C2F.
                    asuLevel = (rsrp << 24) | (rsrq << 16) | (ssSinr << 8) | adjAsuLevel;
                }
                // asuLevel is written in the same slot whether it holds the packed value or the
                // raw lte.asuLevel.
                builder.v(9);
                builder.g(8, lte.timingAdvance);
                builder.g(7, asuLevel);
                builder.g(6, lte.earfcn);
                builder.g(5, lte.signalStrength);
                builder.g(4, lte.pci);
                builder.g(3, lte.ci);
                builder.g(2, lte.tac);
                builder.g(1, mnc);
                builder.g(0, mcc);
                cellTableOffset = builder.n();
                cellType = 3;
            } else if (cell instanceof AmapCellCdma) {
                AmapCellCdma cdma = (AmapCellCdma) cell;
                // The two CDMA layouts differ only in whether asuLevel is written.
                if (!cdma.newApi) {
                    builder.v(7);
                    builder.g(5, cdma.signalStrength);
                    builder.g(4, cdma.longitude);
                    builder.g(3, cdma.latitude);
                    builder.g(2, cdma.bid);
                    builder.g(1, cdma.nid);
                    builder.g(0, cdma.sid);
                    cellTableOffset = builder.n();
                } else {
                    builder.v(7);
                    builder.g(6, cdma.asuLevel);
                    builder.g(5, cdma.signalStrength);
                    builder.g(4, cdma.longitude);
                    builder.g(3, cdma.latitude);
                    builder.g(2, cdma.bid);
                    builder.g(1, cdma.nid);
                    builder.g(0, cdma.sid);
                    cellTableOffset = builder.n();
                }
                cellType = 2;
            } else if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma wcdma = (AmapCellWcdma) cell;
                int mcc = wcdma.getMccInt();
                int mnc = wcdma.getMncInt();
                builder.v(8);
                builder.g(7, wcdma.asuLevel);
                builder.g(6, wcdma.uarfcn);
                builder.g(5, wcdma.signalStrength);
                builder.g(4, wcdma.psc);
                builder.g(3, wcdma.cid);
                builder.g(2, wcdma.lac);
                builder.g(1, mnc);
                builder.g(0, mcc);
                cellTableOffset = builder.n();
                cellType = 4;
            } else if (cell instanceof AmapCellNr) {
                AmapCellNr nr = (AmapCellNr) cell;
                int mcc = nr.getMccInt();
                int mnc = nr.getMncInt();
                int asuLevel = nr.asuLevel;
                if (newApiFlag == null) {
                    newApiFlag = BasicCloudConfig.InstanceHolder.instance.getBoolean("newapicol", false);
                }
                if (newApiFlag) {
                    // ssRsrq、ssSinr、asuLevel 各截断到一个字节后拼进 asuLevel
                    int ssRsrq = nr.ssRsrq;
                    // Values below -140 become 1 after the offset, and in-range values -140..100
                    // become 2..242.
                    if (ssRsrq < -140) ssRsrq = -141;
                    else if (ssRsrq > 100) ssRsrq = -42;
                    ssRsrq += 142;

                    int ssSinr = nr.ssSinr;
                    // ssSinr maps to 1..126 and asu to 1..100, by the same push-past-the-end rule
                    // as LTE.
                    if (ssSinr < -23) ssSinr = -24;
                    else if (ssSinr > 100) ssSinr = 101;
                    ssSinr += 25;

                    int adjAsuLevel = nr.asuLevel;
                    if (adjAsuLevel < 0) adjAsuLevel = -1;
                    else if (adjAsuLevel > 97) adjAsuLevel = 98;
                    adjAsuLevel += 2;
                    // Only three bytes are used, so the top byte stays zero; e.g. ssRsrq -100,
                    // ssSinr 10 and asu 50 become 42, 35 and 52, packed as 0x2A2334.
                    asuLevel = (ssRsrq << 16) | (ssSinr << 8) | adjAsuLevel;
                }
                builder.v(8);
                // nci is written here as a full long, unlike the 32-bit value used for the age
                // key.
                builder.h(4, nr.nci);
                builder.g(7, nr.nrarfcn);
                builder.g(6, asuLevel);
                builder.g(5, nr.signalStrength);
                builder.g(3, nr.pci);
                builder.g(2, nr.tac);
                builder.g(1, mnc);
                builder.g(0, mcc);
                cellTableOffset = builder.n();
                cellType = 5;
            }

            // An unknown main cell ends the whole method with -1, even though the age loop simply
            // skipped such cells.
            if (cellTableOffset == -1) {
                // 如果 cell 类型不匹配，返回失败
                return -1;
            }

            // Booleans are stored as byte 1 or 0.
            byte main = cell.main ? (byte) 1 : (byte) 0;
            byte newApi = cell.newApi ? (byte) 1 : (byte) 0;

            builder.v(5);
            builder.j(4, cellTableOffset);
            builder.k(2, (short) cell.age);
            builder.b(3, (byte) cellType);
            builder.b(1, newApi);
            builder.b(0, main);
            cellTables[i] = builder.n();
        }

        // The carrier string offset is taken after all cell tables and before their vector.
        int carrierOffset = builder.m(cellResult.carrier);
        builder.w(4, cellCount, 4);
        // Cell table offsets are added from last to first, as for wifi.
        for (int i = cellCount - 1; i >= 0; i--) {
            builder.i(cellTables[i]);
        }
        int cellsOffset = builder.o();

        // 编码邻区列表
        int neighbourCount = cellResult.neighbourCells.size();
        int[] neighbourTables = new int[neighbourCount];

        for (int i = 0; i < neighbourCount; i++) {
            AmapCell cell = cellResult.neighbourCells.get(i);
            // Neighbour age is the number of seconds since lastUpdateUtcMills by the
            // ServiceLocator.cipher clock; it is computed here rather than taken from CellCache.
            long age = (ServiceLocator.cipher.currentUtcMillis() - cell.lastUpdateUtcMills) / 1000;
            // Ages above 32767, or negative ages from a timestamp later than now, are pinned to
            // 32767 so the short cast cannot wrap; e.g. 45,500 ms gives 45 and 40,000,000 ms gives
            // 32767.
            if (age > 32767 || age < 0) {
                age = 32767;
            }

            // A neighbour of any other subclass is still written, with type 0 and detail offset 0,
            // instead of failing as in the main list.
            int detailTableOffset = 0;
            byte neighbourType = 0;

            // GSM, LTE and WCDMA neighbours share the LacCidNeighbour form with type 1, with LTE
            // supplying tac and ci.
            if (cell instanceof AmapCellGsm) {
                AmapCellGsm gsm = (AmapCellGsm) cell;
                neighbourType = 1;
                detailTableOffset = LacCidNeighbour.create(builder, (byte) 1, gsm.lac, gsm.cid, (short) age);
            } else if (cell instanceof AmapCellLte) {
                AmapCellLte lte = (AmapCellLte) cell;
                neighbourType = 1;
                detailTableOffset = LacCidNeighbour.create(builder, (byte) 1, lte.tac, lte.ci, (short) age);
            } else if (cell instanceof AmapCellCdma) {
                // CDMA (type 2) and NR (type 3) detail tables are written inline, and each repeats
                // its type byte inside the detail table.
                AmapCellCdma cdma = (AmapCellCdma) cell;
                neighbourType = 2;
                builder.v(5);
                builder.g(3, cdma.bid);
                builder.g(2, cdma.nid);
                builder.g(1, cdma.sid);
                builder.k(4, (short) age);
                builder.b(0, (byte) 2);
                detailTableOffset = builder.n();
            } else if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma wcdma = (AmapCellWcdma) cell;
                neighbourType = 1;
                detailTableOffset = LacCidNeighbour.create(builder, (byte) 1, wcdma.lac, wcdma.cid, (short) age);
            } else if (cell instanceof AmapCellNr) {
                AmapCellNr nr = (AmapCellNr) cell;
                neighbourType = 3;
                builder.v(4);
                builder.h(2, nr.nci);
                builder.g(1, nr.tac);
                builder.k(3, (short) age);
                builder.b(0, (byte) 3);
                detailTableOffset = builder.n();
            }

            builder.v(2);
            builder.j(1, detailTableOffset);
            builder.b(0, neighbourType);
            neighbourTables[i] = builder.n();
        }

        builder.w(4, neighbourCount, 4);
        for (int i = neighbourCount - 1; i >= 0; i--) {
            builder.i(neighbourTables[i]);
        }
        int neighbourCellsOffset = builder.o();

        // The closing table links the carrier, the main cell vector and the neighbour vector
        // offsets with cellResult.flags.
        byte cellassFlags = cellResult.flags;
        builder.v(4);
        builder.j(3, neighbourCellsOffset);
        builder.j(2, cellsOffset);
        builder.j(0, carrierOffset);
        builder.b(1, cellassFlags);
        return builder.n();
    }
}
