package app.ads;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Tasks waiting to be run.
 */
public final class TaskQueue extends ConcurrentLinkedQueue<Runnable> {
}
