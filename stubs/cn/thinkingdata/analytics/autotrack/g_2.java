// Stand-in for the ThinkingData SDK's crash-file reader (short name g_2): a reads the crash log's text.
package cn.thinkingdata.analytics.autotrack;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class g_2 {
    private g_2() {
    }

    /** The file's text, "" when it cannot be read. */
    public static String a(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
