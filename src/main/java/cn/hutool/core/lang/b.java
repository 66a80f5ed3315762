package cn.hutool.core.lang;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.gnss3.DecisionTree;

/**
 * The app's short-named file and key-value helpers (not part of hutool): the engine's files
 * directory, text files, unzip, and small settings kept in a properties file there.
 */
public final class b {
    /** the engine's files directory (set at init) */
    public static volatile String h;
    /** the location scene sent with network requests */
    public static volatile String g = "0";
    /** whether network location is switched on by the cloud config ("loe") */
    public static volatile boolean locEnabled = true;

    private static final Properties values = new Properties();
    private static String loadedFrom;

    private static File store() {
        return h == null ? null : new File(h, "kv_settings.properties");
    }

    private static void load() {
        File file = store();
        String path = file == null ? null : file.getPath();
        if (path == null || path.equals(loadedFrom)) return;
        loadedFrom = path;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    /** Stores a value under key; written to the files directory once it is known. */
    public static synchronized void D(String key, String value) {
        load();
        values.setProperty(key, value == null ? "" : value);
        File file = store();
        if (file == null) return;
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException ignored) {
        }
    }

    /** The value stored under key, or def. */
    public static synchronized String s(String key, String def) {
        load();
        return values.getProperty(key, def);
    }

    /** The file's lines; none when it is missing or unreadable. */
    public static ArrayList<String> E(File file) {
        ArrayList<String> lines = new ArrayList<>();
        if (file == null || !file.isFile()) return lines;
        try {
            lines.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
        return lines;
    }

    /** The file's text, or null when it can't be read. */
    public static String F(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the text to the file (replacing it), making its folder; false on failure. */
    public static boolean M(String content, File file) {
        if (file == null) return false;
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void m(File file) {
        if (file == null) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) m(child);
        }
        file.delete();
    }

    /** Unpacks the zip file into outDir; false on failure. */
    public static boolean J(String zipPath, String outDir) {
        File root = new File(outDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                String targetPath = target.getCanonicalPath();
                String rootPath = root.getCanonicalPath();
                if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = zip.read(buf)) != -1) out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** the GNSS scene model loaded by b(...), null before */
    private static volatile DecisionTree model;
    /** the name of the loaded scene model, null before */
    public static volatile String b;
    /** the largest feature index the loaded model reads */
    public static volatile int c;

    /** Loads the scene model named name from its parallel node arrays: 1 when loaded, 0 when they do not fit. */
    public static int b(String name, int[] left, int[] right, double[] thresholds, int[] indices, int[] classes) {
        if (left == null || right == null || thresholds == null || indices == null || classes == null
                || left.length == 0 || right.length != left.length || thresholds.length != left.length
                || indices.length != left.length || classes.length != left.length) {
            return 0;
        }
        int largest = 0;
        for (int i = 0; i < indices.length; i++) {
            if (thresholds[i] != -2.0 && indices[i] > largest) largest = indices[i];
        }
        c = largest;
        b = name;
        model = new DecisionTree(left, right, thresholds, indices, classes);
        return 1;
    }

    /** The class the loaded model gives the feature vector; -1 without a model. */
    public static int d(double[] features) {
        DecisionTree tree = model;
        return tree == null ? -1 : tree.predict(features, 0);
    }

    /** Lower-case hex MD5 of data. */
    public static String a(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte v : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", v));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Sets the cloud's network-location switch. */
    public static void C(boolean enabled) {
        locEnabled = enabled;
    }

    /** The engine's settings store. */
    public static Object p() {
        return app.util.SettingsProvider.getStore();
    }
}
