/*
 * Fragment that checks and requests a set of runtime permissions for a target request code, then
 * hands one result code back and removes itself. It is built through Builder and added to a
 * parent's child fragment manager. On each onResume it loads the live config flag for streamer
 * photo messages, then runs checkAndRequestPermissions. That method picks the permission list,
 * then either delivers an outcome stored by onRequestPermissionsResult or checks the current
 * state. Granted finishes at once, permanently denied shows a rationale dialog or finishes, and
 * the other states request the permissions. Result codes are 1 for granted, -2 for denied and -3
 * for permanently denied.
 */
package io.wondrous.sns.util.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.Objects;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.SimpleDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.util.navigation.NavigationController;

import java.util.Arrays;

import javax.inject.Inject;

public class RequestPermissionsFragment extends SnsFragment {

    /**
     * Also used as the prefix of the fragment tag that Builder.show assigns.
     */
    public static final String TAG = RequestPermissionsFragment.class.getSimpleName();

    @Inject
    public SnsAppSpecifics snsAppSpecifics;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Inject public NavigationController.Factory navigationControllerFactory;
    @Inject public ConfigRepository configRepository;
    /**
     * Created in onCreate from the injected factory; used to open app settings after the rationale
     * dialog.
     */
    public NavigationController navigationController;

    public String[] permissions;
    /**
     * Refreshed from the live config on every resume; for request code 3 it selects the photo
     * permission list.
     */
    public boolean streamerCanSendPhotoMessages;

    /**
     * Holds the outcome of the last permission request until the next check delivers it;
     * Integer.MIN_VALUE means nothing is pending.
     */
    public int pendingRequestResult = Integer.MIN_VALUE;

    /**
     * Forwards resultCode as an activity result. The data Intent carries the optional resultExtras
     * bundle from the arguments, or is null when that bundle is absent. The fragment then removes
     * itself, so each instance finishes once. The arguments must be present.
     */
    public final void finishWithResult(int resultCode) {
        Bundle bundle = (Bundle) Objects.requireNonNullMessage(getArguments(), "Missing arguments");
        Bundle resultExtras = bundle.getBundle("resultExtras");
        Intent data = resultExtras == null ? null : new Intent().putExtras(resultExtras);
        FragmentUtils.forwardActivityResult(this, resultCode, data);
        Fragments.removeFragment(requireFragmentManager(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rationale dialog's request code is handled here; the positive button sends the
        // user to the app settings.
        if (requestCode == R.id.sns_request_permissions_rationale) {
            if (resultCode == Activity.RESULT_OK) {
                navigationController.openPermissionSettings();
            }

            // Whatever the choice, finish as permanently denied
            finishWithResult(-3);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before anything else so that navigationControllerFactory is set when the
        // controller is created below.
        SnsLiveLookup.get(requireContext()).inject(this);
        super.onCreate(savedInstanceState);
        navigationController = navigationControllerFactory.create(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the target request code stores an outcome. For other codes pendingRequestResult
        // stays unset, and the next check starts over.
        if (requestCode == getTargetRequestCode()) {
            // If any permission in grantResults was not granted, the stored outcome is -2 rather
            // than 1.
            if (PermissionUtils.areAllGranted(grantResults)) {
                pendingRequestResult = 1;
            } else {
                pendingRequestResult = -2;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because of onErrorReturnItem(false), a config failure still runs the check, with the
        // non-photo list. The config is loaded on the io scheduler and the check runs on the main
        // thread. Since this happens on every resume, returning from the permission prompt or from
        // settings triggers the check again.
        addDisposable(configRepository.getLiveConfig()
                .map(LiveConfig::getStreamerCanSendPhotoMessages)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamerCanSendPhotoMessages -> {
                    this.streamerCanSendPhotoMessages = streamerCanSendPhotoMessages;
                    checkAndRequestPermissions();
                }));
    }

    public final void checkAndRequestPermissions() {
        Bundle arguments = getArguments();

        // An explicit permissions argument wins over the per-code defaults. Without one, code 1
        // uses DEFAULT_PERMISSIONS and code 3 uses STREAMER_PHOTO_PERMISSIONS when
        // streamerCanSendPhotoMessages is true, otherwise STREAMER_PERMISSIONS. Any other code
        // throws IllegalArgumentException.
        if (arguments != null && arguments.containsKey("permissions")) {
            permissions = (String[]) Objects.requireNonNullMessage(arguments.getStringArray("permissions"), "Missing permissions list");
        } else {
            switch (getTargetRequestCode()) {
                case 1:
                    permissions = PermissionUtils.DEFAULT_PERMISSIONS;
                    break;
                case 3:
                    permissions = streamerCanSendPhotoMessages ? PermissionUtils.STREAMER_PHOTO_PERMISSIONS : PermissionUtils.STREAMER_PERMISSIONS;
                    break;
                default:
                    throw new IllegalArgumentException("Cannot determine permissions to request");
            }
        }

        if (pendingRequestResult != Integer.MIN_VALUE) {
            // Deliver the result of the previous requestPermissions call
            finishWithResult(pendingRequestResult);
            // Reset to the sentinel so that a later check does not deliver the same outcome twice.
            pendingRequestResult = Integer.MIN_VALUE;
            return;
        }

        // 1: granted, -3: denied permanently, -1: denied or unknown, -2: denied
        switch (PermissionUtils.checkPermissions(requireActivity(), permissions)) {
            case 1:
                // Notify the target fragment
                finishWithResult(1);
                break;
            case -3:
                // The dialog is shown only when both rationale keys are present, and these key
                // strings must match the ones Builder writes. Otherwise the fragment finishes
                // straight away as permanently denied.
                if (arguments != null
                        && arguments.containsKey("rationaleTitle")
                        && arguments.containsKey("rationalMessage")) {
                    Bundle dialogArguments = (Bundle) Objects.requireNonNullMessage(getArguments(), "Missing arguments");

                    SimpleDialogFragment.Builder dialogBuilder = new SimpleDialogFragment.Builder()
                            .setPositiveButton(R.string.sns_broadcast_go_settings)
                            .setNegativeButton(R.string.cancel);
                    Integer rationaleTitle = dialogArguments.getInt("rationaleTitle");
                    Objects.requireNonNull(rationaleTitle);
                    // Shown with the request code R.id.sns_request_permissions_rationale so that
                    // the button choice comes back through onActivityResult.
                    dialogBuilder.setTitle(rationaleTitle.intValue())
                            .setMessage(dialogArguments.getString("rationalMessage"))
                            .show(getChildFragmentManager(), null, R.id.sns_request_permissions_rationale);
                } else {
                    finishWithResult(-3);
                }

                break;
            // Records that the permissions were asked for the current request code. For code 3 it
            // also notes whether the photo list was requested with the flag on. Codes with no case
            // here record nothing, and control then falls through to request as in -2.
            case -1:
                switch (getTargetRequestCode()) {
                    case 1:
                        PermissionUtils.markDefaultPermissionsRequested(getContext());
                        break;
                    case 2:
                        PermissionUtils.markRequestCodeTwoPermissionsRequested(getContext());
                        break;
                    case 3:
                        PermissionUtils.markStreamerPermissionsRequested(getContext(),
                                Arrays.equals(PermissionUtils.STREAMER_PHOTO_PERMISSIONS, permissions) && streamerCanSendPhotoMessages);
                        break;
                    case 4:
                        PermissionUtils.markRequestCodeFourPermissionsRequested(getContext());
                        break;
                }
                // fall through
            case -2:
                // The target request code doubles as the permissions request code, which is what
                // onRequestPermissionsResult compares against.
                requestPermissions(permissions, getTargetRequestCode());
                break;
        }
    }

    public static class Builder {
        /**
         * arguments is attached to the fragment in the constructor, so the setters below fill in
         * the fragment's own arguments.
         */
        public final RequestPermissionsFragment fragment = new RequestPermissionsFragment();
        public final Bundle arguments = new Bundle();

        public Builder() {
            fragment.setArguments(arguments);
        }

        public Builder setTargetRequestCode(int targetRequestCode) {
            // No target fragment is set; the call only stores the request code, which the fragment
            // later reads with getTargetRequestCode.
            fragment.setTargetFragment(null, targetRequestCode);
            return this;
        }

        public Builder setRationaleTitle(@StringRes int rationaleTitle) {
            arguments.putInt("rationaleTitle", rationaleTitle);
            return this;
        }

        public Builder setRationaleMessage(String rationaleMessage) {
            arguments.putString("rationalMessage", rationaleMessage);
            return this;
        }

        public void show(Fragment parent) {
            FragmentManager fragmentManager = parent.getChildFragmentManager();
            if (fragmentManager == null) {
                throw new NullPointerException();
            } else {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The fragment is added without a container, under a tag such as
                // "RequestPermissionsFragment:3" for request code 3.
                fragmentTransaction.add(fragment, TAG + ":" + fragment.getTargetRequestCode());
                fragmentTransaction.commit();
            }
        }
    }
}
