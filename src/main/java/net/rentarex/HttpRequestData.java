/*
 * Describes a request with no body whose URL, params and headers come straight from public fields,
 * which may be null.
 */
package net.rentarex;

import android.text.TextUtils;

import java.util.Map;

import engine.BaseRequest;

public final class HttpRequestData extends BaseRequest {
    public Map<String, String> requestHeaders = null;
    public Map<String, String> requestParams = null;
    public String url = "";
    public String overrideUrl = null;

    @Override
    public final byte[] getBody() {
        return null;
    }

    @Override
    public final String getEffectiveUrl() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the base URL
        // logic.
        return TextUtils.isEmpty(this.overrideUrl) ? super.getEffectiveUrl() : this.overrideUrl;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.requestParams;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.requestHeaders;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }
}
