/*
 * Leaderboard row that adds a position-number label to the base row and inflates the shared item
 * layout. The label's background comes from the snsLbPositionBg attribute, which is read while the
 * base constructor runs init, and is applied once the label has been found.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import io.wondrous.sns.core.R;

public class LeaderboardAdapterItemView extends LeaderboardItemView {

    /**
     * This field has no initializer because applyAttributes sets it from inside the superclass
     * constructor, and a field initializer would run afterwards and wipe that value.
     */
    @Nullable
    public Drawable positionBackground;
    public TextView positionView;

    public LeaderboardAdapterItemView(Context context) {
        super(context);
    }

    public LeaderboardAdapterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderboardAdapterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        positionView = findViewById(R.id.lbPositionNumber);

        // By this point super.init has already called applyAttributes, so the drawable is loaded.
        // When the attribute is absent the field is null, and the label gets no background.
        positionView.setBackground(positionBackground);
    }

    @Override
    public void applyAttributes(TypedArray attrArray) {
        super.applyAttributes(attrArray);

        int positionBg = attrArray.getResourceId(R.styleable.LeaderboardItemView_snsLbPositionBg, -1);
        if (positionBg != -1) {
            positionBackground = ResourcesCompat.getDrawable(getResources(), positionBg, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sns_leaderboard_item_view;
    }
}
