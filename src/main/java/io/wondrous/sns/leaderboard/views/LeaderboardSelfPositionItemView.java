/*
 * Leaderboard row for the viewing user's own standing. It reuses the shared item layout but shows
 * white text and a position label. setRank takes a zero-based rank and switches between a trophy
 * for the top three and a numbered label for everyone else.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meetme.util.TextHelper;

import io.wondrous.sns.core.R;

import java.math.RoundingMode;

public class LeaderboardSelfPositionItemView extends LeaderboardItemView {

    /**
     * Set in init after super.init. It has no initializer, so the value survives the superclass
     * constructor that calls init.
     */
    public TextView positionView;

    public LeaderboardSelfPositionItemView(Context context) {
        super(context);
    }

    public LeaderboardSelfPositionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderboardSelfPositionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        positionView = findViewById(R.id.lbPositionNumber);
        TextView mDetailsView = findViewById(R.id.snsLbUserDetails);
        // These text colors are set after super.init so they override whatever the inflated layout
        // declares. 0xFFFFFFFF is opaque white.
        mDetailsView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_50a));
        TextView mUserNameView = findViewById(R.id.snsLbUserName);
        mUserNameView.setTextColor(0xFFFFFFFF);
        positionView.setTextColor(0xFFFFFFFF);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sns_leaderboard_item_view;
    }

    /**
     * The rank is zero-based. Ranks 0, 1 and 2 get the gold, silver and bronze cups with matching
     * backgrounds and the number hidden. Any other rank shows rank + 1, so rank 9 displays as
     * position 10.
     */
    public void setRank(int rank) {
        String displayText;
        switch (rank) {
            // if the user is in 0-2 place show the trophy
            case 0:
                setTrophyIcons(R.drawable.sns_ic_top_gold_cup, R.drawable.sns_leaderboard_gold_bg);
                positionView.setVisibility(View.GONE);
                // The trophy views are made visible explicitly because an earlier call through the
                // default branch may have hidden them.
                trophyBackground.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTrophyIcons(R.drawable.sns_ic_top_silver_cup, R.drawable.sns_leaderboard_silver_bg);
                positionView.setVisibility(View.GONE);
                trophyBackground.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTrophyIcons(R.drawable.sns_ic_top_bronze_cup, R.drawable.sns_leaderboard_bronze_bg);
                positionView.setVisibility(View.GONE);
                trophyBackground.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
                break;
            // otherwise show the position number
            default:
                // The displayed number is one-based. Both trophy views are hidden so that only the
                // label shows.
                displayText = TextHelper.formatNumber(rank + 1, 1, RoundingMode.DOWN);
                positionView.setText(displayText);
                positionView.setVisibility(View.VISIBLE);
                trophyBackground.setVisibility(View.GONE);
                trophyIcon.setVisibility(View.GONE);

                // if the text for rank position will need 3 characters add extra padding to the right and left
                if (displayText.length() >= 3) {
                    int padding = getResources().getDimensionPixelSize(R.dimen.sns_half_grid_padding);
                    positionView.setPadding(
                            padding,
                            positionView.getPaddingTop(),
                            padding,
                            positionView.getPaddingBottom()
                    );
                }
        }
    }
}
