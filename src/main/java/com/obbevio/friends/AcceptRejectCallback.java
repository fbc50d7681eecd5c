/*
 * Handles the result of an accept or reject call on a friend request. On success it runs the base
 * handling and then passes the result to the optional callback. On completion it makes whichever
 * of the two buttons exist clickable again, and on error it shows a generic error toast.
 */
package com.obbevio.friends;

import android.view.View;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.StubCallback;
import com.obbevio.util.ToastUtils;

public class AcceptRejectCallback extends StubCallback<String> {
    public final Callback callback;
    public final View rejectButton;
    public final View acceptButton;

    public AcceptRejectCallback(Callback successCallback,
                                @Nullable View rejectButton,
                                @Nullable View acceptButton) {
        this.callback = successCallback;
        this.rejectButton = rejectButton;
        this.acceptButton = acceptButton;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);

        // The success callback is not marked nullable but is still checked, so passing null is
        // allowed.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onComplete() {
        if (rejectButton != null) {
            rejectButton.setClickable(true);
        }
        if (acceptButton != null) {
            acceptButton.setClickable(true);
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToastFromAppContext(R.string.error_generic);
    }
}
