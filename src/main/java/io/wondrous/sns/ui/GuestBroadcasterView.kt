/*
 * Hosts a guest's video SurfaceView beneath an inflated overlay holding the guest name, an exit
 * button and a camera button. Button clicks go to an optional GuestBroadcastListener. While no
 * surface is attached, startLoadingAnimation pulses the background between two colors, and
 * attaching one through setSurfaceView stops that pulse on its next frame. releaseSurface cleans
 * up the current surface and, when asked, reset hides the whole view.
 */
package io.wondrous.sns.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meetme.broadcast.BroadcastUtils

import io.wondrous.sns.core.R

class GuestBroadcasterView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var surfaceView: SurfaceView? = null
    private lateinit var mName: TextView
    private lateinit var mExitBtn: ImageButton
    private lateinit var mCameraBtn: ImageButton

    private var listener: GuestBroadcastListener? = null

    // Inflation and view lookups run here, so the lateinit view fields are set before any public
    // method can touch them.
    init {
        init(context, attrs, defStyleAttr)
    }

    fun reset() {
        mName.text = null
        mExitBtn.visibility = View.GONE
        mCameraBtn.visibility = View.GONE
        visibility = View.GONE
    }

    fun startLoadingAnimation() {
        mName.text = null
        // The camera button's visibility is left as it was, unlike in reset.
        mExitBtn.visibility = View.GONE
        visibility = View.VISIBLE
        val color1 = ContextCompat.getColor(context, R.color.sns_guest_loading_1)
        val color2 = ContextCompat.getColor(context, R.color.sns_guest_loading_2)
        // Each call starts a new animator that repeats forever, reversing direction each cycle.
        // Only its own update listener stops it, by cancelling once a surface view exists or this
        // view is no longer VISIBLE.
        val bgAnim = ValueAnimator.ofObject(ArgbEvaluator(), color1, color2)
        bgAnim.duration =
            resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        bgAnim.addUpdateListener { animator ->
            if (hasSurfaceView() || visibility != View.VISIBLE) {
                animator.cancel()
            } else {
                setBackgroundColor(animator.animatedValue as Int)
            }
        }
        bgAnim.repeatCount = ValueAnimator.INFINITE
        bgAnim.repeatMode = ValueAnimator.REVERSE
        bgAnim.start()
    }

    fun setCameraButtonVisibility(visibility: Int) {
        this.mCameraBtn.visibility = visibility
    }

    fun setExitButtonVisibility(visibility: Int) {
        this.mExitBtn.visibility = visibility
    }

    fun setGuestName(name: String?) {
        this.mName.text = name
    }

    fun setListener(listener: GuestBroadcastListener?) {
        this.listener = listener
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.sns_guest_view_layout, this, true)
        mName = findViewById(R.id.sns_guestName)
        mExitBtn = findViewById(R.id.sns_guestExitBtn)
        mExitBtn.setOnClickListener { v ->
            listener?.onExitClicked()
        }
        mCameraBtn = findViewById(R.id.sns_guestCameraBtn)
        mCameraBtn.setOnClickListener { v ->
            listener?.onCameraClicked()
        }
    }

    fun setSurfaceView(sv: SurfaceView) {
        // Any previous surface is cleaned up first. The new one goes in at index 0, so the
        // FrameLayout draws it beneath the name and buttons.
        BroadcastUtils.cleanupSurfaceView(surfaceView)
        surfaceView = sv
        addView(sv, 0)
    }

    fun releaseSurface(resetFully: Boolean) {
        // The field takes whatever cleanupSurfaceView returns, and hasSurfaceView, which the
        // loading animation checks, reads that field.
        surfaceView = BroadcastUtils.cleanupSurfaceView(surfaceView)
        if (resetFully) {
            reset()
        }
    }

    fun hasSurfaceView(): Boolean {
        return surfaceView != null
    }

    interface GuestBroadcastListener {
        fun onExitClicked()
        fun onCameraClicked()
    }
}
