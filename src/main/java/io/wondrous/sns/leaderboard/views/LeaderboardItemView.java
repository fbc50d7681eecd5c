/*
 * Base leaderboard row. The constructor chain ends in init, which inflates the subclass's layout
 * into this ConstraintLayout, caches the child views, applies the styled attributes and wires the
 * follow and close icons. Subclasses choose the layout through getLayoutId and may extend init and
 * applyAttributes, calling super first so the cached views exist. After construction, callers fill
 * the row through setters that write straight to those cached views.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import com.meetme.util.Strings;
import com.meetme.util.android.Views;

import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsBadgeTier;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Base view for a leaderboard row; subclasses supply the layout.
 */
public abstract class LeaderboardItemView extends ConstraintLayout {

    /**
     * Every row shares these options: a round bordered crop, with a profile placeholder shown
     * while a user image loads.
     */
    public static final SnsImageLoader.Options defaultOptions;
    static {
        SnsImageLoader.Options.Builder builder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED);
        builder.placeholderRes = R.drawable.sns_ic_profile_50;
        defaultOptions = new SnsImageLoader.Options(builder);
    }

    public TextView userNameView;
    public TextView userDetailsView;
    public TextView userEarningsView;
    public ImageView userImage;
    public TextView liveLabel;
    public ImageView trophyIcon;
    public ImageView followIcon;
    public ImageView topStreamerBadge;
    public ImageView topGifterBadge;
    public ImageView trophyBackground;
    /**
     * This field is read when the follow icon is tapped, not when init attaches the click handler,
     * so it can be set at any time before the first tap.
     */
    public View.OnClickListener followClickListener;

    /**
     * This is null when the inflated layout has no snsLbCloseIcon view. init and applyAttributes
     * check for that before touching it.
     */
    @Nullable
    public ImageView closeIcon;

    /**
     * Built in init from the locale that is the default at that moment, so a later locale change
     * does not reach rows that already exist.
     */
    public DecimalFormat numberFormat;

    public LeaderboardItemView(Context context) {
        this(context, null);
    }

    public LeaderboardItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaderboardItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init is called from the constructor, so subclass overrides run before the subclass's own
        // constructor body and field initializers.
        init(context, attrs, defStyleAttr);
    }

    @CallSuper
    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflation must come first, because every findViewById below needs the layout's children
        // attached to this view.
        inflate(context, getLayoutId(), this);
        userNameView = findViewById(R.id.snsLbUserName);
        userDetailsView = findViewById(R.id.snsLbUserDetails);
        userEarningsView = findViewById(R.id.snsLbUserEarnings);
        userImage = findViewById(R.id.snsLbUserImage);
        liveLabel = findViewById(R.id.snsLbIsLive);
        trophyIcon = findViewById(R.id.snsLbTrophyIcon);
        followIcon = findViewById(R.id.snsLbFollowIcon);
        closeIcon = findViewById(R.id.snsLbCloseIcon);
        topStreamerBadge = findViewById(R.id.snsLbTopStreamerBadge);
        topGifterBadge = findViewById(R.id.snsLbTopGifterBadge);
        trophyBackground = findViewById(R.id.snsLbTrophyBg);

        // Merges the XML attributes with the default style attribute. The array is recycled as
        // soon as applyAttributes returns, so overrides must read what they need during that call
        // and must not keep the array.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.LeaderboardItemView, defStyleAttr, 0);
        applyAttributes(attrArray);
        attrArray.recycle();

        followIcon.setOnClickListener(view -> followClickListener.onClick(view));

        if (closeIcon != null) {
            closeIcon.setOnClickListener(view -> {
                // completely hide the view
                setVisibility(GONE);
            });
        }

        numberFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    }

    @CallSuper
    public void applyAttributes(TypedArray attrArray) {
        // Each lookup treats -1 as "not set", so an absent attribute leaves the layout's own
        // background or drawable as it was.
        int bgImage = attrArray.getResourceId(R.styleable.LeaderboardItemView_snsLbBackgroundImage, -1);
        if (bgImage != -1) {
            setBackgroundResource(bgImage);
        }

        int followIconResId = attrArray.getResourceId(R.styleable.LeaderboardItemView_snsLbStarIcon, -1);
        if (followIconResId != -1) {
            setStarIconView(followIconResId);
        }

        // This color state list tints the follow icon through setStartIconTint.
        int trophyTint = attrArray.getResourceId(R.styleable.LeaderboardItemView_snsLbStarIconTint, -1);
        if (trophyTint != -1) {
            setStartIconTint(ResourcesCompat.getColorStateList(getResources(), trophyTint, null));
        }

        int trophyIcon = attrArray.getResourceId(R.styleable.LeaderboardItemView_snsLbTrophyIcon, -1);
        if (trophyIcon != -1) {
            // Passing -1 as the background id leaves the trophy background image as the layout set
            // it.
            setTrophyIcons(trophyIcon, -1);
        }

        // The local int shadows the field, so the view has to be reached as this.closeIcon.
        // Setting a close icon also hides the follow icon.
        int closeIcon = attrArray.getResourceId(R.styleable.LeaderboardItemView_snsLbCloseIcon, -1);
        if (this.closeIcon != null && closeIcon != -1) {
            setCloseIconView(closeIcon);
        }
    }

    public void setUserDetailsVisible(Boolean visible) {
        Views.setVisible(visible, userDetailsView);
    }

    /**
     * A background id of -1 leaves trophyBackground's image unchanged. The trophy icon itself is
     * always replaced.
     */
    public void setTrophyIcons(@DrawableRes int trophyIconResId, @DrawableRes int trophyBackgroundResId) {
        trophyIcon.setImageResource(trophyIconResId);
        if (trophyBackgroundResId != -1) {
            trophyBackground.setImageResource(trophyBackgroundResId);
        }
    }

    /**
     * Hidden badges use GONE rather than INVISIBLE, so they give up their space in the constraint
     * layout.
     */
    public void setBadgesVisible(boolean isTopStreamer, boolean isTopGifter) {
        topStreamerBadge.setVisibility(isTopStreamer ? View.VISIBLE : View.GONE);
        topGifterBadge.setVisibility(isTopGifter ? View.VISIBLE : View.GONE);
    }

    public void setUserName(CharSequence name) {
        userNameView.setText(name);
    }

    public void setUserDetails(CharSequence details) {
        userDetailsView.setText(details);
    }

    /**
     * Both ids are drawables. The first becomes the background of the earnings text, and the
     * second is drawn to the left of the text at its intrinsic size.
     */
    public void setEarningsBackground(@DrawableRes int layout, @DrawableRes int icon) {
        userEarningsView.setBackground(getContext().getResources().getDrawable(layout));
        Drawable gemIcon = getContext().getResources().getDrawable(icon);
        userEarningsView.setCompoundDrawablesWithIntrinsicBounds(gemIcon, null, null, null);
    }

    /**
     * Uses the locale grouping set up in init. For example, 25000 shows as 25,000 under a US
     * English locale.
     */
    public void setUserEarnings(long earnings) {
        String earningsText = numberFormat.format(earnings);
        userEarningsView.setText(earningsText);
    }

    public void loadUserImage(SnsImageLoader imageLoader, String imageUrl) {
        // An empty URL, as judged by Strings.isEmpty, falls back to the round empty-avatar
        // drawable. Any other URL loads with the shared defaultOptions.
        if (Strings.isEmpty(imageUrl)) {
            imageLoader.loadImage(R.drawable.sns_empty_avatar_round, userImage);
        } else {
            imageLoader.loadImage(imageUrl, userImage, defaultOptions);
        }
    }

    /**
     * Requires closeIcon to be non-null, which applyAttributes checks before calling this. Showing
     * the close icon hides the follow icon with GONE.
     */
    public void setCloseIconView(@DrawableRes int closeIconResId) {
        closeIcon.setImageResource(closeIconResId);
        closeIcon.setVisibility(VISIBLE);
        followIcon.setVisibility(GONE);
    }

    public void setFollowClickListener(@NonNull View.OnClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    /**
     * The icon uses INVISIBLE rather than GONE, so the row keeps its layout when follow is
     * disabled.
     */
    public void setFollowEnabled(boolean enabled) {
        followIcon.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only the selected state changes here. How a followed user looks depends on the icon's
     * drawable or tint responding to that state.
     */
    public void setFollowed(boolean followed) {
        followIcon.setSelected(followed);
    }

    public void setIsLive(boolean isLive) {
        Views.setVisible(isLive, liveLabel);
    }

    public void setStarIconView(@DrawableRes int followIconResId) {
        followIcon.setImageResource(followIconResId);
    }

    public void setStartIconTint(ColorStateList tint) {
        ImageViewCompat.setImageTintList(followIcon, tint);
    }

    public void setTopGifterBadgeStyle(SnsBadgeTier tier) {
        topGifterBadge.setImageResource(LiveUtils.getBadgeTierDrawable(tier));
    }

    /**
     * Layout resource inflated by init. It must contain the follow icon, which init uses straight
     * away, plus every view that the setters in use will touch.
     */
    public abstract int getLayoutId();
}
