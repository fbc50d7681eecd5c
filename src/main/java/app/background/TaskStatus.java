/*
 * Lifecycle values for BackgroundTask.status, which starts at PENDING.
 */
package app.background;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
