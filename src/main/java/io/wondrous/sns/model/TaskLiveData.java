package io.wondrous.sns.model;

import androidx.lifecycle.LiveData;

import bolts.Continuation;
import bolts.Task;

/**
 * LiveData that receives its value from the given bolts Task through a continuation added once in
 * the constructor.
 */
public class TaskLiveData<T> extends LiveData<T> {
    public TaskLiveData(Task<T> task) {
        task.continueWith(new Continuation<T, Void>() {
            @Override
            public Void then(Task<T> task) throws Exception {
                // Posts the result only when the task was neither cancelled nor faulted. Otherwise the
                // continuation posts nothing.
                if (!task.isCancelled() && !task.isFaulted()) {
                    postResult(TaskLiveData.this, task.getResult());
                }
                return null;
            }
        });
    }

    public static <T> void postResult(TaskLiveData<T> taskLiveData, T result) {
        taskLiveData.postValue(result);
    }

    @Override
    public void onInactive() {
        super.onInactive();
    }
}
