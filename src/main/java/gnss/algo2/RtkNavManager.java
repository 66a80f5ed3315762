/*
 * Sets up native RTK navigation whenever new ephemeris data arrives. ephemerisListener uses
 * ephemerisPath, the last file seen, and rtkNavResult, the last setup result, to decide whether
 * setup runs again. It also stores the path list in f3_2.a_6, which GnssReportBuilder sends as the
 * host string.
 */
package gnss.algo2;

import app.core.ServiceLocator;
import app.gnss.ephemeris.EphemerisCallback;
import app.utils.GatewayUtils;
import com.autonavi.jni.location.security.NativeCore;
import com.google.common.collect.f3_2;
import location.gnss2.LocationCore;
import app.task.TaskHandle;
import app.text.StringUtils;

public final class RtkNavManager {
    public int rtkNavResult;
    public boolean loaded;
    public final TaskHandle host;
    public String ephemerisPath;

    public RtkNavManager(TaskHandle host) {
        this.rtkNavResult = 0;
        this.host = host;
    }

    public final EphemerisCallback ephemerisListener = new EphemerisCallback() {
        @Override
        public final void onEphemerisReady(String ephemerisFile, String filePaths) {
            // Empty file names are ignored and change no state.
            if (StringUtils.isEmpty(ephemerisFile)) {
                return;
            }

            // Setup repeats for a new file or while the last result is not 1: the same file after
            // a result of 0 is retried, and after 1 it is skipped.
            if (!ephemerisFile.equals(ephemerisPath) || (rtkNavResult != 1)) {
                try {
                    // Set before the native call, so it changes even if setup fails.
                    f3_2.a_6 = filePaths;
                    RtkNavManager navManager = RtkNavManager.this;
                    ((LocationCore) ServiceLocator.network).getClass();

                    // 调用本地方法 setupRTKnav
                    int result = 0;
                    try {
                        // A native failure is logged and leaves result at 0, so the next callback
                        // with the same file retries.
                        result = NativeCore.setupRTKnav(ephemerisFile);
                    } catch (Throwable throwable) {
                        GatewayUtils.logError("a", throwable);
                    }

                    navManager.rtkNavResult = result;
                } catch (Throwable e) {
                    // 空的 catch 块，防止异常导致程序崩溃
                }
            }
            // Recorded whether or not setup ran or succeeded.
            ephemerisPath = ephemerisFile;

            // 记录参数到日志
            GatewayUtils.logInfo("gnssalgo", " " +
                    "Ephemeris filePath:" + ephemerisFile +
                    ", " + filePaths +
                    ", rtkNavOk :" + rtkNavResult);
        }
    };
}
