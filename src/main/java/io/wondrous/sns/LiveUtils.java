/*
 * Static helpers for the live-video screens. They build and send a feedback email, create simple
 * dialog fragments for top gifters, treasure drops and top streamers, and pick random tips for
 * streamers and viewers. They also resolve the themed divider drawable, compute a video's age and
 * map badge tiers to resources. Nothing here keeps state except the two public tip arrays, which
 * showViewerTip reads together by a shared index.
 */
package io.wondrous.sns;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.meetme.util.Strings;
import com.meetme.util.android.Animations;
import com.meetme.util.android.SimpleDialogFragment;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.util.SnsTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class LiveUtils {
    /**
     * Parallel to viewerTipIconIds: showViewerTip draws one random index and reads both arrays
     * with it, so the two must keep the same length and order, or the icon lookup goes out of
     * bounds.
     */
    public static final int[] viewerTipMessageIds = {
            R.string.sns_broadcast_tip_viewer_1,
            R.string.sns_broadcast_tip_viewer_3
    };

    /**
     * The icon shown above the message with the same index; both entries here are the same
     * drawable.
     */
    public static final int[] viewerTipIconIds = {
            R.drawable.sns_live_tip_gift,
            R.drawable.sns_live_tip_gift
    };

    /**
     * Produces four blank lines, then the user id, then a device line such as "brand, model,
     * android : release : sdk=N", then the video id and the message, each on its own line; a null
     * id or message is appended as the text "null".
     */
    public static String buildFeedbackBody(Context context, String userId, String videoId, String message) {
        StringBuilder sb = new StringBuilder()
                .append("\n\n\n\n")
                .append(userId)
                .append("\n")
                .append(Build.BRAND)
                .append(", ")
                .append(Build.MODEL)
                .append(", android : ")
                .append(Build.VERSION.RELEASE)
                .append(" : sdk=")
                .append(Build.VERSION.SDK_INT)
                .append("\n")
                .append(videoId)
                .append("\n")
                .append(message);
        // The assembled block is the format argument of the body string resource, so that resource
        // decides where it sits.
        return context.getString(R.string.sns_feedback_email_body, sb.toString());
    }

    /**
     * Creates a dialog about the user being a top gifter.
     */
    public static DialogFragment createTopGifterDialog(String senderId, boolean canLearnMore, boolean isBroadcaster) {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_top_gifter_dialog_title)
                .setMessage(R.string.sns_top_gifter_dialog_message)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle);
        // Only a viewer who may learn more gets the learn-more and cancel pair; a broadcaster, or
        // anyone with canLearnMore false, gets a single OK.
        if (!isBroadcaster && canLearnMore) {
            builder.setPositiveButton(R.string.sns_top_gifter_dialog_learn_more)
                    .setNegativeButton(R.string.cancel);
        } else {
            builder.setNegativeButton(R.string.btn_ok);
        }
        SimpleDialogFragment dialog = builder.create();
        // The request code and the senderId extra are set whichever buttons were chosen, so the
        // receiver of the dialog result can tell which gifter was tapped.
        dialog.setRequestCode(R.id.sns_request_top_gifter_learn_more);
        dialog.getResultIntent().putExtra("com.meetme.intent.extra.topGifterDialogIntentResult", senderId);
        return dialog;
    }

    /**
     * Creates the dialog that explains treasure drops: a broadcaster learns that the drop is paid
     * for from their balance and shared among the winners, a viewer that they may win a share;
     * both in the app's currency.
     */
    public static DialogFragment createTreasureDropInfoDialog(boolean isBroadcaster, Context context, SnsEconomyManager economyManager) {
        // The currency name comes from the economy manager; with the base SnsEconomyManager this
        // resolves through getCurrencyName to the credits string.
        String currency = context.getString(economyManager.getCurrencyNameRes());
        String message = context.getString(isBroadcaster
                ? R.string.sns_treasure_drop_info_broadcaster_msg : R.string.sns_treasure_drop_info_viewer_msg, currency);
        return new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_treasure_drop_info_title)
                .setMessage(message)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .setNegativeButton(R.string.btn_ok)
                .create();
    }

    /**
     * Unlike the top-gifter dialog, no extra is put on the result intent; the caller tells this
     * dialog apart only by its request code.
     */
    public static DialogFragment createTopStreamerDialog(Context context, @Nullable String userId, boolean isBroadcasting) {
        String message = context.getString(R.string.sns_top_streamer_dialog_message);
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_top_streamer_dialog_title)
                .setMessage(message)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle);
        // The learn-more pair is offered only to a viewer who has a user id to look up; otherwise
        // there is a single OK.
        if (isBroadcasting || Strings.isEmpty(userId)) {
            builder.setNegativeButton(R.string.btn_ok);
        } else {
            builder.setPositiveButton(R.string.sns_top_streamer_dialog_learn_more)
                    .setNegativeButton(R.string.cancel);
        }
        SimpleDialogFragment dialog = builder.create();
        dialog.setRequestCode(R.id.sns_request_top_streamer_learn_more);
        return dialog;
    }

    /**
     * Starts from every StreamerTip, drops the ones whose feature is off, and picks one uniformly.
     * For example, with battles and private video off but the leaderboard on, only TIP_4 and TIP_5
     * remain, each chosen half the time. TIP_4 is never removed, so the list is never empty and
     * nextInt always gets a positive bound.
     */
    public static void showRandomStreamerTip(@NonNull TextView text, ImageView backgroundImage, boolean withBattles, boolean withPrivateVideo, boolean withLeaderBoard) {
        StreamerTip tip;
        List<StreamerTip> allTips = new ArrayList<>(Arrays.asList(StreamerTip.values()));
        if (!withBattles) {
            allTips.remove(StreamerTip.TIP_1);
        }
        if (!withPrivateVideo) {
            allTips.remove(StreamerTip.TIP_2);
            allTips.remove(StreamerTip.TIP_3);
        }
        if (!withLeaderBoard) {
            allTips.remove(StreamerTip.TIP_5);
        }
        tip = allTips.get(new Random().nextInt(allTips.size()));
        // The tip's message and background go on the text view, while its image goes into the
        // image view passed as backgroundImage.
        text.setText(tip.mMessageResId);
        text.setBackgroundResource(tip.mBackgroundResId);
        backgroundImage.setImageDrawable(
                backgroundImage.getContext().getResources().getDrawable(tip.mImageResId));

        // Both views get their fade animator in one AnimatorSet so they run together.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(Animations.createFadeAnimator(0, text, 1L),
                Animations.createFadeAnimator(0, backgroundImage, 1L));
        animatorSet.start();
    }

    /**
     * Does nothing unless the stream is one-to-one, leaving the text view as it was.
     */
    public static void showViewerTip(@NonNull TextView text, boolean oneToOne) {
        if (!oneToOne) {
            return;
        }

        int randomInt = new Random().nextInt(LiveUtils.viewerTipMessageIds.length);
        text.setText(LiveUtils.viewerTipMessageIds[randomInt]);

        // The arguments run left, top, right, bottom, so the icon sits above the text and a zero
        // clears each other side.
        text.setCompoundDrawablesWithIntrinsicBounds(0, LiveUtils.viewerTipIconIds[randomInt], 0, 0);
    }

    public static String getSuspendedTitle(@NonNull Resources res) {
        return res.getString(R.string.sns_broadcast_suspended_title);
    }

    @Nullable
    public static Drawable getDividerDrawable(@NonNull Context context) {
        // A resourceId of 0 means the theme does not point the attribute at a resource, so null is
        // returned rather than looking up resource 0.
        int resourceId = SnsTheme.resolveAttribute(context, R.attr.snsDividerStyle).resourceId;
        if (resourceId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, resourceId);
    }

    @NonNull
    public static int[] getVideoAgeHoursMinutes(@NonNull SnsVideo video) {
        // Holds {hours, minutes}; a video with no creation date stays at {0, 0}.
        int[] hoursMinutes = new int[]{0, 0};
        final Date createdAt = video.getCreatedAt();
        if (createdAt == null) {
            return hoursMinutes;
        }

        // Truncates to whole seconds, then whole units. For example, 5,430,000 ms is 5430 s:
        // toHours gives 1 and toMinutes gives 90, and 90 % 60 is 30, so the result is {1, 30}.
        // Minutes are what is left after the full hours, and hours are not capped at 24.
        long millis = System.currentTimeMillis() - createdAt.getTime();
        millis /= 1000; // Doing the rest in seconds
        hoursMinutes[0] = (int) TimeUnit.SECONDS.toHours(millis);
        hoursMinutes[1] = (int) TimeUnit.SECONDS.toMinutes(millis) % 60;

        return hoursMinutes;
    }

    /**
     * The same age, in raw milliseconds, with 0 when there is no creation date.
     */
    public static long getVideoAgeMillis(@NonNull SnsVideo video) {
        long age = 0L;
        Date createdAt = video.getCreatedAt();
        if (createdAt != null) {
            age = System.currentTimeMillis() - createdAt.getTime();
        }

        return age;
    }

    @DrawableRes
    public static int getBadgeTierDrawable(SnsBadgeTier snsBadgeTier) {
        // TIER_1, TIER_NONE and any other value all share the tier-1 icon, so a drawable is always
        // returned; a null tier throws NullPointerException from the switch.
        switch (snsBadgeTier) {
            case TIER_1:
            case TIER_NONE:
            default:
                return R.drawable.sns_ic_bc_vip_tier_1;
            case TIER_2:
                return R.drawable.sns_ic_bc_vip_tier_2;
            case TIER_3:
                return R.drawable.sns_ic_bc_vip_tier_3;
        }
    }

    @StringRes
    public static int getBadgeTierNameRes(SnsBadgeTier snsBadgeTier) {
        // TIER_NONE and any unlisted tier return 0, which is no string resource, so a caller must
        // check for 0 before calling getString.
        switch (snsBadgeTier) {
            case TIER_1:
                return R.string.sns_tier_name_1;
            case TIER_2:
                return R.string.sns_tier_name_2;
            case TIER_3:
                return R.string.sns_tier_name_3;
            case TIER_NONE:
            default:
                return 0;
        }
    }

    /**
     * Offers the email through a chooser; if starting it throws any exception, the user gets an
     * alert with a single dismiss button instead.
     */
    public static void sendFeedbackEmail(Context context, String email, String subject, String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        try {
            String chooser = context.getString(R.string.sns_feedback_email_chooser_title);
            context.startActivity(Intent.createChooser(emailIntent, chooser));
        } catch(Exception ex) {
            String message = context.getString(R.string.sns_feedback_popup_message);
            // The fallback builds its AlertDialog from the same context, so that context has to be
            // able to show dialogs.
            AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.setTitle(context.getString(R.string.sns_feedback_popup_title));
            dlg.setMessage(message);
            dlg.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.sns_feedback_popup_message_button),
                    (dialog, which) -> dialog.dismiss());
            dlg.show();
        }
    }

    /**
     * Each tip carries a message, an image and a background; showRandomStreamerTip filters the
     * tips by feature flags. TIP_2 and TIP_3 share one image and background and differ only in
     * their message.
     */
    public enum StreamerTip {
        TIP_1(R.string.sns_broadcast_tip_7, R.drawable.sns_ic_favorite_sparkle, R.drawable.sns_streamer_tip_bg_1),
        TIP_2(R.string.sns_broadcast_tip_5, R.drawable.sns_ic_gift_sparkle, R.drawable.sns_streamer_tip_bg_2),
        TIP_3(R.string.sns_broadcast_tip_6, R.drawable.sns_ic_gift_sparkle, R.drawable.sns_streamer_tip_bg_2),
        TIP_4(R.string.sns_broadcast_tip_4, R.drawable.sns_ic_light_sparkle, R.drawable.sns_streamer_tip_bg_3),
        TIP_5(R.string.sns_broadcast_tip_8, R.drawable.sns_ic_battles_sparkle, R.drawable.sns_streamer_tip_bg_4);

        @StringRes
        public final int mMessageResId;
        @DrawableRes
        public final int mImageResId;
        @DrawableRes
        public final int mBackgroundResId;

        private StreamerTip(@StringRes int messageResId, @DrawableRes int imageResId, @DrawableRes int backgroundResId) {
            mMessageResId = messageResId;
            mImageResId = imageResId;
            mBackgroundResId = backgroundResId;
        }
    }
}
