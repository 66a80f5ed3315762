// Stand-in for the location SDK's recent-location cache (not served), written from this app's callers.
package com.amap.location.protocol.aos;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** The latest locations handed out (newest first, at most 127) and the latest GPS fix. */
public final class RecentLocCache {
    private static final int CAPACITY = 127;
    private static final RecentLocCache INSTANCE = new RecentLocCache();

    private final LinkedList<AmapLocation> locations = new LinkedList<>();
    private AmapLocation lastGpsLoc;

    public static RecentLocCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(AmapLocation location) {
        if (location == null) {
            return;
        }
        locations.addFirst(location);
        if (locations.size() > CAPACITY) {
            locations.removeLast();
        }
        if ("gps".equals(location.getProvider())) {
            lastGpsLoc = location;
        }
    }

    /** Up to count of the latest locations, newest first. */
    public synchronized List<AmapLocation> getRecentLocations(int count) {
        return new ArrayList<>(locations.subList(0, Math.max(0, Math.min(count, locations.size()))));
    }

    public synchronized AmapLocation getLastGpsLoc() {
        return lastGpsLoc;
    }
}
