/*
 * Base for work whose doInBackground runs off the main thread and whose value is posted back to
 * the main looper. The constructor wires a kind-0 SourceFactory into a kind-0 TaskFuture, so
 * running task executes the body and posts its value.
 */
package app.background;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
    /**
     * Created lazily by postResult under the class lock and shared by every instance.
     */
    public static Handler mainHandler;
    public final AtomicBoolean failed = new AtomicBoolean();
    public final AtomicBoolean started = new AtomicBoolean();
    public volatile TaskStatus status = TaskStatus.PENDING;
    public final TaskFuture task;

    public BackgroundTask() {
        SourceFactory sourceFactory = new SourceFactory(this, 0);
        this.task = new TaskFuture(this, sourceFactory, 0);
    }

    public abstract Object doInBackground();

    public void onCancelled(Object obj) {
    }

    public void onPostExecute(Object obj) {
    }

    public final void postResult(Object obj) {
        Handler handler;
        synchronized (BackgroundTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new i_2(6, this, obj));
    }
}
