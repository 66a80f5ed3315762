/*
 * Wraps a JSONObject, either a new one or one supplied and then shared with the caller, and offers
 * a put that does not throw.
 */
package app.json2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.util.CoreUtils;

public final class JsonParams {
    public final JSONObject json;

    public JsonParams() {
        json = new JSONObject();
    }

    public JsonParams(JSONObject json) {
        this.json = json;
    }

    /**
     * A null value removes the key, as JSONObject.put does; a put that throws, such as one with a
     * non-finite double, leaves json unchanged instead of propagating.
     */
    public final void put(@NonNull String key, @Nullable Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            // a value that cannot be put is skipped
            Context context = CoreUtils.appContext;
        }
    }
}
