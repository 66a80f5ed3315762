/*
 * Reads the trace and key-log switches from TraceHost settings and queues each as an
 * "enableUploadWifi" pending update on its JsonBuffer, for flushPending to merge later.
 */
package app.trace;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.SettingsStore;

public final class TraceConfigUpdater implements Runnable {
	public final TraceHost host;
	public TraceConfigUpdater(TraceHost p) {
		this.host = p;
	}
	@Override
	public final void run() {
		TraceHost p = this.host;
		try {
			SettingsStore st = (SettingsStore) p.getSettings();
			boolean open = st.getBoolean("is_trace_open", false);
			if(!open) {
				long fb;
				try {
					fb = ((SettingsStore) cn.hutool.core.lang.b.p()).getLong("feedbackTime");
				} catch (Exception e) {
					// An unreadable feedback time counts as 0, which is never within three days.
					fb = 0L;
				}
				// a feedback within the last three days also enables the upload
				if(System.currentTimeMillis() - fb < 259200000L) {
					open = true;
				}
			}
			JsonBuffer buf = p.traceBuffer;
			if(buf != null) {
				JSONObject j = new JSONObject();
				try {
					j.put("enableUploadWifi", open);
				} catch (JSONException e) {
				}
				if(j.length() != 0) {
					synchronized(buf.lock) {
						// This replaces rather than merges any pending update that has not yet
						// been flushed.
						buf.pending = j;
					}
				}
			}
			// Recent feedback does not turn on the key-log switch.
			boolean keyOpen = ((SettingsStore) p.getSettings()).getBoolean("is_key_log_switch", false);
			buf = p.keyLogBuffer;
			if(buf != null) {
				JSONObject j = new JSONObject();
				try {
					j.put("enableUploadWifi", keyOpen);
				} catch (JSONException e) {
				}
				if(j.length() != 0) {
					synchronized(buf.lock) {
						buf.pending = j;
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
