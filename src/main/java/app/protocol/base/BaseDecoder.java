package app.protocol.base;

import app.protocol.message.RequestPayload;
import app.protocol.message.ResponseSource;
import app.protocol.response.DecodedResponse;

import cn.thinkingdata.analytics.utils.f_2;

/**
 * A response codec: decode turns a body into a decode result, toResponse maps that result to a
 * DecodedResponse.
 */
public abstract class BaseDecoder {
    public abstract f_2 encode(RequestPayload requestPayload);

    public abstract RequestPayload decode(f_2 payload);

    public abstract DecodedResponse toResponse(ResponseSource responseSource);
}
