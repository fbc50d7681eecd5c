/*
 * Fills one upcoming-show row: avatar, name, event text, start time, a top-streamer or top-gifter
 * badge, and a follow toggle. The formatting state is static and shared by all holders: one
 * SimpleDateFormat fixed to the EST zone, one reusable Date, and AM/PM strings loaded by the first
 * holder built. bind sets every view and each view's visibility on each call, because one holder
 * is reused for different shows. Row clicks and follow taps go to the listener with the bound
 * show.
 */
package io.wondrous.sns.upcoming_shows.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.UpcomingShow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UpcomingShowsItemViewHolder extends UpcomingShowsViewHolder {
    /**
     * Shared by all holders; in an English locale the pattern gives text like "March 05 @ 7:30PM"
     * followed by the zone name.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd @ h:mma zz", Locale.getDefault());
    static {
        // Fixing the zone makes times show in EST whatever the device's own zone is.
        dateFormat.setTimeZone(TimeZone.getTimeZone("EST"));
    }

    // UI components.
    public View itemView;
    public ImageView avatarImageView;
    public ImageView badgeImageView;
    public TextView usernameTextView;
    public TextView eventTextView;
    public TextView timeTextView;
    public ImageView favoriteImageView;

    public String currentUserId;
    public OnUpcomingShowsItemListener listener;

    /**
     * Static and filled once from the first holder's context, so this class does not reload them
     * after a later locale change.
     */
    public static String hourAmUppercase, hourPmUppercase, hourAmLowercase, hourPmLowercase;

    public static final int topStreamerIcon = R.drawable.sns_ic_live_top_streamer;
    public static final int topStreamerBackground = R.drawable.sns_pill_top_streamer_normal;

    public static final int followActiveIcon = R.drawable.sns_ic_follow_active;
    public static final int followInactiveIcon = R.drawable.sns_ic_follow_inactive;

    /**
     * One Date reused by every bind through setTime instead of a new object per row.
     */
    public static final Date date = new Date();

    public UpcomingShowsItemViewHolder(View itemView, SnsImageLoader imageLoader, String currentUserId, OnUpcomingShowsItemListener listener) {
        super(itemView, imageLoader);

        // Load the localized AM/PM strings once
        if (hourAmUppercase == null) {
            hourAmUppercase = itemView.getContext().getString(R.string.sns_hour_am_uppercase);
            hourPmUppercase = itemView.getContext().getString(R.string.sns_hour_pm_uppercase);
            hourAmLowercase = itemView.getContext().getString(R.string.sns_hour_am_lowercase);
            hourPmLowercase = itemView.getContext().getString(R.string.sns_hour_pm_lowercase);
        }

        this.currentUserId = currentUserId;
        this.itemView = itemView;
        this.listener = listener;

        // Views are looked up once here and reused on every later bind.
        avatarImageView = itemView.findViewById(R.id.sns_upcoming_shows_avatar_image_view);
        badgeImageView = itemView.findViewById(R.id.sns_upcoming_shows_badge_image_view);
        usernameTextView = itemView.findViewById(R.id.sns_upcoming_shows_username_text_view);
        eventTextView = itemView.findViewById(R.id.sns_upcoming_shows_event_text_view);
        timeTextView = itemView.findViewById(R.id.sns_upcoming_shows_time_text_view);
        favoriteImageView = itemView.findViewById(R.id.sns_upcoming_shows_favorite_image_view);
    }

    @Override
    public void bind(final Object object, int position) {
        final UpcomingShow upcomingShow = (UpcomingShow) object;
        super.bind(upcomingShow, position);

        // The click listener is set again on every bind so a reused row reports the show it now
        // holds.
        itemView.setOnClickListener((v) -> listener.onItemClick(upcomingShow));
        imageLoader.loadImage(upcomingShow.getUserDetails().getProfilePicSquare(), avatarImageView,
                SnsImageLoader.Options.ROUND_CROP_BORDERED);
        usernameTextView.setText(upcomingShow.getUserDetails().getFullName());

        // Event
        eventTextView.setText(upcomingShow.getEvent());

        // Time
        date.setTime(upcomingShow.getTime());
        // Formatting reads the shared Date just set above, so the setTime and the format belong
        // together.
        String timeFormatted = dateFormat.format(date);

        // Replaces the localized upper-case markers with the lower-case ones; with "PM" and "pm"
        // in the resources, "7:30PM" becomes "7:30pm".
        timeFormatted = timeFormatted.replace(hourAmUppercase, hourAmLowercase);
        timeFormatted = timeFormatted.replace(hourPmUppercase, hourPmLowercase);
        // If the zone part comes out as a GMT offset, everything from "GMT" to the end is
        // replaced, so "March 05 @ 7:30pm GMT-05:00" becomes "March 05 @ 7:30pm EST".
        int gmt = timeFormatted.indexOf("GMT");
        if (gmt >= 0) {
            timeFormatted = timeFormatted.replace(timeFormatted.substring(gmt), "EST");
        }

        timeTextView.setText(timeFormatted);

        // Both badge branches set the background, because a reused view may still carry the other
        // badge's background.
        if (upcomingShow.isTopStreamer() || upcomingShow.isTopGifter()) {
            badgeImageView.setVisibility(View.VISIBLE);
            Resources resources = badgeImageView.getResources();
            if (upcomingShow.isTopStreamer()) {
                // Top streamer has priority when badge is displayed
                badgeImageView.setImageDrawable(resources.getDrawable(topStreamerIcon));
                badgeImageView.setBackground(resources.getDrawable(topStreamerBackground));
            } else if (upcomingShow.isTopGifter()) {
                // The gifter badge takes its image from the badge tier and drops the top-streamer
                // pill background.
                badgeImageView.setImageResource(LiveUtils.getBadgeTierDrawable(upcomingShow.getBadgeTier()));
                badgeImageView.setBackground(null);
            }
        } else {
            badgeImageView.setVisibility(View.GONE);
        }

        // A case-insensitive match with the viewer's own id hides the follow button on the
        // viewer's own show; a null currentUserId never matches, so the button is shown.
        if (!upcomingShow.getUserDetails().getUser().getObjectId()
                .equalsIgnoreCase(currentUserId)) {
            favoriteImageView.setVisibility(View.VISIBLE);
            // The toggle gets the bound show; the icon below shows only the follow state at bind
            // time.
            favoriteImageView.setOnClickListener(v -> listener.toggleFollow(upcomingShow));

            if (upcomingShow.isFollowed()) {
                favoriteImageView.setImageDrawable(favoriteImageView.getResources().getDrawable(followActiveIcon));
            } else {
                favoriteImageView.setImageDrawable(favoriteImageView.getResources().getDrawable(followInactiveIcon));
            }
        } else {
            favoriteImageView.setVisibility(View.GONE);
        }
    }
}
