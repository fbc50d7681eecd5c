package io.wondrous.sns.chat.input.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meetme.util.android.Animations;
import com.meetme.util.android.ui.TooltipHelper;

import io.wondrous.sns.core.R;

/**
 * The chat input bar: the field that pulses to draw the eye, and the gift and mystery wheel
 * buttons that tooltips point at.
 */
public class SnsInputView extends LinearLayout {

    public final View pulseView;
    public final View giftsButton;
    public final View mysteryWheelButton;

    /**
     * One helper keeps all the bar's tooltips by id, so that one tooltip can ask whether another
     * is showing. Both names point at it.
     */
    public final TooltipHelper tooltipHelper;
    public final TooltipHelper tooltipController;

    public SnsInputView(Context context) {
        this(context, null);
    }

    public SnsInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.sns_view_chat_input, this);
        pulseView = findViewById(R.id.sns_chat_input_pulse);
        giftsButton = findViewById(R.id.giftBtn);
        mysteryWheelButton = findViewById(R.id.sns_chat_input_mystery_wheel);
        tooltipHelper = new TooltipHelper();
        tooltipController = tooltipHelper;
    }

    /**
     * Puts the pulsed field back at rest once a pulse ends.
     */
    public static class PulseAnimationListener extends Animations.SimpleAnimationListener {

        public final SnsInputView inputView;

        public PulseAnimationListener(SnsInputView inputView) {
            this.inputView = inputView;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            inputView.pulseView.clearAnimation();
        }
    }
}
