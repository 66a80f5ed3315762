package app.decode;

import cn.thinkingdata.analytics.utils.f_2;

/**
 * Input of a response decoder: the body's format (FormatConverter reads it). The decoders' own
 * inputs add the body and the response headers.
 */
public class DecodeInput extends f_2 {
    public FormatInput format = new FormatInput();

    /** The format name the response was sent in ("bin", "xml"); null means binary. */
    public static final class FormatInput {
        public String format;
    }
}
