/*
 * Picks a car or ride detector from a transport mode and feeds it only network fixes with loc type
 * 1. setTransportMode(5) or (6) installs a fresh detector, dropping any history; any other mode
 * removes it. A fix of type 0 resets the detector if forwarded fixes arrived since the previous
 * type-0 fix. Exceptions from the detector go to GatewayUtils.ignore instead of propagating.
 */
package app.location.motion;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;

import app.utils.GatewayUtils;

public final class TransportModeFilter implements MotionFilter {
    /**
     * True once a fix has been forwarded since the last type-0 fix.
     */
    public boolean networkFixSeen;
    public MotionFilter delegate;

    @Override
    public final void update(AmapLocation amapLocation) {

        if (this.delegate == null) {
            return;
        }

        if (amapLocation.getType() == 0) {
            if (this.networkFixSeen) {
                this.reset();
            }
            this.networkFixSeen = false;
            return;
        }

        if (amapLocation instanceof AmapLocationNetwork &&
                ((AmapLocationNetwork) amapLocation).getLocType() == 1) {

            this.networkFixSeen = true;

            try {
                this.delegate.update(amapLocation);
            } catch (Exception ignored) {
                GatewayUtils.ignore(ignored);
            }
        }
    }

    @Override
    public final void reset() {

        if (this.delegate == null) {
            return;
        }

        try {
            GatewayUtils.logVerbose("osd", "reset");
            this.delegate.reset();
        } catch (Exception ignored) {
            GatewayUtils.ignore(ignored);
        }
    }

    @Override
    public final boolean isInVehicle() {
        // No detector means no vehicle.
        return this.delegate != null && this.delegate.isInVehicle();
    }

    public final void setTransportMode(int mode) {

        if (mode == 5) {
            this.delegate = new CarMotionFilter();
            GatewayUtils.logVerbose("osd", "use car");
            return;
        }

        if (mode == 6) {
            this.delegate = new RideMotionFilter();
            GatewayUtils.logVerbose("osd", "use ride");
            return;
        }

        // Logs only when a detector is actually removed.
        if (this.delegate != null) {
            this.delegate = null;
            GatewayUtils.logVerbose("osd", "no use");
        }
    }
}
