/*
 * Callback contract for a login screen: one method starts login from an activity with a
 * four-argument callback, the other forwards activity results.
 */
package app.callback;

import android.content.Intent;

import com.welsalia.common.module.wechatlogin.AhzyLoginActivity;

import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginResultListener {
    void handleLogin(@NotNull AhzyLoginActivity activity, @NotNull Function4 callback);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
