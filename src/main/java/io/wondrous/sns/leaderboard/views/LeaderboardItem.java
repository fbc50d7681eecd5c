/*
 * A custom layout for one leaderboard entry. It inflates a layout chosen by the subclass, looks up
 * the child views, and applies optional background and icon attributes. It then offers setters for
 * name, details, earnings, avatar, follow state and badges. The three-argument constructor calls
 * initViews, which depends on the subclass's getLayoutId. bindUserDetails ties the setters
 * together to fill the row from one user-details model.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails;
import io.wondrous.sns.util.Users;

import java.text.DecimalFormat;
import java.util.Locale;

public abstract class LeaderboardItem extends ConstraintLayout {

    public ImageView userImage;

    public TextView userNameView;

    public TextView userDetailsView;

    public TextView earningsView;

    public ImageView followIcon;

    /**
     * Nullable because a subclass layout may have no close icon; both uses in initViews check it
     * first.
     */
    @Nullable
    public ImageView closeIcon;

    public ImageView topStreamerBadge;

    public ImageView topGifterBadge;

    public ImageView trophyIcon;

    /**
     * The follow icon's listener reads this at click time, so it can be assigned after
     * construction.
     */
    public View.OnClickListener followClickListener;

    /**
     * Locale-aware formatter created in initViews and used by setUserEarnings to group digits.
     */
    public DecimalFormat numberFormat;

    public LeaderboardItem(Context context) {
        this(context, null);
    }

    public LeaderboardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaderboardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because this is called from the constructor, subclass overrides run before the subclass
        // constructor body. getLayoutId must therefore not depend on subclass state.
        initViews(context, attrs, defStyleAttr);
    }

    public void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates the subclass layout into this view; every findViewById below depends on it
        // having run.
        inflate(context, getLayoutId(), this);

        userNameView = findViewById(R.id.snsLbUserName);
        userDetailsView = findViewById(R.id.snsLbUserDetails);
        earningsView = findViewById(R.id.snsLbUserEarnings);
        userImage = findViewById(R.id.snsLbUserImage);
        trophyIcon = findViewById(R.id.snsLbTrophyIcon);
        followIcon = findViewById(R.id.snsLbFollowIcon);
        closeIcon = findViewById(R.id.snsLbCloseIcon);
        topStreamerBadge = findViewById(R.id.snsLbTopStreamerBadge);
        topGifterBadge = findViewById(R.id.snsLbTopGifterBadge);

        // Attributes are resolved from the XML attributes and the default style attribute; the
        // array is recycled once all four are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeaderboardItem, defStyleAttr, 0);

        // -1 is the fallback for an absent attribute, so each block below applies only the
        // attributes that were actually given.
        int imageResId = a.getResourceId(R.styleable.LeaderboardItem_snsLbBackgroundImage, -1);
        if (imageResId != -1) {
            setBackgroundResource(imageResId);
        }

        int starIconId = a.getResourceId(R.styleable.LeaderboardItem_snsLbStarIcon, -1);
        if (starIconId != -1) {
            setStarIconView(starIconId);
        }

        int trophyIconId = a.getResourceId(R.styleable.LeaderboardItem_snsLbTrophyIcon, -1);
        if (trophyIconId != -1) {
            setTrophyIconView(trophyIconId);
        }

        int closeIconId = a.getResourceId(R.styleable.LeaderboardItem_snsLbCloseIcon, -1);
        // The close-icon attribute is applied only when the layout has a close icon, and applying
        // it also hides the follow icon.
        if (closeIcon != null && closeIconId != -1) {
            setCloseIconView(closeIconId);
        }

        a.recycle();

        // Delegates to whatever followClickListener holds at the moment of the click, rather than
        // capturing a listener now.
        followIcon.setOnClickListener(view -> followClickListener.onClick(view));

        if (closeIcon != null) {
            // Tapping close hides the whole row with GONE, so the row also stops taking layout
            // space.
            closeIcon.setOnClickListener(view -> setVisibility(GONE));
        }

        // The default locale decides the grouping, e.g. 12345 becomes 12,345 in an English locale
        // and 12.345 in a German one.
        numberFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
    }

    private void setTopGifterBadgeStyle(SnsBadgeTier tier) {
        topGifterBadge.setImageResource(LiveUtils.getBadgeTierDrawable(tier));
    }

    public void setEarningsDrawables(@DrawableRes int background, @DrawableRes int drawable) {
        earningsView.setBackground(getContext().getResources().getDrawable(background));
        Drawable leftDrawable = getContext().getResources().getDrawable(drawable);
        earningsView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
    }

    /**
     * Shows the close icon and hides the follow icon, so only the close icon is visible
     * afterwards.
     */
    public void setCloseIconView(@DrawableRes int icon) {
        closeIcon.setImageResource(icon);
        closeIcon.setVisibility(VISIBLE);

        followIcon.setVisibility(GONE);
    }

    public void setFollowClickListener(@NonNull View.OnClickListener listener) {
        this.followClickListener = listener;
    }

    /**
     * INVISIBLE keeps the icon's space, so disabling follow does not shift the rest of the row.
     */
    public void setFollowEnabled(boolean enabled) {
        followIcon.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    /**
     * Uses the view's selected state, so the followed look depends on how the icon's drawable
     * reacts to that state.
     */
    public void setFollowed(boolean followed) {
        followIcon.setSelected(followed);
    }

    /**
     * The star icon attribute is drawn on the follow icon, not on a separate view.
     */
    public void setStarIconView(@DrawableRes int icon) {
        followIcon.setImageResource(icon);
    }

    public void setTrophyIconView(@DrawableRes int icon) {
        trophyIcon.setImageResource(icon);
    }

    public void setUserName(CharSequence name) {
        userNameView.setText(name);
    }

    public void setUserDetails(CharSequence details) {
        userDetailsView.setText(details);
    }

    public void setUserEarnings(int earnings) {
        String contents = numberFormat.format(earnings);
        earningsView.setText(contents);
    }

    /**
     * The avatar is circle-cropped, and a placeholder shows until the image loads.
     */
    public void loadProfileImage(SnsImageLoader imageLoader, String url) {
        SnsImageLoader.Options.Builder builder = SnsImageLoader.Options.builder();
        builder.circleCrop = true;
        builder.placeholderRes = R.drawable.sns_ic_profile_50;
        SnsImageLoader.Options options = builder.build();
        imageLoader.loadImage(url, userImage, options);
    }

    public void setBadgeVisibility(boolean isTopStreamer, boolean isTopGifter) {
        topStreamerBadge.setVisibility(isTopStreamer ? VISIBLE : GONE);
        topGifterBadge.setVisibility(isTopGifter ? VISIBLE : GONE);
    }

    public abstract int getLayoutId();

    public void bindUserDetails(SnsImageLoader imageLoader, SnsLeaderboardsUserDetails user) {
        setUserName(user.getUserDetails().getDisplayName());
        setUserDetails(Users.formatUserInfo(user.getUserDetails()));
        loadProfileImage(imageLoader, user.getUserDetails().getProfilePicSquare());
        // Negative earnings are clamped, so -5 is shown as 0.
        setUserEarnings(Math.max(user.getEarnings(), 0));
        setFollowed(user.isFollowing());
        setBadgeVisibility(user.getUserDetails().isTopStreamer(), user.getUserDetails().isTopGifter());
        // The tier drawable is set only for top gifters. Otherwise the badge is already GONE and
        // keeps whatever image it had.
        if (user.getUserDetails().isTopGifter()) {
            setTopGifterBadgeStyle(user.getUserDetails().getBadgeTier());
        }
    }
}
