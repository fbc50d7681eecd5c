package io.wondrous.sns.ui.views.goals;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.meetme.util.android.ui.TooltipHelper;

import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.R;
import it.sephiroth.android.library.tooltip.Tooltip;

/**
 * The goal of a broadcast, shown in the goals container of the broadcast screen. Only the streamer
 * gets the goal button, and the tooltip that points at it.
 */
public class GoalView extends FrameLayout {

    private final Button goalButton;

    private LiveBroadcastTooltipsHelper tooltipsHelper;

    public GoalView(Context context) {
        super(context);
        goalButton = new Button(context);
        goalButton.setText(R.string.sns_goals_button);
        goalButton.setVisibility(View.GONE);
        addView(goalButton);
    }

    /** Shows the goal button; a click on it goes to the given listener. */
    public void setupGoalButton(View.OnClickListener listener) {
        goalButton.setOnClickListener(listener);
        goalButton.setVisibility(View.VISIBLE);
    }

    /**
     * Queues the goal tooltip once the view is laid out, so that it can point at the goal button.
     * A goal tooltip left in tooltipHelper is hidden first.
     */
    public void displayTooltip(LiveBroadcastTooltipsHelper tooltipsHelper, TooltipHelper tooltipHelper) {
        this.tooltipsHelper = tooltipsHelper;
        post(() -> refreshTooltip(this, tooltipHelper));
    }

    static void refreshTooltip(GoalView goalView, TooltipHelper tooltipHelper) {
        tooltipHelper.hideTooltip(R.id.sns_tooltip_goal);
        LiveBroadcastTooltipsHelper tooltipsHelper = goalView.tooltipsHelper;
        tooltipsHelper.addTooltipToQueue(R.id.sns_tooltip_goal, goalView.getContext(),
                () -> tooltipsHelper.createTooltipBuilder(R.id.sns_tooltip_goal)
                        .anchor(goalView.goalButton, Tooltip.Gravity.TOP)
                        .text(goalView.getResources(), R.string.sns_goals_tooltip)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 0L));
    }
}
