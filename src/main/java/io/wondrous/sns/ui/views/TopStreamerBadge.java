/*
 * A text view badge showing a top-streamer icon, an optional label and a background whose padding
 * depends on one of four badge types. The constructor reads the styled attributes once (type,
 * icon, text flag, background drawable), sets the icon and label, then passes the type to
 * applyBadgeType, which picks padding and background. Later, updatePadding and setBadgeFormFactor
 * switch between a circular pill layout and the stored type's layout. Because applyBadgeType
 * records the type, switching back restores it.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import io.wondrous.sns.core.R;

public class TopStreamerBadge extends AppCompatTextView {

    /**
     * Values read from the snsBadgeBackground attribute; applyBadgeType treats any value outside 1
     * to 3 like BADGE_TYPE_CARD.
     */
    private static final int BADGE_TYPE_CARD = 0;
    private static final int BADGE_TYPE_VIDEO = 1;
    private static final int BADGE_TYPE_VIDEO_TAKEOVER = 2;
    private static final int BADGE_TYPE_VIDEO_TAKEOVER_WORLDWIDE = 3;

    /**
     * Read only in the constructor; when false, the badge shows the icon alone, with no label and
     * no icon padding.
     */
    public boolean displayText;

    /**
     * Applied by the card and both takeover layouts; the video type and the circular form use the
     * pill drawable instead.
     */
    @DrawableRes
    public int backgroundRes;
    /**
     * Last type passed to applyBadgeType; updatePadding with circularBg false reapplies it.
     */
    public int badgeType;

    public TopStreamerBadge(Context context) {
        this(context, null);
    }

    public TopStreamerBadge(Context context, @Nullable AttributeSet attrs) {
        // Uses the snsTopStreamerStyle theme attribute as the default style source.
        this(context, attrs, R.attr.snsTopStreamerStyle);
    }

    public TopStreamerBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SnsTopBadge, defStyleAttr, 0);
        int snsBadgeStyle = ta.getInt(R.styleable.SnsTopBadge_snsBadgeBackground, BADGE_TYPE_CARD);
        // Defaults to the sns_ic_live_top drawable when no icon attribute is given; it is drawn at
        // the start side with its intrinsic size.
        int iconRes = ta.getResourceId(R.styleable.SnsTopBadge_snsBadgeIcon, R.drawable.sns_ic_live_top);

        displayText = ta.getBoolean(R.styleable.SnsTopBadge_snsDisplayText, true);

        setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, iconRes),
                null,
                null,
                null
        );

        if (displayText) {
            setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.sns_quarter_grid_padding));
            setText(context.getString(R.string.sns_top_streamer_badge));
        }

        // An explicit snsBadgeBackgroundDrawable wins. Otherwise type 0 gets the card drawable and
        // every other value gets the video drawable; for example, type 3 with no drawable
        // attribute uses sns_top_streamer_video_bg.
        backgroundRes = ta.getResourceId(
                R.styleable.SnsTopBadge_snsBadgeBackgroundDrawable,
                snsBadgeStyle == BADGE_TYPE_CARD
                        ? R.drawable.sns_top_streamer_card_bg
                        : R.drawable.sns_top_streamer_video_bg
        );

        // Must come after backgroundRes is assigned, because the card and takeover branches apply
        // it.
        applyBadgeType(snsBadgeStyle);

        // All attribute reads are finished above; the TypedArray must not be read after recycling.
        ta.recycle();
    }

    public final void applyBadgeType(int badgeType) {
        this.badgeType = badgeType;
        switch (badgeType) {
            case BADGE_TYPE_VIDEO_TAKEOVER:
            case BADGE_TYPE_VIDEO_TAKEOVER_WORLDWIDE:
                final Resources res = getResources();

                final int startRes;
                final int endRes;

                // Type 2 uses the standard top padding and type 3 the streamer-specific top
                // padding. Both use the standard value for bottom padding and the video dimensions
                // for start and end padding.
                final boolean useStandardTopPadding = (badgeType == BADGE_TYPE_VIDEO_TAKEOVER);

                startRes = res.getDimensionPixelSize(R.dimen.sns_video_top_streamer_left_padding);
                endRes = res.getDimensionPixelSize(R.dimen.sns_video_top_streamer_right_padding);

                int topRes;
                int bottomRes = res.getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding);

                if (useStandardTopPadding) {
                    topRes = res.getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding);
                } else {
                    topRes = res.getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding_streamer);
                }

                setPadding(startRes, topRes, endRes, bottomRes);
                setBackgroundResource(backgroundRes);
                break;
            case BADGE_TYPE_VIDEO:
                // The video type always takes the circular pill form: circle padding on both
                // horizontal sides and zero top and bottom.
                setBadgeFormFactor(true);

                break;
            case BADGE_TYPE_CARD:
            default:
                applyCardStyle();
        }
    }

    /**
     * With circularBg true, startPadding sets both horizontal paddings and topPadding sets both
     * vertical ones, and a resource id of 0 means 0 pixels. For example, setBadgeFormFactor passes
     * (circle padding, 0), so left and right become the circle padding, top and bottom become 0,
     * and the pill background is set.
     */
    public void updatePadding(boolean circularBg, @DimenRes int startPadding, @DimenRes int topPadding) {
        if (circularBg) {
            int paddingResStart = 0;
            if (startPadding != 0) {
                paddingResStart = getResources().getDimensionPixelSize(startPadding);
            }
            int paddingResBottom = 0;
            if (topPadding != 0) {
                paddingResBottom = getResources().getDimensionPixelSize(topPadding);
            }
            setPadding(paddingResStart, paddingResBottom, paddingResStart, paddingResBottom);
            setBackgroundResource(R.drawable.sns_pill_top_streamer_normal);
        } else {
            // Restores the padding and background that belong to the stored badge type.
            applyBadgeType(badgeType);
        }
    }

    /**
     * Card layout: left padding and end padding come from separate card dimensions, and the
     * standard top padding is used for both top and bottom.
     */
    public final void applyCardStyle() {
        int paddingResStart = getResources().getDimensionPixelSize(R.dimen.sns_card_top_streamer_left_padding);
        int paddingResEnd = getResources().getDimensionPixelSize(R.dimen.sns_card_top_streamer_padding);
        int paddingResTop = getResources().getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding);

        setPadding(paddingResStart, paddingResTop, paddingResEnd, paddingResTop);
        setBackgroundResource(backgroundRes);
    }

    public void setBadgeFormFactor(boolean circularBg) {
        updatePadding(circularBg, R.dimen.sns_top_streamer_circle_padding, 0);
    }
}
