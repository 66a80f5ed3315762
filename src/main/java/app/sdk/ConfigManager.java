/*
 * Watches the cloud key "c"; when it arrives, reads the "cs" switch into enabled, starts a single
 * collection session if allowed, and pushes the new settings into a running scheduler. A session
 * builds a CollectionScheduler and a CollectionConfig with the collect, extra and top-level
 * options off. Its start method enables the scheduler once and launches a CollectionManager on
 * that config. startSession is synchronized and creates the session only while enabled and none
 * exists, then installs the session's hook as the global location config source and reports event
 * 100230.
 */
package app.sdk;

import app.config.remote.ConfigSource;
import app.config.remote.LocationConfigHolder;
import report.EventReporter;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig.InstanceHolder;
import cloud.torranor.CloudKeyHandler;
import collection.CollectionConfig;
import collection.CollectionManager;
import collection.CollectionScheduler;
import collection.ConfigParser;
import net.ixvevel.Packet;
import org.json.JSONObject;

/**
 * Reads the cloud controller configuration and starts the collection session.
 */
public final class ConfigManager {
    public static final Object LOCK = new Object();
    public static volatile ConfigManager instance;

    public boolean enabled = true;
    public ConfigSession session;
    public final CloudKeyHandler configCallback = new CloudKeyHandler("c") {
        public final void onPresent() {
            ConfigManager manager = ConfigManager.this;
            JSONObject config = InstanceHolder.instance.getJsonObject("c", new JSONObject());
            if(config != null) {
                try{
                    // cs defaults to 1, so a missing key keeps collection enabled; any other value
                    // disables it.
                    if(config.optInt("cs", 1) == 1) {
                        manager.enabled = true;
                    }else {
                        manager.enabled = false;
                    }
                }catch (Exception e) {
                    GatewayUtils.ignore(e);
                }
            }
            // 启动会话
            manager.startSession();
            // 调整配置
            ConfigSession session = manager.session;
            if(session != null) {
                CollectionScheduler controller = session.controller;
                if(controller != null) {
                    // Under the scheduler lock, options are reparsed only while it is running. The
                    // scheduler restarts only when the show or collect flag flipped, for example
                    // collect going from false to true; other option changes take effect without a
                    // restart.
                    synchronized(controller) {
                        if(controller.enabled) {
                            CollectionConfig oldConfig = controller.config;
                            boolean show = oldConfig.showOption.enabled;
                            boolean collect = oldConfig.collectOption.enabled;
                            ConfigParser.parse(config, oldConfig);
                            CollectionConfig newConfig = controller.config;
                            if(!(newConfig.showOption.enabled == show && newConfig.collectOption.enabled == collect)) {
                                controller.restart();
                            }
                        }
                    }
                }
            }
        }

        public final void onMissing() {
        }
    };

    public final class ConfigSession {
        public final CollectionScheduler controller;
        public final CollectionConfig config;
        public Packet reporter;
        public final class SdkHook implements ConfigSource {
        }

        public ConfigSession() {
            CollectionScheduler controller = new CollectionScheduler();
            CollectionConfig builder = new CollectionConfig();
            builder.collectOption.enabled = false;
            builder.extraOption.enabled = false;
            builder.enabled = false;
            this.controller = controller;
            this.config = builder;
        }

        public final void start() {
            CollectionConfig currentConfig = config;
            if(currentConfig == null) {
                return;
            }
            CollectionScheduler controller = this.controller;
            if(controller == null) {
                return;
            }
            synchronized(controller) {
                // The enabled check makes start idempotent: a second call leaves the running
                // manager in place.
                if(!controller.enabled) {
                    controller.enabled = true;
                    controller.config = currentConfig;
                    controller.manager = new CollectionManager(currentConfig);
                    controller.manager.start();
                }
            }
        }
    }

    /**
     * 启动配置
     */
    public final synchronized void startSession() {
        // After cs turns collection off, no new session is created, but an existing session is not
        // torn down here.
        if(enabled && session == null) {
            session = new ConfigSession();
            session.start();
            // 全局设置定位配置
            LocationConfigHolder.configSource = session.new SdkHook();
            EventReporter.report(100230);
        }
    }
}
