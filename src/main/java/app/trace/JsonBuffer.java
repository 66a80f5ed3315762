/*
 * Holds a JSON object plus a pending update that writers replace under lock. flushPending copies
 * each pending key into data, overwriting keys that already exist, then clears pending.
 */
package app.trace;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.GatewayUtils;

public final class JsonBuffer {
	public final Object lock;
	public final JSONObject data;
	public volatile JSONObject pending;
	public JsonBuffer(JSONObject j) {
		this.lock = new Object();
		this.data = j == null ? new JSONObject() : j;
	}
	// merges the pending values into data and clears them
	public final void flushPending() {
		// The unlocked check is only a fast path; the check under lock decides.
		if(this.pending == null) {
			return;
		}
		synchronized(this.lock) {
			if(this.pending != null) {
				Iterator it = this.pending.keys();
				while(it.hasNext()) {
					String key = (String) it.next();
					try {
						this.data.put(key, this.pending.get(key));
					} catch (JSONException e) {
						GatewayUtils.ignore(e);
					}
				}
				this.pending = null;
			}
		}
	}
}
