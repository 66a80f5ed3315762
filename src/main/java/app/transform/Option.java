package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A named option of {@link Options} with its default value; its key and value go into the cache
 * key digest.
 */
public final class Option<T> {
    public final String key;
    @Nullable
    public final T defaultValue;

    public Option(@NonNull String key, @Nullable T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Adds the key and the value (bytes as they are, other values as text) to the digest. */
    public void update(@Nullable Object value, @NonNull MessageDigest messageDigest) {
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
        if (value instanceof byte[]) {
            messageDigest.update((byte[]) value);
        } else if (value != null) {
            messageDigest.update(String.valueOf(value).getBytes(Charset.forName("UTF-8")));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
