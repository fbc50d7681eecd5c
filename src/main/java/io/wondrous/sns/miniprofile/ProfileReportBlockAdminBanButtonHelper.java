/*
 * Sets up one mini-profile button as hidden, an admin badge that does nothing on tap, a ban
 * action, or a block, kick-out or report action, depending on who is viewed and who is viewing.
 * The checks run in a fixed order and the first match wins, so isSelf overrides every config and
 * the mod admin config overrides the bouncer config.
 */
package io.wondrous.sns.miniprofile;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsLiveAdminConfigs;

public class ProfileReportBlockAdminBanButtonHelper {

    public static void bindAdminBanButton(@NonNull Button btn,
                                            @NonNull Context context,
                                            boolean isSelf,
                                            boolean isBroadcasterModerator,
                                            boolean isViewerModerator,
                                            boolean isViewerBouncer,
                                            boolean isViewerAudience,
                                            @Nullable SnsLiveAdminConfigs modAdminConfig,
                                            @Nullable SnsLiveAdminConfigs bouncerAdminConfig) {
        if (isSelf) {
            btn.setVisibility(View.GONE);
        } else if (modAdminConfig != null && modAdminConfig.isAdmin()) {
            btn.setOnClickListener(null); // to disable click listener
            btn.setBackgroundResource(R.drawable.sns_mini_profile_admin_btn_bg);
            btn.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.sns_ic_mini_profile_admin),
                    null,
                    null,
                    null);
            btn.setText(R.string.sns_mini_profile_admin);
            btn.setVisibility(View.VISIBLE);
        } else if (bouncerAdminConfig != null && bouncerAdminConfig.canBan()) {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_kick),
                    null,
                    null,
                    null);
            btn.setText(R.string.sns_mini_profile_ban);
            btn.setVisibility(View.VISIBLE);
        } else if (!isBroadcasterModerator && !isViewerModerator) {
            btn.setVisibility(View.GONE);
        } else {
            // pick icon and label for the block / kick out / report action
            int drawableRes = R.drawable.ic_kick;
            int textRes;
            // The order of the flags decides the label. For example, isViewerBouncer false and
            // isViewerAudience true give kick-out with the kick icon, while only isViewerModerator
            // swaps in the report icon and label.
            if (isViewerBouncer) {
                textRes = R.string.common_block;
            } else if (isViewerAudience) {
                textRes = R.string.sns_bouncer_kick_out;
            } else if (isViewerModerator) {
                drawableRes = R.drawable.ic_report;
                textRes = R.string.common_report;
            } else {
                // Reached when isBroadcasterModerator is the only true flag among those checked.
                textRes = R.string.common_block;
            }

            btn.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, drawableRes),
                    null,
                    null,
                    null);
            btn.setText(textRes);
            btn.setVisibility(View.VISIBLE);
        }
    }
}
