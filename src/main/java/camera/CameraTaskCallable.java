/*
 * Wraps one CameraEngine operation as a Callable chosen by kind: 0 open, 1 preview, 2 start, 3
 * stop, 4 configure, anything else release. call simply returns the Task that createTask builds
 * for that kind.
 */
package camera;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import camera3.Resolution;
import cameraerror.CameraException;

public final class CameraTaskCallable implements Callable {
   public final int kind;
   public final CameraEngine target;

   public CameraTaskCallable(CameraEngine engine, int kind) {
      this.kind = kind;
      this.target = engine;
   }

   public final Task createTask() {
      switch(this.kind) {
      case 0:
         return this.target.openCamera();
      case 1:
         return this.target.startPreview();
      case 2:
         CameraEngine engine3 = this.target;
         // Starting checks camera availability for the current facing first; when none exists it
         // logs and throws instead of returning a failed Task.
         if (!engine3.isCameraAvailable(((BaseCameraEngine) engine3).facing)) {
            CameraEngine.logger.log(3, "onStartEngine:", "No camera available for facing", ((BaseCameraEngine) this.target).facing);
            throw new CameraException(6);
         }

         return this.target.startEngine();
      case 3:
         return this.target.stopEngine();
      case 4:
         Resolution resolution = ((BaseCameraEngine) this.target).resolution;
         boolean flag;
         // Configuration needs a known resolution with positive width and height; a null
         // resolution, or for example 0x480, yields a cancelled Task instead of calling configure.
         if (resolution != null && resolution.width > 0 && resolution.height > 0) {
            flag = true;
         } else {
            flag = false;
         }

         return flag ? this.target.configure() : Tasks.forCanceled();
      default:
         return this.target.release();
      }
   }

   @Override
   public final Object call() {
      // Every branch returns createTask, so the result depends on kind only through createTask.
      switch(this.kind) {
      case 0:
         return this.createTask();
      case 1:
         return this.createTask();
      case 2:
         return this.createTask();
      case 3:
         return this.createTask();
      case 4:
         return this.createTask();
      default:
         return this.createTask();
      }
   }
}
