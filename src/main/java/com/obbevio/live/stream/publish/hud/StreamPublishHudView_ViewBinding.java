/*
 * Connects a StreamPublishHudView to the views of its layout. The constructor looks up each
 * required child by id, stores it in the target's fields, and attaches debounced click listeners
 * that call the presenter's switchCamera and close. unbind reverses this by nulling the target's
 * fields and removing both listeners, and it may run only once per binding.
 */
package com.obbevio.live.stream.publish.hud;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.stream.gifts.animation.AnimatedGiftsView;
import com.obbevio.live.stream.gifts.animation.TaggedGiftAnimationView;
import com.obbevio.live.widget.HeartsAnimationView;
import com.obbevio.live.widget.LiveInfoView;

public class StreamPublishHudView_ViewBinding implements Unbinder {
    public StreamPublishHudView target;

    public View switchCameraView;
    public View closeView;

    @UiThread
    public StreamPublishHudView_ViewBinding(StreamPublishHudView target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing or has the wrong type, so the layout
        // must contain all seven ids.
        target.mLiveInfoView = Utils.findRequiredViewAsType(source, R.id.live_info, "field 'mLiveInfoView'", LiveInfoView.class);
        target.mHeartsAnimationView = Utils.findRequiredViewAsType(source, R.id.animated_surface, "field 'mHeartsAnimationView'", HeartsAnimationView.class);
        target.mHeartsCounterView = Utils.findRequiredViewAsType(source, R.id.hearts_counter, "field 'mHeartsCounterView'", TextView.class);
        target.mGiftsView = Utils.findRequiredViewAsType(source, R.id.gifts_view, "field 'mGiftsView'", AnimatedGiftsView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.live_switch_camera, "field 'mLiveSwitchCameraView' and method 'onSwitchCameraClick'");
        target.mLiveSwitchCameraView = view;
        // Kept apart from the target's field so that unbind can still remove the listener after it
        // has nulled the target's fields.
        switchCameraView = view;
        // Rapid repeat taps are debounced. The tap goes to the presenter's switchCamera, not
        // straight to the view's own switchCamera method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPresenter().switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_video_close, "field 'mLiveVideoCloseView' and method 'onCloseClick'");
        target.mLiveVideoCloseView = view;
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPresenter().close();
            }
        });
        target.mLottieGiftsView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieGiftsView'", TaggedGiftAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StreamPublishHudView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes any second unbind fail the null check
        // above with IllegalStateException.
        this.target = null;

        target.mLiveInfoView = null;
        target.mHeartsAnimationView = null;
        target.mHeartsCounterView = null;
        target.mGiftsView = null;
        target.mLiveSwitchCameraView = null;
        target.mLiveVideoCloseView = null;
        target.mLottieGiftsView = null;

        // The listeners are removed through the binding's own references, because the target's
        // fields were already nulled above.
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
