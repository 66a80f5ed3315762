/*
 * Lazily fetches Android system managers from the application context that ServiceLocator
 * provides, and caches them. Each getter reads a volatile field, runs a double-checked block
 * locked on the SystemServices class object, and logs an error if the manager is still null. Every
 * getter locks that same monitor, so creating one manager briefly blocks first use of the others.
 */
package location.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;

public final class SystemServices {
  /**
   * Fields are volatile so that a manager stored inside the lock is visible to threads that read
   * it without locking.
   */
  public static volatile ConnectivityManager connectivityManager;
  
  public static volatile LocationManager locationManager;
  
  public static volatile PackageManager packageManager;
  
  public static volatile PowerManager powerManager;
  
  public static volatile SensorManager sensorManager;
  
  public static volatile TelephonyManager telephonyManager;
  
  public static volatile WifiManager wifiManager;
  
  public static ConnectivityManager getConnectivityManager() {
    if (connectivityManager == null)
      synchronized (SystemServices.class) {
        // A null result is not cached, so the next call takes the lock and asks again.
        if (connectivityManager == null) {
          Context context = (Context)ServiceLocator.getContext();
          connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
        } 
      }  
    if (connectivityManager == null)
      GatewayUtils.logError("SystemServerHelper", "get null connectivity manager"); 
    return connectivityManager;
  }
  
  public static LocationManager getLocationManager() {
    if (locationManager == null)
      synchronized (SystemServices.class) {
        if (locationManager == null) {
          Context context = (Context)ServiceLocator.getContext();
          locationManager = (LocationManager)context.getApplicationContext().getSystemService("location");
        } 
      }  
    if (locationManager == null)
      GatewayUtils.logError("SystemServerHelper", "get null location manager"); 
    return locationManager;
  }
  
  /**
   * Uses Context.getPackageManager directly instead of a system service name.
   */
  public static PackageManager getPackageManager2() {
    if (packageManager == null)
      synchronized (SystemServices.class) {
        if (packageManager == null) {
          Context context = (Context)ServiceLocator.getContext();
          packageManager = context.getApplicationContext().getPackageManager();
        } 
      }  
    if (packageManager == null)
      GatewayUtils.logError("SystemServerHelper", "get null package manager"); 
    return packageManager;
  }
  
  public static SensorManager getSensorManager() {
    if (sensorManager == null)
      synchronized (SystemServices.class) {
        if (sensorManager == null) {
          Context context = (Context)ServiceLocator.getContext();
          sensorManager = (SensorManager)context.getApplicationContext().getSystemService("sensor");
        } 
      }  
    if (sensorManager == null)
      GatewayUtils.logError("SystemServerHelper", "get null sensor manager"); 
    return sensorManager;
  }
  
  public static WifiManager getWifiManager() {
    if (wifiManager == null)
      synchronized (SystemServices.class) {
        if (wifiManager == null) {
          Context context = (Context)ServiceLocator.getContext();
          wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
        } 
      }  
    if (wifiManager == null)
      GatewayUtils.logError("SystemServerHelper", "get null wifi manager"); 
    return wifiManager;
  }
}
