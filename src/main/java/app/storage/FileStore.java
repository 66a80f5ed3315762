package app.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;

/** Small text files of the engine's caches, and the key their lines are encrypted with. */
public final class FileStore {

    private FileStore() {
    }

    /** The app's cache key, made on first use and kept in its files directory. */
    public static synchronized String loadKey(Context context) {
        File file = new File(context.getFilesDir(), "cache.key");
        try {
            if (file.exists()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder key = new StringBuilder();
            for (byte b : bytes) {
                key.append(String.format("%02x", b));
            }
            writeFile(key.toString(), file);
            return key.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file's lines; none when it does not exist. */
    public static ArrayList<String> readLines(File file) throws IOException {
        return file == null || !file.exists() ? new ArrayList<>() : new ArrayList<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }

    public static void writeFile(String data, File file) {
        try {
            Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
