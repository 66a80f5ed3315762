/*
 * Signature that combines a wrapped key with an int. Both the digest and equality depend on the
 * two parts together.
 */
package signature;

import androidx.annotation.NonNull;

import ba.l_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeySignature implements g9.b {
  public final int keyValue;
  public final g9.b key;

  public IntKeySignature(int keyValue, g9.b key) {
    this.keyValue = keyValue;
    this.key = key;
  }

  @Override
  public final void b(@NonNull MessageDigest digest) {
    key.b(digest);

    // The int goes in after the wrapped key's bytes, as four big-endian bytes, so 7 adds 00 00 00
    // 07.
    digest.update(ByteBuffer.allocate(4).putInt(keyValue).array());
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof IntKeySignature) {
      IntKeySignature other = (IntKeySignature) o;
      return keyValue == other.keyValue && key.equals(other.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return l_2.f(keyValue, key);
  }
}
