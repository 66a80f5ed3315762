/*
 * Model loader whose only work is storing the downloaded settings text under iod_model_settings on
 * the first ready call. IodDiscern2.onSetup parses that text into four model parameters.
 */
package app.iod;

import app.model.ModelLoader;
import app.task.TaskHandle;

public final class ModelSettingsCallback extends ModelLoader {
   protected ModelSettingsCallback(TaskHandle config) {
      super(config);
   }

   @Override
   public final void prepare() {
   }

   @Override
   public final void fillModelVersion() {
   }

   @Override
   public final void onModelReady(String files, boolean is_first) {
      if (is_first) {
         cn.hutool.core.lang.b.D("iod_model_settings", files);
      }
   }
}
