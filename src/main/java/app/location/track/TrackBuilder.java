/*
 * Throttles incoming locations and encodes each accepted one into a packet. buildTrack accepts the
 * first location, then only those at least minIntervalMs after the last accepted one and at least
 * minDistanceM from it by distanceTo. An accepted location is copied into the reusable
 * trackLocation with the aveSnr and satelliteCount attributes, then written as a three-field table
 * into a byte array through the encoder's builder.
 */
package app.location.track;

import app.core.ServiceLocator;
import app.location.encode.RobustFlatBufferBuilder;
import app.location.encode.SatellitePayloadEncoder;
import app.location.schema.TrackRecord;
import app.utils.GatewayUtils;
import collection.CollectionConfig;
import com.amap.location.support.bean.location.AmapLocation;
import com.google.flatbuffers.FlatBufferBuilder;
import net.ixvevel.Packet;

import java.util.ArrayList;

public final class TrackBuilder {
    public long lastTime;
    public final CollectionConfig.TrackConfig listener;
    public byte satelliteCount = 0;
    public final SatellitePayloadEncoder encoder = new SatellitePayloadEncoder();
    public final ArrayList wifiList = new ArrayList();
    public AmapLocation lastLocation = null;
    public final AmapLocation trackLocation = new AmapLocation("gps", 0, -999);
    public short aveSnr = Short.MAX_VALUE;
    /**
     * Static and mutable, so the throttle limits are shared by every TrackBuilder instance.
     */
    public static long minIntervalMs = 2000;
    public static int minDistanceM = 5;

    public TrackBuilder(CollectionConfig.TrackConfig trackListener) {
        this.listener = trackListener;
    }

    public final Packet buildTrack(AmapLocation amapLocation) {
        long now = ServiceLocator.cipher.getNow();
        // Only emit a point when enough time has passed and the device moved far enough
        if (this.lastLocation == null || (now - this.lastTime >= minIntervalMs && amapLocation.distanceTo(this.lastLocation) >= minDistanceM)) {
            // The throttle state is updated before encoding, so a location whose encoding fails
            // still counts as the last accepted point.
            this.lastTime = now;
            this.lastLocation = amapLocation;
            this.listener.getClass();
            this.wifiList.clear();
            ServiceLocator.cipher.refresh();
            this.trackLocation.putOptAttr("aveSnr", Short.valueOf(this.aveSnr));
            this.trackLocation.putOptAttr("satelliteCount", Byte.valueOf(this.satelliteCount));
            GatewayUtils.copyLocation(this.trackLocation, amapLocation);
            SatellitePayloadEncoder satellitePayloadEncoder = this.encoder;
            AmapLocation amapLocation2 = this.trackLocation;
            ArrayList wifis = this.wifiList;
            this.listener.getClass();
            RobustFlatBufferBuilder builder = satellitePayloadEncoder.builder;
            // The builder is re-initialised on the encoder's buffer for every point, reusing that
            // storage instead of allocating a builder each time.
            builder.init(satellitePayloadEncoder.buffer, FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
            byte[] bytes;
            try {
                // The nested location and list offsets are written before startTable, as
                // FlatBuffers requires child objects to be finished before their parent table is
                // begun.
                int locationOffset = satellitePayloadEncoder.encodeLocation(amapLocation2);
                int wifiOffset = satellitePayloadEncoder.encodeSatellites(wifis);
                int recordType = TrackRecord.type;
                builder.startTable(3);
                builder.addOffset(1, wifiOffset, 0);
                builder.addOffset(0, locationOffset, 0);
                // Slot 0 holds the location offset, slot 1 the list offset and slot 2 the byte -1.
                builder.addByte(2, (byte) -1, 0);
                builder.finish(builder.endTable());
                bytes = builder.sizedByteArray();
            } catch (Throwable th) {
                // Any encoding error is logged under "trackbld" and yields null bytes, so the
                // method returns null instead of throwing.
                GatewayUtils.logError("trackbld", th);
                bytes = null;
            }
            if (bytes != null) {
                return new Packet(1, bytes);
            }
        }
        return null;
    }
}
