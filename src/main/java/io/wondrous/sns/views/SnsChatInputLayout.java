package io.wondrous.sns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the broadcast's chat and its input. It is shown or hidden with the chat, and hidden while
 * the battle views take its place.
 */
public class SnsChatInputLayout extends FrameLayout {

    public SnsChatInputLayout(@NonNull Context context) {
        super(context);
    }

    public SnsChatInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsChatInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows or hides the chat for a battle; {@code visibility} is a View visibility constant. */
    public void setBattleVisibility(int visibility) {
        setVisibility(visibility);
    }
}
