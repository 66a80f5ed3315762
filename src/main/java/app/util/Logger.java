package app.util;

import java.io.File;

/**
 * Where the engine keeps its log files: a folder in its files directory (cn.hutool.core.lang.b.h).
 */
public final class Logger {
    private Logger() {
    }

    /** The log folder's path, or null while the engine's files directory is not known. */
    public static String getLogDir() {
        String filesDir = cn.hutool.core.lang.b.h;
        return filesDir == null ? null : new File(filesDir, "aloclog").getPath();
    }
}
