/*
 * Passes the cloud config's "age" object to AgeConfig whenever that key is present; an absent
 * object becomes empty JSON, and a missing key does nothing, so current limits stay.
 */
package app.age.cache;

import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudKeyHandler;
import org.json.JSONObject;

// 处理云端 age 配置，刷新 WiFi/Cell 老化阈值。
public final class AgeConfigUpdater extends CloudKeyHandler {

    public final AgeManager manager;

    public AgeConfigUpdater(AgeManager manager) {
        super("age");
        this.manager = manager;
    }

    @Override
    public final void onPresent() {
        AgeConfig.update(BasicCloudConfig.InstanceHolder.instance.getJsonObject("age", new JSONObject()));
    }

    @Override
    public final void onMissing() {

    }

}
