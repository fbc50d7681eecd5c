/*
 * Builds themed SimpleDialogFragment instances for the top gifter and top streamer info dialogs
 * through static factories. Each factory offers either learn more and cancel buttons or a single
 * OK button. It then sets its own request code, so a result handler can tell the two dialogs
 * apart. The class cannot be instantiated and also exposes two index-matched arrays of tip text
 * and gift drawable ids.
 */
package io.wondrous.sns;

import android.content.Context;

import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.SimpleDialogFragmentBuilder;

import com.obbevio.util.StringUtils;
import sns.core.R;

/**
 * Dialogs for the top gifter and the top streamer
 */
public final class TopGifterDialogs {

    /**
     * Index-matched with tipGiftDrawableIds; both hold two entries.
     */
    public static final int[] viewerTipTextIds = {
            R.string.sns_broadcast_tip_viewer_1,
            R.string.sns_broadcast_tip_viewer_3,
    };

    public static final int[] tipGiftDrawableIds = {
            R.drawable.sns_live_tip_gift,
            R.drawable.sns_live_tip_gift
    };

    private TopGifterDialogs() {
    }

    public static SimpleDialogFragment createTopGifterDialog(
            String topGifterUrl,
            boolean isCurrentGifter,
            boolean forceUsername) {
        SimpleDialogFragmentBuilder builder = new SimpleDialogFragmentBuilder()
                .setTitle(R.string.sns_top_gifter_dialog_title)
                .setMessage(R.string.sns_top_gifter_dialog_message)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle);

        // Learn more appears only when the viewer is the current gifter and the username is not
        // forced. For example, isCurrentGifter true with forceUsername false gives learn more and
        // cancel, and every other combination gives OK.
        if (!forceUsername && isCurrentGifter) {
            builder.setPositiveButton(R.string.sns_top_gifter_dialog_learn_more)
                    .setNegativeButton(sns.common.ui.R.string.sns_cancel);
        } else {
            builder.setNegativeButton(sns.common.ui.R.string.sns_btn_ok);
        }

        SimpleDialogFragment dialog = builder.create();
        dialog.setRequestCode(R.id.sns_request_top_gifter_learn_more);
        // The URL goes into the result intent under this key, so the receiver of this request code
        // can read it back.
        dialog.getResultIntent().putExtra("com.meetme.intent.extra.topGifterDialogIntentResult", topGifterUrl);
        return dialog;
    }

    public static SimpleDialogFragment createTopStreamerDialog(
            Context context,
            String topStreamerContributionAmount,
            boolean forceUsername) {
        SimpleDialogFragmentBuilder builder = new SimpleDialogFragmentBuilder()
                .setTitle(R.string.sns_top_streamer_dialog_title)
                .setMessage(context.getString(R.string.sns_top_streamer_dialog_message))
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle);

        // This is the reverse of the gifter check. OK alone is shown when the username is forced
        // or the amount is empty, and the amount's text is never put into the dialog.
        if (forceUsername || StringUtils.isEmpty(topStreamerContributionAmount)) {
            builder.setNegativeButton(sns.common.ui.R.string.sns_btn_ok);
        } else {
            builder.setPositiveButton(R.string.sns_top_streamer_dialog_learn_more)
                    .setNegativeButton(sns.common.ui.R.string.sns_cancel);
        }

        SimpleDialogFragment dialog = builder.create();
        // Unlike the gifter dialog, nothing is added to the result intent; only the request code
        // identifies it.
        dialog.setRequestCode(R.id.sns_request_top_streamer_learn_more);
        return dialog;
    }
}
