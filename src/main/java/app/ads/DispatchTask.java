package app.ads;

import app.sticker.ServiceDispatcher;

/**
 * Queued on its owner's serial executor: once it has run, the owner's next pending task starts.
 */
public final class DispatchTask extends BaseTask {
    public DispatchTask(ServiceDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        onResult(null);
    }

    @Override
    public final void onResult(String result) {
        SerialTaskExecutor executor = this.owner;
        executor.activeTask = (BaseTask) executor.pending.poll();
        if (executor.activeTask != null) {
            executor.activeTask.executeOnExecutor(executor.executor);
        }
    }
}
