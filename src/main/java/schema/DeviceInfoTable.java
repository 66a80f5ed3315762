package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The device-info table of the upload messages: slot 0 platform type, 1 package name, 2 app
 * version, 3 SDK API level, 4 adiu, 5 tid, 6 user id, 7 session id, 8 app signature, 9 serial,
 * 10 device model, 11 channel name, 12 app key (strings as offsets built beforehand).
 */
public final class DeviceInfoTable {
    private DeviceInfoTable() {
    }

    /** Writes the table (strings must already be built) and returns its offset. */
    public static int create(FlatBufferBuilder builder, byte platformType, int packageNameOffset, int appVersionOffset,
                             byte sdkApiLevel, int adiuOffset, int tidOffset, int userIdOffset, int sessionIdOffset,
                             long appSignature, int serialOffset, int deviceModelOffset, int channelNameOffset,
                             int appKeyOffset) {
        builder.startTable(13);
        builder.addLong(8, appSignature, 0L);
        builder.addOffset(12, appKeyOffset, 0);
        builder.addOffset(11, channelNameOffset, 0);
        builder.addOffset(10, deviceModelOffset, 0);
        builder.addOffset(9, serialOffset, 0);
        builder.addOffset(7, sessionIdOffset, 0);
        builder.addOffset(6, userIdOffset, 0);
        builder.addOffset(5, tidOffset, 0);
        builder.addOffset(4, adiuOffset, 0);
        builder.addOffset(2, appVersionOffset, 0);
        builder.addOffset(1, packageNameOffset, 0);
        builder.addByte(3, sdkApiLevel, 0);
        builder.addByte(0, platformType, 0);
        return builder.endTable();
    }
}
