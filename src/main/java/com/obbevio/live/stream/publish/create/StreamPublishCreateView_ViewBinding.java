/*
 * ButterKnife binding that looks up the screen's required child views in source and assigns them
 * to the target's fields. It also wires four click handlers to the presenter: photo to
 * selectCoverPhoto, close, switch camera, and go live with the current title text. Each clickable
 * view is kept in a field so unbind can remove its listener. unbind clears the view fields and all
 * click listeners, and may run only once.
 */
package com.obbevio.live.stream.publish.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.view.KeyboardListenerLinearLayout;

/**
 * Property required for Butterknife support.
 */
public class StreamPublishCreateView_ViewBinding implements Unbinder {
    public StreamPublishCreateView target;

    @UiThread
    public StreamPublishCreateView_ViewBinding(StreamPublishCreateView target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, so a layout that lacks any of
        // these views fails at bind time rather than later.
        target.mStreamTitleView = Utils.findRequiredViewAsType(source, R.id.stream_title_input, "field 'mStreamTitleView'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.stream_photo, "field 'mStreamPhotoView' and method 'onCoverPhotoClick'");
        target.mStreamPhotoView = Utils.castView(view, R.id.stream_photo, "field 'mStreamPhotoView'", ImageView.class);
        photoClickView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
        // processed, so a double tap does not start the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPresenter().selectCoverPhoto();
            }
        });

        target.mStreamerPromoView = Utils.findRequiredViewAsType(source, R.id.streamer_promo, "field 'mStreamerPromoView'", StreamPublishCreatePromoView.class);
        target.mKeyboardDetectView = Utils.findRequiredViewAsType(source, R.id.keyboard_detect_view, "field 'mKeyboardDetectView'", KeyboardListenerLinearLayout.class);
        // This id comes from the com.obbevio.live R class, unlike the other ids here.
        target.mLoadingView = Utils.findRequiredView(source, com.obbevio.live.R.id.loadingView, "field 'mLoadingView'");

        view = Utils.findRequiredView(source, R.id.live_create_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPresenter().close();
            }
        });

        view = Utils.findRequiredView(source, R.id.live_switch_camera, "method 'onSwitchCameraClick'");
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPresenter().switchCamera();
            }
        });

        view = Utils.findRequiredView(source, R.id.stream_start, "method 'onGoLiveCLick'");
        goLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the title at click time; an empty field sends an empty string.
                target.getPresenter().createStream(target.mStreamTitleView.getText().toString());
            }
        });
    }

    public View photoClickView;
    public View closeView;
    public View switchCameraView;
    public View goLiveView;

    @CallSuper
    @Override
    public void unbind() {
        StreamPublishCreateView target = this.target;
        // A second unbind throws IllegalStateException; target is cleared first so that this check
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStreamTitleView = null;
        target.mStreamPhotoView = null;
        target.mStreamerPromoView = null;
        target.mKeyboardDetectView = null;
        target.mLoadingView = null;

        // Removing the listeners means these views no longer hold handlers that reference the
        // target.
        photoClickView.setOnClickListener(null);
        photoClickView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        goLiveView.setOnClickListener(null);
        goLiveView = null;
    }
}
