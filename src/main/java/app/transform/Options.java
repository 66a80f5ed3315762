/*
 * Holds option values keyed by Option and serves as a cache key, with digest, equality and hash
 * all taken from the map contents.
 */
package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);
      // Each key's update method receives its own value and the digest, in the map's index order.
      option.update(value, messageDigest);
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T getOption(@NonNull Option<T> option) {
    // containsKey is checked first, so a value stored as null comes back as null instead of the
    // default.
    return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{"
        + "values="
        + values
        + '}';
  }
}
