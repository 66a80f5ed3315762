/*
 * Renders a network location as a brace-wrapped, comma-separated list in a fixed order: longitude,
 * latitude, speed, accuracy, UTC time, type. The output carries no field names, so readers depend
 * on this order; a null input gives "{}".
 */
package app.location.cell2;

import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class LocationFormatter {
    public static String formatNetwork(AmapLocationNetwork amapLocationNetwork) {
        if (amapLocationNetwork == null) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        builder.append(amapLocationNetwork.getLongitude());
        builder.append(",");
        builder.append(amapLocationNetwork.getLatitude());
        builder.append(",");
        builder.append(amapLocationNetwork.getSpeed());
        builder.append(",");
        builder.append(amapLocationNetwork.getAccuracy());
        builder.append(",");
        builder.append(amapLocationNetwork.getLocationUtcTime());
        builder.append(",");
        builder.append(amapLocationNetwork.getType());
        builder.append("}");
        return builder.toString();
    }
}
