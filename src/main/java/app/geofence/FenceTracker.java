/*
 * Tracks whether successive points sit inside one of a list of rectangles, with hysteresis on both
 * entry and exit. match picks the first fence in list order that contains the point when none is
 * current, and onPoint updates the counters and returns a state code. Entry is confirmed after
 * enterThreshold consecutive inside points and exit after exitThreshold consecutive outside
 * points, and each is reported as event 110138. The default constructor uses thresholds of 1 and
 * tag "GnssAs", while the other uses an entry threshold of 2 and the given exit threshold.
 */
package app.geofence;

import report.EventReporter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FenceTracker {
	public final CopyOnWriteArrayList fences;
	public final String tag;
	public final int exitThreshold;
	public final int defaultEnterThreshold;
	public RectFence currentFence;
	public int enterThreshold;
	public int insideCount;
	public int outsideCount;

	public FenceTracker() {
		this.fences = new CopyOnWriteArrayList();
		this.tag = "GnssAs";
		this.enterThreshold = 1;
		this.insideCount = 0;
		this.outsideCount = 0;
		this.exitThreshold = 1;
		this.defaultEnterThreshold = 1;
	}

	public FenceTracker(String tag, int thresh) {
		this.fences = new CopyOnWriteArrayList();
		this.tag = tag;
		this.enterThreshold = 2;
		this.insideCount = 0;
		this.outsideCount = 0;
		this.exitThreshold = thresh;
		this.defaultEnterThreshold = 2;
	}

	public final int match(double lng, double lat) {
		CopyOnWriteArrayList list = this.fences;
		if (list.size() == 0) {
			return 0;
		}
		int state;
		if (this.currentFence != null) {
			state = this.onPoint(lng, lat);
			// A result of 0 here means an unconfirmed fence was just dropped, so the loop searches
			// for another fence containing this point.
			if (state != 0) {
				return state;
			}

			Iterator it = list.iterator();
			Object fence;
			do {
				if (!it.hasNext()) {
					return 0;
				}
				fence = it.next();
			} while(!((RectFence) fence).contains(lng, lat));

			// A newly chosen fence starts from zero counts, so this onPoint call gives insideCount
			// 1.
			this.currentFence = (RectFence) fence;
			return this.onPoint(lng, lat);
		} else {
			Iterator it = list.iterator();
			Object fence;
			do {
				if (!it.hasNext()) {
					return 0;
				}
				fence = it.next();
			} while(!((RectFence) fence).contains(lng, lat));
			this.currentFence = (RectFence) fence;
			return this.onPoint(lng, lat);
		}
	}

	/**
	 * currentFence is not cleared, so tracking can continue on a fence that is no longer listed.
	 * If col is null, addAll throws after clear and the list is left empty.
	 */
	public final void setFences(List<? extends RectFence> col) {
		CopyOnWriteArrayList list = this.fences;
		try {
			list.clear();
			list.addAll(col);
		} catch (Exception e) {
			return;
		}
	}

	// 0: no fence, 1: inside, 2: entered, 3: still inside, 4: outside pending, 5: exited
	public final int onPoint(double lng, double lat) {
		// With enterThreshold 2, inside points return 1, then 2 (reported), then 3. With
		// exitThreshold 2, outside points return 4, then 5, which resets all state.
		if (this.currentFence != null) {
			String tagName;
			if (this.currentFence.contains(lng, lat)) {
				this.outsideCount = 0;
				// The cap keeps a long stay from overflowing to a negative count.
				if (this.insideCount < Integer.MAX_VALUE) {
					++this.insideCount;
				}
				if (this.insideCount > this.enterThreshold) {
					return 3;
				}
				if (this.insideCount == this.enterThreshold) {
					tagName = this.tag;
					EventReporter.report(110138, (tagName + ":" + this.currentFence + " in").getBytes());
					return 2;
				}

				return 1;
			} else {
				++this.outsideCount;
				// A confirmed fence tolerates outside points until exitThreshold; any inside point
				// clears outsideCount.
				if (this.insideCount >= this.enterThreshold) {
					if (this.outsideCount >= this.exitThreshold) {
						tagName = this.tag;
						EventReporter.report(110138, (tagName + " out").getBytes());
						this.insideCount = 0;
						this.outsideCount = 0;
						this.currentFence = null;
						this.enterThreshold = this.defaultEnterThreshold;
						return 5;
					} else {
						return 4;
					}
				} else {
					// An unconfirmed fence is dropped at its first outside point.
					this.insideCount = 0;
					this.outsideCount = 0;
					this.currentFence = null;
					this.enterThreshold = this.defaultEnterThreshold;
					return 0;
				}
			}
		} else {
			return 0;
		}
	}
}
