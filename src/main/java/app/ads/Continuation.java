/*
 * Single-method hook that gets the finished Task and returns what the chain continues with.
 */
package app.ads;

/**
 * Runs after a task and gives the next step's result.
 */
public interface Continuation {
    Object then(Task task);
}
