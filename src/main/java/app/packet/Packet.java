package app.packet;

import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;

import java.util.List;

import app.core.ServiceLocator;
import gnss.AgnssResult;
import gnss.AgnssSolver;
import gnss.algo2.GnssSession;

/** The engine's GNSS packet helper (ServiceLocator.storage, GnssAlgoManager.ephemerisHelper). */
public class Packet {

    /**
     * Solves the session's newest measurement epoch (the single-epoch solver, with the session's
     * last and reference fixes) and hands a fix to the session's engine as a soft fix (code -1).
     * Without an engine, events or a fix nothing is handed on.
     */
    public static void fillFromSession(GnssSession session) {
        List<AmapGnssMeasurementsEvent> events = session.events;
        if (session.engine == null || events == null || events.isEmpty()) {
            return;
        }
        AgnssResult result = AgnssSolver.computeFix(0, ServiceLocator.cipher.elapsedRealtime(),
                events.get(events.size() - 1), session.lastLocation, session.fixLocation, 0, null);
        if (result != null && result.location != null) {
            session.engine.onLocation(-1, result.location);
        }
    }
}
