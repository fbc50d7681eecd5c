/*
 * Lets one View.OnClickListener class serve several SnsPollWidget click handlers: the widget and
 * an action id are fixed at construction, and each click passes the widget and the clicked view to
 * the static handler the id selects.
 */
package io.wondrous.sns.polls.widget;

import android.view.View;

public final class SnsPollWidgetClickListener implements View.OnClickListener {
    public final int actionId;
    public final SnsPollWidget widget;

    public SnsPollWidgetClickListener(SnsPollWidget snsPollWidget, int actionId) {
        this.actionId = actionId;
        this.widget = snsPollWidget;
    }

    // Forwards the click to the widget handler selected by actionId.
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        SnsPollWidget snsPollWidget = this.widget;
        // Id 2 goes to onFourthInitClick, and the default goes to onThirdInitClick, so every id
        // other than 0, 1 or 2 reaches the third handler.
        switch (actionId) {
            case 0:
                SnsPollWidget.onFirstInitClick(snsPollWidget, view);
                return;
            case 1:
                SnsPollWidget.onSecondInitClick(snsPollWidget, view);
                return;
            case 2:
                SnsPollWidget.onFourthInitClick(snsPollWidget, view);
                return;
            default:
                SnsPollWidget.onThirdInitClick(snsPollWidget, view);
                return;
        }
    }
}
