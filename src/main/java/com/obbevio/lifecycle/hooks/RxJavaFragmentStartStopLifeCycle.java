/*
 * Fragment hook that scopes RxJava disposables to the started period of a fragment. onStart
 * creates the CompositeDisposable when absent, and add and remove forward into it. onStop disposes
 * everything and drops the container. Between onStop and the next onStart, both add and remove
 * throw IllegalStateException, and each new start begins with an empty container.
 */
package com.obbevio.lifecycle.hooks;

import androidx.fragment.app.Fragment;

import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RxJavaFragmentStartStopLifeCycle extends FragmentLifeCycleStub<Fragment> {

    private CompositeDisposable mCompositeDisposable;

    public RxJavaFragmentStartStopLifeCycle(Fragment fragment) {
        super(fragment);
    }

    public void add(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        } else {
            throw new IllegalStateException("'add' is called outside of onStart/onStop");
        }
    }

    @Override
    public void onStart() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    public void remove(Disposable disposable) {
        if (mCompositeDisposable != null) {
            // CompositeDisposable.remove also disposes the item it removes, unlike delete, which
            // only detaches it.
            mCompositeDisposable.remove(disposable);
        } else {
            throw new IllegalStateException("'remove' is called outside of onStart/onStop");
        }
    }
}
