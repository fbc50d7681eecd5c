/*
 * FutureTask whose done() hook forwards the finished outcome to the target chosen at construction.
 * Kind 0 serves BackgroundTask and posts only when call() never ran, since the kind-0
 * SourceFactory posts on its own once started; any other kind hands a ResultWrapper to a
 * ResultDispatcher. get() inside done() does not block, because FutureTask calls done() only after
 * the outcome is set.
 */
package app.background;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import result.ResultDispatcher;
import result.ResultWrapper;

public final class TaskFuture extends FutureTask {
    // Selects how done() delivers the outcome to the target.
    public final int kind;
    public final Object target;

    public TaskFuture(Object obj, Callable callable, int i) {
        super(callable);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void done() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                try {
                    Object value = get();
                    BackgroundTask backgroundTask = (BackgroundTask) obj;
                    if (!backgroundTask.started.get()) {
                        backgroundTask.postResult(value);
                        return;
                    }
                    return;
                } catch (InterruptedException e) {
                } catch (ExecutionException e) {
                    // A failed doInBackground surfaces as a RuntimeException carrying the original
                    // cause, thrown from inside FutureTask's completion.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    // Cancelled before call() started, the task still gets a null result posted.
                    BackgroundTask backgroundTask2 = (BackgroundTask) obj;
                    if (!backgroundTask2.started.get()) {
                        backgroundTask2.postResult(null);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", th);
                }
                return;
            default:
                // A cancelled future delivers nothing; an interruption or failure is wrapped in a
                // new ResultWrapper.
                if (!isCancelled()) {
                    try {
                        ((ResultDispatcher) obj).setResult((ResultWrapper) get());
                        return;
                    } catch (InterruptedException | ExecutionException e) {
                        ((ResultDispatcher) obj).setResult(new ResultWrapper(e));
                        return;
                    }
                }
                return;
        }
    }
}
