package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A signature that adds no data to the digest.
 */
public final class EmptySignature implements g9.b {
  public static final EmptySignature INSTANCE =  new EmptySignature();

  @Override
  public final void b(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
