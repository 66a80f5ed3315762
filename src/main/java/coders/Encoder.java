package coders;

/**
 * The registry's request side (ProtocolRegistry.encoder); the codecs themselves are looked up by
 * version in ProtocolRegistry.versionHandlers.
 */
public final class Encoder {
}
