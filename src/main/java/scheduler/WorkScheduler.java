/*
 * Each schedule call enqueues a new one-time request rather than a unique one, so repeated calls
 * with the same tag queue several runs. cancel stops every queued or running request that carries
 * the tag.
 */
package scheduler;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lormevan.partnerapp.workmanager.workers.WifiSSIDWorker;

import java.util.concurrent.TimeUnit;

/**
 * Runs WifiSSIDWorker once after the delay; the worker schedules the next run itself.
 */
public class WorkScheduler {
  public static void schedule(Data data, String tag, int delaySeconds) {
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WifiSSIDWorker.class)
        .setInputData(data)
        .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        .addTag(tag)
        .build();
    WorkManager.getInstance().enqueue(request);
  }

  public static void cancel(String tag) {
    WorkManager.getInstance().cancelAllWorkByTag(tag);
  }
}
