/*
 * Maps GnssSession state codes onto LocationSession. Code 3 marks the network reporter loaded and
 * stops the session, and 4 only stops it. Code 1 records the time a ready session stopped being
 * ready, and 2 sets ready; other codes are ignored.
 */
package gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;
import app.core.ServiceLocator;
import gnss.algo2.LocationCallback;

public final class StateListener implements LocationCallback {
    public final LocationSession owner;

    public StateListener(LocationSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocation(int state, AmapLocation location) {
        switch (state) {
            case 3:
                owner.networkReporter.loaded = true;
                // falls through
            case 4:
                owner.stop();
                break;
            case 1:
                // lastLocateTime is updated only on a change from ready, so repeated state 1
                // callbacks keep the first time.
                if (owner.ready) {
                    owner.lastLocateTime = ServiceLocator.cipher.utcTime();
                }
                owner.ready = false;
                break;
            case 2:
                owner.ready = true;
                break;
        }
    }
}
