/*
 * Fragment hook that collects RxJava disposables created between onCreate and onDestroy and
 * disposes them together. onCreate creates the CompositeDisposable if none exists, and add
 * forwards into it. onDestroy clears the container and drops it, so add throws
 * IllegalStateException before onCreate or after onDestroy.
 */
package com.obbevio.lifecycle.hooks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RxJavaFragmentCreateDestroyLifeCycle extends FragmentLifeCycleStub<Fragment> {

    private CompositeDisposable mCompositeDisposable;

    public RxJavaFragmentCreateDestroyLifeCycle(Fragment fragment) {
        super(fragment);
    }

    public void add(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        } else {
            throw new IllegalStateException("'add' is called outside of onCreate/onDestroy");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            // clear disposes every held disposable; setting the field to null afterwards is what
            // makes later add calls throw until the next onCreate.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }
}
