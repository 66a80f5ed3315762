/*
 * Delay returned by LocalGateway.resolveLimit: type 1 waits for a time bucket, type 2 waits for
 * the minimum interval.
 */
package gateway.limit;

import app.download.HttpResponse;

import java.util.HashMap;

public final class LimitResult extends HttpResponse
{
    public final int type;
    public long delayMillis;

    public LimitResult(final int type) {
        this.type = type;
        this.statusCode = -1;
        this.retryCount = -1;
        this.headers = new HashMap();
    }
}
