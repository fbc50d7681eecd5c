/*
 * A leaderboard row that adds a rank slot to the shared item view, where a flipper switches
 * between a numeric position and a trophy image. setPosition shows flipper child 0 and writes the
 * number into it. The trophy methods show child 1 and set the cup drawable through the base class.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import io.wondrous.sns.core.R;

public class LeaderboardAdapterItem extends LeaderboardItem {

    public ViewFlipper trophyPositionFlipper;

    public TextView positionNumber;

    public LeaderboardAdapterItem(Context context) {
        super(context);
    }

    public LeaderboardAdapterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderboardAdapterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs from the base-class constructor, before this class's constructor body. The two
     * fields have no initializers, so the values set here are not overwritten afterwards.
     */
    @Override
    public void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.initViews(context, attrs, defStyleAttr);

        trophyPositionFlipper = findViewById(R.id.lbTrophyPositionFlipper);
        positionNumber = findViewById(R.id.lbPositionNumber);
    }

    public void setPosition(int position) {
        trophyPositionFlipper.setDisplayedChild(0);
        positionNumber.setText(String.valueOf(position));
    }

    /**
     * Both trophy methods flip to child 1 and differ only in the cup drawable passed to
     * setTrophyIconView.
     */
    public void showBronzeTrophy() {
        trophyPositionFlipper.setDisplayedChild(1);
        setTrophyIconView(R.drawable.sns_ic_top_bronze_cup);
    }

    public void showSilverTrophy() {
        trophyPositionFlipper.setDisplayedChild(1);
        setTrophyIconView(R.drawable.sns_ic_top_silver_cup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sns_leaderboard_item;
    }
}
