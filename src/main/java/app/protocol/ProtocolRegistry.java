/*
 * Maps each protocol Version to its request-side and response-side converters in two static tables
 * filled once at class load. V56 uses the codec-package converters and V57 the protocol-package
 * ones.
 */
package app.protocol;

import app.codec.RequestConverter;
import app.codec.ResponseConverter;
import app.protocol.codec.RequestEncoder;
import app.protocol.codec.ResponseDecoder;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import coders.Decoder;
import coders.Encoder;

import java.util.HashMap;

public final class ProtocolRegistry {
    public static final HashMap versionHandlers = new HashMap<>();
    public static final HashMap versionDescriptors = new HashMap<>();

    /**
     * Each instance also owns its own Encoder and Decoder.
     */
    public final Encoder encoder = new Encoder();
    public final Decoder decoder = new Decoder();

    static {
        versionHandlers.put(Version.V56, RequestConverter.SingletonHolder.instance);
        versionHandlers.put(Version.V57, RequestEncoder.Holder.INSTANCE);
        versionDescriptors.put(Version.V56, ResponseConverter.SingletonHolder.instance);
        versionDescriptors.put(Version.V57, ResponseDecoder.Holder.INSTANCE);
    }

    public ProtocolRegistry() {}
}
