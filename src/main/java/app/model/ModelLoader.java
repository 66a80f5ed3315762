/*
 * Abstract base for model fetches done by ModelDownloadTask. It fixes the algorithm name and
 * endpoint, exposes a volatile downloading flag that the task clears, and declares three hooks
 * that the task calls while building the request and when a model arrives.
 */
package app.model;

import app.core.ServiceLocator;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.task.TaskHandle;

public abstract class ModelLoader {
    public final String modelUrl;
    public final String algorithmName;
    public volatile boolean downloading;
    public final AlarmScheduler cache;

    public ModelLoader(TaskHandle lifecycle) {
        this.algorithmName = "gnss_cn0_model";
        this.modelUrl = "https://model-service.example/model/get";
        this.cache = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, lifecycle, null);
    }

    public abstract void prepare();

    public abstract void fillModelVersion();

    public abstract void onModelReady(String offset, boolean status);

}
