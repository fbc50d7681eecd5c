/*
 * Base activity that applies the library theme and ties RxJava subscriptions to the activity's
 * lifetime. Subscriptions added through addDisposable or through the protected disposables alias
 * all go into one composite, and that composite is disposed when the activity is destroyed.
 */
package io.wondrous.sns.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.util.SnsThemeHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SnsActivity extends AppCompatActivity {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected final CompositeDisposable disposables = mCompositeDisposable;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    public void addDisposable(@NonNull Disposable... disposables) {
        mCompositeDisposable.addAll(disposables);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SnsThemeHelper.applyLibraryTheme(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disposing before super means the composite disposes anything added after this point at
        // once.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

}
