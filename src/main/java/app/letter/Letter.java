/*
 * Pairs an envelope string with a body string, and parses the body into a JSONObject on demand,
 * giving null when the body is empty or is not valid JSON.
 */
package app.letter;

import android.text.TextUtils;

import com.haibin.calendarview.g_2;

import org.json.JSONObject;

public final class Letter {

    public final String envelope;
    public final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public final JSONObject parseBody() {
        // TextUtils.isEmpty covers both null and "", so neither case reaches the JSONObject
        // parser.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
        } catch (Exception e) {
            // After a parse error is passed to g_2.g, jsonObject is still null and is returned as
            // null.
            g_2.g(e);
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }
}
