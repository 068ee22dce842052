// Stand-in for the push SDK's task processor: runs tasks in order on one background thread.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

public final class TaskProcessor {
    private static final TaskProcessor instance = new TaskProcessor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "push-sdk-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskProcessor getInstance() { return instance; }

    public void submit(BackgroundTask task) {
        executor.execute(() -> {
            try {
                task.execute();
            } catch (Exception e) {
                Logger.errorWithException("TaskProcessor submit() : ", e);
            }
        });
    }
}
