/*
 * Receives the ephemeris index text fetched by EphemerisManager.fetchLatestIndex and decides
 * whether a download is needed. The body is expected to hold a name and a hash separated by a
 * semicolon, and the name must resolve inside the ephemeris directory. If the file already there
 * matches the hash, it becomes current at once. Otherwise the directory is prepared and a download
 * is started, named after the index entry or, on platform type 8, after the clock. A failed fetch
 * goes to scheduleRetry.
 */
package app.gnss.ephemeris;

import app.core.ServiceLocator;
import device.info.DeviceInfo;
import app.download.DownloadCallbacks;
import log.Logger;
import app.text.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class EphemerisIndexListener extends DownloadCallbacks.TextCallback {

    public final EphemerisManager manager;

    public EphemerisIndexListener(EphemerisManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onText(int type, String body) {
        // Type 1 is handled as a fetched body; every other type goes to scheduleRetry.
        if (type == 1) {
            if (!StringUtils.isEmpty(body)) {
                // Line breaks are removed before trimming, so "name;hash" with a trailing newline
                // splits into exactly two parts. A body with a third part or no semicolon ends
                // this round with neither a download nor a retry.
                String[] parts = body.replaceAll("[\\r\\n]", "")
                        .trim()
                        .split(";");

                if (parts.length == 2) {
                    String version = parts[0];
                    String hash = parts[1];
                    // The name is joined to ephemerisDir for both the check and the download, so a
                    // name that resolves outside that directory is refused here.
                    if (!isInsideDir(manager.ephemerisDir, version)) {
                        Logger.warn("EphemerisManager", "invalid version:" + version);
                        return;
                    }
                    if (EphemerisManager.verifyFileChecksum(
                            manager,
                            manager.ephemerisDir + "/" + version,
                            hash)) {
                        manager.currentVersion = version;
                        manager.currentPath = manager.ephemerisDir + "/" + version;
                        manager.dispatchCallback(100, new Object[]{manager.currentPath, version, true});
                    } else {
                        File dir = new File(manager.ephemerisDir);
                        cn.hutool.core.lang.b.m(dir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // On platform type 8 the downloaded file is named by date and hour rather
                        // than by the index name, but the hash from the index is still the one
                        // checked after the download.
                        if (DeviceInfo.platformType == 8) {
                            // milliseconds since the GPS epoch
                            long gpsTime = (ServiceLocator.cipher.getCurrentTime() / 1000L
                                    + 18L - 315964800L) * 1000L;
                            String timeFormat = "yyyy-MM-dd HH:mm:ss";
                            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
                            String formatTime = "null";
                            try {
                                Date gpsDate = sdf.parse("1980-01-06 00:00:00");
                                // Adding the epoch date, parsed in the default time zone, onto the
                                // GPS-epoch offset gives a wall-clock instant. Dividing by 1000.0
                                // and casting drops the milliseconds, and then one hour is
                                // subtracted.
                                long fileTime = (long) ((gpsDate.getTime() + gpsTime) / 1000.0) * 1000L
                                        - 3600000L;
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date(fileTime));
                                int year = calendar.get(Calendar.YEAR);
                                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                // in the first minutes of the hour, step back one more hour
                                if (calendar.get(Calendar.MINUTE) <= 21) {
                                    // All three fields are read again because stepping back an
                                    // hour can also change the day or the year; for example, 00:10
                                    // on day 1 becomes hour 23 of the previous year's last day.
                                    calendar.setTime(new Date(fileTime - 3600000L));
                                    year = calendar.get(Calendar.YEAR);
                                    dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                                }
                                // For example, if fileTime falls at 09:15 on day 45, the minute
                                // check moves it to 08:15, so the name is the year followed by
                                // 04508.rnx.gz. At 09:30 the hour would stay 09.
                                formatTime = String.format("%d%03d%02d.rnx.gz", Integer.valueOf(year),
                                        Integer.valueOf(dayOfYear), Integer.valueOf(hour));
                            } catch (Exception e) {
                                Logger.error("EphemerisManager", e);
                                formatTime = "null";
                            }
                            EphemerisManager.startDownload(manager, formatTime, hash);
                            return;
                        }
                        EphemerisManager.startDownload(manager, version, hash);
                    }
                }
            }
        } else {
            EphemerisManager.scheduleRetry(manager);
        }
    }

    /**
     * Returns true only when dir/name, after canonical resolution, lies strictly below dir. An
     * empty name, "." (which resolves to dir itself) or "../x" gives false, and so does any
     * IOException while resolving.
     */
    private static boolean isInsideDir(String dir, String name) {
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
