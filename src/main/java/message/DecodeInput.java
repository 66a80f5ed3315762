/*
 * Mutable decode input: a raw payload, null until set, plus metadata holding a name, a version, an
 * optional flag and an attribute map.
 */
package message;

import app.sample.VersionedSample;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class DecodeInput extends VersionedSample {
  public byte[] payload = null;
  public final Meta meta = new Meta();
  public static final class Meta {
    public String name;
    public Short version;
    public Byte flag = null;
    public final HashMap attributes  = new HashMap<>();
  }
}
