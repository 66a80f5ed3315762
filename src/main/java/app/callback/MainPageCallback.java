/*
 * Hook invoked with the main activity once it has been created.
 */
package app.callback;

import com.welsalia.common.module.main.AhzyMainActivity;

import org.jetbrains.annotations.NotNull;

public interface MainPageCallback {
    void onMainCreated(@NotNull AhzyMainActivity<?, ?> activity);
}
