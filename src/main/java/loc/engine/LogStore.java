package loc.engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The log store of one folder: entries gather in an EventBuffer and are appended to the folder's
 * log file, one "level tag content" line each, once the buffer holds maxSize of them.
 */
public final class LogStore {
    private static final Map<String, LogStore> stores = new HashMap<>();

    public final File file;
    public final EventBuffer buffer = new EventBuffer();

    private LogStore(String dir) {
        this.file = new File(dir, "log.txt");
    }

    public static synchronized LogStore getInstance(String dir) {
        if (dir == null) {
            throw new IllegalStateException("no log folder");
        }
        LogStore store = stores.get(dir);
        if (store == null) {
            store = new LogStore(dir);
            stores.put(dir, store);
        }
        return store;
    }

    public synchronized void write(LogEntry entry) throws IOException {
        buffer.entries.add(entry);
        buffer.count++;
        if (buffer.count >= buffer.maxSize) {
            flush();
        }
    }

    /** Appends the buffered entries to the file and empties the buffer. */
    public synchronized void flush() throws IOException {
        if (buffer.entries.isEmpty()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (LogEntry entry : buffer.entries) {
                out.write(entry.level + "\t" + entry.tag + "\t" + entry.content + "\n");
            }
        }
        buffer.entries.clear();
        buffer.count = 0;
    }
}
