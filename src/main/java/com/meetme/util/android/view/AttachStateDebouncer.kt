package com.meetme.util.android.view

import android.view.View

/**
 * Debounces attaching and detaching a [View].
 *
 * When [debounce] is true, a detach only runs onDetach after [delay], and an
 * attach before that cancels the pending detach without calling onAttach.
 */
public class AttachStateDebouncer public constructor(
        /** Debounces state changes when true, otherwise calls everything immediately */
        public var debounce: Boolean = true,
        /** The delay between a detached status and running onDetach */
        private val delay: Long = 0,
        private val onAttach: () -> Unit,
        private val onDetach: () -> Unit
) : View.OnAttachStateChangeListener {

    private var scheduled: Boolean = false
    private val debouncer: Runnable = Runnable {
        scheduled = false
        onDetach()
    }

    override fun onViewAttachedToWindow(v: View) {
        // Cancels any pending detach first, so onDetach never runs once the view is back in a
        // window.
        v.removeCallbacks(debouncer)
        if (scheduled) {
            // The view was reattached before the pending detach ran
            scheduled = false
        } else {
            // The view has newly attached
            onAttach()
        }
    }

    /**
     * postDelayed returns false when the runnable could not be queued; scheduled then stays false,
     * so a later attach calls onAttach again.
     */
    override fun onViewDetachedFromWindow(v: View) {
        v.removeCallbacks(debouncer)
        if (debounce) {
            scheduled = v.postDelayed(debouncer, delay)
        } else {
            scheduled = false
            // Without debouncing, each detach calls onDetach at once, and an attach always calls
            // onAttach.
            onDetach()
        }
    }
}
