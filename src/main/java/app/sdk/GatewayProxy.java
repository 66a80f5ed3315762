/*
 * Decorates an HttpClient with a LocalGateway that can answer requests itself and learns from
 * responses. The constructor subscribes to the cloud key "gateway" on ServiceLocator.sensor and
 * rebuilds a GatewayConfig from it on each delivery. Each request path first asks the gateway for
 * a LimitResult and, when one comes back, returns it instead of calling the delegate. Otherwise it
 * calls the delegate and, if the gateway is enabled, passes the response to onServerConfig.
 * saveCached goes straight to the delegate.
 */
package app.sdk;

import app.core.ServiceLocator;
import app.download.HttpClient;
import app.download.HttpRequest;
import app.download.HttpResponse;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig.InstanceHolder;
import cloud.torranor.CloudKeyHandler;
import gateway.limit.GatewayConfig;
import gateway.limit.LimitResult;
import gateway.limit.LocalGateway;
import location.network.LocationRequest;
import org.json.JSONObject;

/**
 * Proxy for gateway.
 */
public final class GatewayProxy implements HttpClient {
    public final HttpClient delegate;
    public final LocalGateway cache;

    public GatewayProxy(HttpClient delegate) {
        this.delegate = delegate;
        this.cache = new LocalGateway();
        InstanceHolder.instance.addListener(new CloudKeyHandler("gateway") {
            public final void onPresent() {
                // A fresh config is built on each delivery, so even a failed parse replaces the
                // cache's settings with whatever the new object holds.
                GatewayConfig config = new GatewayConfig();
                try{
                    JSONObject config1 = InstanceHolder.instance.getJsonObject("gateway", new JSONObject());
                    if(config1 != null) {
                        config.enabled = config1.optBoolean("enable", false);
                        // The sub-flags are read only when enable is true, and domainpairs only
                        // when domainpxy is true; absent keys default to false or an empty string.
                        if(config.enabled) {
                            config.domainReplaceEnabled = config1.optBoolean("domainpxy", false);
                            config.limitEnabled = config1.optBoolean("limit", false);
                            if(config.domainReplaceEnabled) {
                                config.domains = config1.optString("domainpairs", "");
                            }
                        }
                    }
                }catch (Exception e) {
                    GatewayUtils.ignore(e);
                }
                GatewayProxy.this.cache.update(config);
            }

            public final void onMissing() {
            }
        }, ServiceLocator.sensor);
    }

    public final HttpResponse execute(HttpRequest request) {
        LocalGateway cache = this.cache;
        // The enabled flag is read separately before and after the delegate call, so a config
        // update during the request can change which steps run.
        if(cache.enabled) {
            LimitResult result = cache.resolveLimit(request);
            if(result != null) {
                return result;
            }
        }
        HttpResponse response = delegate.execute(request);
        if(cache.enabled) {
            cache.onServerConfig(response, request);
        }
        return response;
    }

    public final void executeWithCallback(HttpRequest request, ResponseCallback callback) {
        fetchInternal(request, callback, true);
    }

    public final void executeAsync(HttpRequest request, ResponseCallback callback) {
        fetchInternal(request, callback, false);
    }

    /**
     * A useAsync value of true routes to the delegate's executeWithCallback and false to its
     * executeAsync. A LimitResult is handed to the caller's callback synchronously, with no
     * delegate call.
     */
    public final void fetchInternal(final HttpRequest request, final ResponseCallback callback, boolean useAsync) {
        LocalGateway cache = this.cache;
        if(cache.enabled) {
            LimitResult result = cache.resolveLimit(request);
            if(result != null) {
                callback.onResponse(result, request);
                return;
            }
        }
        final HttpClient.ResponseCallback dispatcher = new ResponseCallback() {
            public final void onResponse(HttpResponse response, HttpRequest request) {
                callback.onResponse(response, request);
                // Only responses with retryCount 0 feed onServerConfig, and the caller's callback
                // runs before that update.
                if(response != null && response.retryCount == 0) {
                    LocalGateway cache = GatewayProxy.this.cache;
                    if(cache.enabled) {
                        cache.onServerConfig(response, request);
                    }
                }
            }
        };
        if(useAsync) {
            this.delegate.executeWithCallback(request, dispatcher);
        }else {
            delegate.executeAsync(request, dispatcher);
        }
    }

    public final HttpResponse loadCached(HttpRequest request) {
        LocalGateway cache = this.cache;
        if(cache.enabled) {
            LimitResult result = cache.resolveLimit(request);
            if(result != null) {
                return result;
            }
        }
        HttpResponse response = this.delegate.loadCached(request);
        if(cache.enabled) {
            cache.onServerConfig(response, request);
        }
        return response;
    }

    public final void saveCached(LocationRequest request) {
        delegate.saveCached(request);
    }
}
