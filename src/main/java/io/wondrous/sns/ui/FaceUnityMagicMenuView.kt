/*
 * Shows toggleable effect items inside a LinearLayout and reports taps to one external listener.
 * setButtonsOrder clears the children and runs the matching setup method for each name. Each setup
 * method binds a lazily created MagicMenuItemHolder, routes its check callback to
 * onItemClickListener and adds its root view. toggleWithAnimation lines the menu up with the
 * anchor's screen x and slides it in or out, so setupAnchorView must run before the first toggle.
 */
package io.wondrous.sns.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import com.meetme.util.android.PreferenceHelper

import io.wondrous.sns.core.R

class FaceUnityMagicMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * There is one holder per item, created on first use and reused afterwards, so later
     * setButtonsOrder calls re-add the same views instead of inflating new ones.
     */
    private val masksViewHolder by lazy { MagicMenuItemHolder(this) }
    private val backgroundViewHolder by lazy { MagicMenuItemHolder(this) }
    private val gesturesViewHolder by lazy { MagicMenuItemHolder(this) }
    private val touchUpViewHolder by lazy { MagicMenuItemHolder(this) }

    private lateinit var anchorView: View
    var onItemClickListener: OnItemClickListener? = null

    /**
     * getLocationOnScreen fills the array with x at index 0 and y at index 1, so this returns the
     * anchor's screen x; it throws if setupAnchorView was never called.
     */
    private val anchorViewXCoordinate: Int
        get() {
            val location = IntArray(2)
            anchorView!!.getLocationOnScreen(location)
            return location[0]
        }

    fun setupBackgroundItem() {
        backgroundViewHolder!!.bind(
            R.drawable.bc_ic_backgrounds,
            R.string.sns_magic_menu_backgrounds
        )
        // A tap is reported only as a selection named "backgrounds"; the checked value is dropped.
        backgroundViewHolder!!.setListener(object : MagicMenuItemHolder.OnItemClickListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (onItemClickListener != null) onItemClickListener!!.onItemSelected("backgrounds")
            }
        })
        addView(backgroundViewHolder!!.rootView)
    }

    fun setupGesturesItem() {
        gesturesViewHolder!!.bind(R.drawable.bc_ic_gesture, R.string.sns_magic_menu_gestures)
        gesturesViewHolder!!.setListener(object : MagicMenuItemHolder.OnItemClickListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (onItemClickListener != null) onItemClickListener!!.onItemSelected("gestures")
            }
        })
        addView(gesturesViewHolder!!.rootView)
    }

    fun setupMasksItem() {
        masksViewHolder!!.bind(R.drawable.bc_ic_mask, R.string.sns_magic_menu_masks)
        masksViewHolder!!.setListener(object : MagicMenuItemHolder.OnItemClickListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (onItemClickListener != null) onItemClickListener!!.onItemSelected("masks")
            }
        })
        addView(masksViewHolder!!.rootView)
    }

    fun setupTouchUpItem() {
        // Touch-up starts checked from the saved preference, with true passed as the last
        // argument. Unlike the other items, it reports its checked state through onItemToggled
        // under the name "touch-ups".
        touchUpViewHolder!!.bind(
            R.drawable.sns_ic_touchup,
            R.string.sns_magic_menu_touch_up,
            PreferenceHelper.getBoolean(getContext(), "pref_key_is_touch_up_selected", true)
        )
        touchUpViewHolder!!.setListener(object : MagicMenuItemHolder.OnItemClickListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (onItemClickListener != null) onItemClickListener!!.onItemToggled(
                    "touch-ups",
                    checked
                )
            }
        })
        addView(touchUpViewHolder!!.rootView)
    }

    fun toggleWithAnimation() {
        setLeftMargin(anchorViewXCoordinate)
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so that case plays
        // in-from-bottom and ends VISIBLE. A visible menu plays out-to-bottom and ends GONE.
        val isVisible = visibility == View.VISIBLE
        val layoutAnimRes =
            if (isVisible) R.anim.sns_layout_animation_out_to_bottom else R.anim.sns_layout_animation_in_from_bottom
        val animation = AnimationUtils.loadLayoutAnimation(getContext(), layoutAnimRes)
        layoutAnimation = animation
        startLayoutAnimation()
        visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun setButtonsOrder(itemsOrder: List<String>?) {
        // Unknown names are skipped, and a null list leaves the menu empty. Touch-up is keyed
        // "touchUp" here, and each name may appear once: a repeat would re-add a view that already
        // has a parent, which ViewGroup rejects.
        removeAllViews()
        itemsOrder?.forEach {
            when (it) {
                "masks" -> setupMasksItem()
                "gestures" -> setupGesturesItem()
                "backgrounds" -> setupBackgroundItem()
                "touchUp" -> setupTouchUpItem()
            }
        }
    }

    fun setupAnchorView(v: View) {
        this.anchorView = v
    }

    /**
     * The layout params must be MarginLayoutParams, otherwise this cast throws ClassCastException.
     */
    fun setLeftMargin(leftMargin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
    }

    interface OnItemClickListener {
        fun onItemSelected(item: String)
        fun onItemToggled(item: String, enabled: Boolean)
    }
}
