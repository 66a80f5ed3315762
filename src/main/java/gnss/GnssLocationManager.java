/*
 * Implements GnssController by routing each kind of listener to one relay field, with each add
 * method paired with a remove method on the same relay. Status listeners go to satelliteCache,
 * NMEA to sensorProvider, measurements to cellCache and navigation to wifiProvider. Location
 * receivers go to gpsProvider or passiveProvider depending on the request method. stopAll notifies
 * every relay, and release restarts only the gps provider. The satellite and measurement getters
 * hand back relay data only while it is recent: 1500 ms for counting satellites and 5000 ms for
 * the raw lists.
 */
package gnss;

import com.amap.location.support.bean.gnss.AmapSatellite;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.GnssController;
import app.gnss4.GnssMeasurementListener;
import app.gnss4.GnssNavigationListener;
import app.gnss4.GpsStatusListener;
import app.gnss4.LocationReceiver;
import app.gnss4.NmeaListener;
import location.LocationProviderManager;
import app.utils.GatewayUtils;
import app.gnss.GnssMeasurementReporter;
import navigation.NavigationMessageRelay;
import app.gnss2.GnssSession;
import app.satellite.SatelliteCallbackRelay;
import app.task.TaskHandle;
import app.text.StringUtils;

import java.util.Iterator;
import java.util.List;

public final class GnssLocationManager implements GnssController {
    /**
     * requestSingleLocation adds to this provider and removeLocationListener removes from it, so a
     * receiver must be removed through the method paired with the one that added it.
     */
    public final LocationProviderManager gpsProvider = new LocationProviderManager("gps");
    /**
     * Paired with requestLocationUpdates and removeLocationUpdates.
     */
    public final LocationProviderManager passiveProvider = new LocationProviderManager("passive");
    public final SatelliteCallbackRelay satelliteCache = new SatelliteCallbackRelay();
    public final GnssSession sensorProvider = new GnssSession();
    public final GnssMeasurementReporter cellCache = new GnssMeasurementReporter();
    public final NavigationMessageRelay wifiProvider = new NavigationMessageRelay();

    @Override
    public final boolean addStatusListener(GpsStatusListener gpsStatusListener, TaskHandle taskHandle) {
        return this.satelliteCache.addListener(gpsStatusListener, taskHandle);
    }

    @Override
    public final boolean isStarted() {
        return GnssService.INSTANCE.isStarted();
    }

    @Override
    public final boolean addNavigationListener(GnssNavigationListener gnssNavigationListener, TaskHandle taskHandle) {
        return this.wifiProvider.addListener(gnssNavigationListener, taskHandle);
    }

    @Override
    public final boolean removeNavigationListener(GnssNavigationListener gnssNavigationListener) {
        return this.wifiProvider.removeListener(gnssNavigationListener);
    }

    @Override
    public final boolean addMeasurementListener(GnssMeasurementListener gnssMeasurementListener, TaskHandle taskHandle) {
        return this.cellCache.addListener(gnssMeasurementListener, taskHandle);
    }

    // Counts satellites whose signal strength exceeds the threshold, using data at most 1500 ms old
    public final int countSatellitesAbove(int i) {
        List<AmapSatellite> list;
        SatelliteCallbackRelay satelliteCallbackRelay = this.satelliteCache;
        satelliteCallbackRelay.getClass();
        int count = 0;
        // Math.abs makes a timestamp more than 1500 ms in the future count as stale too. The
        // comparison is strict, so with threshold 30 and values 25, 30 and 35 the count is 1.
        // Stale or null data gives 0.
        if (Math.abs(ServiceLocator.cipher.currentTime() - satelliteCallbackRelay.lastFetchTime) <= 1500 && (list = satelliteCallbackRelay.satellites) != null) {
            Iterator<AmapSatellite> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().getCn0() > i) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public final boolean removeLocationUpdates(LocationReceiver locationReceiver) {
        return this.passiveProvider.removeListener(locationReceiver);
    }

    @Override
    public final boolean addNmeaListener2(NmeaListener nmeaListener, TaskHandle taskHandle) {
        return this.sensorProvider.addListener(nmeaListener, taskHandle);
    }

    @Override
    public final void stopAll() {
        // Notifies each of the six relays in a fixed order; no listeners are added or removed
        // here.
        this.gpsProvider.onListenersChanged();
        this.passiveProvider.onListenersChanged();
        this.satelliteCache.onListenersChanged();
        this.sensorProvider.onListenersChanged();
        this.cellCache.onListenersChanged();
        this.wifiProvider.onListenersChanged();
    }

    @Override
    public final boolean removeMeasurementListener(GnssMeasurementListener gnssMeasurementListener) {
        return this.cellCache.removeListener(gnssMeasurementListener);
    }

    @Override
    public final boolean removeNmeaListener2(NmeaListener nmeaListener) {
        return this.sensorProvider.removeListener(nmeaListener);
    }

    @Override
    public final boolean removeStatusListener(GpsStatusListener gpsStatusListener) {
        return this.satelliteCache.removeListener(gpsStatusListener);
    }

    @Override
    public final boolean removeLocationListener(LocationReceiver locationReceiver) {
        return this.gpsProvider.removeListener(locationReceiver);
    }

    @Override
    public final boolean requestSingleLocation(LocationReceiver locationReceiver, TaskHandle taskHandle) {
        // An empty provider name is only logged; the receiver, even a null one, is still passed to
        // addListener.
        if (locationReceiver != null && StringUtils.isEmpty(locationReceiver.provider)) {
            GatewayUtils.logWarn("gnsslocmgr", "request gps but not set name");
        }
        return this.gpsProvider.addListener(locationReceiver, taskHandle);
    }

    @Override
    public final boolean requestLocationUpdates(LocationReceiver locationReceiver, TaskHandle taskHandle) {
        if (locationReceiver != null && StringUtils.isEmpty(locationReceiver.provider)) {
            GatewayUtils.logWarn("gnsslocmgr", "request passive but not set name");
        }
        return this.passiveProvider.addListener(locationReceiver, taskHandle);
    }

    @Override
    public final void release() {
        // Calls restartGnss on the gps provider only; the other relays are not touched.
        this.gpsProvider.restartGnss();
    }

    public final List<AmapSatellite> getSatellites() {
        SatelliteCallbackRelay satelliteCallbackRelay = this.satelliteCache;
        satelliteCallbackRelay.getClass();
        // Without Math.abs, a fetch time ahead of the clock passes the 5000 ms check. The relay's
        // own list reference is returned, or null when the data is stale or the relay holds none.
        return ServiceLocator.cipher.currentTime() - satelliteCallbackRelay.lastFetchTime > 5000 ? null : satelliteCallbackRelay.satellites;
    }

    public final Object[] getCellData() {
        GnssMeasurementReporter measurementReporter = this.cellCache;
        measurementReporter.getClass();
        // Same 5000 ms window as getSatellites, returning the reporter's pendingArgs array itself.
        if (ServiceLocator.cipher.currentTime() - measurementReporter.lastReportTime > 5000) {
            return null;
        }
        return measurementReporter.pendingArgs;
    }
}
