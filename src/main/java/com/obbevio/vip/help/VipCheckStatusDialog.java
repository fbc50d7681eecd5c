/*
 * Full-screen progress dialog that waits while VipSync refreshes the VIP status, then dismisses
 * itself whether the sync succeeds or fails. Injection runs in both onAttach and onCreate, so
 * vipSync is ready by onActivityCreated, where the sync starts. onCreate copies the
 * offer_to_cancel, pinchpoint and link_id arguments into fields. A missing pinchpoint is reported
 * to Crashlytics as a non-fatal exception rather than thrown.
 */
package com.obbevio.vip.help;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.service.interfaces.IVipService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.sync.VipSync;

import javax.inject.Inject;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.vip.VipStatus;

public class VipCheckStatusDialog extends TaggedAuthDialogFragment {
    public static final int DEFAULT_STYLE = 0;
    @Inject public IVipService vipService;
    @Inject public VipSync vipSync;
    public boolean offerToCancel;
    public Pinchpoint pinchpoint;
    public String linkId;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vipSync.sync(new Callback<VipStatus>() {
            // The sync stores the status; this dialog only waits for it, then closes.
            @Override
            public void onSuccess(VipStatus status) {
                // dismissAllowingStateLoss still closes the dialog if the result arrives after the
                // host has saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(int code) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override public void onAttach(Context context) {
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.FullScreenProgressDialog);
        offerToCancel = BundleUtils.getBooleanOrDefault(getArguments(), "offer_to_cancel", false);
        // Bundle.get returns null for a missing key or missing arguments. A value of another type
        // would fail this cast.
        pinchpoint = (Pinchpoint) (getArguments() != null ? getArguments().get("pinchpoint") : null);
        linkId = BundleUtils.getStringOrDefault(getArguments(), "link_id", null);

        // The dialog keeps running with a null pinchpoint. The exception is only recorded, never
        // thrown.
        if (pinchpoint == null) {
            Throwable ex = new IllegalArgumentException(getClass().getSimpleName() + ": Pinchpoint can't be null");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        // Stretches the window to both screen dimensions so the progress layout covers the whole
        // screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vip_check_status_dialog, container, false);
        return v;
    }
}
