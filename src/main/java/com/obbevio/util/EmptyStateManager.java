/*
 * Fills a generic empty-state layout (icon, title, subtitle and action button) from an
 * EmptyViewType entry. populate can run directly on a view tree, or later through setupStub, which
 * points a ViewStub at generic_empty_view and calls populate when the stub inflates. Title and
 * subtitle pass through Phrase so a {user} placeholder can take utilityName. Each part is hidden
 * when its resource is zero or resolves to empty text, and the button also needs a listener before
 * it shows.
 */
package com.obbevio.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.view.TaggedImageView;

public final class EmptyStateManager {
    public static void populate(View root, EmptyViewType context, String utilityName, OnEmptyViewClickListener listener) {
        // The image view is optional and null-checked, but the title, subtitle and action_button
        // views are used without a check, so the layout must contain them.
        TaggedImageView imageView = (TaggedImageView) root.findViewById(R.id.empty_view_image);

        if (imageView != null) {
            // An icon id of zero, as set by the three-argument constructor or by
            // PROFILE_VIEWERS_FLASHY, hides the image. A tint is applied only when a nonzero color
            // id is also given.
            if (context.mIconResId > 0) {
                imageView.setImageResource(context.mIconResId);
                imageView.setVisibility(View.VISIBLE);

                if (context.mIconTintColorResId > 0) {
                    imageView.setTintColor(context.mIconTintColorResId);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        TextView titleTextView = (TextView) root.findViewById(R.id.title);
        bindText(titleTextView, context.mTitleStringResId, utilityName);

        TextView messageTextView  = (TextView) root.findViewById(R.id.subtitle);
        bindText(messageTextView, context.mMessageStringResId, utilityName);

        TextView actionButton = (TextView) root.findViewById(R.id.action_button);
        // Entries whose button title resolves to empty text get no button, even when a listener is
        // passed.
        String buttonTitle = actionButton.getContext().getString(context.mButtonTitleResId);
        if (listener != null && !TextUtils.isEmpty(buttonTitle)) {
            actionButton.setText(buttonTitle);
            // The listener is called with the clicked button view.
            actionButton.setOnClickListener(listener::onEmptyViewClick);
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    public static void onStubInflated(EmptyViewType context, String utilityName, OnEmptyViewClickListener listener, ViewStub stub, View inflated) {
        // The stub argument is not used; only the inflated root is populated.
        populate(inflated, context, utilityName, listener);
    }

    public static void bindText(TextView textView, @StringRes int resId, String user) {
        // Hides the view when the resolved text is empty but never sets it visible, so it keeps
        // the visibility it had in the layout.
        String text = textView.getContext().getString(resId);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);  
        } else {
            Phrase phrase = Phrase.from(text);
            if (user == null) {
                // A null user becomes an empty string, so the {user} placeholder renders as
                // nothing instead of failing.
                user = "";
            }
            // putOptional, unlike put, does not fail when the text has no {user} key, so the same
            // call serves strings with and without the placeholder.
            phrase.putOptional("user", user);
            textView.setText(phrase.format());
        }
    }

    public static void setupStub(ViewStub stub, EmptyViewType context, String utilityName, OnEmptyViewClickListener listener) {
        // The layout and listener must be set before the stub is inflated; population happens only
        // inside the inflate callback.
        stub.setLayoutResource(R.layout.generic_empty_view);
        stub.setOnInflateListener(((viewStub, inflated) -> onStubInflated(context, utilityName, listener, viewStub, inflated)));
    }

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick(View view);
    }

    public enum EmptyViewType {
        /**
         * Each entry names string resources for the title, message and button label, plus an
         * optional icon drawable and tint color. Zero means "none" for the icon and the tint.
         */
        CHAT_PRIVATE(R.string.message_private_profile_title, R.string.message_private_profile_body, R.string.send_request),

        FEED_MY(R.string.empty_feed_my_title, R.string.empty_feed_my_message, R.string.write_update),
        FEED_FRIENDS(R.string.empty_feed_friends_title, R.string.empty_feed_friends_message, R.string.find_friends),
        FEED_EVERYONE(R.string.empty_feed_everyone_title, R.string.empty_feed_everyone_message, R.string.update_filters),
        FEED_SECONDARY(R.string.empty, R.string.empty_feed_secondary, R.string.empty),

        FRIENDS_ALL(R.string.empty_friends_all_title, R.string.empty_friends_all_message, R.string.find_friends),
        FRIENDS_ONLINE(R.string.empty_friends_online_title, R.string.empty_friends_online_message, R.string.find_friends),
        FRIENDS_REQUESTS(R.string.empty_friends_requests_title, R.string.empty_friends_requests_message, R.string.find_friends),
        FRIENDS_TOP(R.string.empty_friends_top_title, R.string.empty_friends_top_message, R.string.find_friends),
        FRIENDS_NEW(R.string.empty_friends_new_title, R.string.empty_friends_new_message, R.string.find_friends),
        FRIENDS_NO_SEARCH_RESULT(R.string.empty, R.string.empty_friends_search, R.string.empty),

        FRIENDS_NO_SEARCH_RESULT_V2(R.string.empty, R.string.empty_friends_search_user, R.string.empty),
        PRIVATE_PROFILE(R.string.empty, R.string.private_profile, R.string.empty),

        BROWSE(R.string.empty_browse_title, R.string.empty_browse_message, R.drawable.ic_empty_filters,
                R.string.update_filters,R.color.empty_state_icon),

        MESSAGES(R.string.empty_messages_title, R.string.empty_messages_message, R.drawable.ic_empty_messages,
                R.string.empty_messages_button, R.color.empty_state_icon),

        POPULAR_USER(R.string.popular_user_title, R.string.popular_user_message, R.string.popular_new_user_button),

        PHOTOS(R.string.empty, R.string.empty_photos, R.string.empty),

        ALERTS_DRAWER(R.string.empty, R.string.empty_alerts_feed, R.string.empty),
        LUV(R.string.empty, R.string.empty_luv_message, R.string.empty),

        PETS_LIST_GENERIC(R.string.empty, R.string.pets_list_empty_message, R.string.empty),
        PETS_OWNED(R.string.pets_owned_empty_title, R.string.pets_owned_empty_message, R.string.empty),
        PETS_OWNED_SECONDARY(R.string.empty, R.string.pets_owned_secondary_empty_message, R.string.empty),
        PETS_WISHLIST(R.string.pets_wishlist_empty_title, R.string.pets_wishlist_empty_message, R.string.empty),
        PETS_WISHERS(R.string.empty, R.string.pets_wishers_empty_title, R.string.empty),
        PETS_BROWSE(R.string.pets_browse_empty_title, R.string.pets_browse_empty_message, R.string.update_filters),
        PETS_RANKINGS(R.string.pets_rankings_empty_title, R.string.pets_rankings_empty_message, R.string.update_filters),

        MEDIA_BUCKET(R.string.empty, R.string.media_bucket_empty, R.string.empty),

        MEETME_GAME(R.string.meetme_game_empty_title, R.string.meetme_game_empty_message, R.drawable.ic_empty_filters,
                R.string.update_filters, R.color.empty_state_icon),

        MEETME_LIKES_YOU(R.string.meetme_likes_you_empty_title, R.string.meetme_likes_you_empty_message, R.drawable.ic_es_meetmestar_120dp,
                R.string.play_meet_me, 0),

        MEETME_LIKES_YOU_VIP(R.string.meetme_likes_you_vip_title, R.string.meetme_likes_you_vip_message, R.drawable.ic_es_meetmestar_120dp,
                R.string.vip_join, 0),

        MEETME_LIKES_YOU_PURCHASE(R.string.meetme_likes_you_vip_title, R.string.meetme_likes_you_purchase_line_1,
                R.drawable.ic_vip_join_likes_you, R.string.vip_vc_price, 0),

        MEETME_MATCHES(R.string.meetme_matches_empty_title, R.string.meetme_matches_empty_message, R.drawable.ic_es_meetmestar_120dp,
                R.string.play_meet_me, 0),

        MEETME_OPTED_OUT(R.string.meetme_empty_opt_in_title, R.string.meetme_empty_opt_in_text,
                R.drawable.ic_es_meetmestar_120dp, R.string.play_now, 0),

        MEETME_VOTES(R.string.meetme_votes_empty_title, R.string.meetme_votes_empty_message, R.drawable.ic_es_meetmestar_120dp,
                R.string.empty, 0),

        PROFILE_VIEWERS(R.string.profile_viewers_empty_title, R.string.profile_viewers_empty_message, R.drawable.ic_es_viewers_120dp,
                R.string.explore, 0),

        PROFILE_VIEWERS_VIP(R.string.profile_viewers_empty_title, R.string.profile_viewers_empty_message_vip, R.drawable.ic_es_viewers_vip_120dp,
                R.string.vip_join_uppercase, 0),

        PROFILE_VIEWERS_FLASHY(R.string.profile_viewers_empty_title, R.string.profile_viewers_empty_message_vip, 0,
                R.string.vip_join_uppercase, 0),

        PROFILE_VIEWERS_PURCHASE(R.string.profile_viewers_empty_title, R.string.profile_viewers_purchase_line_1,
                R.drawable.ic_es_viewers_vip_120dp, R.string.vip_vc_price, 0),

        NO_PROFILE_INFO(R.string.private_profile_title, R.string.private_profile_subtitle, R.string.send_request),

        USERS_BLOCKED(R.string.empty, R.string.blocked_users_empty, R.string.empty),

        ;

        public final int mTitleStringResId;
        public final int mMessageStringResId;
        @DrawableRes
        public final int mIconResId;
        @StringRes
        public final int mButtonTitleResId;
        @ColorRes
        public final int mIconTintColorResId;

        /**
         * The short form stores zero for both the icon and the tint, so populate hides the image.
         */
        EmptyViewType(@StringRes int titleRes, @StringRes int messageRes, @StringRes int actionButtonTitleRes) {
            this(titleRes, messageRes, 0, actionButtonTitleRes, 0);
        }

        EmptyViewType(@StringRes int titleRes, @StringRes int messageRes, @DrawableRes int iconRes, @StringRes int buttonTitleRes, @ColorRes int iconTintColorRes) {
            mTitleStringResId = titleRes;
            mMessageStringResId = messageRes;
            mIconResId = iconRes;
            mButtonTitleResId = buttonTitleRes;
            mIconTintColorResId = iconTintColorRes;
        }
    }
}
