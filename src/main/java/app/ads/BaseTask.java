package app.ads;

import android.os.AsyncTask;

import app.sticker.ServiceDispatcher;

/**
 * A task run on a serial executor (its owner) for a dispatcher; its result comes back through
 * onResult.
 */
public abstract class BaseTask extends AsyncTask<Object, Void, Object> {
    public final ServiceDispatcher dispatcher;
    public SerialTaskExecutor owner;

    public BaseTask(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void onResult(String result);
}
