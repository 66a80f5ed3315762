/*
 * Turns Android telephony data into lists of AmapCell records and pushes them to a CellListener.
 * Cell data comes from several routes: the PhoneStateListener callbacks (signal strength, cell
 * info, cell location, data connection), the API 29+ CellInfoCallback fired by isEnabled, and a
 * direct pull through getCells. Every push route ends in buildCellList, which converts each
 * CellInfo by radio type and then appends the serving cell from the legacy CellLocation when one
 * is given. The callbacks share lastUpdateMillis as a 500 ms throttle, and lastSignalStrength
 * feeds the legacy serving-cell entries. start must be called before any callback can reach a
 * listener, and stop unregisters the phone-state listener.
 */
package app.devicestate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager.CellInfoCallback;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;

import app.compat.NrCompat;
import app.core.ServiceLocator;
import app.runtime.Locator;
import app.location.cell.CellListener;
import app.location.cell.CellSource;
import app.plugin.SignalDispatcher;
import app.task.TaskHandle;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import app.text.StringUtils;
import cloud.torranor.BasicCloudConfig;
import location.util.ExecutorHelper;
import location.util.PermissionUtil;
import location.util.SystemServices;
import location.util.WifiUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SystemCellProvider implements CellSource {
    /**
     * Taken from the process-wide SystemServices cache, so every instance shares one
     * TelephonyManager; it can be null when the system service was unavailable, and the try blocks
     * in most methods then turn the resulting exception into a log line or a default value.
     */
    public final TelephonyManager telephonyManager;

    public final ConnectivityManager connectivityManager;
    /**
     * Stays null until the constructor, or the Runnable it posts, creates the listener; start and
     * stop skip the telephony registration while it is null.
     */
    public PhoneStateListener phoneStateListener;
    /**
     * Only assigned on API 29 and above, where isEnabled passes it to requestCellInfoUpdate.
     */
    public CellInfoCallback cellInfoCallback;
    /**
     * Receiver of every callback result; set by start and read without locking from binder,
     * executor and callback threads.
     */
    public CellListener listener;
    /**
     * Most recent value from onSignalStrengthsChanged, kept even when no listener is set, so the
     * legacy serving-cell entries built in buildCellList can carry a signal strength.
     */
    public SignalStrength lastSignalStrength;
    /**
     * Shared throttle timestamp for onCellInfo, onCellInfoChanged and onCellLocationChanged;
     * whichever fires first claims the 500 ms window, so the three routes together deliver at most
     * one update per window.
     */
    public long lastUpdateMillis = 0;
    /**
     * When true, getCellLocation suppresses the legacy serving cell whenever the CellInfo list
     * already holds a registered cell.
     */
    public boolean priorityNewApi = false;
    /**
     * Builds the provider from the cached TelephonyManager and ConnectivityManager, prepares the
     * API 29 callback, creates the phone-state listener on a thread with a Looper, and reads the
     * priorityNewApi flag from cloud config with false as the default.
     */
    @SuppressLint("MissingPermission")
    public SystemCellProvider() {
        // 懒加载并缓存TelephonyManager
        if (SystemServices.telephonyManager == null) {
            // Double-checked locking on SystemServices.class, so that concurrent constructors
            // fetch the system service only once; the second null test inside the lock catches a
            // thread that filled the cache while this one waited.
            synchronized (SystemServices.class) {
                if (SystemServices.telephonyManager == null) {
                    SystemServices.telephonyManager = (TelephonyManager) ((Context) ServiceLocator.getContext())
                            .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                }
            }
        }
        if (SystemServices.telephonyManager == null) {
            GatewayUtils.logInfo("SystemServerHelper", "get null phone manager");
        }
        // Copied after the null check, so a null service is logged and still stored; the later
        // calls then fail inside their try blocks.
        telephonyManager = SystemServices.telephonyManager;
        connectivityManager = SystemServices.getConnectivityManager();
        // CellInfoCallback and requestCellInfoUpdate only exist from API 29, so older devices rely
        // on the PhoneStateListener route alone.
        if (Build.VERSION.SDK_INT >= 29) {
            cellInfoCallback = new CellInfoCallback() {
                @Override
                public final void onCellInfo(final List<CellInfo> cellInfos) {
                    // Drops callbacks that arrive less than 500 ms after the last accepted one: an
                    // update accepted at 1000 ms makes one at 1300 ms return here, while one at
                    // 1600 ms is processed and moves the window on.
                    if (ServiceLocator.cipher.elapsedMillis() - lastUpdateMillis < 500) {
                        return;
                    }
                    lastUpdateMillis = ServiceLocator.cipher.elapsedMillis();
                    // getCellLocation gets the same list, so with priorityNewApi on, a registered
                    // entry in it keeps the legacy serving cell out of the result.
                    CellLocation cellLocation = getCellLocation(cellInfos);
                    ArrayList buildCellList = buildCellList(cellInfos, cellLocation);
                    // Empty results are not forwarded, and the dispatch with code 2 only follows
                    // an actual delivery.
                    if (buildCellList.size() > 0 && listener != null) {
                        listener.onCellsReceived(buildCellList);
                        SignalDispatcher.dispatchSignal(new Object[0], 2L);
                    }
                }
            };
        }
        // PhoneStateListener需要在有Looper的线程上创建
        if (Looper.myLooper() == null) {
            // With no Looper on the calling thread, creation is handed to the Runnable posted on
            // the object this call returns, so phoneStateListener stays null until that Runnable
            // runs; a start call made earlier returns false and registers nothing.
            android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, ServiceLocator.sensor, null).post(new Runnable() {
                @Override
                public final void run() {
                    phoneStateListener = new CellStateListener();
                }
            });
        } else {
            phoneStateListener = new CellStateListener();
        }
        // Read once here, so a later change to the cloud flag only affects providers built after
        // it.
        priorityNewApi = BasicCloudConfig.InstanceHolder.instance.getBoolean("sys_priorityNewApi", false);
    }
    /**
     * Inner listener registered through TelephonyManager.listen by start; its cell callbacks use
     * the shared throttle and move parsing onto the ExecutorHelper executor, and its results reach
     * the outer provider's listener.
     */
    public final class CellStateListener extends PhoneStateListener {
        /**
         * Callback invoked when network signal strength changes.
         *
         * @param signalStrength the new signal strength. Note that this
         *                       is a {@link SignalStrength} object rather than a single int
         *                       signal strength.
         */
        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // Stored before the null and listener checks, so buildCellList can use the latest
            // strength even while nothing is listening.
            lastSignalStrength = signalStrength;
            if (signalStrength != null) {
                try {
                    if (listener == null) {
                        return;
                    }
                    // Converts the GSM ASU reading to dBm with 2 × ASU − 113; for example ASU 20
                    // gives 40 − 113 = −73 dBm.
                    int gsmSignalStrength = signalStrength.getGsmSignalStrength() * 2 - 113;
                    int cdmaDbm = signalStrength.getCdmaDbm();
                    // 99 is the default LTE value; on API 29 and above it is never replaced, so
                    // listeners always receive 99 there.
                    int lteDbm = 99;
                    if (Build.VERSION.SDK_INT >= 29) {
                        // 高版本不再反射获取，lteDbm保持为99
                    } else {
                        try {
                            // Below API 29 the hidden getLteDbm method is reached by reflection;
                            // any failure leaves lteDbm at 99 and the GSM and CDMA values are
                            // still sent.
                            Method declaredMethod = SignalStrength.class.getDeclaredMethod("getLteDbm", new Class[0]);
                            lteDbm = ((Integer) declaredMethod.invoke(signalStrength, new Object[0])).intValue();
                        } catch (Exception e) {
                            GatewayUtils.ignore(e);
                        }
                    }
                    listener.onStatusChanged(gsmSignalStrength, cdmaDbm, lteDbm);
                } catch (Exception e2) {
                    GatewayUtils.ignore(e2);
                }
            }
        }

        /**
         * Uses the list the system supplies; the throttle is checked on the callback thread, and
         * conversion and delivery run later on the executor, so the listener is called from an
         * executor thread.
         */
        @Override
        @SuppressLint("MissingPermission")
        public final void onCellInfoChanged(final List<CellInfo> cellInfos) {
            if (ServiceLocator.cipher.elapsedMillis() - lastUpdateMillis < 500) {
                return;
            }

            // The window is claimed before the work is queued, so a second event within 500 ms is
            // dropped even while the first is still being parsed.
            lastUpdateMillis = ServiceLocator.cipher.elapsedMillis();
            //在子线程执行解析
            ExecutorHelper.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    // Runs the permission and priorityNewApi checks before the list is converted.
                    CellLocation cellLocation = getCellLocation(cellInfos);
                    ArrayList buildCellList = CellStateListener.this.getOuter().buildCellList(cellInfos, cellLocation);
                    if (buildCellList.size() > 0 && CellStateListener.this.getOuter().listener != null) {
                        CellStateListener.this.getOuter().listener.onCellsReceived(buildCellList);
                        SignalDispatcher.dispatchSignal(new Object[0], 2L);
                    }
                }
            });
        }

        /**
         * Gets the serving cell from the system and fetches the neighbour list itself on the
         * executor; the given CellLocation goes straight to buildCellList, so priorityNewApi does
         * not suppress it on this route.
         */
        @Override
        public final void onCellLocationChanged(final CellLocation cellLocation) {
            if (ServiceLocator.cipher.elapsedMillis() - lastUpdateMillis < 500) {
                return;
            }

            lastUpdateMillis = ServiceLocator.cipher.elapsedMillis();
            //在子线程执行解析
            ExecutorHelper.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    List<CellInfo> cellInfos;
                    try {
                        // A SecurityException or any other failure leaves cellInfos null, and
                        // buildCellList then only converts the supplied CellLocation.
                        cellInfos = CellStateListener.this.getOuter().telephonyManager.getAllCellInfo();
                    } catch (SecurityException e) {
                        GatewayUtils.logWarn("syscellprd", "", e);
                        cellInfos = null;
                    } catch (Exception e2) {
                        GatewayUtils.logWarn("syscellprd", "", e2);
                        cellInfos = null;
                    }
                    // With cellInfos null and an unsupported CellLocation type the list comes back
                    // empty and nothing is delivered.
                    ArrayList buildCellList = getOuter().buildCellList(cellInfos, cellLocation);
                    if (buildCellList.size() > 0 && getOuter().listener != null) {
                        getOuter().listener.onCellsReceived(buildCellList);
                        SignalDispatcher.dispatchSignal(new Object[0], 2L);
                    }
                }
            });
        }

        /**
         * Calls onFinished on every data connection state change, whatever the new state is.
         */
        @Override
        public final void onDataConnectionStateChanged(int dataState) {
            if (listener != null) {
                listener.onFinished();
            }
        }

        /**
         * Gives the executor Runnables an explicit reference to the enclosing provider, the same
         * object that the plain field accesses in this class reach.
         */
        final SystemCellProvider getOuter() {
            return SystemCellProvider.this;
        }
    }


    /**
     * 此方法需要精确定位权限。
     */
    @SuppressLint("MissingPermission")
    public final CellLocation getCellLocation(List<CellInfo> cellInfos) {
        // Returns null without fine location permission, on any exception, or when priorityNewApi
        // is on and the list has at least one registered cell; otherwise the legacy
        // TelephonyManager.getCellLocation result, which may itself be null.
        if (!PermissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            GatewayUtils.logWarn("syscellprd", "getCellLocation: no loc permission");
            return null;
        }

        try {
            // A null or empty list skips the scan, so the legacy serving cell is still returned
            // even with priorityNewApi on.
            if (priorityNewApi && cellInfos != null && cellInfos.size() > 0) {
                //判断是否存在已注册的CellInfo
                Iterator<CellInfo> iterator = cellInfos.iterator();
                while (iterator.hasNext()) {
                    CellInfo next = iterator.next();
                    if (next != null && next.isRegistered()) {
                        return null;
                    }
                }
            }
            // Null entries in the list are skipped above; reaching this line means no entry
            // reported isRegistered.
            return telephonyManager.getCellLocation();
        } catch (Exception e) {
            GatewayUtils.logWarn("syscellprd", "", e);
            return null;
        }
    }

    /**
     * 组合获取到的基站信息
     *
     * @param cellInfos    当前网络下的扫描到的全部cell信息列表
     * @param cellLocation 当前基站信息
     * @return 基站列表
     */
    public final ArrayList<AmapCell> buildCellList(final List<CellInfo> cellInfos, final CellLocation cellLocation) {
        // The result list starts empty, receives the converted CellInfo entries and then at most
        // one legacy serving-cell entry, so a null list and a null location give an empty list,
        // never null.
        ArrayList<AmapCell> arrayList = new ArrayList<AmapCell>();
        if (cellInfos != null) {
            // The operator string is read only when cellInfos is non-null, and only the CDMA
            // branch uses it.
            String req = getRequestId();
            ArrayList<AmapCell>  allCells = new ArrayList<AmapCell>();
            try {
                // An empty list sets allCells to null, so the addAll below is skipped and only the
                // legacy entry, if any, can appear.
                if (cellInfos.size() <= 0) {
                    allCells = null;
                } else {
                    // CDMA identities carry no MCC or MNC, so indices 0 and 1 of the array
                    // returned for the operator string fill them; a shorter array throws, and the
                    // Throwable handler ends the loop.
                    String[] mccAndMncArray = WifiUtil.splitPrefix(req);
                    for (CellInfo cellInfo : cellInfos) {
                        AmapCell amapCell;
                        if (cellInfo instanceof CellInfoCdma) {
                            // 处理cdma
                            CellInfoCdma cdma = (CellInfoCdma) cellInfo;
                            CellIdentityCdma cidCdma = cdma.getCellIdentity();
                            // CellInfo-derived entries pass their own registration flag and true
                            // as the second constructor argument; the legacy entries built further
                            // down pass true and false.
                            AmapCellCdma amapCellCdma = new AmapCellCdma(cdma.isRegistered(), true);
                            amapCellCdma.mcc = mccAndMncArray[0];
                            amapCellCdma.mnc = mccAndMncArray[1];
                            amapCellCdma.latitude = cidCdma.getLatitude();
                            amapCellCdma.longitude = cidCdma.getLongitude();
                            amapCellCdma.sid = cidCdma.getSystemId();
                            amapCellCdma.nid = cidCdma.getNetworkId();
                            amapCellCdma.bid = cidCdma.getBasestationId();
                            amapCellCdma.signalStrength = cdma.getCellSignalStrength().getCdmaDbm();
                            amapCellCdma.asuLevel = cdma.getCellSignalStrength().getAsuLevel();
                            amapCell = amapCellCdma;
                            allCells.add(amapCell);
                        } else if (cellInfo instanceof CellInfoGsm) {
                            // 处理gsm
                            CellInfoGsm gsm = (CellInfoGsm) cellInfo;
                            CellIdentityGsm cidGsm = gsm.getCellIdentity();
                            AmapCellGsm amapCellGsm1 = new AmapCellGsm(gsm.isRegistered(), true);
                            // GSM, WCDMA and LTE use the int getters, so the mcc and mnc strings
                            // are decimal numbers, such as "460".
                            amapCellGsm1.mcc = String.valueOf(cidGsm.getMcc());
                            amapCellGsm1.mnc = String.valueOf(cidGsm.getMnc());
                            amapCellGsm1.lac = cidGsm.getLac();
                            amapCellGsm1.cid = cidGsm.getCid();
                            CellSignalStrengthGsm cssgsm = gsm.getCellSignalStrength();
                            amapCellGsm1.signalStrength = cssgsm.getDbm();
                            amapCellGsm1.asuLevel = cssgsm.getAsuLevel();
                            amapCellGsm1.arfcn = cidGsm.getArfcn();
                            amapCellGsm1.bsic = cidGsm.getBsic();
                            // 版本判断,不影响低版本兼容性
                            if (Build.VERSION.SDK_INT >= 26) {
                                amapCellGsm1.timingAdvance = cssgsm.getTimingAdvance();
                            }
                            amapCell = amapCellGsm1;
                            allCells.add(amapCell);
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            // 处理WCDMA
                            CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
                            CellIdentityWcdma cidWcdma = wcdma.getCellIdentity();
                            AmapCellWcdma amapCellWcdma1 = new AmapCellWcdma(wcdma.isRegistered(), true);
                            amapCellWcdma1.mcc = String.valueOf(cidWcdma.getMcc());
                            amapCellWcdma1.mnc = String.valueOf(cidWcdma.getMnc());
                            amapCellWcdma1.lac = cidWcdma.getLac();
                            amapCellWcdma1.cid = cidWcdma.getCid();
                            amapCellWcdma1.psc = cidWcdma.getPsc();
                            CellSignalStrengthWcdma wcdma2 = wcdma.getCellSignalStrength();
                            amapCellWcdma1.signalStrength = wcdma2.getDbm();
                            amapCellWcdma1.asuLevel = wcdma2.getAsuLevel();
                            amapCellWcdma1.uarfcn = cidWcdma.getUarfcn();
                            amapCell = amapCellWcdma1;
                            allCells.add(amapCell);
                        } else if (cellInfo instanceof CellInfoLte) {
                            // 处理LTE
                            CellInfoLte lte = (CellInfoLte) cellInfo;
                            CellIdentityLte cidLte = lte.getCellIdentity();
                            // Unlike the GSM, WCDMA and CDMA entries, the LTE and NR entries are
                            // built from the registration flag alone.
                            AmapCellLte cellLte = new AmapCellLte(lte.isRegistered());
                            cellLte.mcc = String.valueOf(cidLte.getMcc());
                            cellLte.mnc = String.valueOf(cidLte.getMnc());
                            cellLte.tac = cidLte.getTac();
                            cellLte.ci = cidLte.getCi();
                            cellLte.pci = cidLte.getPci();
                            CellSignalStrengthLte csslte = lte.getCellSignalStrength();
                            cellLte.signalStrength = csslte.getDbm();
                            cellLte.asuLevel = csslte.getAsuLevel();
                            cellLte.earfcn = cidLte.getEarfcn();
                            // Timing advance is read on every API level here, while RSRP, RSRQ and
                            // RSSNR are only read from API 26.
                            cellLte.timingAdvance = csslte.getTimingAdvance();
                            // 版本判断
                            if (Build.VERSION.SDK_INT >= 26) {
                                cellLte.rsrp = csslte.getRsrp();
                                cellLte.rsrq = csslte.getRsrq();
                                cellLte.rssnr = csslte.getRssnr();
                            }
                            amapCell = cellLte;
                            allCells.add(amapCell);
                        } else if (Build.VERSION.SDK_INT >= 29 && (cellInfo instanceof CellInfoNr)) {
                            // 处理5G
                            CellInfoNr nr = (CellInfoNr) cellInfo;
                            CellIdentityNr cin = (CellIdentityNr) nr.getCellIdentity();
                            CellSignalStrengthNr cssnr = (CellSignalStrengthNr) nr.getCellSignalStrength();
                            AmapCellNr nrAmapCell = new AmapCellNr(nr.isRegistered());
                            // Empty or null MCC and MNC strings become "0" rather than staying
                            // null.
                            nrAmapCell.mcc   = StringUtils.isEmpty(cin.getMccString())? "0": String.valueOf(cin.getMccString());
                            nrAmapCell.mnc = StringUtils.isEmpty(cin.getMncString())? "0": String.valueOf(cin.getMncString());
                            nrAmapCell.tac      = cin.getTac();
                            // CellInfo.UNAVAILABLE is Integer.MAX_VALUE, so a missing TAC is
                            // retried through NrCompat only when CoreUtils.isHuawei() is true; if
                            // that throws, the TAC stays Integer.MAX_VALUE.
                            if (nrAmapCell.tac == CellInfo.UNAVAILABLE && CoreUtils.isHuawei()) {
                                int tac;
                                if (CoreUtils.isHuawei()) {
                                    try {
                                        tac = NrCompat.getTacApi29Adapte(cin);
                                    } catch (Exception e) {
                                        tac = Integer.MAX_VALUE;
                                    }
                                } else {
                                    tac = Integer.MAX_VALUE;
                                }
                                nrAmapCell.tac = tac;
                            }
                            nrAmapCell.pci      = cin.getPci();
                            nrAmapCell.nci      = cin.getNci();
                            // For NR, signalStrength holds the SS-RSRP value, not a generic dBm
                            // reading.
                            nrAmapCell.signalStrength = cssnr.getSsRsrp();
                            nrAmapCell.asuLevel = cssnr.getAsuLevel();
                            nrAmapCell.nrarfcn  = cin.getNrarfcn();
                            nrAmapCell.ssRsrq   = cssnr.getSsRsrq();
                            nrAmapCell.ssSinr   = cssnr.getSsSinr();
                            amapCell = nrAmapCell;
                            allCells.add(amapCell);
                        } else {
                            amapCell = null;
                        }
                        if (amapCell != null) {
                            // getTimeStamp is in nanoseconds since boot, so dividing by 1,000,000
                            // gives milliseconds; for example 5,000,000,000 ns becomes 5000 ms.
                            amapCell.lastUpdateSystemMills = cellInfo.getTimeStamp() / 1000000L;
                            if (Build.VERSION.SDK_INT >= 30) {
                                // API 30 has a millisecond getter; older levels pass the
                                // nanosecond value to correctTimestamp instead.
                                amapCell.timeStamp = WifiUtil.correctTimestamp(cellInfo.getTimestampMillis());
                            } else {
                                amapCell.timeStamp = WifiUtil.correctTimestamp(cellInfo.getTimeStamp());
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                GatewayUtils.logWarn("FPSUtils", "", e);
            }
            // Cells added before a Throwable stopped the loop are still kept, because allCells is
            // filled in place and merged after the catch.
            if (allCells != null) {
                arrayList.addAll(allCells);
            }
        }
        // The serving cell from the legacy API is appended after the CellInfo entries, so
        // listeners see it last in the list.
        if (cellLocation != null) {
            // 合并电话状态中的当前基站信息
            SignalStrength signalStrength = lastSignalStrength;
            String cd = getRequestId();
            ArrayList<AmapCell> locationCellList = new ArrayList<AmapCell>();

            try {
                String[] mccAndMncArray = WifiUtil.splitPrefix(cd);
                if(cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation currentCellLoc = (GsmCellLocation)cellLocation;
                    // Legacy entries are marked registered, since CellLocation describes the
                    // serving cell.
                    AmapCellGsm currentCellGsm = new AmapCellGsm(true, false);
                    currentCellGsm.mcc   = mccAndMncArray[0];
                    currentCellGsm.mnc   = mccAndMncArray[1];
                    currentCellGsm.lac = currentCellLoc.getLac();
                    currentCellGsm.cid = currentCellLoc.getCid();
                    currentCellGsm.psc = currentCellLoc.getPsc();
                    // Without a stored SignalStrength the entry keeps the AmapCell default
                    // strength.
                    if(signalStrength != null) {
                        int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                        // 99 is the GSM "unknown" ASU and maps to Integer.MAX_VALUE; otherwise ASU
                        // 31 gives 62 − 113 = −51 dBm.
                        if (gsmSignalStrength == 99) {
                            currentCellGsm.signalStrength = Integer.MAX_VALUE;
                        } else {
                            currentCellGsm.signalStrength = gsmSignalStrength * 2 - 113;
                        }
                    }
                    // Legacy entries have no system timestamp, so the wall-clock millis from
                    // ServiceLocator.cipher stand in as the update time.
                    currentCellGsm.lastUpdateSystemMills = ServiceLocator.cipher.systemMillis();
                    locationCellList.add(currentCellGsm);
                } else if ((cellLocation instanceof CdmaCellLocation)) {
                    //cdma
                    CdmaCellLocation currentCellLoc = (CdmaCellLocation)cellLocation;
                    AmapCellCdma currentCellCdma = new AmapCellCdma(true, false);
                    currentCellCdma.mcc = mccAndMncArray[0];
                    currentCellCdma.mnc = mccAndMncArray[1];
                    currentCellCdma.latitude = currentCellLoc.getBaseStationLatitude();
                    currentCellCdma.longitude = currentCellLoc.getBaseStationLongitude();
                    currentCellCdma.sid = currentCellLoc.getSystemId();
                    currentCellCdma.nid = currentCellLoc.getNetworkId();
                    currentCellCdma.bid = currentCellLoc.getBaseStationId();
                    if(signalStrength != null) {
                        currentCellCdma.signalStrength = signalStrength.getCdmaDbm();
                    }
                    currentCellCdma.lastUpdateSystemMills = ServiceLocator.cipher.systemMillis();
                    locationCellList.add(currentCellCdma);
                }
            } catch (Throwable e2) {
                GatewayUtils.logWarn("FPSUtils", "", e2);
            }
            // Other CellLocation types add nothing, and a failure halfway through leaves
            // locationCellList empty.
            arrayList.addAll(locationCellList);
        }
        return arrayList;
    }

    /**
     * @return 返回运营商编号。如"46000"
     */
    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getRequestId() {
        // Falls back to an empty string on any Throwable, including a null telephonyManager; the
        // result is never null from this code path.
        String networkOperator = "";
        try {
            networkOperator = telephonyManager.getNetworkOperator();
        } catch (Throwable th) {
            GatewayUtils.logError("syscellprd", th);
        }
        return networkOperator;
    }

    /**
     * 需要精确定位权限
     */
    @Override
    @SuppressLint("MissingPermission")
    public final List<AmapCell> getCells() {
        // The missing-permission case returns an empty list, while failures after the check return
        // null, so callers must handle both.
        if (!PermissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            GatewayUtils.logWarn("syscellprd", "getCellList: no loc permission");
            return new ArrayList<AmapCell>();
        }
        try {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            // The same cellInfos list goes to getCellLocation, keeping the priorityNewApi decision
            // consistent with the list being converted.
            List<AmapCell> list = buildCellList(cellInfos, getCellLocation(cellInfos));
            return list;
        } catch (SecurityException e) {
            GatewayUtils.logWarn("syscellprd", "", e);
        } catch (Exception e2) {
            GatewayUtils.logWarn("syscellprd", "", e2);
        }
        // Reached only after a logged exception from getAllCellInfo or the conversion.
        return null;
    }

    @Override
    public final boolean stop(CellListener cellListener) {
        // Checks coarse location, while start checks fine location.
        if (!PermissionUtil.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            GatewayUtils.logWarn("syscellprd", "removeCellStatusListener: no loc permission");
            return false;
        }
        try {
            if (this.phoneStateListener != null) {
                // The mask 0 (LISTEN_NONE) removes every event this listener subscribed to.
                telephonyManager.listen(this.phoneStateListener, 0);
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("syscellprd", "", e);
        }
        // Returns true even when listen threw, as long as the permission check passed.
        return true;
    }

    /**
     * 获取网络制式
     */
    @Override
    public final int getState() {
        try {
            // Any exception yields NETWORK_TYPE_UNKNOWN (0), which getTimeout maps to 17.
            return telephonyManager.getNetworkType();
        } catch (Exception e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    @Override
    public final int getCellCount() {
        try {
            // Returns 2 for an active Wi-Fi network, 1 for mobile data, and 0 for no network,
            // another type or an exception.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 2;
                }
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 1;
                }
            }
            return 0;
        } catch (Exception e) {
            GatewayUtils.logWarn("syscellprd", "", e);
        }
        return 0;
    }

    @Override
    @SuppressLint({"MissingPermission", "ObsoleteSdkInt"})
    public final boolean isEnabled() {
        if (!PermissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            GatewayUtils.logWarn("syscellprd", "requestCellUpdate: no loc permission");
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // The result goes to cellInfoCallback, which runs the 500 ms throttle, so a
                // request close to the last update may never reach the listener; true only means
                // the request was issued.
                telephonyManager.requestCellInfoUpdate(com.amap.location.support.util.a_2.a, cellInfoCallback);
                return true;
            }
            return false;
        } catch (Exception e) {
            GatewayUtils.logWarn("syscellprd", "", e);
            return false;
        }
    }

    @Override
    @SuppressLint({"MissingPermission", "ObsoleteSdkInt"})
    public final boolean start(CellListener cellListener, TaskHandle taskHandle) {
        int i;
        boolean z = false;
        if (!PermissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            GatewayUtils.logWarn("syscellprd", "addCellStatusListener: no loc permission");
            return false;
        }
        // Stored before registering, so the first callback after listen can already reach it.
        this.listener = cellListener;
        try {
            // 1360 is the sum of LISTEN_CELL_LOCATION (16), LISTEN_DATA_CONNECTION_STATE (64),
            // LISTEN_SIGNAL_STRENGTHS (256) and LISTEN_CELL_INFO (1024); from API 31 without
            // READ_PHONE_STATE, 336 drops the cell-info flag.
            if (Build.VERSION.SDK_INT < 31 || PermissionUtil.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                i = 1360;
            } else {
                GatewayUtils.logWarn("syscellprd", "no phone state");
                i = 336;
            }
            // A null listener, which is possible while the constructor's posted Runnable is
            // pending, makes start return false without registering.
            if (this.phoneStateListener == null) {
            } else {
                telephonyManager.listen(this.phoneStateListener, i);
                z = true;
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("syscellprd", "", e);
        }
        return z;
    }

    @Override
    public final int getTimeout() {
        // Wi-Fi gives 20, mobile data gives 12 to 17 depending on the radio type, and any other
        // state falls through to 10.
        int cellCount = getCellCount();
        if (cellCount == 2) {
            return 20;
        }
        if (cellCount == 1) {
            try {
                // Older radio types map to lower values: for example, GSM (16) gives 12, HSPA+
                // (15) gives 13, LTE (13) gives 14, NR (20) gives 15, and unknown types give 17.
                switch (getState()) {
                    case 1: //GPRS
                    case 2: //EDGE
                    case 4: //CDMA
                    case 7://1xRTT
                    case 11: //IDEN
                    case 16://GSM
                        return 12;
                    case 3: //UMTS
                    case 5: //EVDO rev. 0
                    case 6: //EVDO rev. A
                    case 8: //HSDPA
                    case 9: //HSUPA
                    case 10://HSPA
                    case 12://eHRPD
                    case 14://EVDO rev. B
                    case 15://HSPA+
                    case 17://TDSCDMA
                        return 13;
                    case 13://LTE
                    case 18://IWLAN
                    case 19://LTE_CA
                        return 14;
                    case 20://NR
                        return 15;
                    default:
                        return 17;
                }
            } catch (Exception e) {
                GatewayUtils.logWarn("syscellprd", "", e);
            }
        }
        // Reached with no active Wi-Fi or mobile network; the mobile branch returns from every
        // switch case, so an exception is the only other way here.
        return 10;
    }
}
