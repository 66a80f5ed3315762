package coders;

/**
 * The registry's response side (ProtocolRegistry.decoder); the codecs themselves are looked up by
 * version in ProtocolRegistry.versionDescriptors.
 */
public final class Decoder {
}
