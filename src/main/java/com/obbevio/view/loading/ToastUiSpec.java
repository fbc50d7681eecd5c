/*
 * A display spec that ignores the target view. When asked to show, it pops a toast with a fixed
 * string resource, and a hide request does nothing.
 */
package com.obbevio.view.loading;

import android.view.View;

import androidx.annotation.StringRes;

import com.obbevio.util.ToastUtils;

public class ToastUiSpec implements UiViewSpec {

    @StringRes
    public final int messageResId;

    public ToastUiSpec(@StringRes int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public void show(View view, boolean show) {
        showToast(show);
    }

    public void showToast(boolean show) {
        if (show) {
            ToastUtils.showToastFromAppContext(messageResId);
        }
    }
}
