/*
 * Abstract layout for the create-stream screen, with a title field, cover photo, promo and loading
 * indicator. It implements the MVP view by passing results to listeners that are set from outside.
 * streamParams, windowInsets, imageLoader and the listeners must be set before use, since the view
 * reads them directly. On attach it binds views, handles pending cover photo Uris and hides the
 * promo while the keyboard is open; on detach it removes that keyboard listener and unbinds.
 */
package com.obbevio.live.stream.publish.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.stream.common.OnStreamCreatedListener;
import com.obbevio.live.stream.common.OnStreamSwitchCameraListener;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.live.widget.PhotoSelectBottomSheet;
import com.obbevio.util.ActivityUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.KeyboardListenerLinearLayout;

/**
 * View for publishing a stream.
 */
@SuppressLint("ViewConstructor")
public abstract class StreamPublishCreateView
        extends MvpFrameLayout<StreamPublishCreateMvp.View, StreamPublishCreateMvp.Presenter>
        implements StreamPublishCreateMvp.View {

    public Unbinder unbinder;

    @BindView(R.id.stream_title_input) public EditText mStreamTitleView;
    @BindView(R.id.stream_photo) public ImageView mStreamPhotoView;
    @BindView(R.id.streamer_promo) public StreamPublishCreatePromoView mStreamerPromoView;
    @BindView(R.id.keyboard_detect_view) public KeyboardListenerLinearLayout mKeyboardDetectView;
    @BindView(R.id.loadingView) public View mLoadingView;

    public TaggedImageLoader imageLoader;
    public OnStreamCloseListener closeListener;
    public OnStreamCreatedListener createdListener;
    public OnStreamSwitchCameraListener switchCameraListener;

    public StreamCreateNavigator.StreamParamsInterface streamParams;
    public Rect windowInsets;

    private KeyboardListenerLinearLayout.KeyboardChangeListener keyboardChangeListener;

    protected StreamPublishCreateView() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        // Binding comes before super.onAttachedToWindow, where the Mosby layout attaches the
        // presenter, so the bound views exist when the presenter starts updating them.
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();

        // Runs after the presenter has attached and registered as a cover photo listener, so a
        // selection made while the camera or gallery was open reaches it.
        streamParams.handleParamUpdates();

        keyboardChangeListener = new KeyboardListenerLinearLayout.KeyboardChangeListener() {
            @Override
            public void onKeyboardHide() {
                // Posted, so the promo is shown after the current keyboard change has been handled
                // rather than during it.
                mStreamerPromoView.post(() -> mStreamerPromoView.show());
                mStreamTitleView.clearFocus();
            }

            @Override
            public void onKeyboardShow() {
                mStreamerPromoView.setVisibility(View.GONE);
            }
        };
        mKeyboardDetectView.keyboardChangeListeners.add(keyboardChangeListener);
        if (mKeyboardDetectView != null) {
            // Pads the content by the top and bottom values in windowInsets; the left and right
            // padding are set to zero.
            mKeyboardDetectView.setPadding(0, windowInsets.top, 0, windowInsets.bottom);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same listener instance that was created on attach. unbind must come last,
        // because it sets mKeyboardDetectView to null.
        mKeyboardDetectView.keyboardChangeListeners.remove(keyboardChangeListener);
        unbinder.unbind();
    }

    @Override
    public void finishCancel() {
        closeListener.onStreamClose();
    }

    @Override
    public void finishResult(StreamPublishModel streamPublishModel) {
        TaggedUtility.hideKeyboard(mStreamTitleView, true);
        createdListener.onStreamCreated(streamPublishModel);
    }

    public OnStreamPinched pinchedListener;

    @Override
    public void showProfilePhotoRequired() {
        // A missing profile photo is reported through pinchedListener rather than shown by this
        // view.
        pinchedListener.onStreamPinched();
    }

    @Override
    public void showBannedMessage(StreamBanError streamBanError) {
        String bannedMessage = streamBanError.bannedMessage(getContext(), R.string.stream_ban_toast);
        // Uses the application context from ToastUtils, while showError uses this view's context.
        ToastUtils.showToast(ToastUtils.appContext, bannedMessage);
    }

    @Override
    public void showError(ErrorMessage error) {
        ToastUtils.showToast(getContext(), error.resolveMessage(getContext()));
    }

    @Override
    public void switchCamera() {
        switchCameraListener.onStreamSwitchCamera();
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void updateStreamPhoto(String photoPath) {
        imageLoader.loadStreamCoverPhoto(photoPath, mStreamPhotoView);
    }

    @Override
    public void navigateToPhotoSelect() {
        // The bottom sheet needs an Activity, so the view's context is unwrapped to its activity;
        // streamParams is passed along for the selection.
        Activity activity = ActivityUtils.findActivity(getContext());
        new PhotoSelectBottomSheet(activity, streamParams).show();
    }
}
