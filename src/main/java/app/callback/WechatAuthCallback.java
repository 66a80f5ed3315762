/*
 * Requests authorization from an activity with a parameter string and returns a pair, or null.
 */
package app.callback;

import android.app.Activity;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WechatAuthCallback {
    @Nullable
    Pair requestAuth(@NotNull Activity activity, @NotNull String params);
}
