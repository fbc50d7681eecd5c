/*
 * Large friend button with four exclusive state panels: add, requested, incoming and mutual.
 * updateState picks one panel from the status code and shows it. Taps on the add panel and on the
 * accept and ignore buttons are passed to the shared listener when one is set.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obbevio.R;

public class StreamFriendLargeButton extends StreamFriendButton {

    public View[] stateViews;
    public View addState;
    public View requestedState;
    public View incomingState;
    public View mutualState;
    public View acceptButton;
    public View ignoreButton;

    public StreamFriendLargeButton(Context context) {
        this(context, null);
    }

    public StreamFriendLargeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamFriendLargeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.stream_friend_button_large, this);

        addState = findViewById(R.id.friendStateAdd);
        requestedState = findViewById(R.id.friendStateRequested);
        incomingState = findViewById(R.id.friendStateIncoming);
        mutualState = findViewById(R.id.friendStateMutual);

        // Every panel that updateState can choose must be in this array. showStateView hides only
        // views listed here, so a missing panel would never be hidden.
        stateViews = new View[] {
                addState,
                requestedState,
                incomingState,
                mutualState
        };

        // The listener is read when the view is clicked, not when this handler is installed, so a
        // listener set later still receives the tap.
        addState.setOnClickListener(view -> {
            if (stateListener != null) {
                stateListener.addFriend();
            }
        });

        acceptButton = findViewById(R.id.friendIncomingAccept);
        acceptButton.setOnClickListener(view -> {
            if (stateListener != null) {
                stateListener.acceptFriend();
            }
        });

        ignoreButton = findViewById(R.id.friendIncomingIgnore);
        ignoreButton.setOnClickListener(view -> {
            if (stateListener != null) {
                stateListener.ignoreFriend();
            }
        });
    }

    @Override
    public void updateState(int status) {
        // Status 2 or 3 shows the mutual panel, 4 shows incoming, and 5 shows requested. Any other
        // value, including 0 or a negative number, shows add. For example, 4 makes incomingState
        // visible and sets the other three to GONE.
        if (status == 2 || status == 3) {
            showStateView(mutualState);
        } else if (status == 4) {
            showStateView(incomingState);
        } else if (status == 5) {
            showStateView(requestedState);
        } else {
            showStateView(addState);
        }
    }

    public void showStateView(View state) {
        for (View stateView : stateViews) {
            // The comparison is by identity. Only the view that was passed becomes VISIBLE, so
            // passing a view outside the array hides all four panels.
            stateView.setVisibility( stateView == state ? View.VISIBLE : View.GONE);
        }
    }
}
