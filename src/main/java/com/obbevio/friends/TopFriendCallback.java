package com.obbevio.friends;

import com.obbevio.R;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.util.ToastUtils;

/**
 * Shows a toast after a top friend is set or removed. setToTop chooses between the set and remove
 * wording for both the confirmation and the error message.
 */
public class TopFriendCallback implements Callback<Void> {

    public final boolean setToTop;

    public TopFriendCallback(boolean setToTop) {
        this.setToTop = setToTop;
    }

    @Override
    public void onSuccess(Void Void) {
        ToastUtils.showToastFromAppContext(setToTop
                ? R.string.top_friend_confirmation
                : R.string.remove_top_friend_confirmation);
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToastFromAppContext(setToTop
                ? R.string.top_friend_confirmation_error
                : R.string.remove_top_friend_confirmation_error);
    }
}
