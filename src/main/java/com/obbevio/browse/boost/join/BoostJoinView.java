/*
 * Builds the boost join dialog body by inflating one of two layouts, chosen by controlEnabled, and
 * caching references to its title, message, button and loading views. Setters fill the title and
 * message from string resources and attach click listeners to the cached buttons, so they act on
 * the views of the latest inflation. getSubmitViewState lazily pairs the buy buttons and loading
 * view into a view state for the submit flow.
 */
package com.obbevio.browse.boost.join;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obbevio.R;

import java.util.concurrent.TimeUnit;

import viewstate.BoostBuyOption;
import viewstate.BoostOptionsHolder;
import viewstate.BoostSubmitViewState;
import viewstate.BoostSubmitViewStateBuilder;

public class BoostJoinView extends FrameLayout {

    /**
     * Starts false, so the constructor inflates the improved layout; only setControl changes it
     * and re-inflates.
     */
    public boolean controlEnabled;

    public TextView titleView;
    public TextView messageView;

    public View buyButtons;
    public View loadingView;

    public View buyButton;
    public View cancelButton;

    public BoostSubmitViewState submitViewState;

    public BoostJoinView(Context context) {
        this(context, null);
    }

    public BoostJoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoostJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Clearing children before inflating keeps the previous layout from stacking under the new
     * one; both layouts need the same ids, since a missing id leaves its field null.
     */
    public final void initViews(Context context) {
        if (controlEnabled) {
            removeAllViews();
            inflate(context, R.layout.browse_boost_join_view, this);
        } else {
            removeAllViews();
            inflate(context, R.layout.browse_boost_improved_join_view, this);
        }

        titleView = findViewById(R.id.boost_join_title);
        messageView = findViewById(R.id.boost_join_message);

        buyButtons = findViewById(R.id.boost_join_buy_buttons);
        loadingView = findViewById(R.id.boost_join_buy_buttons_loading);

        buyButton = findViewById(R.id.boost_join_buy);
        cancelButton = findViewById(R.id.boost_join_cancel);
    }

    /**
     * Built once on first call and then cached, so it refers to the button and loading views that
     * existed at that moment; the empty and error parts come from a fresh builder, and the loading
     * option is null.
     */
    public BoostSubmitViewState getSubmitViewState() {
        if (submitViewState == null) {
            BoostSubmitViewStateBuilder builder = new BoostSubmitViewStateBuilder();
            View contentView = buyButtons;
            BoostBuyOption contentOption = BoostOptionsHolder.defaultOption;
            builder.contentView = contentView;
            builder.contentOption = contentOption;
            View loading = builder.loadingView = loadingView;
            submitViewState = new BoostSubmitViewState(contentView, contentOption, builder.emptyView, builder.emptyOption,
                    loading, null, builder.errorView, builder.errorOption);
        }

        return submitViewState;
    }

    public void setBoostPrice(int boostPrice) {
        String boostTitle = getResources().getString(R.string.boost_join_dialog_title_format, (long) boostPrice);
        titleView.setText(boostTitle);
    }

    public void setBoostTitle(int boostPrice) {
        String boostTitle = getResources().getString(R.string.boost_join_dialog_improved_title, (long) boostPrice);
        titleView.setText(boostTitle);
    }

    public void setControl(boolean enabled) {
        controlEnabled = enabled;
        initViews(getContext());
    }

    /**
     * Seconds are truncated to whole hours before choosing the plural, so 5400 seconds shows 1
     * hour and anything under 3600 shows 0; the same count is the format argument.
     */
    public void setDuration(long duration) {
        int durationInHours = (int) TimeUnit.SECONDS.toHours(duration);
        String durationString = getResources().getQuantityString(R.plurals.boost_join_dialog_message_improved_format,
                durationInHours, durationInHours);
        messageView.setText(durationString);
    }

    /**
     * Same hour conversion as setDuration, but with the non-improved message format.
     */
    public void setDurationInSec(long duration) {
        int durationInHours = (int) TimeUnit.SECONDS.toHours(duration);
        String durationString = getResources().getQuantityString(R.plurals.boost_join_dialog_message_format,
                durationInHours, durationInHours);
        messageView.setText(durationString);
    }

    public void setOnBuyClickListener(OnClickListener clickListener) {
        buyButton.setOnClickListener(clickListener);
    }

    public void setOnCancelClickListener(OnClickListener clickListener) {
        cancelButton.setOnClickListener(clickListener);
    }
}
