/*
 * A plain carrier with no methods for the fields of one network-location request. Each field stays
 * null, zero or false until it is set, so a reader must allow for fields left empty.
 */
package model;

import com.autonavi.aps.protocol.aps.request.model.fields.GpsMocking;
import com.autonavi.aps.protocol.aps.request.model.fields.GpsType;
import com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs;
import com.autonavi.aps.protocol.aps.request.model.fields.InfType;
import com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;

import app.wifi.MainWifi;
import cell.CdmaCellInfo;
import cell.GsmCellInfo;
import payload.CellContext;
import payload.RawBytesBlock;
import snapshot.LocationSnapshot;

/**
 * The fields of one network-location request, as RequestDataBuilder fills them from the device,
 * the last GPS fix, the scanned cells, Wi-Fi and beacons and the earlier fixes.
 */
public final class LocationRequestData {
    /**
     * The snapshot the rest of the request is built around.
     */
    public LocationSnapshot snapshot;
    public String product;
    public String productVersion;
    public String productKey;
    public String reserved;
    public String deviceModel;
    public String osVersion;
    public String clientInfo;
    public String userId;
    public String sessionId;
    /**
     * Typed as it stands; nothing here reads or sets it.
     */
    public cn.thinkingdata.analytics.autotrack.a_2 mac;
    public int sdkApiLevel;
    public String sdkVersion;
    public String requestTag;
    public String adiu;
    public String networkTypeName;
    /**
     * Interface type, GPS type and mock state are values of the request protocol's own field
     * types, kept as they are.
     */
    public InfType infType;
    public GpsType gpsType;
    public GpsMocking gpsMocking;
    /**
     * Longitude comes before latitude, so callers must not swap the two when filling or reading
     * them.
     */
    public double gpsLongitude;
    public double gpsLatitude;
    /**
     * Accuracy, speed, bearing and altitude are shorts, so only values from -32768 to 32767 fit.
     */
    public short gpsAccuracy;
    public short gpsSpeed;
    public short gpsBearing;
    public short gpsAltitude;
    public String networkOperator;
    public GsmCellInfo gsmCell;
    public CdmaCellInfo cdmaCell;
    public NewApiCells newApiCells;
    public HistoryCells historyCells;
    public MainWifi mainWifi;
    public NbWifis nbWifis;
    public Bluetooths bluetooths;
    public TrackPoints trackPoints;
    public HisLocCtxs hisLocCtxs;
    /**
     * The cell context the server returned with the previous answer, sent back with this request.
     */
    public CellContext cellContext;
    /**
     * Raw bytes carried unchanged in the request.
     */
    public RawBytesBlock networkLocatorParam;
    public byte[] extraBytes;
    public String clientKey;
    public String oaid;
}
