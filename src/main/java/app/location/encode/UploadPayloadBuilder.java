/*
 * Assembles the final upload message and the device-info message in one shared buffer. Each build
 * first hands that buffer back to the builder through q, and returns the finished bytes from t.
 * buildUpload writes the leading meta bytes, one table per packet holding its payload bytes and
 * type, the packet vector, the trailing meta bytes, and then a root table that ties the three
 * together. buildDeviceInfo writes each device string and passes the offsets and the signature
 * value to DeviceInfoTable.create.
 */
package app.location.encode;

import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;

import app.utils.GatewayUtils;
import device.info.DeviceInfo;
import net.ixvevel.Packet;
import schema.DeviceInfoTable;

/**
 * Upload request 构造器。
 */
public final class UploadPayloadBuilder extends BufferHolder {

    public UploadPayloadBuilder() {
        super(5120);
    }

    /**
     * 构造完整的 upload request 数据。
     */
    public final byte[] buildUpload(byte[] metaData, byte[] endMetaData, ArrayList<Packet> packets) {
        // A null list and an empty list both return null, as does any Throwable raised while
        // building, which is logged.
        if (packets == null) {
            return null;
        }
        byte[] uploadData;
        try{
            if (packets.size() > 0) {
                this.builder.q(this.buffer);
                // metaData and endMetaData must be non-null; a null array throws inside the try
                // and yields null.
                this.builder.w(1, metaData.length, 1);
                // Byte arrays are copied last byte first through a(...).
                for (int i = metaData.length - 1; i >= 0; i--) {
                    this.builder.a(metaData[i]);
                }
                int extraDataOffset = this.builder.o();
                int packetCount = packets.size();
                int[] packetOffsets = new int[packetCount];
                for (int i = 0; i < packetCount; i++) {
                    Packet packet = (Packet) packets.get(i);
                    byte[] payload = packet.payload;
                    this.builder.w(1, payload.length, 1);
                    for (int j = payload.length - 1; j >= 0; j--) {
                        this.builder.a(payload[j]);
                    }
                    int payloadOffset = this.builder.o();
                    this.builder.v(2);
                    this.builder.j(1, payloadOffset);
                    // packet.type is narrowed to a byte.
                    this.builder.b(0, (byte) packet.type);
                    packetOffsets[i] = this.builder.n();
                }

                this.builder.w(4, packetCount, 4);
                for (int i = packetCount - 1; i >= 0; i--) {
                    this.builder.i(packetOffsets[i]);
                }
                int packetsOffset = this.builder.o();
                this.builder.w(1, endMetaData.length, 1);
                for (int i = endMetaData.length - 1; i >= 0; i--) {
                    this.builder.a(endMetaData[i]);
                }
                int endExtraDataOffset = this.builder.o();

                this.builder.v(3);
                this.builder.j(2, packetsOffset);
                this.builder.j(1, endExtraDataOffset);
                this.builder.j(0, extraDataOffset);
                int uploadOffset = this.builder.n();
                // p receives the root table offset before t reads out the bytes.
                this.builder.p(uploadOffset);

               uploadData = this.builder.t();

            }else{
                return null;
            }
        } catch (Throwable e){
            GatewayUtils.logError("UploadBufferBuilder", e);
            return null;
        }
        return uploadData;
    }

    public final byte[] buildDeviceInfo(){
        this.builder.q(buffer);
        byte[] result = null;
        try{
            int packageNameOffset = this.builder.m(DeviceInfo.getPackageName());
            int appVersionOffset = this.builder.m(DeviceInfo.getAppVersion());
            int adiuOffset = this.builder.m(DeviceInfo.getAdiu());
            int tidOffset = this.builder.m(DeviceInfo.getTid());
            int userIdOffset = this.builder.m(DeviceInfo.getUserId());
            int sessionIdOffset = this.builder.m(DeviceInfo.getSessionId());
            // When appSignature is empty and sdkConfig is set, the static field is overwritten,
            // which changes DeviceInfo for later callers too.
            if (DeviceInfo.isEmpty(DeviceInfo.appSignature) && DeviceInfo.sdkConfig != null) {
                DeviceInfo.appSignature = "";
            }
            String signature = DeviceInfo.appSignature;
            // A null signature is passed to macToLong as an empty string.
            long appSignature = AmapWifi.macToLong(signature != null ? signature : "");
            int serialOffset = this.builder.m(DeviceInfo.getDeviceSerial());
            int deviceModelOffset = this.builder.m(DeviceInfo.getDeviceModel());
            int channelNameOffset = this.builder.m(DeviceInfo.getChannelName());
            int appKeyOffset = this.builder.m(DeviceInfo.getAppKey());

             // The SDK API level is narrowed to a byte.
             int deviceInfoOffset = DeviceInfoTable.create(builder, DeviceInfo.platformType, packageNameOffset, appVersionOffset, (byte)DeviceInfo.getSdkApiLevel(), adiuOffset, tidOffset, userIdOffset, sessionIdOffset, appSignature, serialOffset, deviceModelOffset, channelNameOffset, appKeyOffset);
             builder.p(deviceInfoOffset);

             result = builder.t();
        }catch (Exception e){
            GatewayUtils.logError("UploadBufferBuilder", e);
        }

        return result;
    }
}
