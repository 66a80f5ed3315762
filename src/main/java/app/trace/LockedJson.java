/*
 * Pairs a JSON object, or an empty one for null, with a lock.
 */
package app.trace;

import org.json.JSONObject;

public final class LockedJson {
	public final Object lock;
	public final JSONObject data;
	public LockedJson(JSONObject j) {
		this.lock = new Object();
		this.data = j == null ? new JSONObject() : j;
	}
	/**
	 * Returns once no other thread holds lock.
	 */
	public final void sync() {
		synchronized(this.lock) {
		}
	}
}
