package com.obbevio.pets.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.view.TaggedCardView;

import io.wondrous.sns.rewards.AdUnavailableReason;

/**
 * Pets home card offering a rewarded video: the announcement's text and a button that plays the
 * video. While the video's availability is asked a progress shows; without a video the button is
 * hidden.
 */
public class PetsVideoCard extends TaggedCardView {

    public final TextView messageText;
    public final Button actionButton;
    public final ProgressBar progressView;

    @Nullable
    public AdUnavailableReason unavailabilityReason;

    public PetsVideoCard(Context context) {
        this(context, null);
    }

    public PetsVideoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetsVideoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        messageText = new TextView(context);
        actionButton = new Button(context);
        actionButton.setText(R.string.earn_gold_watch_a_video);
        progressView = new ProgressBar(context);
        content.addView(messageText);
        content.addView(actionButton);
        content.addView(progressView);
        addView(content);
        showLoadingState(false);
    }

    public void showLoadingState(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        actionButton.setEnabled(!loading);
    }

    /**
     * Shows the announcement; when a video is available the button runs the given action,
     * otherwise it is hidden and the reason kept.
     */
    public void bind(@Nullable Announcement announcement, @Nullable Runnable playAction, boolean available,
            @Nullable AdUnavailableReason reason) {
        showLoadingState(false);
        unavailabilityReason = reason;
        messageText.setText(announcement == null ? null : announcement.getText());
        boolean playable = available && playAction != null;
        actionButton.setVisibility(playable ? View.VISIBLE : View.GONE);
        actionButton.setOnClickListener(playable ? v -> playAction.run() : null);
    }
}
