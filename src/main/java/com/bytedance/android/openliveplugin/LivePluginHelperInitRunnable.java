/*
 * Runs the live plugin's initialization later, on whatever thread executes it: it registers the
 * caller's callback with LivePluginHelper, may add a background app-log extra to the builder, then
 * starts initialization through LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import androidx.appcompat.graphics.drawable.a_2;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginHelperInitRunnable implements Runnable {

    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    public LivePluginHelperInitRunnable(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // The caller's callback is added before initialization starts, so it is already registered
        // by the time initLiveInPlugin runs.
        LivePluginHelper.addInitListener(liveInitCallback);
        // The extra has to go onto the builder here, before the builder is handed to
        // initLiveInPlugin below.
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            HashMap extra = a_2.d("stop_applog_on_background", "1");
            builder.addHostInitExtra(extra);
        }
        // LivePluginHelper's shared callback is passed here, not liveInitCallback, and
        // runInLiveProcess is forwarded unchanged.
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
