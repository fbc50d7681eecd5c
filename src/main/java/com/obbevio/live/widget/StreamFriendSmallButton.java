/*
 * Compact friend button built from one status icon. updateState changes the icon's image and tint,
 * the background, and whether the button is clickable. Its only action is add, which goes to the
 * shared listener. OnSmallFriendStateListener gives callers a listener with empty methods that
 * they can subclass and partly override.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.R;
import com.obbevio.view.TaggedImageView;

public class StreamFriendSmallButton extends StreamFriendButton {

    /**
     * All three methods do nothing, so a subclass can override just the one it needs, for example
     * addFriend.
     */
    public static class OnSmallFriendStateListener implements OnFriendStateSelectedListener {
        @Override
        public void addFriend() {}
        @Override
        public void acceptFriend() {}
        @Override
        public void ignoreFriend() {}
    }

    public TaggedImageView statusIcon;

    public StreamFriendSmallButton(Context context) {
        this(context, null);
    }

    public StreamFriendSmallButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamFriendSmallButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.stream_friend_button_small, this);

        statusIcon = (TaggedImageView) findViewById(R.id.friend_status_icon);
    }

    @Override
    public void updateState(int status) {
        if (status == 2 || status == 3) {
            // Status 2 or 3 turns clicking off, so a click handler installed by an earlier add
            // state no longer responds to touches.
            setClickable(false);
            statusIcon.setImageResource(R.drawable.ic_friended_24px);
            setBackgroundResource(R.drawable.mutual_friends_small_button_background);
        } else if (status == 4) {
            // Incoming requests keep the current appearance.
        } else if (status == 5) {
            setClickable(false);
            statusIcon.setImageResource(R.drawable.ic_friend_requested_24px);
            // The requested state greys the icon with the disabled text colour.
            statusIcon.setTintColor(R.color.btn_text_disabled);
            setBackgroundResource(R.drawable.friend_request_button_background);
        } else {
            // The add state covers every status except 2 to 5 and turns clicking back on.
            setClickable(true);
            statusIcon.setImageResource(R.drawable.ic_add_friends_24px);
            setBackgroundResource(R.drawable.add_friend_button_background);
            // Each call replaces the earlier click listener instead of adding another one.
            // stateListener is read at tap time and is skipped when it is null.
            setOnClickListener(view -> {
                if (stateListener != null) {
                    stateListener.addFriend();
                }
            });
        }
    }
}
