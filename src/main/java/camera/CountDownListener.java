/*
 * Counts a latch down once per completed Task, whether it succeeded, failed or was cancelled, so a
 * waiting thread can block until the Task finishes.
 */
package camera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements OnCompleteListener {
   public final CountDownLatch latch;

   public CountDownListener(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final void onComplete(Task task) {
      this.latch.countDown();
   }
}
