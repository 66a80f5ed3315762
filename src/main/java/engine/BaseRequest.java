package engine;

import java.util.Map;

/**
 * An HTTP request: where it goes, and the headers, parameters and body it carries.
 */
public abstract class BaseRequest {

    public abstract byte[] getBody();

    public abstract Map<String, String> getParams();

    public abstract Map<String, String> getHeaders();

    public abstract String getUrl();

    /** The URL the request is sent to; by default the request's own URL. */
    public String getEffectiveUrl() {
        return getUrl();
    }
}
