package storage;

import java.io.File;

/**
 * Size of a storage volume: its root directory, total and available bytes.
 */
public final class StorageInfo {
    public File directory;
    public long totalBytes;
    public long availableBytes;
}
