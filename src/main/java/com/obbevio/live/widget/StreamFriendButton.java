/*
 * Abstract base for friend-state buttons. It holds one OnFriendStateSelectedListener, which
 * subclasses call on add, accept or ignore taps, and each subclass must redraw itself from an
 * integer status in updateState.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class StreamFriendButton extends FrameLayout {

    public interface OnFriendStateSelectedListener {
        void addFriend();

        void acceptFriend();

        void ignoreFriend();
    }

    /**
     * This field may be null. Both subclasses check it at tap time, so the listener can be set or
     * replaced after construction.
     */
    public OnFriendStateSelectedListener stateListener;

    public StreamFriendButton(Context context) {
        this(context, null);
    }

    public StreamFriendButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamFriendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateSelectedListener(OnFriendStateSelectedListener listener) {
        stateListener = listener;
    }

    public abstract void updateState(int status);
}
