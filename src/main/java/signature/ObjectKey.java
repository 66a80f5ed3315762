/*
 * Signature built from an arbitrary non-null object. Equality and hashing are passed through to
 * that object.
 */
package signature;

import androidx.annotation.NonNull;

import ba.k_2;

import java.security.MessageDigest;

public final class ObjectKey implements g9.b {
  public final Object object;
  public ObjectKey(@NonNull Object object) {
    k_2.b(object);
    this.object = object;
  }

  @Override
  public final void b(@NonNull MessageDigest messageDigest) {
    // The digest reads the bytes of object.toString(), so it follows the text form, while equals
    // and hashCode follow the object itself.
    messageDigest.update(object.toString().getBytes(g9.b.a));
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{"
        + "object=" + object
        + '}';
  }
}
