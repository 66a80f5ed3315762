/*
 * Callback receiving each NMEA sentence together with a long value.
 */
package app.gnss4;

public interface NmeaListener {
    void onNmeaMessage(long j, String str);
}
