package tasks;

/**
 * A unit of work a task queue runs.
 */
public interface TaskRunnable {
    void run();
}
