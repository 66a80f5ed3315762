/*
 * Holds the settings LocationThread reads during startup: identifiers, credentials, a log handler,
 * an HTTP client and three mode flags. clone copies each field, so a copy shares the same
 * LogHandler and HttpClient objects as the original, while later reassigning a field on one does
 * not affect the other.
 */
package app.location3;

import app.download.HttpClient;
import app.log.LogHandler;

public final class InitConfig {
    public boolean highAccuracy;
    public boolean loadCache;
    public boolean offlineMode;
    public LogHandler metadata;
    public HttpClient policy;
    public String uuid;
    public String channel;
    public String oaid;
    public String license;
    public String appKey;

    @Override // java.lang.Object
    public final InitConfig clone() {
        InitConfig copy = new InitConfig();
        copy.uuid = this.uuid;
        copy.channel = this.channel;
        copy.oaid = this.oaid;
        copy.license = this.license;
        copy.appKey = this.appKey;
        copy.metadata = this.metadata;
        copy.policy = this.policy;
        copy.offlineMode = this.offlineMode;
        copy.loadCache = this.loadCache;
        copy.highAccuracy = this.highAccuracy;
        return copy;
    }
}
