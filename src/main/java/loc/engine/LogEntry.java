package loc.engine;

/**
 * One log line kept for the log store: its level (1 info, 2 warning), the session tag and the
 * text.
 */
public final class LogEntry {
    public final int level;
    public final String tag;
    public final String content;

    public LogEntry(int level, String tag, String content) {
        this.level = level;
        this.tag = tag;
        this.content = content;
    }
}
