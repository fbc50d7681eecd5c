/*
 * Shows one live stream preview, switching between a loading avatar, a playing video surface, a
 * connection error panel and hidden, according to each LivePreviewState passed to setViewState.
 * setupView must run before any state is applied, because it sets the lateinit image loader and
 * listener and the decoration config that decides which optional parts appear. The render view
 * arrives inside a Loaded state. addVideoSurfaceView keeps a single current one in the video
 * container, and most transitions to an empty or hidden state release it through
 * detachVideoSurfaceView. Clicks on the surface and buttons are forwarded to the listener.
 */
package io.wondrous.sns.livepreview.generic

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.meetme.broadcast.DebugUtils
import com.meetme.broadcast.render.releaseRenderView
import com.meetme.util.android.ViewVisibilityUtils
import com.meetme.util.android.viewId
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.livepreview.LivePreviewDecorationConfig
import io.wondrous.sns.livepreview.LivePreviewState
import io.wondrous.sns.broadcast.view.SnsVideoContainerLayout
import sns.live.preview.R

class GenericLivePreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = R.attr.snsLivePreviewContainerStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = GenericLivePreviewView::class.java.simpleName
    }

    /**
     * Assigned in setupView and used only when a streamer photo URL is present.
     */
    private lateinit var imageLoader: ImageLoader
    /**
     * The render view this preview currently holds, or null once released.
     */
    private var surfaceView: View? = null

    private val videoContainer: SnsVideoContainerLayout by viewId(R.id.sns_live_preview_video_container)
    private val loadingOverlayContainer: View by viewId(R.id.sns_preview_loading_overlay_view)
    private val profileImg: ImageView by viewId(R.id.sns_profileImg)
    private val profileBackground: ImageView by viewId(R.id.sns_loadingBg)
    private val audioBtn: CheckBox by viewId(R.id.sns_generic_live_preview_mute_btn)
    private val closeBtn: View by viewId(R.id.sns_generic_live_preview_close_btn)
    private val connectionErrorContainer: View by viewId(R.id.sns_preview_connection_error_view)

    private var isDebugging = false
    private lateinit var listener: LivePreviewActionListener

    /**
     * Stays at its defaults until setupView replaces it.
     */
    private var decorationConfig = LivePreviewDecorationConfig()

    init {
        inflate(context, R.layout.sns_generic_live_preview_view, this)
    }

    interface LivePreviewActionListener {
        fun onBroadcastClicked(broadcastId: String) {}
        fun onAudioBtnClicked(muteStream: Boolean) {}
        fun onCloseBtnClicked() {}
    }

    /**
     * A different render view causes the old one to be released first. The parent check then moves
     * the view into the container at index 0, so it draws beneath the other children. A repeated
     * Loaded state with the same, already placed view changes nothing.
     */
    private fun addVideoSurfaceView(renderView: View) {
        if (surfaceView != renderView) {
            detachVideoSurfaceView()
            surfaceView = renderView
        }

        if (renderView.parent != videoContainer) {
            ViewVisibilityUtils.removeFromParent(renderView)
            videoContainer.addView(renderView, 0)
        }
    }

    private fun detachVideoSurfaceView() {
        if (DebugUtils.loggingEnabled) {
        }

        // Called on the nullable field directly, so it also runs when no view is held.
        surfaceView.releaseRenderView()
        surfaceView = null
    }

    private fun hideView() {
        visibility = View.GONE
        detachVideoSurfaceView()
    }

    private fun loadProfileBg(photoUrl: String?) {
        photoUrl?.let {
            imageLoader.loadImage(
                    it,
                    profileBackground,
                    ImageOptions.PROFILE_BACKGROUND
            )
        }
    }

    private fun loadProfileImage(photoUrl: String?) {
        photoUrl?.let {
            imageLoader.loadImage(
                    it,
                    profileImg,
                    ImageOptions.PROFILE_PHOTO
            )
        }
    }

    private fun showEmptyView() {
        ViewVisibilityUtils.setVisibleOrGone(true, this)
        ViewVisibilityUtils.setVisibleOrGone(false, videoContainer, loadingOverlayContainer, audioBtn)
        detachVideoSurfaceView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isDebugging) {
        }
    }

    /**
     * Updates the view for the given preview state.
     */
    fun setViewState(state: LivePreviewState) {
        // Every state resets the checkbox and hides the error panel before branching. Changing
        // isChecked here also fires the change listener from setupView.
        audioBtn.isChecked = true
        ViewVisibilityUtils.setVisibleOrGone(false, connectionErrorContainer)
        // Closed only sets GONE and keeps the render view attached. Initial, Overtime and Empty
        // also release it through hideView. Paused, Removed and Previewing leave everything as it
        // is.
        when (state) {
            is LivePreviewState.Loading -> {
                showEmptyView()
                // When the avatar is disabled, the preview stays visible but blank.
                if (decorationConfig.showLoadingAvatarView) {
                    ViewVisibilityUtils.setVisibleOrGone(true, this, loadingOverlayContainer)
                    loadProfileImage(state.broadcastData.streamerPhotoUrl)
                    loadProfileBg(state.broadcastData.streamerPhotoUrl)
                }
            }
            is LivePreviewState.Loaded -> {
                audioBtn.visibility = if (decorationConfig.showAudioButton) View.VISIBLE else View.GONE
                ViewVisibilityUtils.setVisibleOrGone(true, this, videoContainer)
                ViewVisibilityUtils.setVisibleOrGone(false, loadingOverlayContainer)
                // Only a SurfaceView gets setZOrderMediaOverlay(true); other render view types are
                // added as they are.
                val renderView = state.surfaceView
                addVideoSurfaceView(renderView)
                // Reassigned on each Loaded state so the click reports that state's broadcast id.
                renderView.setOnClickListener {
                    listener.onBroadcastClicked(state.broadcastData.broadcastId)
                }
                (renderView as? SurfaceView)?.setZOrderMediaOverlay(true)
            }
            is LivePreviewState.Initial,
            is LivePreviewState.Overtime,
            is LivePreviewState.Empty -> hideView()
            is LivePreviewState.ConnectionError -> {
                // Clears video like Loading and shows the error panel only if the config enables
                // it.
                showEmptyView()
                ViewVisibilityUtils.setVisibleOrGone(decorationConfig.showConnectionErrorView, connectionErrorContainer)
            }
            is LivePreviewState.Closed -> visibility = View.GONE
            // no view changes for these states
            is LivePreviewState.Paused,
            is LivePreviewState.Removed -> Unit
            is LivePreviewState.Previewing -> Unit
        }
    }

    fun setupView(
            imageLoader: ImageLoader,
            isDebugging: Boolean,
            decorationConfig: LivePreviewDecorationConfig,
            actionListener: LivePreviewActionListener
    ) {
        this.imageLoader = imageLoader
        this.isDebugging = isDebugging
        this.listener = actionListener
        this.decorationConfig = decorationConfig

        audioBtn.setOnCheckedChangeListener { _, isChecked ->
            actionListener.onAudioBtnClicked(isChecked)
        }

        // Close button visibility is fixed here from the config and is not updated per state.
        closeBtn.visibility = if (decorationConfig.showCloseButton) View.VISIBLE else View.GONE
        closeBtn.setOnClickListener {
            actionListener.onCloseBtnClicked()
        }
    }
}
