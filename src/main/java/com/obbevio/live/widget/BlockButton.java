/*
 * A frame that inflates a layout holding separate block and unblock views and turns their clicks
 * into block() or unblock() calls on a single listener. The listener can be set or replaced at any
 * time. Clicks made while it is null do nothing.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obbevio.R;

/**
 * Block and unblock buttons that forward clicks to an {@link OnBlockStateListener}
 */
public class BlockButton extends FrameLayout {
    public interface OnBlockStateListener {
        void block();
        void unblock();
    }
    public View blockButton;
    public View unblockButton;

    public OnBlockStateListener listener;

    public void setBlockStateListener(OnBlockStateListener listener) {
        this.listener = listener;
    }

    public BlockButton(Context context) {
        // All constructors chain to the three-argument one, so the layout is inflated however the
        // view is created.
        this(context, null);
    }

    public BlockButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Adds the inflated views to this frame. The layout must contain both ids, or findViewById
        // returns null and the listener setup below throws.
        inflate(context, R.layout.block_button, this);
        blockButton = findViewById(R.id.blockButton);
        unblockButton = findViewById(R.id.unblockButton);

        blockButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.block();
            }
        });
        unblockButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.unblock();
            }
        });
    }
}
