/*
 * Delivers network location events to a LocRequest. It accepts only event type 1 carrying an
 * Object[] of at least two elements, applies the request's filters, and passes the first element
 * to onLocation. On a first fix it also hands the request to ServiceLocator.locator.
 */
package app.sensor.manager;

import app.core.ServiceLocator;
import app.listeners.ListenerEntry;
import app.utils.GatewayUtils;
import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import request.LocRequest;
import app.task.TaskHandle;

public final class NetworkLocationListener extends ListenerEntry<LocRequest> {
    public NetworkLocationListener(LocRequest locRequest, TaskHandle taskHandle) {
        super(locRequest, taskHandle);
    }

    @Override
    public final void onEvent(int eventType, int networkStatus, int scanResult, Object obj) {
        if (eventType != 1) {
            return;
        }
        if (obj == null) {
            return;
        }
        Object[] objArray = (Object[]) obj;
        if (objArray.length < 2) {
            GatewayUtils.logWarn("nl", "objs size:" + objArray.length);
            return;
        }
        // Element 0 is cast to AmapLocationNetwork and element 1 to AmapFps. A null element stays
        // null.
        AmapLocationNetwork amapLocationNetwork = objArray[0] != null ? (AmapLocationNetwork) objArray[0] : null;
        AmapFps amapFps = objArray[1] != null ? (AmapFps) objArray[1] : null;
        LocRequest locRequest = this.target;
        // While pendingNetwork is set, only locations with type 1 pass. A null location is not
        // filtered here and reaches onLocation as null.
        if (locRequest.pendingNetwork && amapLocationNetwork != null && amapLocationNetwork.getLocType() != 1) {
            return;
        }
        long l = ServiceLocator.cipher.now();
        // Throttle deliveries unless the request still waits for its first fix
        if (!(locRequest.firstFix || l - locRequest.lastLocationTime >= locRequest.minIntervalMillis)) {
            return;
        }
        // The timestamp is updated before onLocation runs, so the throttle window starts at
        // acceptance even if onLocation throws.
        locRequest.lastLocationTime = l;
        locRequest.onLocation(amapLocationNetwork);
        try {
            // firstFix is read after onLocation; exceptions thrown by the handler are logged.
            if (locRequest.firstFix) {
                ServiceLocator.locator.handle(locRequest);
            }
        } catch (Exception exception) {
            GatewayUtils.logWarn("nl", "first fix handle error:" + exception);
        }
    }
}
