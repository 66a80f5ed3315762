/*
 * Converts Android Wi-Fi readings into AmapWifi records and maps timestamps onto the millisecond
 * clock of ServiceLocator.cipher.elapsedMillis(). correctTimestamp uses ratio tests and the SDK
 * level to decide whether a value is in milliseconds, microseconds or nanoseconds, and whether it
 * follows that clock or System.nanoTime. The two record builders give each record a freshness in
 * seconds measured against the same clock. splitPrefix cuts a code string after its third
 * character.
 */
package location.util;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.amap.location.support.bean.wifi.AmapWifi;

import app.core.ServiceLocator;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class WifiUtil {
  public static final String[] DEFAULT_PAIR = new String[] { "65535", "65535" };
  
  // guesses the unit and clock of the timestamp and maps it onto the locator's clock
  public static long correctTimestamp(long timestamp) {
    long age;
    long now = ServiceLocator.cipher.elapsedMillis();
    long nanoTime = System.nanoTime();
    // These sentinel values carry no usable time, so age is 0 and the method returns the current
    // clock value.
    if (timestamp == 0L || timestamp == 2147483647L || timestamp == Long.MAX_VALUE) {
      age = 0L;
    } else if (Build.VERSION.SDK_INT >= 30 && Math.abs(now / timestamp - 1L) < 0.01D) {
      age = now - timestamp;
    } else if (Build.VERSION.SDK_INT == 29 && Math.abs((double)now / timestamp * 1000000.0D - 1.0D) < 0.01D) {
      age = (long)(now - timestamp / 1000000.0D);
    } else if (Build.VERSION.SDK_INT < 29 && Math.abs(nanoTime / timestamp - 1L) < 0.01D) {
      age = (long)((nanoTime - timestamp) / 1000000.0D);
    } else if (Math.abs((double)now / timestamp * 1000000.0D - 1.0D) < 0.01D) {
      age = (long)(now - timestamp / 1000000.0D);
    } else if (Math.abs((double)now / timestamp * 1000.0D - 1.0D) < 0.01D) {
      age = (long)(now - timestamp / 1000.0D);
    } else if (Math.abs(now / timestamp - 1L) < 0.01D) {
      age = now - timestamp;
    } else if (Math.abs(nanoTime / timestamp - 1L) < 0.01D) {
      age = (long)((nanoTime - timestamp) / 1000000.0D);
    } else if (Build.VERSION.SDK_INT >= 30) {
      age = now - timestamp;
    } else if (Build.VERSION.SDK_INT == 29) {
      age = (long)(now - timestamp / 1000000.0D);
    } else {
      age = 0L;
      if (Build.VERSION.SDK_INT < 29)
        age = (long)((nanoTime - timestamp) / 1000000.0D); 
    } 
    // A negative age is clamped to 0, so the result is never later than now; the result is the
    // reading expressed on the elapsedMillis clock.
    return now - (age < 0L ? 0L : age);
  }
  
  public static AmapWifi fromWifiInfo(WifiInfo wifiInfo) {
    // Null info, or a BSSID that macToLong turns into 0, yields null instead of a record.
    if (wifiInfo == null || 0L == AmapWifi.macToLong(wifiInfo.getBSSID()))
      return null; 
    AmapWifi amapWifi = new AmapWifi(true);
    amapWifi.frequency = wifiInfo.getFrequency();
    amapWifi.mac = AmapWifi.macToLong(wifiInfo.getBSSID());
    amapWifi.rssi = wifiInfo.getRssi();
    amapWifi.ssid = wifiInfo.getSSID();
    // The timestamp is the current clock reading, so freshness, taken from a second clock read, is
    // normally 0.
    amapWifi.timestamp = ServiceLocator.cipher.elapsedMillis();
    amapWifi.freshness = (short)((ServiceLocator.cipher.elapsedMillis() - amapWifi.timestamp) / 1000L);
    if (amapWifi.freshness < 0)
      amapWifi.freshness = 0; 
    return amapWifi;
  }
  
  /**
   * Never returns null: a null list gives an empty list, null elements are skipped, and each
   * element is cast to ScanResult.
   */
  public static ArrayList fromScanResults(List scanResults) {
    ArrayList<AmapWifi> arrayList = new ArrayList();
    if (scanResults != null)
      for (ScanResult scanResult : (List<ScanResult>)scanResults) {
        AmapWifi amapWifi;
        if (scanResult != null) {
          amapWifi = new AmapWifi(false);
          amapWifi.mac = AmapWifi.macToLong(scanResult.BSSID);
          amapWifi.rssi = (short)scanResult.level;
          amapWifi.ssid = scanResult.SSID;
          amapWifi.frequency = scanResult.frequency;
          // ScanResult.timestamp counts microseconds since boot, so dividing by 1000 gives
          // milliseconds.
          amapWifi.timestamp = scanResult.timestamp / 1000L;
          // Age in whole seconds, truncated to short; a scan stamped after the current clock
          // reading would come out negative and is clamped to 0.
          amapWifi.freshness = (short)((ServiceLocator.cipher.elapsedMillis() - amapWifi.timestamp) / 1000L);
          if (amapWifi.freshness < 0)
            amapWifi.freshness = 0; 
        } else {
          amapWifi = null;
        } 
        if (amapWifi != null)
          arrayList.add(amapWifi); 
      }  
    return arrayList;
  }
  
  public static String[] splitPrefix(String value) {
    // Inputs that StringUtils.isEmpty rejects, or that are shorter than 4 characters, return the
    // shared DEFAULT_PAIR array itself. Otherwise "46000" splits into "460" and "00".
    return (StringUtils.isEmpty(value) || value.length() < 4) ? DEFAULT_PAIR : new String[] { value.substring(0, 3), value.substring(3) };
  }
}
