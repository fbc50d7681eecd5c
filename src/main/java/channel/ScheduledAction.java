package channel;

/**
 * A scheduled task that does nothing once it is cancelled.
 */
public final class ScheduledAction implements Runnable {
    public final Runnable task;
    public boolean cancelled;

    public ScheduledAction(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }
}
