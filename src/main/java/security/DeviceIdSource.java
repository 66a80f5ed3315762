package security;

import cn.hutool.core.net.NetUtil;

/**
 * The bytes that tell this device apart: the hardware (MAC) address of the local network
 * interface, read through hutool.
 */
public final class DeviceIdSource {

    private DeviceIdSource() {
    }

    /** @throws cn.hutool.core.exceptions.UtilException when the address cannot be read */
    public static byte[] getBytes() {
        return NetUtil.getLocalHardwareAddress();
    }
}
