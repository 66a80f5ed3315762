/*
 * Base for the indoor locators. onStart registers the shared locationCallback with
 * ServiceLocator.locator and an action listener with LocationListenerRegistry, and onStop removes
 * both. A fix that passes the status checks and the subclass's accept test is copied, given the
 * provider "indoor", tagged with GCJ coordinates and passed to deliverLocation. Action 4 from the
 * registry calls the subclass's refreshLocator.
 */
package indoor;

import text.PolicyAgreementSpan;
import app.core.ServiceLocator;
import app.location.filter.LocationProvider;
import app.registry.ActionListener;
import app.registry.LocationListenerRegistry;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.google.android.exoplayer2.h_2;
import request.LocRequest;
import report.EventReporter;
import app.text.StringUtils;

import org.json.JSONObject;

public abstract class IndoorLocator extends LocationProvider {

    public final int blueNaviTimeout;
    public final int blueUnnaTimeout;
    public final int wifiRequestTimeout;
    public final int wifiScanTimeout;
    public final String wifiSortMode;

    /**
     * Subclass constructors append a suffix to this, for example amap_indoor_blue, and it is used
     * as the verbose log tag.
     */
    public String locatorTag = "amap_indoor";

    /**
     * This runs before each subclass constructor body, so the timeouts and locationCallback are
     * ready when subclasses configure the request. Any missing key falls back to the default
     * shown.
     */
    public IndoorLocator() {
        JSONObject indoorConfig = BasicCloudConfig.InstanceHolder.instance.getJsonObject("indoorconfig", new JSONObject());
        blueNaviTimeout = indoorConfig.optInt("bl_navi_ter", 400);
        blueUnnaTimeout = indoorConfig.optInt("bl_unna_ter", 800);
        wifiRequestTimeout = indoorConfig.optInt("wi_req_ter", 1000);
        wifiScanTimeout = indoorConfig.optInt("wi_scan_ter", 1000);
        wifiSortMode = indoorConfig.optString("wifi_sort_str", "rssi");
        // This writes the static field h_2.j, so each newly constructed locator overwrites it with
        // its wifi_window value (default 5).
        h_2.j = indoorConfig.optInt("wifi_window", 5);
    }

    /**
     * reset network locator
     */
    public abstract void refreshLocator();

    public abstract boolean accept(AmapLocationNetwork loc);

    @Override
    public final void onInit() {

    }

    @Override
    public final void onStart() {
        GatewayUtils.logVerbose(locatorTag, "req amap indoor");
        LocationListenerRegistry.addListener(actionListener);
        ServiceLocator.locator.request(locationCallback, false, ServiceLocator.sensor);

    }

    @Override
    public final void onStop() {
        GatewayUtils.logVerbose(locatorTag, "remove amap indoor");
        LocationListenerRegistry.removeListener(actionListener);
        ServiceLocator.locator.removeRequest(locationCallback);
    }

    /**
     * The listener reports action 4 and refreshes only when action 4 arrives; every other value is
     * ignored.
     */
    public final ActionListener actionListener = new ActionListener() {

        @Override
        public long getAction() {
            return 4L;
        }

        @Override
        public void onAction(int currAction) {
            switch (currAction) {
                case 4:
                    refreshLocator();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * location callback
     */
    public final LocRequest locationCallback = new LocRequest(1024) {

        // Each callback is classified first. The code is 1 when the request's retries is not -2
        // and differs from the registry's networkStatus. It is 2 when providerName contains
        // neither "_0_" nor "_<gpsStatus>_". Otherwise it is 0. Any nonzero code reports 102141
        // and drops the fix.
        @Override
        public void onLocation(AmapLocationNetwork loc) {
            int errorCode = 0;
            boolean stateMismatch = retries != -2 && retries != LocationListenerRegistry.networkStatus;
            if (stateMismatch) {
                errorCode = 1;
            } else {
                boolean providerMismatch = !providerName.contains("_0_") && !providerName.contains("_" + LocationListenerRegistry.gpsStatus + "_");
                if (providerMismatch) {
                    errorCode = 2;
                }
            }

            long curt = ServiceLocator.clock.now();
            // The verbose log prints only when the code changes or when more than 5000 clock units
            // have passed since the last print, so a steady stream with the same code logs at most
            // once per 5000.
            if ((errorCode != mErrorCode) || (curt - lastStartTime > 5000)) {
                lastStartTime = curt;
                GatewayUtils.logVerbose("AbstractLocator", "get loc:" + StringUtils.toLogString(loc, String.valueOf(errorCode)));
            }
            mErrorCode = errorCode;

            // This stays 102141 unless the fix is accepted. A rejected fix therefore reports
            // 102141, and an accepted one reports 100207 and then 102140.
            int resultCode = 102141;
            boolean error = errorCode != 0;
            if (error) {
                EventReporter.report(102141);
                return;
            }
            final IndoorLocator curr = IndoorLocator.this;
            if (curr.accept(loc)) {
                AmapLocation offset = new AmapLocation(loc);
                offset.setProvider("indoor");
                double longitude = offset.getLongitude();
                double latitude = offset.getLatitude();

                final double LON_MIN = 73.0;
                final double LON_MAX = 136.0;
                final double LAT_MIN = 3.0;
                final double LAT_MAX = 54.0;

                double[] locations;
                boolean outOfChina;
                // Outside longitude 73–136 or latitude 3–54 the point is copied unchanged. For
                // example, (140, 35) gives gcjlng 140 and gcjlat 35.
                if (longitude < LON_MIN || longitude > LON_MAX || latitude < LAT_MIN || latitude > LAT_MAX) {
                    outOfChina = true;
                } else {
                    outOfChina = false;
                }
                if(outOfChina) {
                    locations = new double[2];
                    locations[0] = longitude;
                    locations[1] = latitude;
                } else {
                    // Convert to GCJ coordinates; only points inside the bounds above are offset
                    double x = longitude - 105.0;
                    // x and y are offsets from (105, 35). For longitude 116.4 and latitude 39.9, x
                    // = 11.4 and y = 4.9.
                    double y = latitude - 35.0;
                    double x2 = x * x;
                    double y2 = y * y;
                    double xy = x * y;
                    double absX = Math.sqrt(Math.abs(x));
                    double temp1 = Math.sin(18.84955592153876 * x);
                    // The next steps compute sin(2πx) without Math.sin. The angle is made
                    // positive, with inverse recording the sign, and reduced to one turn. It is
                    // then folded from (π, 2π) into (0, π) by flipping inverse, since sin(a) =
                    // -sin(a - π).
                    boolean inverse = false;
                    double twoPi = 2.0 * Math.PI;
                    double angle = x * twoPi;
                    if (angle < 0) {
                        inverse = true;
                        angle = -angle;
                    }
                    // For example, x = 1.25 gives angle = 2.5π and reduced = 0.5π, with no fold,
                    // and the series gives about 1.
                    double reduced = angle - ((int) (angle / twoPi)) * twoPi;
                    double temp2;
                    if (reduced > Math.PI) {
                        inverse = !inverse;
                        temp2 = reduced - Math.PI;
                    } else {
                        temp2 = reduced;
                    }
                    // series sine, expanded up to the 15th power
                    double partialSin = temp2 - EventReporter.power(temp2, 3) / 6.0
                            + EventReporter.power(temp2, 5) / 120.0
                            - EventReporter.power(temp2, 7) / 5040.0
                            + EventReporter.power(temp2, 9) / 362880.0;
                    // temp2 always lies in [0, π], which is the only range this truncated series
                    // has to cover.
                    double sinValue = partialSin - EventReporter.power(temp2, 11) / 39916800.0
                            + EventReporter.power(temp2, 13) / 6227020800.0
                            - EventReporter.power(temp2, 15) / 1307674368000.0;
                    if (inverse) {
                        sinValue = -sinValue;
                    }
                    double f = (temp1 + sinValue) * 13.33333333333333;
                    double temp3 = Math.sin(Math.PI * x);
                    double temp4 = Math.sin(x * 1.047197551196598);
                    double temp5 = Math.sin(x * 0.2617993877991494);
                    double temp6 = Math.sin(x * 0.1047197551196598);
                    double temp7 = Math.sin(Math.PI * y);
                    double temp8 = Math.sin(1.047197551196598 * y);
                    double temp9 = Math.sin(0.2617993877991494 * y);
                    double temp10 = Math.sin(0.1047197551196598 * y);
                    double g = (temp6 * 2.0 + temp5) * 100.0 + ((temp4 * 2.0 + temp3) * 13.33333333333333
                            + (0.1 * absX + (x2 * 0.1 + (y * 2.0 + (x + 300.0)) + xy * 0.1) + f));
                    double h = (temp10 * 2.0 + temp9) * 106.6666666666667 + ((temp8 * 2.0 + temp7) * 13.33333333333333
                            + (absX * 0.2 + (y2 * 0.2 + (y * 3.0 + (x * 2.0 - 100.0)) + xy * 0.1) + f));

                    // The correction grid is 80 columns by 67 rows of 0.8333-degree cells,
                    // anchored at longitude 72.004 and latitude 55.8271, with rows running south.
                    // Indices outside that range leave the correction at 0.
                    int x_index = (int) PolicyAgreementSpan.scaleOffset(longitude, 72.004, 1 / 0.8333, 0.5);
                    int y_index = (int) PolicyAgreementSpan.scaleOffset(55.8271, latitude, 1 / 0.8333, 0.5);
                    double currGrid = 0;
                    if (x_index < 0 || x_index > 80 - 1 || y_index < 0 || y_index > 67 - 1) {
                        currGrid = 0;
                    }else{
                        double v1 = EventReporter.correctionGrid[80 * (y_index - 1) + x_index];
                        double v2 = EventReporter.correctionGrid[80 * (y_index - 1) + (x_index + 1)];
                        double v3 = EventReporter.correctionGrid[80 * y_index + x_index];
                        double v4 = EventReporter.correctionGrid[80 * y_index + (x_index + 1)];
                        // bilinear interpolation between the four surrounding grid values
                        double flag1 = 72.004 + x_index * 0.8333;
                        double flag2 = 55.8271 - (y_index - 1) * 0.8333;
                        // flag3 and flag4 are the fractions across the cell. For example, a
                        // longitude 0.41665 east of the cell's west edge gives flag3 = 0.5, which
                        // weights v1 and v2 equally.
                        double flag3 = (longitude - flag1) / 0.8333;
                        double flag4 = (flag2 - latitude )/ 0.8333;
                        currGrid = v1 * (1 - flag3) * (1 - flag4) + v2 * flag3 * (1 - flag4) + v3 * (1 - flag3) * flag4 + v4 * flag3 * flag4;
                    }
                    // The same interpolated value, scaled by 0.001, is added to both offsets.
                    double g2 = g + currGrid * 0.001;
                    double h2 = h + currGrid * 0.001;

                    double radLat = latitude * 0.0174532925199433;
                    double magic = Math.sin(radLat);
                    magic = 1 - 0.00669342 * magic * magic;
                    double sqrtMagic = Math.sqrt(magic);
                    // dLon is also divided by cos(radLat), so the same g2 gives a larger longitude
                    // shift farther from the equator.
                    double dLon = g2 * sqrtMagic / (Math.cos(radLat) * 6378245.0) / 0.0174532925199433;
                    double dLat = h2 * sqrtMagic * magic / 6335552.7273521 / 0.0174532925199433;

                    locations = new double[2];
                    locations[0] = longitude + dLon;
                    locations[1] = latitude + dLat;
                }

                // Both branches reach this point, so every delivered indoor fix carries hasgcj,
                // gcjlat and gcjlng.
                offset.putOptAttr("hasgcj", true);
                offset.putOptAttr("gcjlat", locations[1]);
                offset.putOptAttr("gcjlng", locations[0]);
                // 100207 is reported only after the fix has been handed to deliverLocation.
                curr.deliverLocation(offset);
                EventReporter.report(100207);
                resultCode = 102140;
            }
            EventReporter.report(resultCode);
        }
    };

}
