/*
 * Computes a name string from an Android Context on each call.
 */
package app.settings;

import android.content.Context;

public interface NameProvider {

    String resolveName(Context context);
}
