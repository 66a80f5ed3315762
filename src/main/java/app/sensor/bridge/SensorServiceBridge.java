package app.sensor.bridge;

import com.amap.location.support.bean.sensor.AmapSensor;

import app.facade.LiveDataObserver;
import app.task.Scheduler;
import app.facade.SensorService;
import app.sensor.manager.FpsSensorListener;

/**
 * This bridge holds no state. Every call goes unchanged to the sensor service held by
 * LiveDataObserver, so results and the handling of null arguments are whatever that service does.
 */
public final class SensorServiceBridge implements SensorService {
    @Override
    public final void configure(final FpsSensorListener listener, final int n) {
        LiveDataObserver.sensorService.configure(listener, n);
    }

    @Override
    public final AmapSensor getSensor(final int n) {
        return LiveDataObserver.sensorService.getSensor(n);
    }

    @Override
    public final float calculateOrientation(final float[] a, final float[] b) {
        return LiveDataObserver.sensorService.calculateOrientation(a, b);
    }

    @Override
    public final boolean tryRegister(final cn.thinkingdata.analytics.utils.f_2 target, final int first, final int second, final Scheduler scheduler) {
        return LiveDataObserver.sensorService.tryRegister(target, first, second, scheduler);
    }

    @Override
    public final void release(final cn.thinkingdata.analytics.utils.f_2 target) {
        LiveDataObserver.sensorService.release(target);
    }
}
