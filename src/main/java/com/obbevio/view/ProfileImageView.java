package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;

/**
 * A user's photo. Its flags tell the enclosing user layout (UserLayoutDelegate) which badge to
 * draw over it: the live icon for a live user, the profile icon (top) for an online one.
 */
public class ProfileImageView extends AppCompatImageView {

    public boolean live;
    public boolean bottomIconVisible;
    public boolean centerIconVisible;
    public boolean profileIconEnabled = true;
    public boolean profileIconVisible;

    public ProfileImageView(Context context) {
        super(context);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnline(boolean online) {
        profileIconVisible = online;
        invalidateParent();
    }

    public void setLive(boolean live) {
        this.live = live;
        invalidateParent();
    }

    /**
     * Shows the user's photo with their online and live badges.
     */
    public void setUser(User user, TaggedImageLoader imageLoader) {
        setOnline(user.isOnline());
        setLive(user.isLive());
        loadUser(user, imageLoader);
    }

    /**
     * Turns the online badge off (or back on) for this photo, whatever the user's state.
     */
    public void setOnlineEnabled(boolean enabled) {
        profileIconEnabled = enabled;
        invalidateParent();
    }

    public void bindUser(User user, TaggedImageLoader imageLoader) {
        setUser(user, imageLoader);
    }

    public void loadUser(User user, TaggedImageLoader imageLoader) {
        imageLoader.loadUserPhoto(user.photoTemplateUrl(), this);
    }

    /**
     * The badges are drawn by the parent layout, so it redraws when they change.
     */
    public final void invalidateParent() {
        if (getParent() instanceof View) {
            ((View) getParent()).invalidate();
        }
    }
}
