/*
 * The header view finds its child views once inflation ends. bind then fills the photo, name and
 * second line from a Profile. The pager sets the third line's text and icon separately through the
 * setters. The child fields stay null until onFinishInflate has run, so bind and every setter must
 * be called only after that.
 */
package com.obbevio.profile.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.image.TaggedImageLoader;

/**
 * The first page of a profile feed's header (ProfileHeaderPagerAdapter, layout
 * profile_feed_header): the user's photo, name and age/gender/location, and a third line the pager
 * sets (where the user is near, or how long ago the user was active).
 */
public class ProfileHeaderView extends LinearLayout {

    public ImageView profileImageView;
    public TextView nameView;
    public TextView lineTwoView;
    public TextView lineThreeView;

    public ProfileHeaderView(Context context) {
        super(context);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain all four ids. Otherwise the matching field stays null and the
        // later calls that use it throw.
        profileImageView = findViewById(R.id.profile_image);
        nameView = findViewById(R.id.profile_name);
        // This field holds the view with id profile_age, but bind puts the combined age, gender
        // and location text there.
        lineTwoView = findViewById(R.id.profile_age);
        lineThreeView = findViewById(R.id.profile_line_three);
    }

    public void bind(Profile profile, TaggedImageLoader imageLoader) {
        nameView.setText(profile.displayName());
        lineTwoView.setText(profile.formattedAgeGenderLocation());
        // The photo loads through the image loader passed in, so the view holds no loader of its
        // own.
        imageLoader.loadUserPhoto(profile.photoTemplateUrl(), profileImageView);
    }

    public void setTextLineThree(CharSequence text) {
        lineThreeView.setText(text);
        // Setting text also shows the line. The line stays hidden, as laid out, until this is
        // called.
        lineThreeView.setVisibility(View.VISIBLE);
    }

    public void setDrawableLineThree(@DrawableRes int drawableRes) {
        // The resource goes on the left of the text, and 0 clears the other sides. This does not
        // change the line's visibility.
        lineThreeView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setProfileImageViewClickListener(View.OnClickListener listener) {
        profileImageView.setOnClickListener(listener);
    }
}
