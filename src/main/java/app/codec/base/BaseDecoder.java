package app.codec.base;

import app.codec.model.RequestPayload;
import app.codec.model.ResponseSource;
import app.response.DecodedResponse;

import cn.thinkingdata.analytics.utils.f_2;

/**
 * A V56 response codec: deserialize turns a body into a response envelope, buildResponse maps
 * that envelope to a DecodedResponse.
 */
public abstract class BaseDecoder {
    public abstract f_2 serialize(RequestPayload data);

    public abstract RequestPayload deserialize(f_2 data);

    public abstract DecodedResponse buildResponse(ResponseSource data);
}
