/*
 * Drains a TaskQueue onto an Executor each time its listener runs, and reports every finished task
 * to a TaskObserver.
 */
package app.ads;

import java.util.concurrent.Executor;

/**
 * Runs queued tasks on an executor. Its listener hands every task waiting in the queue to the
 * executor; the observer hears of each task once it has run.
 */
public class BaseTaskExecutor {
    public final Executor executor;
    public final TaskQueue taskQueue;
    public final TaskObserver taskObserver;
    /**
     * Running this Runnable drains the queue.
     */
    public final Runnable listener = this::runQueued;

    public BaseTaskExecutor(Executor executor, TaskQueue taskQueue, TaskObserver taskObserver) {
        this.executor = executor;
        this.taskQueue = taskQueue;
        this.taskObserver = taskObserver;
    }

    private void runQueued() {
        Runnable task;
        // Loops until poll returns null, so one run hands over every task queued so far.
        while ((task = taskQueue.poll()) != null) {
            // Copied into an effectively final local so the lambda can capture it.
            Runnable queued = task;
            executor.execute(() -> {
                queued.run();
                // Called only after run returns normally; a task that throws is never reported.
                taskObserver.onTaskDone(queued);
            });
        }
    }
}
