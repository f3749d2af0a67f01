/*
 * One method is told of each task after it has run.
 */
package app.ads;

/**
 * Hears of each task that has run.
 */
public interface TaskObserver {
    void onTaskDone(Runnable task);
}
