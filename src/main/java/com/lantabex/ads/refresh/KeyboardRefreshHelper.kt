/*
 * Tracks whether the soft keyboard is open for one refreshing ad view and passes each open or
 * close change to that view. The listener is registered only while the view is attached and has
 * non-zero width and height. onAttached and onSizeChanged decide when to register it, while
 * onDetached or a shrink to zero size removes it. Size is stored even while detached, so a later
 * attach can register at once.
 */
package com.lantabex.ads.refresh

import android.view.View
import com.meetme.util.android.KeyboardChangeListener
import com.meetme.util.android.OnKeyboardChangedListener
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgRefreshingAdView

internal class KeyboardRefreshHelper(val view: TmgRefreshingAdView)
{

  //**************************************************************************************************
  private var attached = false

  val logTag = "com.lantabex.ads.refresh.keyboard"

  //**************************************************************************************************
  // Size change handling

  private var refreshViewHeight = 0
  private var refreshViewWidth = 0

  private var keyboardOpen = false
  private val keyboardListener: OnKeyboardChangedListener = object : OnKeyboardChangedListener
  {
    override fun onKeyboardChanged(isOpen: Boolean)
    {
      AdsLogging.logd("keyboard detected as " + (if (isOpen) "open" else "closed") + " for " + view.name() + ".", logTag)
      keyboardOpen = isOpen
      if (isOpen)
      {
        view.onKeyboardOpened()
      } else
      {
        view.onKeyboardClosed()
      }
    }
  }

  private fun registerListener()
  {
    if (attached == false) return
    val window = view.rootView.findViewById<View>(android.R.id.content) ?: return
    // Removing first keeps the listener from being added twice when registration runs again.
    KeyboardChangeListener.removeOnKeyboardChangedListener(keyboardListener)
    KeyboardChangeListener.addOnKeyboardChangedListener(keyboardListener, window, false)
  }

  //**************************************************************************************************
  // View state/visibility notifications
  fun onAttached()
  {
    attached = true
    if (refreshViewWidth > 0 && refreshViewHeight > 0)
    {
      registerListener()
    }
  }

  fun onDetached()
  {
    attached = false
    KeyboardChangeListener.removeOnKeyboardChangedListener(keyboardListener)
    // Detaching while the keyboard is open reports a close, so the view is not left in its
    // keyboard-open state.
    if (keyboardOpen)
    {
      keyboardOpen = false
      view.onKeyboardClosed()
    }
  }

  fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
  {
    refreshViewWidth = w
    refreshViewHeight = h

    if (attached == false) return

    // Registers only when the size goes from zero to non-zero, e.g. 0x0 to 320x50. A resize from
    // 320x50 to 300x50 does nothing.
    if (w > 0 && h > 0 && (oldw == 0 || oldh == 0))
    {
      registerListener()
    } else if ((w == 0 || h == 0) && (oldw > 0 && oldh > 0))
    {
      KeyboardChangeListener.removeOnKeyboardChangedListener(keyboardListener)
    }
  }
}
