/*
 * Base fragment that gates actions on Google Play Services being available. onCreate fetches the
 * availability helper and runs a first check, and subclasses call checkPlayServices before
 * starting sign-in flows. When services are missing, it shows either Google's resolution dialog or
 * a non-cancellable message dialog. That dialog's positive button opens the endpoint URL and
 * finishes the activity; its negative button only finishes it.
 */
package com.obbevio.authentication;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.obbevio.R;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.fragment.dialog.MessageDialog;

import javax.inject.Inject;

public abstract class PlayServicesAwareFragment extends TaggedFragment implements MessageDialog.MessageDialogListener {
  private final static String TAG = PlayServicesAwareFragment.class.getSimpleName();

  @Inject public Endpoint endpoint;

  private GoogleApiAvailability googleApiAvailability;
  /**
   * Kept so onDestroyView can dismiss a resolution dialog that is still showing.
   */
  private Dialog errorDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must be set before any checkPlayServices call, since that method reads it without a null
    // check.
    googleApiAvailability = GoogleApiAvailability.getInstance();
    checkPlayServices();
  }

  @Override
  public void onDestroyView() {
    if ((errorDialog != null) && errorDialog.isShowing()) {
      errorDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onMessageDialogNegativeClick(DialogFragment dialog, Bundle extras) {
    getActivity().finish();
  }

  @Override
  public void onMessageDialogPositiveClick(DialogFragment dialog, Bundle extras) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(endpoint.getUrl())));
    getActivity().finish();
  }

  public boolean checkPlayServices() {
    // Returns true only for SUCCESS. Every other code shows a dialog and returns false, so callers
    // simply skip their action.
    final int result = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
    if (result == ConnectionResult.SUCCESS) {
      return true;
    } else {
      if (googleApiAvailability.isUserResolvableError(result)) {
        // 621 is the request code for the resolution flow. The dialog cannot be cancelled, so the
        // user must respond to it.
        errorDialog = googleApiAvailability.getErrorDialog(getActivity(), result, 621);
        errorDialog.setCancelable(false);
        errorDialog.show();
      } else {
        // Used when the error cannot be resolved on the device. The app name is inserted into the
        // unsupported-device text.
        final String message = getString(R.string.device_not_supported,
            getString(R.string.app_name));
        final MessageDialog dialog = new MessageDialog.Builder().
            setText(message).
            setPositiveText(R.string.ok).
            setNegativeText(R.string.cancel).
            build();
        dialog.setCancelable(false);
        dialog.show(getActivity().getSupportFragmentManager(), "message_dialog");
      }
    }
    return false;
  }
}
