package app.util;

/**
 * The device facts the engine asks the host SDK for (DeviceInfo.sdkConfig).
 */
public interface SdkConfig {
    String getManufacturer();
}
