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
        task.a(new Continuation<T, Void>() {
            @Override
            public Void then(Task<T> task) throws Exception {
                // Posts task.e() only when both task.i() and task.g() are false. Otherwise the
                // continuation posts nothing.
                if (!task.i() && !task.g()) {
                    postResult(TaskLiveData.this, task.e());
                }
                return null;
            }
        });
    }

    public static <T> void postResult(TaskLiveData<T> taskLiveData, T result) {
        taskLiveData.a(result);
    }

    @Override
    public void e() {
        super.e();
    }
}
