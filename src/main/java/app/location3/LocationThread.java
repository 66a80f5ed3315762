/*
 * Background thread that runs the location SDK's startup on its own looper. When the looper is
 * ready, onLooperPrepared fills the static DeviceInfo and ServiceLocator fields from the
 * InitConfig and builds the shared services. It then starts the age caches, the service registry,
 * the outdoor controller, config handling and, unless offline, the cloud updater, and finally sets
 * manager.initialized. The manager's handler is bound to this looper first, so work posted through
 * it runs on this thread. Code that reads these statics depends on this order and should wait for
 * initialized.
 */
package app.location3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import app.age.cache.AgeConfigUpdater;
import app.age.cache.AgeManager;
import app.age.cache.CellAgeCache;
import app.age.cache.WifiAgeCache;
import app.config.remote.LocationConfigHolder;
import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.db.DatabaseFactory;
import app.dispatch.ServiceRegistry;
import app.gnss.feedback.GnssFeedbackEncoder;
import app.location2.OutdoorLocationController;
import app.handler.MessageHandler;
import app.packet.Packet;
import app.registry.LocationListenerRegistry;
import report.EventReporter;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.runtime.LooperHandler;
import app.sdk.ByteStreamForwarder;
import app.sdk.ConfigManager;
import app.sdk.ConfigStarter;
import app.sdk.GatewayProxy;
import app.sdk.LogForwarder;
import app.services.LazyServices;
import app.storage.SettingsStore;
import app.task.TaskHandle;
import app.text.StringUtils;
import text.TextTransform;
import app.update.UpdaterHolder;
import app.util.CoreUtils;
import app.util.SettingsProvider;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudUpdater;
import device.info.DeviceInfo;
import loc.engine.BlockListener;
import location.gnss2.LocationCore;

public final class LocationThread extends HandlerThread {
    public final Context context;
    public final InitConfig config;
    public final LocationManager2 manager;

    public LocationThread(LocationManager2 locationManager2, Context context, InitConfig initConfig) {
        // The thread name matches the log tag LocationManager2 uses.
        super("alocmain");
        this.manager = locationManager2;
        this.context = context;
        this.config = initConfig;
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Created before anything else, so the manager has a handler on this looper as soon as
        // startup begins.
        this.manager.handler = new Handler(getLooper());
        Context context = this.context;
        InitConfig initConfig = this.config;
        Looper looper = getLooper();
        LocationListenerRegistry.started = false;
        if (context != null) {
            // The application context lives as long as the process, so it can be kept in a static
            // field.
            CoreUtils.appContext = context.getApplicationContext();
        }
        ServiceLocator.appContext = context;
        ServiceLocator.collector = new Locator();
        String absolutePath = context.getFilesDir().getAbsolutePath();
        java.io.File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            externalFilesDir.getAbsolutePath();
        }
        cn.hutool.core.lang.b.h = absolutePath;
        DeviceInfo.appVersion = "15.20.00.104";
        String packageName = context.getPackageName();
        if (packageName != null) {
            DeviceInfo.packageName = packageName;
        } else {
            byte fallbackOs = DeviceInfo.platformType;
        }
        byte initialOs = DeviceInfo.platformType;
        ConfigManager configManager = ConfigManager.instance;
        DeviceInfo.sdkVersion = "v75";
        // Base platform type is 6, or 12 with highAccuracy. Later checks on it, such as the config
        // session gate and sub-fix dispatch, read this value.
        DeviceInfo.platformType = (byte) 6;
        if (initConfig.highAccuracy) {
            DeviceInfo.platformType = (byte) 12;
        }
        DeviceInfo.setAdiu(initConfig.uuid);
        DeviceInfo.setTid(initConfig.channel);
        String oaid = initConfig.oaid;
        // The oaid is persisted only when it is non-empty, differs from the current value and
        // sdkConfig already exists. sdkConfig is assigned further down, so this branch needs it to
        // have been set earlier. Save failures are ignored so startup continues, and the in-memory
        // oaid is updated either way.
        if (!DeviceInfo.isEmpty(oaid) && !oaid.equals(DeviceInfo.oaid)) {
            if (DeviceInfo.sdkConfig != null && !StringUtils.isBlank(oaid)) {
                try {
                    ((SettingsStore) SettingsProvider.getStore()).putString("oaid", TextTransform.encode(oaid));
                    ((SettingsStore) SettingsProvider.getStore()).save();
                } catch (Exception e) {
                }
            }
            DeviceInfo.oaid = oaid;
        }
        // license and appKey overwrite DeviceInfo only when non-null, so a null config value keeps
        // any earlier one.
        if (initConfig.license != null) {
            DeviceInfo.appChannel = initConfig.license;
        }
        String appKey = initConfig.appKey;
        byte configuredOs = DeviceInfo.platformType;
        if (appKey != null) {
            DeviceInfo.appKey = appKey;
        }
        // ServiceLocator.sensor and collector must be set here, before the age caches and the
        // controller below read them.
        ServiceLocator.cipher = new CipherImpl();
        DeviceInfo.sdkConfig = new SettingsProvider(new SettingsProvider.SettingsLoader());
        ServiceLocator.network = new LocationCore();
        ServiceLocator.storage = new Packet();
        ServiceLocator.tracker = new DatabaseFactory();
        ServiceLocator.clock = new cn.hutool.core.date.a_2();
        ServiceLocator.signer = new LazyServices();
        // Routes SDK logging to the caller's LogHandler.
        GatewayUtils.logger = new LogForwarder(initConfig.metadata);
        ServiceLocator.sensor = new LooperHandler(looper);
        ServiceLocator.signer.getClass();
        EventReporter.forwarder = new ByteStreamForwarder(0);
        ServiceLocator.defaultRegistry = new GatewayProxy(initConfig.policy);
        AgeManager ageManager = AgeManager.getInstance();
        // Checked under the AgeManager's own lock, the enabled flag makes a repeated startup skip
        // this block while it stays set. Both caches share one AlarmScheduler on this looper and
        // follow cloud config through AgeConfigUpdater.
        synchronized (ageManager) {
            if (!ageManager.enabled) {
                ageManager.scheduler = new AlarmScheduler(ServiceLocator.sensor, null);
                ageManager.cellAge = new CellAgeCache(ageManager.scheduler);
                ageManager.wifiAge = new WifiAgeCache(ageManager.scheduler);
                ageManager.cellAge.start();
                ageManager.wifiAge.start();
                BasicCloudConfig.InstanceHolder.instance.addListener(new AgeConfigUpdater(ageManager), ServiceLocator.sensor);
                ageManager.enabled = true;
            }
        }
        EventReporter.report(100228);
        // The registry is built on this looper, and message 1 is sent to its backend handler
        // straight away.
        this.manager.sessionManager = new ServiceRegistry(getLooper());
        ((MessageHandler) this.manager.sessionManager.backend).handler.sendEmptyMessage(1);
        BasicCloudConfig instance = BasicCloudConfig.InstanceHolder.instance;
        EventReporter.reportBytes(110126, ("basic cloud: " + instance.toString()).getBytes());
        // The controller delivers fixes to manager.locationCallback, which is how fixes reach
        // LocationManager2.
        this.manager.requester = new OutdoorLocationController(this.manager.locationCallback, ((Locator) ServiceLocator.collector).getHandle());
        // Same double-checked creation as LocationManager2.getInstance, guarded by
        // ConfigManager.LOCK.
        if (ConfigManager.instance == null) {
            synchronized (ConfigManager.LOCK) {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = new ConfigManager();
                }
            }
        }
        ConfigManager configManager2 = ConfigManager.instance;
        TaskHandle handle = ((Locator) ServiceLocator.collector).getHandle();
        // Config handling is enabled unless platformType is 3. The session is started and hooked
        // into LocationConfigHolder only when it also exists.
        configManager2.enabled = DeviceInfo.platformType != 3;
        if (configManager2.enabled && configManager2.session != null) {
            configManager2.session.start();
            LocationConfigHolder.configSource = configManager2.session.new SdkHook();
        }
        // ConfigStarter runs 15000 ms after this point on the collector's task handle. The config
        // callback then follows cloud config changes on that same handle.
        android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, handle, null).schedule(new ConfigStarter(configManager2), 15000L);
        instance.addListener(configManager2.configCallback, handle);
        // In offline mode no cloud updater is created. Otherwise one is created if none exists,
        // marked started under its own lock, and first scheduled 2500 ms later with the loadCache
        // flag.
        if (!this.config.offlineMode) {
            boolean loadCache = this.config.loadCache;
            TaskHandle handle2 = ((Locator) ServiceLocator.collector).getHandle();
            if (UpdaterHolder.updater == null) {
                UpdaterHolder.updater = new CloudUpdater(handle2, loadCache);
                CloudUpdater updater = UpdaterHolder.updater;
                synchronized (updater) {
                    if (!updater.started) {
                        updater.started = true;
                        updater.scheduleUpdate(2500L);
                    }
                }
            }
        }
        // Set only after every service above exists, so isInitialized blocks callers until startup
        // completes.
        this.manager.initialized = true;
        // Logs the time elapsed since the looper became ready. appKey and license are masked as
        // *** so their values never reach the log.
        GatewayUtils.logVerbose("alocmain", "init and consume：" + (SystemClock.elapsedRealtime() - elapsedRealtime) + ",uuid:" + this.config.uuid
                + ",appkey:" + (this.config.appKey != null ? "***" : "null")
                + ",license:" + (this.config.license != null ? "***" : "null"));
        // The optional listener must be a BlockListener or the cast throws. Its engine is
        // activated and started once init is done, and the listener is also stored as
        // GnssFeedbackEncoder.engine.
        if (this.manager.listener != null) {
            InitListener initListener = this.manager.listener;
            BlockListener blockListener = (BlockListener) initListener;
            blockListener.engine.active = true;
            blockListener.engine.start();
            GnssFeedbackEncoder.engine = initListener;
        }
    }
}
