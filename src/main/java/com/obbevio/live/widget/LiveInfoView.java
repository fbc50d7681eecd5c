/*
 * Header bar for a live stream with a photo, a name, a viewer count, a star counter, a follow
 * button, a status view and a top-talent view. The constructor inflates live_info_view into this
 * ConstraintLayout and keeps each child in a public field, so callers fill in content through
 * those fields directly. The methods here only toggle visibility or format the viewer count. The
 * follow button starts hidden and stays hidden until setFollowVisible(true) is called.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbevio.R;
import com.obbevio.view.ChangingTextView;

public class LiveInfoView extends ConstraintLayout {

    public ImageView userPhoto;
    public TextView userName;
    public TextView viewerCount;
    public ChangingTextView stars;
    public StreamFriendSmallButton followButton;
    public View userContainer;
    public StreamStatusView statusView;
    public View topTalent;

    public LiveInfoView(Context context) {
        this(context, null);
    }

    public LiveInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_info_view, this);
        userPhoto = (ImageView) findViewById(R.id.live_info_user_photo);
        userName = (TextView) findViewById(R.id.live_info_user_name);
        viewerCount = (TextView) findViewById(R.id.live_info_viewers);
        stars = (ChangingTextView) findViewById(R.id.live_info_stars);
        followButton = (StreamFriendSmallButton) findViewById(R.id.live_info_follow);
        userContainer = findViewById(R.id.live_info_user_container);
        statusView = (StreamStatusView) findViewById(R.id.live_info_status);
        topTalent = findViewById(R.id.topTalent);
        // The follow button is hidden after inflation whatever the layout declares, so callers
        // must turn it on.
        setFollowVisible(false);
    }

    public void hideStars() {
        stars.setVisibility(GONE);
    }

    public void setFollowVisible(boolean visible) {
        followButton.setVisibility( visible ? VISIBLE : GONE );
    }

    public void showStars() {
        stars.setVisibility(VISIBLE);
    }

    public void setViewers(long viewers) {
        viewerCount.setText(String.valueOf(viewers));
        viewerCount.setVisibility(View.VISIBLE);

        // The minimum width is one em per character of the count, with a floor of two: 7 gives 2
        // ems and 12345 gives 5.
        int minEmSize = Math.max(2, viewerCount.length());
        // setMinEms is called only when the value changes, so repeated updates with the same digit
        // count don't ask for a new layout.
        if (viewerCount.getMinEms() != minEmSize) {
            viewerCount.setMinEms(minEmSize);
        }
    }
}
