/*
 * Holds state for filtering network locations. The enabled flag comes from the cloud config key
 * filter, default true; the other fields start at null, 0 or -1.
 */
package app.iod;

import cloud.torranor.BasicCloudConfig;

import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class NetworkFilter {
   public long startTime;
   public boolean enabled = true;
   public AmapLocationNetwork lastNetwork = null;
   public long lastFilterTime = 0L;
   public long lastUpdateTime = 0L;
   public int cacheState = -1;

   public NetworkFilter() {
      this.enabled = BasicCloudConfig.InstanceHolder.instance.getBoolean("filter", true);
   }
}
