package com.obbevio.vip.join;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * The VIP purchase screen (VipJoinFragment), opened through builder() with the pinchpoint and the
 * source that led to it. The VipJoinParams go under "params" in the fragment's arguments, where
 * VipJoinFragment's module reads them.
 */
public class VipJoinActivity extends ExternalFragmentActivity {
    public static final String EXTRA_TRIGGER = "trigger";
    public static final String EXTRA_LINK_ID = "link_id";

    public VipJoinActivity() {
        super("VipJoinActivity");
    }

    public static VipJoinParamsActivity builder() {
        return new VipJoinParamsActivity();
    }

    /**
     * The screen's parameters: the pinchpoint and source of VipJoinParams, plus the trigger and the
     * link id, which go along as extras.
     */
    public static class VipJoinParamsActivity extends VipJoinParams.Builder<VipJoinParamsActivity> {
        public String trigger;
        public String linkId;

        public Intent createIntent(Context context) {
            Intent intent = new Intent(context, VipJoinActivity.class);
            intent.putExtras(VipJoinFragment.createArguments(build().toBundle()));
            intent.putExtra(EXTRA_TRIGGER, trigger);
            intent.putExtra(EXTRA_LINK_ID, linkId);
            return intent;
        }

        public void start(Context context) {
            context.startActivity(createIntent(context));
        }

        public void startForResult(Activity activity, int requestCode) {
            activity.startActivityForResult(createIntent(activity), requestCode);
        }

        public void startFromActivity(Activity activity, int requestCode) {
            startForResult(activity, requestCode);
        }

        public void startFromFragment(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(createIntent(fragment.requireContext()), requestCode);
        }
    }
}
