/*
 * Implements the clock and session service on Android's system clocks. Every wall-clock getter
 * returns System.currentTimeMillis, and every boot-time getter returns
 * SystemClock.elapsedRealtime, which keeps counting through sleep. The device id is one random
 * UUID fixed for the instance, the session id is a UUID that reset or refresh replaces, and
 * request ids come from an atomic counter. copyAssets copies a bundled asset file or tree into the
 * file system through the context held by ServiceLocator.
 */
package app.crypto;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import app.core.ServiceLocator;

/** Cipher2 on the system clocks; ids are random UUIDs, the device one kept for the process. */
public class CipherImpl implements Cipher2 {
    private final String deviceId = UUID.randomUUID().toString();
    /**
     * Volatile, so a session id replaced on one thread is seen by readers on other threads.
     */
    private volatile String sessionId = UUID.randomUUID().toString();
    /**
     * Starts at 0, so the first nextRequestId of a session returns 1.
     */
    private final AtomicLong requestId = new AtomicLong();
    /** Time since boot of the last wifi scan request, 0 before the first. */
    public volatile long lastScanRequestTime;

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public long getNow() {
        return System.currentTimeMillis();
    }

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long getUtcTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long utcTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long currentUtcMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long systemMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getTickTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void reset() {
        sessionId = UUID.randomUUID().toString();
        // Zeroing the counter along with the new id numbers the next request of the new session 1,
        // whereas refresh keeps the count running.
        requestId.set(0);
    }

    @Override
    public void refresh() {
        sessionId = UUID.randomUUID().toString();
    }

    @Override
    public long nextRequestId() {
        // The atomic increment gives concurrent callers distinct ids, for example 1, 2, 3 after a
        // reset.
        return requestId.incrementAndGet();
    }

    @Override
    public void onScanRequested() {
        lastScanRequestTime = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean copyAssets(String assetPath, String destPath) {
        Object context = ServiceLocator.getContext();
        // Without an Android Context there is no AssetManager, so the copy is reported as failed
        // without being attempted.
        if (!(context instanceof Context)) return false;
        try {
            copy(((Context) context).getAssets(), assetPath, new File(destPath));
            return true;
        } catch (IOException e) {
            // Any read or write failure, a failed mkdirs included, ends as false, and files copied
            // before the failure stay on disk.
            return false;
        }
    }

    private static void copy(AssetManager assets, String path, File dest) throws IOException {
        String[] children = assets.list(path);
        // When list returns null or no children, the path is copied as a single file.
        if (children == null || children.length == 0) {
            File parent = dest.getParentFile();
            // The parent directory is made first because FileOutputStream does not create missing
            // directories.
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("mkdirs " + parent);
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            return;
        }
        if (!dest.isDirectory() && !dest.mkdirs()) throw new IOException("mkdirs " + dest);
        // Recurses per child and mirrors the asset tree under dest; with assetPath models, the
        // asset models/a/x.bin goes to dest/a/x.bin.
        for (String child : children) copy(assets, path + "/" + child, new File(dest, child));
    }
}
