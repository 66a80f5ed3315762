/*
 * Copies the "heartbeat" cloud config object into a GpsLocationHandler when the key is present.
 * Each field absent from the object keeps the handler's current value.
 */
package app.gpsloc;

import org.json.JSONObject;

import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudKeyHandler;

public final class HeartbeatTask extends CloudKeyHandler {
	public final GpsLocationHandler config;
	public HeartbeatTask(GpsLocationHandler cfg) {
		super("heartbeat");
		this.config = cfg;
	}
	@Override
	public final void onMissing() {
	}
	@Override
	public final void onPresent() {
		GpsLocationHandler cfg = this.config;
		// If the object is not found, the empty default makes every opt call fall back.
		JSONObject j = BasicCloudConfig.InstanceHolder.instance.getJsonObject("heartbeat", new JSONObject());
		try {
			cfg.cacheEnabled = j.optBoolean("enable", cfg.cacheEnabled);
			cfg.slowInterval = j.optInt("default_time", cfg.slowInterval);
			cfg.fastInterval = j.optInt("high_frequency", cfg.fastInterval);
			cfg.moveDistanceThreshold = j.optInt("dis_threshold", cfg.moveDistanceThreshold);
		} catch (Exception e) {
		}
	}
}
