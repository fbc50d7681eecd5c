/*
 * After a successful string result, runs the base success handling and then asks the activity,
 * when present, to rebuild its options menu.
 */
package com.obbevio.friends;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.service.StubCallback;

public class RefreshMenuCallback extends StubCallback<String> {

    @Nullable
    public final FragmentActivity activity;

    public RefreshMenuCallback(@Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (activity != null) {
            activity.supportInvalidateOptionsMenu();
        }
    }
}
