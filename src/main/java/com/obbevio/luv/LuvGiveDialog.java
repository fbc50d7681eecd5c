package com.obbevio.luv;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.api.v1.response.LuvSendResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.TaggedAlertDialog;

import javax.inject.Inject;

/**
 * The dialog for giving luv to a user; the luv service carries the request. The user comes under
 * "CONTENT_LUV_USER" in the arguments; the dialog lists the luv packages (LuvUtil.packagesByAmount)
 * and a click sends that amount to the user.
 */
public class LuvGiveDialog extends TaggedAuthDialogFragment {

    @Inject public ILuvService luvService;

    public LuvUser luvUser;

    public LuvPackage[] packages;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so luvService is set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        luvUser = (LuvUser) requireArguments().getSerializable("CONTENT_LUV_USER");
        packages = LuvUtil.packagesByAmount.values().toArray(new LuvPackage[0]);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return TaggedAlertDialog.create(requireContext())
                .setTitle(luvUser.displayName())
                .setAdapter(new LuvPackageAdapter(requireContext(), packages),
                        (dialog, which) -> sendLuv(packages[which].quantity))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void sendLuv(int amount) {
        Context context = requireContext().getApplicationContext();
        // The dialog takes no message, so the luv goes out with an empty one.
        luvService.sendLuv(getPrimaryUserId(), luvUser.userId(), amount, "", new Callback<LuvSendResponse>() {
            @Override
            public void onSuccess(LuvSendResponse result) {
                ToastUtils.showToastFromContext(R.string.luv_you_gave, context);
            }

            @Override
            public void onError(int code) {
                int messageResId = LuvUtil.getErrorMessageRes(code);
                ToastUtils.showToastFromContext(messageResId != 0 ? messageResId : R.string.error_generic, context);
            }
        });
    }
}
