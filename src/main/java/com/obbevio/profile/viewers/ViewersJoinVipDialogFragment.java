/*
 * Dialog that offers VIP to see profile viewers. onCreate reads the viewer count and request code
 * (each defaulting to 0) and the link id from the arguments. onCreateDialog builds a title and a
 * message pluralised by the count. The positive button starts VipJoinActivity with the
 * PROFILE_VIEWERS pinchpoint and the link id. The negative button has no handler of its own.
 */
package com.obbevio.profile.viewers;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.util.BundleUtils;
import com.obbevio.view.TaggedDialogBuilder;
import com.obbevio.vip.join.VipJoinActivity;

public class ViewersJoinVipDialogFragment extends TaggedDialogFragment {

  public int viewersCount;
  public int requestCode;
  public String linkId;

  public ViewersJoinVipDialogFragment() {
  }

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach, so injected members are set before the base attach
    // logic runs.
    new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewersCount = BundleUtils.getIntOrDefault(getArguments(), "arg_viewers_count", 0);
    requestCode = BundleUtils.getIntOrDefault(getArguments(), "arg_request_code", 0);
    linkId = BundleUtils.getString(getArguments(), "arg_link_id");
  }

  @NonNull @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    String title = getString(R.string.profile_viewers_join_vip_title1);
    Resources res = getResources();
    // The plural form and the number both come from viewersCount, which is 0 when the argument is
    // missing.
    String message1 = res.getQuantityString(R.plurals.profile_viewers_join_vip_text1,
        viewersCount, viewersCount);
    return new TaggedDialogBuilder(getActivity())
        .title(title)
        .content(message1)
        .positiveText(R.string.vip_join_uppercase)
        .negativeText(R.string.cancel)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override public void onPositive(MaterialDialog dialog) {
            VipJoinActivity.VipJoinParamsActivity params = VipJoinActivity.builder();
            params.pinchpoint = Pinchpoint.PROFILE_VIEWERS;
            params.linkId = linkId;
            // Unlike ViewersEmptyStateManager, the join screen is started from the activity, so
            // its result with requestCode goes to the activity.
            params.startFromActivity(getActivity(), requestCode);
          }
        })
        .build();
  }
}
