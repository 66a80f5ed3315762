/*
 * Implements SensorController by passing every call, with its arguments unchanged, to
 * SensorService.INSTANCE and returning the service's result. No state is kept here, so listener
 * bookkeeping and scheduling belong to that singleton.
 */
package app.sensor.bridge;

import com.amap.location.support.bean.sensor.AmapSensor;

import app.task.Scheduler;
import app.facade.SensorService;
import cn.thinkingdata.analytics.utils.f_2;
import sensing.SensorController;

public final class SensorServiceBridge implements SensorController {
    @Override
    public final void stopSensor(final f_2 listener, final int n) {
        SensorService.INSTANCE.stopSensor(listener, n);
    }

    @Override
    public final AmapSensor getSensorInfo(final int n) {
        return SensorService.INSTANCE.getSensorInfo(n);
    }

    @Override
    public final float getAzimuth(final float[] a, final float[] b) {
        return SensorService.INSTANCE.getAzimuth(a, b);
    }

    @Override
    public final boolean startSensor(final cn.thinkingdata.analytics.utils.f_2 target, final int first, final int second, final Scheduler scheduler) {
        // The boolean comes straight from the service; stopSensor and removeListener are the
        // matching calls to undo a start.
        return SensorService.INSTANCE.startSensor(target, first, second, scheduler);
    }

    @Override
    public final void removeListener(final cn.thinkingdata.analytics.utils.f_2 target) {
        SensorService.INSTANCE.removeListener(target);
    }
}
