/*
 * Draws profile badge icons on top of a layout that contains a ProfileImageView. The constructor
 * injects the experiments manager, then reads each icon's style from the layout attributes. The
 * universal live indicator experiment decides whether the live icon comes from UliIconAppearance
 * or is a pulsing LiveIconAppearance plus an extra icon. onAttach and onLayoutChanged locate a
 * ProfileImageView and anchor the appearances to it, and the draw methods choose icons from that
 * view's flags; the live pulse runs only while the live icon is the one drawn.
 */
package com.obbevio.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.di.Dagger2Base;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.ProfileImageView;

import java.util.HashSet;

import javax.inject.Inject;

public class UserLayoutDelegate {
    @Inject
    public ExperimentsManager experimentsManager;

    public Context context;
    public ViewGroup parentView;
    public ProfileImageView profileImageView;

    public IconAppearance topAppearance;
    public IconAppearance bottomAppearance;
    public IconAppearance liveAppearance;
    public IconAppearance centerAppearance;
    @Nullable public IconAppearance extraAppearance;

    public UserLayoutDelegate(ViewGroup parentView, AttributeSet attrs, int defStyleAttr) {
        // Injection has to come first because the experiment check on the next line reads
        // experimentsManager.
        Dagger2Base.viewUserComponent(parentView).inject(this);
        final boolean isULIEnabled = Experiments.ENABLE_UNIVERSAL_LIVE_INDICATOR.isOn(experimentsManager);
        this.parentView = parentView;
        this.context = parentView.getContext();
        // readAppearance returns EMPTY for an unset attribute, so top, bottom and center are never
        // null after construction.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.UserRelativeLayout,
                defStyleAttr, 0);
        // attribute indices within R.styleable.UserRelativeLayout
        topAppearance = readAppearance(types, 3);
        bottomAppearance = readAppearance(types, 2);
        centerAppearance = readAppearance(types, 4);
        if (isULIEnabled) {
            liveAppearance = UliIconAppearance.Companion.from(
                    this.parentView,
                    readAppearance(types, 5)
            );
        } else {
            // The style is read as a plain IconAppearance only to copy its drawable, gravity and
            // offsets into a new LiveIconAppearance.
            IconAppearance liveStyle = readAppearance(types, 0);
            liveAppearance = new LiveIconAppearance(this.parentView,
                    liveStyle.drawableResId,
                    liveStyle.gravity,
                    liveStyle.offsetX,
                    liveStyle.offsetY
                    );
            // extraAppearance is set only on this branch, so with the experiment on it stays null
            // and drawExtraIcon draws nothing.
            extraAppearance = readAppearance(types, 1);
        }
        types.recycle();
    }

    /**
     * Draws at most one icon, by priority bottom, center, live, then top when the profile icon is
     * both enabled and visible; e.g. a live user with a visible bottom icon gets the bottom icon
     * and no pulse. Every path except the live one stops the pulse, including a hidden or missing
     * ProfileImageView.
     */
    public void drawForeground(Canvas canvas) {
        if (profileImageView != null && profileImageView.getVisibility() == View.VISIBLE) {
            if (profileImageView.bottomIconVisible) {
                bottomAppearance.draw(parentView, canvas);
                liveAppearance.stopAnimation();
                return;
            } else if (profileImageView.centerIconVisible) {
                centerAppearance.draw(parentView, canvas);
                liveAppearance.stopAnimation();
                return;
            } else if (profileImageView.live) {
                liveAppearance.draw(parentView, canvas);
                // Drawing comes first because loading the drawable on first draw is what creates
                // the LiveAnimator that startAnimation needs.
                liveAppearance.startAnimation();
                return;
            } else if (profileImageView.profileIconEnabled && profileImageView.profileIconVisible) {
                topAppearance.draw(parentView, canvas);
                liveAppearance.stopAnimation();
                return;
            }
        }
        liveAppearance.stopAnimation();
    }

    public void drawExtraIcon(Canvas canvas) {
        if (profileImageView != null && profileImageView.getVisibility() == View.VISIBLE) {
            if (profileImageView.live && extraAppearance != null) {
                extraAppearance.draw(parentView, canvas);
            }
        }
    }

    /**
     * resId is an index into the UserRelativeLayout attributes; that attribute names a style whose
     * IconAppearance attributes give the drawable, gravity and pixel offsets. A missing style or
     * drawable yields EMPTY; gravity and offsets default to 0.
     */
    public final IconAppearance readAppearance(TypedArray types, int resId) {
        int styleId = types.getResourceId(resId, -1);
        if (styleId != -1) {
            TypedArray array = context.obtainStyledAttributes(styleId, R.styleable.IconAppearance);
            if (array != null) {
                // attribute indices within R.styleable.IconAppearance
                int drawableResId = array.getResourceId(1, -1);
                if (drawableResId == -1) {
                    array.recycle();
                    return IconAppearance.EMPTY;
                } else {
                    IconAppearance appearance = new IconAppearance(parentView, drawableResId,
                            array.getInt(0, 0),
                            array.getDimensionPixelOffset(2, 0),
                            array.getDimensionPixelOffset(3, 0));
                    array.recycle();
                    return appearance;
                }
            }
        }
        return IconAppearance.EMPTY;
    }

    public void clearIcons() {
        topAppearance.clear();
        bottomAppearance.clear();
        liveAppearance.clear();
        if (extraAppearance != null) {
            extraAppearance.clear();
        }
    }

    /**
     * Anchor rectangles in parent coordinates move with layout, so bounds are recomputed;
     * appearances whose drawable is not loaded yet skip this and compute on first draw.
     */
    public void onLayoutChanged(boolean changed) {
        if (changed) {
            findAnchorView();
            topAppearance.updateBounds();
            centerAppearance.updateBounds();
            bottomAppearance.updateBounds();
            liveAppearance.updateBounds();
            if (extraAppearance != null) {
                extraAppearance.updateBounds();
            }
        }
    }

    public void onAttach() {
        findAnchorView();
    }

    /**
     * Searches only until an anchor is found, after which that ProfileImageView stays the anchor;
     * with several matches the pick follows HashSet iteration order, which is unspecified.
     */
    public final void findAnchorView() {
        if (profileImageView != null) {
            return;
        }

        HashSet<ProfileImageView> views =
                (HashSet<ProfileImageView>) ViewUtils.findViewsOfType(parentView, ProfileImageView.class);
        if (!views.isEmpty()) {
            profileImageView = views.iterator().next();
            topAppearance.setAnchorView(profileImageView);
            topAppearance.updateBounds();

            bottomAppearance.setAnchorView(profileImageView);
            bottomAppearance.updateBounds();

            liveAppearance.setAnchorView(profileImageView);
            liveAppearance.updateBounds();

            if (extraAppearance != null) {
                extraAppearance.setAnchorView(profileImageView);
                extraAppearance.updateBounds();
            }

            centerAppearance.setAnchorView(profileImageView);
            centerAppearance.updateBounds();
        }
    }
}
