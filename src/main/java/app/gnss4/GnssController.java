/*
 * Contract for a GNSS source that feeds measurement, navigation, NMEA, satellite status and
 * location listeners. Each add or request call takes the listener plus a TaskHandle, each removal
 * takes only the listener, and every one of these calls returns a boolean.
 */
package app.gnss4;

import app.task.TaskHandle;

public interface GnssController {
    boolean addMeasurementListener(GnssMeasurementListener gnssMeasurementListener, TaskHandle handler);

    boolean addNavigationListener(GnssNavigationListener gnssNavigationListener, TaskHandle handler);

    boolean addNmeaListener2(NmeaListener nmeaListener, TaskHandle handler);

    boolean addStatusListener(GpsStatusListener gpsStatusListener, TaskHandle handler);

    /**
     * Location receivers have two removal calls, this one and removeLocationListener, and both
     * take only the receiver.
     */
    boolean removeLocationUpdates(LocationReceiver locationReceiver);

    boolean removeMeasurementListener(GnssMeasurementListener gnssMeasurementListener);

    boolean removeNavigationListener(GnssNavigationListener gnssNavigationListener);

    boolean removeStatusListener(GpsStatusListener gpsStatusListener);

    boolean isStarted();

    void release();

    boolean removeLocationListener(LocationReceiver locationReceiver);

    boolean removeNmeaListener2(NmeaListener nmeaListener);

    boolean requestLocationUpdates(LocationReceiver locationReceiver, TaskHandle handler);

    boolean requestSingleLocation(LocationReceiver locationReceiver, TaskHandle handler);

    void stopAll();
}
