/*
 * Callback for GNSS navigation messages and integer status changes.
 */
package app.gnss4;

import com.amap.location.support.bean.gnss.AmapGnssNavigation;

public interface GnssNavigationListener {
    void onNavigationMessage(AmapGnssNavigation amapGnssNavigation);

    void onStatusChanged(int i);
}
